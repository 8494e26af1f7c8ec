/*
 * Binds the web view screen: a RelativeLayout root holding an included toolbar layout and a
 * WebView. bind finds the included toolbar first and wraps it in its own CustomToolbarBinding,
 * then finds the WebView; either missing ID ends in a NullPointerException that names it.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final WebView webViewTermAndConditions;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolbarBinding customToolbar,
      @NonNull WebView webViewTermAndConditions) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.webViewTermAndConditions = webViewTermAndConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.custom_toolbar;
      // Found as a plain View and passed to CustomToolbarBinding.bind, so callers reach the
      // toolbar's children through the customToolbar field.
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      // Checked after the toolbar, so if both IDs were missing only custom_toolbar would be named.
      id = R.id.web_view_term_and_conditions;
      WebView webViewTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (webViewTermAndConditions == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, binding_customToolbar,
          webViewTermAndConditions);
    }
    // Turns the ID of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
