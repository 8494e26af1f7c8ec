/*
 * Binds the design_mins_circular layout, whose RelativeLayout root holds five required children: a
 * RelativeLayout, a text view and three CircleImageViews with ids image_tick_gray,
 * image_tick_green and image_tick_red. inflate builds the tree and passes it to bind, which looks
 * each child up in that order and throws NullPointerException naming the first one absent. Only
 * bind reaches the private constructor, so every field of an instance is non-null.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DesignMinsCircularBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed RelativeLayout, so the view with id add_more_minutes_card_view must be a RelativeLayout
   * or subclass; another type makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final RelativeLayout addMoreMinutesCardView;

  @NonNull
  public final AppCompatTextView countryMinutesTv;

  @NonNull
  public final CircleImageView imageTickGray;

  @NonNull
  public final CircleImageView imageTickGreen;

  @NonNull
  public final CircleImageView imageTickRed;

  private DesignMinsCircularBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addMoreMinutesCardView, @NonNull AppCompatTextView countryMinutesTv,
      @NonNull CircleImageView imageTickGray, @NonNull CircleImageView imageTickGreen,
      @NonNull CircleImageView imageTickRed) {
    this.rootView = rootView;
    this.addMoreMinutesCardView = addMoreMinutesCardView;
    this.countryMinutesTv = countryMinutesTv;
    this.imageTickGray = imageTickGray;
    this.imageTickGreen = imageTickGreen;
    this.imageTickRed = imageTickRed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignMinsCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignMinsCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent when one is passed but stays unattached unless
    // attachToParent is true, and then parent must be non-null for addView.
    View root = inflater.inflate(R.layout.design_mins_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignMinsCircularBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break leaves id on the failed lookup. For example, with image_tick_green absent, the first
    // three lookups succeed, image_tick_red is never checked, and the message names
    // image_tick_green.
    missingId: {
      id = R.id.add_more_minutes_card_view;
      RelativeLayout addMoreMinutesCardView = ViewBindings.findChildViewById(rootView, id);
      if (addMoreMinutesCardView == null) {
        break missingId;
      }

      id = R.id.country_minutes_tv;
      AppCompatTextView countryMinutesTv = ViewBindings.findChildViewById(rootView, id);
      if (countryMinutesTv == null) {
        break missingId;
      }

      id = R.id.image_tick_gray;
      CircleImageView imageTickGray = ViewBindings.findChildViewById(rootView, id);
      if (imageTickGray == null) {
        break missingId;
      }

      id = R.id.image_tick_green;
      CircleImageView imageTickGreen = ViewBindings.findChildViewById(rootView, id);
      if (imageTickGreen == null) {
        break missingId;
      }

      id = R.id.image_tick_red;
      CircleImageView imageTickRed = ViewBindings.findChildViewById(rootView, id);
      if (imageTickRed == null) {
        break missingId;
      }

      // Casting the root here, after every lookup, means a root that is not a RelativeLayout still
      // passes all five checks before failing with ClassCastException.
      return new DesignMinsCircularBinding((RelativeLayout) rootView, addMoreMinutesCardView,
          countryMinutesTv, imageTickGray, imageTickGreen, imageTickRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
