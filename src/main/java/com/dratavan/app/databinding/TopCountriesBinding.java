/*
 * Binds the views of the top_countries layout, whose root is a ConstraintLayout, to typed fields.
 * Callers either inflate the layout, which then runs bind on the new root, or pass an existing
 * root straight to bind. bind looks up each required child by ID and throws with the missing
 * view's resource name before any binding object exists, so a returned binding always holds both
 * children.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class TopCountriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView tvTopCountryLabel;

  private TopCountriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView tvTopCountryLabel) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvTopCountryLabel = tvTopCountryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can size the root from the
    // parent's layout params without adding it; the add happens below only when asked, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.top_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopCountriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // child that was absent, and later children are not searched.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_top_country_label;
      AppCompatTextView tvTopCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCountryLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of another type fails
      // here with a ClassCastException.
      return new TopCountriesBinding((ConstraintLayout) rootView, linearLayout, tvTopCountryLabel);
    }
    // The numeric ID is turned into its resource name so the error shows which view was missing
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
