/*
 * Checks and holds the required views of the fragment_ns_slab_bundle layout, whose root is a
 * NestedScrollView. Inflation goes through inflate, which passes the new root to bind. bind looks
 * up the views in a fixed order: three plain lookups, then the custom_toolbar view, which is
 * wrapped in its own binding, then the rest. The constructor runs only if all lookups succeed;
 * otherwise the first failing ID is named in a thrown NullPointerException. The resulting object
 * only carries these immutable references and its root.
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

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentNsSlabBundleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a NestedScrollView so scroll methods are
   * usable without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView baseCard;

  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final AppCompatTextView countryNameTv;

  /**
   * Holds CustomToolbarBinding, built in bind from the custom_toolbar view, rather than the view.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  /**
   * Held as an AppCompatTextView, so only text-view methods are available on it without a cast.
   */
  @NonNull
  public final AppCompatTextView imgFlag;

  /**
   * A view class from the scrollingpagerindicator library; the lookup in bind must find exactly
   * this class or the assignment cast fails.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final RecyclerView rvMins;

  @NonNull
  public final AppCompatTextView selectMonthlyPlanLayout;

  @NonNull
  public final AppCompatTextView tvBullet1;

  @NonNull
  public final AppCompatTextView tvBullet2;

  @NonNull
  public final AppCompatTextView tvBullet3;

  @NonNull
  public final AppCompatTextView tvBullet4;

  @NonNull
  public final AppCompatTextView tvCurrencySign;

  @NonNull
  public final AppCompatTextView tvMintsPrice;

  @NonNull
  public final AppCompatTextView tvTermsAndCondition;

  /**
   * Private: bind is the only caller, after every reference has been confirmed present.
   */
  private FragmentNsSlabBundleBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView baseCard, @NonNull AppCompatButton btnSubscribe,
      @NonNull AppCompatTextView countryNameTv, @NonNull CustomToolbarBinding customToolbar,
      @NonNull AppCompatTextView imgFlag, @NonNull ScrollingPagerIndicator indicator,
      @NonNull RecyclerView rvBanner, @NonNull RecyclerView rvMins,
      @NonNull AppCompatTextView selectMonthlyPlanLayout, @NonNull AppCompatTextView tvBullet1,
      @NonNull AppCompatTextView tvBullet2, @NonNull AppCompatTextView tvBullet3,
      @NonNull AppCompatTextView tvBullet4, @NonNull AppCompatTextView tvCurrencySign,
      @NonNull AppCompatTextView tvMintsPrice, @NonNull AppCompatTextView tvTermsAndCondition) {
    this.rootView = rootView;
    this.baseCard = baseCard;
    this.btnSubscribe = btnSubscribe;
    this.countryNameTv = countryNameTv;
    this.customToolbar = customToolbar;
    this.imgFlag = imgFlag;
    this.indicator = indicator;
    this.rvBanner = rvBanner;
    this.rvMins = rvMins;
    this.selectMonthlyPlanLayout = selectMonthlyPlanLayout;
    this.tvBullet1 = tvBullet1;
    this.tvBullet2 = tvBullet2;
    this.tvBullet3 = tvBullet3;
    this.tvBullet4 = tvBullet4;
    this.tvCurrencySign = tvCurrencySign;
    this.tvMintsPrice = tvMintsPrice;
    this.tvTermsAndCondition = tvTermsAndCondition;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNsSlabBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNsSlabBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value makes the inflater return the parent rather
    // than this layout's root, which bind needs. A non-null parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_ns_slab_bundle, parent, false);
    // Attaching needs a non-null parent; with null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNsSlabBundleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Every break leaves this block with id set to the ID that just failed, so the code after it
    // can name that view. Checking stops at the first failure.
    missingId: {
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
      // The toolbar is fetched only after base_card, btn_subscribe and country_name_tv have been
      // found, so a missing toolbar is reported only when those three are present.
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // Anything the nested bind throws escapes before img_flag and the later views are looked up.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.img_flag;
      AppCompatTextView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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
      // As with each typed lookup, the result is cast on assignment; a view of another class with
      // this ID gives ClassCastException, not a null break.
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

      id = R.id.tv_terms_and_condition;
      AppCompatTextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      // The cast to NestedScrollView is the last check; a root of another class throws only here.
      return new FragmentNsSlabBundleBinding((NestedScrollView) rootView, baseCard, btnSubscribe,
          countryNameTv, binding_customToolbar, imgFlag, indicator, rvBanner, rvMins,
          selectMonthlyPlanLayout, tvBullet1, tvBullet2, tvBullet3, tvBullet4, tvCurrencySign,
          tvMintsPrice, tvTermsAndCondition);
    }
    // For example, if every view up to tv_bullet_2 is found but tv_bullet_3 is not, id equals
    // R.id.tv_bullet_3, and the message is the fixed prefix followed by that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
