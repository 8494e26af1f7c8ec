/*
 * Binds the search_with_back_button layout, a RelativeLayout root holding the etSearch edit text,
 * the imgBackArrow image, the LinearLayout around that image, a CardView and a second
 * LinearLayout. Both inflate overloads finish in bind, which resolves the five children in field
 * order and calls the private constructor only after every one is found. The first lookup that
 * returns null leaves the block with id set to that child, and the code after the block turns it
 * into a NullPointerException naming the resource.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class SearchWithBackButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final LinearLayout imgBackArrowLayout;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final LinearLayout searchLayout;

  private SearchWithBackButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView imgBackArrow,
      @NonNull LinearLayout imgBackArrowLayout, @NonNull CardView searchCardView,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBackArrow = imgBackArrow;
    this.imgBackArrowLayout = imgBackArrowLayout;
    this.searchCardView = searchCardView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWithBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWithBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.search_with_back_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWithBackButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // imgBackArrow and imgBackArrowLayout are separate views with their own IDs; both must be
      // present even if callers use only one.
      id = R.id.img_back_arrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.img_back_arrow_layout;
      LinearLayout imgBackArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrowLayout == null) {
        break missingId;
      }

      id = R.id.search_card_view;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      // Last check: if only search_layout is absent, the four views found before it are dropped
      // and the message names search_layout.
      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the inflated root has another type.
      return new SearchWithBackButtonBinding((RelativeLayout) rootView, etSearch, imgBackArrow,
          imgBackArrowLayout, searchCardView, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
