/*
 * Binds R.layout.design_circular_price, a CardView root holding a RelativeLayout rl and a tv_price
 * text view, to typed fields. Each inflate overload creates the tree and then calls bind. bind
 * checks rl before tv_price, so when both are absent only rl is named in the thrown
 * NullPointerException.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DesignCircularPriceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView priceLayout;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final AppCompatTextView tvPrice;

  private DesignCircularPriceBinding(@NonNull CardView rootView, @NonNull CardView priceLayout,
      @NonNull RelativeLayout rl, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
    this.rl = rl;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignCircularPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignCircularPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.design_circular_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignCircularPriceBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before either child is
      // checked.
      CardView priceLayout = (CardView) rootView;

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast again for the rootView slot, which yields the
      // same object as priceLayout.
      return new DesignCircularPriceBinding((CardView) rootView, priceLayout, rl, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
