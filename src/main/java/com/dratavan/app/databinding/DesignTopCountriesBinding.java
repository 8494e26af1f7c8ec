/*
 * Binds the design_top_countries layout, a LinearLayout root holding a country image and a label
 * text. Creation goes through inflate or bind. bind checks the two id-based children and builds
 * the holder, throwing NullPointerException with the resource name of the first absent one.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DesignTopCountriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgTopCountry;

  /**
   * Same object as rootView: bind fills it from the root view itself rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView tvTopCountryLabel;

  private DesignTopCountriesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgTopCountry, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatTextView tvTopCountryLabel) {
    this.rootView = rootView;
    this.imgTopCountry = imgTopCountry;
    this.linearLayout = linearLayout;
    this.tvTopCountryLabel = tvTopCountryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignTopCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignTopCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the explicit addView below does it; a null parent
    // with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.design_top_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignTopCountriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_top_country;
      AppCompatImageView imgTopCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgTopCountry == null) {
        break missingId;
      }

      // No id lookup happens here, so this step can never trigger the missing-view path; it does
      // throw ClassCastException if the root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tv_top_country_label;
      AppCompatTextView tvTopCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCountryLabel == null) {
        break missingId;
      }

      // rootView is cast a second time and passed twice, once as the root and once as
      // linearLayout.
      return new DesignTopCountriesBinding((LinearLayout) rootView, imgTopCountry, linearLayout,
          tvTopCountryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
