/*
 * Binds R.layout.design_circular_price_old, a CardView root with a single tv_price child, to typed
 * fields; unlike DesignCircularPriceBinding it has no rl field. inflate creates the tree and calls
 * bind. bind resolves tv_price and either returns the binding or throws a NullPointerException
 * naming the missing ID.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DesignCircularPriceOldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView priceLayout;

  @NonNull
  public final AppCompatTextView tvPrice;

  private DesignCircularPriceOldBinding(@NonNull CardView rootView, @NonNull CardView priceLayout,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignCircularPriceOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignCircularPriceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_circular_price_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignCircularPriceOldBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      CardView priceLayout = (CardView) rootView;

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new DesignCircularPriceOldBinding((CardView) rootView, priceLayout, tvPrice);
    }
    // A missing tv_price ends the message with com.dratavan.app:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
