/*
 * Binds the view tree of R.layout.design_card_rate, a CardView root holding a LinearLayout and six
 * text views, to typed final fields. inflate creates the tree and hands it to bind. bind finds
 * each child by ID in a fixed order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first ID it could not find. The constructor runs only after
 * every lookup succeeds, so no field is left null.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DesignCardRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final AppCompatTextView tvPerMinute;

  @NonNull
  public final AppCompatTextView tvPlanName;

  @NonNull
  public final AppCompatTextView tvPlanPrice;

  @NonNull
  public final AppCompatTextView tvSubscribe;

  @NonNull
  public final AppCompatTextView tvSubscribed;

  @NonNull
  public final AppCompatTextView tvTotalMinutes;

  private DesignCardRateBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llSubscribe, @NonNull AppCompatTextView tvPerMinute,
      @NonNull AppCompatTextView tvPlanName, @NonNull AppCompatTextView tvPlanPrice,
      @NonNull AppCompatTextView tvSubscribe, @NonNull AppCompatTextView tvSubscribed,
      @NonNull AppCompatTextView tvTotalMinutes) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llSubscribe = llSubscribe;
    this.tvPerMinute = tvPerMinute;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribed = tvSubscribed;
    this.tvTotalMinutes = tvTotalMinutes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignCardRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into layout params
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignCardRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive layout params without
    // adding the view. addView below does the attaching, and it throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.design_card_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignCardRateBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than searched for, because ViewBindings.findChildViewById looks
      // only below the root. A root that is not a CardView fails here with ClassCastException,
      // before any lookup.
      CardView cardView = (CardView) rootView;

      // Each step sets id before its lookup, so after a break id still holds the ID that failed.
      // ll_subscribe is checked first, and when several views are missing only the earliest in
      // this order is reported.
      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_per_minute;
      AppCompatTextView tvPerMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMinute == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      AppCompatTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      AppCompatTextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      AppCompatTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_subscribed;
      AppCompatTextView tvSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribed == null) {
        break missingId;
      }

      id = R.id.tv_total_minutes;
      AppCompatTextView tvTotalMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMinutes == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new DesignCardRateBinding((CardView) rootView, cardView, llSubscribe, tvPerMinute,
          tvPlanName, tvPlanPrice, tvSubscribe, tvSubscribed, tvTotalMinutes);
    }
    // For example, a missing tv_plan_name gives a message ending in
    // "com.dratavan.app:id/tv_plan_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
