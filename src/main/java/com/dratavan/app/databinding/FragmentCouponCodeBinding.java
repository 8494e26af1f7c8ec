/*
 * Gives typed references to the views of the fragment_coupon_code layout, whose root is a
 * LinearLayout. Both inflate overloads funnel into bind, which finds the verify button, the coupon
 * text field and the country text view by ID. It also wraps the included toolbar in its own
 * binding and then builds the instance. couponCodeLayout is the root itself, not a child.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentCouponCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final LinearLayout couponCodeLayout;

  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final AppCompatEditText etCouponCode;

  @NonNull
  public final AppCompatTextView tvCountryName;

  private FragmentCouponCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnVerify, @NonNull LinearLayout couponCodeLayout,
      @NonNull CustomToolbarBinding customToolbar, @NonNull AppCompatEditText etCouponCode,
      @NonNull AppCompatTextView tvCountryName) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.couponCodeLayout = couponCodeLayout;
    this.customToolbar = customToolbar;
    this.etCouponCode = etCouponCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is returned for bind; the
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_coupon_code, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.btn_verify;
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // Reuses the root instead of looking up a child, so this step never breaks out; a root that
      // is not a LinearLayout throws ClassCastException instead.
      LinearLayout couponCodeLayout = (LinearLayout) rootView;

      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // The include's view is handed to CustomToolbarBinding.bind, so customToolbar exposes that
      // nested binding rather than the view.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.et_coupon_code;
      AppCompatEditText etCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      AppCompatTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new FragmentCouponCodeBinding((LinearLayout) rootView, btnVerify, couponCodeLayout,
          binding_customToolbar, etCouponCode, tvCountryName);
    }
    // id holds whichever of btn_verify, custom_toolbar, et_coupon_code or tv_country_name failed;
    // for example, a layout without et_coupon_code yields that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
