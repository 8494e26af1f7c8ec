/*
 * Binds the layout_top_up_rv layout, a ConstraintLayout root with an AppCompatTextView and the
 * imgCountryFlag AppCompatImageView, to typed fields. Inflation goes through bind, which resolves
 * the two children in order and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the absent ID.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class LayoutTopUpRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatImageView imgCountryFlag;

  private LayoutTopUpRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatImageView imgCountryFlag) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.imgCountryFlag = imgCountryFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopUpRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopUpRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root LayoutParams from that parent
    // without adding it; addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_up_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopUpRvBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      // This lookup runs only after appCompatTextView4 was found, so if both are missing the error
      // names appCompatTextView4.
      id = R.id.img_country_flag;
      AppCompatImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutTopUpRvBinding((ConstraintLayout) rootView, appCompatTextView4,
          imgCountryFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
