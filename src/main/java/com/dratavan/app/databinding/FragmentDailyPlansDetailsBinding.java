/*
 * Gives typed references to the views of the fragment_daily_plans_details layout, whose root is a
 * RelativeLayout. The inflate overloads and direct callers all reach bind. bind performs fifteen
 * lookups in a fixed order, fourteen plain views plus the included toolbar, and stops at the first
 * absent one. It then passes the results to the private constructor. The toolbar is exposed as a
 * CustomToolbarBinding and viewBelowTitle as a plain View. Each field is final and set once.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentDailyPlansDetailsBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot; bind casts to this type only at the very end.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final AppCompatTextView countryName;

  /**
   * Holds the nested binding over the included toolbar, not the include's own view.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final AppCompatImageView imgLargeFlag;

  @NonNull
  public final RelativeLayout layoutPackagePriceAndName;

  @NonNull
  public final AppCompatTextView packageName;

  @NonNull
  public final AppCompatTextView packagePrice;

  @NonNull
  public final AppCompatTextView packageType;

  @NonNull
  public final LinearLayout rlMainDetail;

  @NonNull
  public final AppCompatTextView tvBullet1;

  @NonNull
  public final AppCompatTextView tvBullet2;

  @NonNull
  public final AppCompatTextView tvBullet3;

  @NonNull
  public final AppCompatTextView tvTermsAndCondition;

  @NonNull
  public final AppCompatTextView tvWarningText;

  /**
   * Typed as plain View because bind asks for no narrower class, so any view under that ID is
   * accepted.
   */
  @NonNull
  public final View viewBelowTitle;

  /**
   * Called only from bind after all fifteen lookups succeed; it stores references and checks
   * nothing.
   */
  private FragmentDailyPlansDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubscribe, @NonNull AppCompatTextView countryName,
      @NonNull CustomToolbarBinding customToolbar, @NonNull AppCompatImageView imgLargeFlag,
      @NonNull RelativeLayout layoutPackagePriceAndName, @NonNull AppCompatTextView packageName,
      @NonNull AppCompatTextView packagePrice, @NonNull AppCompatTextView packageType,
      @NonNull LinearLayout rlMainDetail, @NonNull AppCompatTextView tvBullet1,
      @NonNull AppCompatTextView tvBullet2, @NonNull AppCompatTextView tvBullet3,
      @NonNull AppCompatTextView tvTermsAndCondition, @NonNull AppCompatTextView tvWarningText,
      @NonNull View viewBelowTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.countryName = countryName;
    this.customToolbar = customToolbar;
    this.imgLargeFlag = imgLargeFlag;
    this.layoutPackagePriceAndName = layoutPackagePriceAndName;
    this.packageName = packageName;
    this.packagePrice = packagePrice;
    this.packageType = packageType;
    this.rlMainDetail = rlMainDetail;
    this.tvBullet1 = tvBullet1;
    this.tvBullet2 = tvBullet2;
    this.tvBullet3 = tvBullet3;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvWarningText = tvWarningText;
    this.viewBelowTitle = viewBelowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyPlansDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyPlansDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, because LayoutInflater with attachToRoot true returns
    // the parent, while bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_daily_plans_details, parent, false);
    // Requires a non-null parent here, as addView is called on it without a guard.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyPlansDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each break leaves id at the ID that failed; for example, if only tv_bullet_3 is absent, the
    // first eleven lookups pass and id equals R.id.tv_bullet_3.
    missingId: {
      id = R.id.btn_subscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.country_name;
      AppCompatTextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // The include's view is checked first, so its absence reports custom_toolbar; only then is
      // the nested binding built from that subtree.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.img_large_flag;
      AppCompatImageView imgLargeFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgLargeFlag == null) {
        break missingId;
      }

      id = R.id.layout_package_price_and_name;
      RelativeLayout layoutPackagePriceAndName = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackagePriceAndName == null) {
        break missingId;
      }

      id = R.id.package_name;
      AppCompatTextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.package_price;
      AppCompatTextView packagePrice = ViewBindings.findChildViewById(rootView, id);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.package_type;
      AppCompatTextView packageType = ViewBindings.findChildViewById(rootView, id);
      if (packageType == null) {
        break missingId;
      }

      id = R.id.rl_main_detail;
      LinearLayout rlMainDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlMainDetail == null) {
        break missingId;
      }

      id = R.id.tv_bullet_1;
      AppCompatTextView tvBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet1 == null) {
        break missingId;
      }

      id = R.id.tv_bullet_2;
      AppCompatTextView tvBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet2 == null) {
        break missingId;
      }

      id = R.id.tv_bullet_3;
      AppCompatTextView tvBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet3 == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_condition;
      AppCompatTextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tv_warning_text;
      AppCompatTextView tvWarningText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningText == null) {
        break missingId;
      }

      id = R.id.view_below_title;
      // The last lookup; because it is typed View, it fails only when the view is absent, never
      // because of its class.
      View viewBelowTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root of the wrong type shows up as a
      // ClassCastException only when all children exist.
      return new FragmentDailyPlansDetailsBinding((RelativeLayout) rootView, btnSubscribe,
          countryName, binding_customToolbar, imgLargeFlag, layoutPackagePriceAndName, packageName,
          packagePrice, packageType, rlMainDetail, tvBullet1, tvBullet2, tvBullet3,
          tvTermsAndCondition, tvWarningText, viewBelowTitle);
    }
    // Resolves the numeric ID to a readable name such as "com.dratavan.app:id/tv_bullet_2" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches callers of both inflate overloads unchanged, because they return
    // bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
