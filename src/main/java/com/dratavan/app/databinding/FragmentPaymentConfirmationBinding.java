/*
 * Binds the views of the fragment_payment_confirmation layout to typed, final fields, so callers
 * can use them without looking them up. Callers go through inflate, which builds the view tree and
 * passes its root to bind, or they call bind on a tree inflated elsewhere. bind finds six required
 * children by ID in a fixed order and calls the private constructor only when all six exist. Once
 * built, the binding keeps fixed references, and getRoot returns the RelativeLayout that was
 * passed to bind.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentPaymentConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customToolbar;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final LinearLayout llPaymentWithPaypal;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentPaymentConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customToolbar, @NonNull AppCompatImageView imgBackArrow,
      @NonNull LinearLayout llPaymentWithPaypal, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.imgBackArrow = imgBackArrow;
    this.llPaymentWithPaypal = llPaymentWithPaypal;
    this.progressBar = progressBar;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // done by hand below because inflating with attach set would return the parent, while bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_payment_confirmation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this label, and id still holds the ID that failed. If both
    // title and web_view are missing, title is reported because it is checked first.
    missingId: {
      id = R.id.custom_toolbar;
      RelativeLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.img_back_arrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.ll_payment_with_paypal;
      LinearLayout llPaymentWithPaypal = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentWithPaypal == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only once all children have been found.
      return new FragmentPaymentConfirmationBinding((RelativeLayout) rootView, customToolbar,
          imgBackArrow, llPaymentWithPaypal, progressBar, title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing web_view gives "Missing required view with ID:
    // com.dratavan.app:id/web_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
