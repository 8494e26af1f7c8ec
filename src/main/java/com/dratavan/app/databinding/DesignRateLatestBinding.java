/*
 * Inflates design_rate_latest and looks up its child views once, keeping typed references so
 * callers avoid repeated lookups. Both inflate overloads end in bind, which requires every listed
 * id to be present under the root. The three-argument path never attaches during inflation; it
 * adds the root to the parent afterwards when asked.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

/**
 * Binds design_rate_latest. The root is a LinearLayout, and tvRateViewMorePlansLable sits inside
 * the RelativeLayout layoutRateViewMorePlans.
 */
public final class DesignRateLatestBinding implements ViewBinding {
  /**
   * Cast from the inflated view in bind, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final RelativeLayout layoutRateViewMorePlans;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvLandlineRate;

  @NonNull
  public final TextView tvMobileRate;

  @NonNull
  public final TextView tvNumberOfContacts;

  @NonNull
  public final TextView tvRatePerMin;

  @NonNull
  public final TextView tvRateViewMorePlansLable;

  private DesignRateLatestBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFlag,
      @NonNull RelativeLayout layoutRateViewMorePlans, @NonNull TextView tvCountryName,
      @NonNull TextView tvLandlineRate, @NonNull TextView tvMobileRate,
      @NonNull TextView tvNumberOfContacts, @NonNull TextView tvRatePerMin,
      @NonNull TextView tvRateViewMorePlansLable) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.layoutRateViewMorePlans = layoutRateViewMorePlans;
    this.tvCountryName = tvCountryName;
    this.tvLandlineRate = tvLandlineRate;
    this.tvMobileRate = tvMobileRate;
    this.tvNumberOfContacts = tvNumberOfContacts;
    this.tvRatePerMin = tvRatePerMin;
    this.tvRateViewMorePlansLable = tvRateViewMorePlansLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignRateLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the XML root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignRateLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still builds layout params from it, while the
    // attaching itself is done by hand below.
    View root = inflater.inflate(R.layout.design_rate_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignRateLatestBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // A labelled block: break missingId skips the constructor call and falls through to the
    // exception below.
    missingId: {
      id = R.id.img_flag;
      // Searches the descendants of rootView, so tvRateViewMorePlansLable is found even though it
      // sits inside layoutRateViewMorePlans.
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.layout_rate_view_more_plans;
      RelativeLayout layoutRateViewMorePlans = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateViewMorePlans == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_landline_rate;
      TextView tvLandlineRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLandlineRate == null) {
        break missingId;
      }

      id = R.id.tv_mobile_rate;
      TextView tvMobileRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileRate == null) {
        break missingId;
      }

      id = R.id.tv_number_of_contacts;
      TextView tvNumberOfContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfContacts == null) {
        break missingId;
      }

      id = R.id.tv_rate_per_min;
      TextView tvRatePerMin = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePerMin == null) {
        break missingId;
      }

      id = R.id.tv_rate_view_more_plans_lable;
      TextView tvRateViewMorePlansLable = ViewBindings.findChildViewById(rootView, id);
      if (tvRateViewMorePlansLable == null) {
        break missingId;
      }

      return new DesignRateLatestBinding((LinearLayout) rootView, imgFlag, layoutRateViewMorePlans,
          tvCountryName, tvLandlineRate, tvMobileRate, tvNumberOfContacts, tvRatePerMin,
          tvRateViewMorePlansLable);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
