/*
 * Binds the privacy policy screen: a RelativeLayout root with an included toolbar layout and a
 * WebView with ID web_view_privacy_policy. The lookup sequence matches the terms screen binding,
 * toolbar first and then the WebView, and a missing ID ends in a NullPointerException that names
 * it.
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

public final class ActivityWebViewPricayPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final WebView webViewPrivacyPolicy;

  private ActivityWebViewPricayPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolbarBinding customToolbar,
      @NonNull WebView webViewPrivacyPolicy) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.webViewPrivacyPolicy = webViewPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewPricayPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewPricayPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for the root's layout params; when attachToParent is true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_web_view_pricay_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewPricayPolicyBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.custom_toolbar;
      // Uses the same custom_toolbar ID as ActivityWebViewBinding; the found View is wrapped by
      // CustomToolbarBinding.bind so its children are reached through customToolbar.
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.web_view_privacy_policy;
      WebView webViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (webViewPrivacyPolicy == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityWebViewPricayPolicyBinding((RelativeLayout) rootView, binding_customToolbar,
          webViewPrivacyPolicy);
    }
    // id still holds the ID whose lookup failed, so the message names custom_toolbar or
    // web_view_privacy_policy, whichever was checked first and missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
