/*
 * Binds R.layout.design_circular_add_more_minutes, a CardView root with one tv_minutes text view,
 * to typed fields. The inflate overloads create the tree and defer to bind. bind takes the root
 * itself as priceLayout and looks up tv_minutes. It then returns the binding or throws a
 * NullPointerException that names the missing ID.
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

public final class DesignCircularAddMoreMinutesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView priceLayout;

  @NonNull
  public final AppCompatTextView tvMinutes;

  private DesignCircularAddMoreMinutesBinding(@NonNull CardView rootView,
      @NonNull CardView priceLayout, @NonNull AppCompatTextView tvMinutes) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
    this.tvMinutes = tvMinutes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignCircularAddMoreMinutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignCircularAddMoreMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the addView call below decides attaching. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.design_circular_add_more_minutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignCircularAddMoreMinutesBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before tv_minutes is
      // checked.
      CardView priceLayout = (CardView) rootView;

      id = R.id.tv_minutes;
      AppCompatTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      return new DesignCircularAddMoreMinutesBinding((CardView) rootView, priceLayout, tvMinutes);
    }
    // A missing tv_minutes yields a message ending in com.dratavan.app:id/tv_minutes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
