/*
 * Wraps the view tree of the fragment_ns_slave_bundle layout in an object that holds a typed,
 * non-null reference to each required child view. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or call bind directly on a tree they already
 * have. bind looks up every required id in a fixed order. It either builds the object from the
 * full set of views or throws on the first id it cannot find, so a constructed instance never
 * lacks a view. The toolbar section is exposed as its own binding object rather than as a bare
 * view.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentNsSlaveBundleBinding implements ViewBinding {
  /**
   * Returned through getRoot; bind casts the root it is given to NestedScrollView, so a tree whose
   * root is any other type fails there with a ClassCastException.
   */
  @NonNull private final NestedScrollView rootView;

  @NonNull public final CardView baseCard;

  @NonNull public final AppCompatButton btnSubscribe;

  @NonNull public final AppCompatTextView countryNameTv;

  /**
   * Holds the binding made by CustomToolbarBinding.bind from the view with id custom_toolbar, not
   * that view itself.
   */
  @NonNull public final CustomToolbarBinding customToolbar;

  @NonNull public final AppCompatTextView imgFlag;

  @NonNull public final RecyclerView rvBanner;

  @NonNull public final RecyclerView rvMins;

  @NonNull public final AppCompatTextView selectMonthlyPlanLayout;

  @NonNull public final AppCompatTextView tvBullet1;

  @NonNull public final AppCompatTextView tvBullet2;

  @NonNull public final AppCompatTextView tvBullet3;

  @NonNull public final AppCompatTextView tvBullet4;

  @NonNull public final AppCompatTextView tvCurrencySign;

  @NonNull public final AppCompatTextView tvMintsPrice;

  @NonNull public final AppCompatTextView tvWarningText;

  /**
   * Private, so bind is the only way to get an instance; it only passes views it has already
   * checked for null, which is what keeps the NonNull marks on the public fields true.
   */
  private FragmentNsSlaveBundleBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView baseCard, @NonNull AppCompatButton btnSubscribe,
      @NonNull AppCompatTextView countryNameTv, @NonNull CustomToolbarBinding customToolbar,
      @NonNull AppCompatTextView imgFlag, @NonNull RecyclerView rvBanner,
      @NonNull RecyclerView rvMins, @NonNull AppCompatTextView selectMonthlyPlanLayout,
      @NonNull AppCompatTextView tvBullet1, @NonNull AppCompatTextView tvBullet2,
      @NonNull AppCompatTextView tvBullet3, @NonNull AppCompatTextView tvBullet4,
      @NonNull AppCompatTextView tvCurrencySign, @NonNull AppCompatTextView tvMintsPrice,
      @NonNull AppCompatTextView tvWarningText) {
    this.rootView = rootView;
    this.baseCard = baseCard;
    this.btnSubscribe = btnSubscribe;
    this.countryNameTv = countryNameTv;
    this.customToolbar = customToolbar;
    this.imgFlag = imgFlag;
    this.rvBanner = rvBanner;
    this.rvMins = rvMins;
    this.selectMonthlyPlanLayout = selectMonthlyPlanLayout;
    this.tvBullet1 = tvBullet1;
    this.tvBullet2 = tvBullet2;
    this.tvBullet3 = tvBullet3;
    this.tvBullet4 = tvBullet4;
    this.tvCurrencySign = tvCurrencySign;
    this.tvMintsPrice = tvMintsPrice;
    this.tvWarningText = tvWarningText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent by delegating with a null parent and attachToParent false, so the
   * root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentNsSlaveBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNsSlaveBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // for the root from it, while attaching is left to the explicit addView below; this keeps root
    // pointing at the layout's own root view rather than at the parent.
    View root = inflater.inflate(R.layout.fragment_ns_slave_bundle, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the tree has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because the ids are searched beneath it and the root
   * itself is cast to NestedScrollView.
   */
  @NonNull
  public static FragmentNsSlaveBundleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; when several views are missing, only the first in this order
      // is named in the exception.
      id = R.id.base_card;
      CardView baseCard = ViewBindings.findChildViewById(rootView, id);
      if (baseCard == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.country_name_tv;
      AppCompatTextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // The nested binding is built only once the view for custom_toolbar is found, so a missing
      // toolbar is reported under that id before CustomToolbarBinding.bind is ever reached.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.img_flag;
      AppCompatTextView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.rv_banner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rv_mins;
      RecyclerView rvMins = ViewBindings.findChildViewById(rootView, id);
      if (rvMins == null) {
        break missingId;
      }

      id = R.id.select_monthly_plan_layout;
      AppCompatTextView selectMonthlyPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectMonthlyPlanLayout == null) {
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

      id = R.id.tv_bullet_4;
      AppCompatTextView tvBullet4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet4 == null) {
        break missingId;
      }

      id = R.id.tv_currency_sign;
      AppCompatTextView tvCurrencySign = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySign == null) {
        break missingId;
      }

      id = R.id.tv_mints_price;
      AppCompatTextView tvMintsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMintsPrice == null) {
        break missingId;
      }

      id = R.id.tv_warning_text;
      AppCompatTextView tvWarningText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the cast of the root happens here,
      // after every id check.
      return new FragmentNsSlaveBundleBinding((NestedScrollView) rootView, baseCard, btnSubscribe,
          countryNameTv, binding_customToolbar, imgFlag, rvBanner, rvMins, selectMonthlyPlanLayout,
          tvBullet1, tvBullet2, tvBullet3, tvBullet4, tvCurrencySign, tvMintsPrice, tvWarningText);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // com.dratavan.app:id/rv_mins when rv_mins is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException whose message carries the resource
    // name, not as a null dereference at a later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
