/*
 * Maps the package_detail_items layout onto twelve typed child fields under a ConstraintLayout
 * root: a CardView, four LinearLayoutCompat rows, six AppCompatTextViews and a plain View. Both
 * inflate overloads pass the new root to bind, which is also public for a root inflated elsewhere,
 * and bind alone calls the private constructor. Lookups run one by one in the order of the fields,
 * and the first one that returns null stops the rest, so a finished binding has all twelve fields
 * filled. Nothing here sets text or visibility; callers do that through the public fields.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class PackageDetailItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPackage;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final LinearLayoutCompat llOperator;

  @NonNull
  public final LinearLayoutCompat llTotalPrice;

  @NonNull
  public final LinearLayoutCompat llValidity;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView tvOperaterName;

  @NonNull
  public final AppCompatTextView tvTotalPackagePrice;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvValidity;

  @NonNull
  public final AppCompatTextView tvValidityDays;

  @NonNull
  public final View view;

  private PackageDetailItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPackage, @NonNull LinearLayoutCompat llDetail,
      @NonNull LinearLayoutCompat llOperator, @NonNull LinearLayoutCompat llTotalPrice,
      @NonNull LinearLayoutCompat llValidity, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView tvOperaterName, @NonNull AppCompatTextView tvTotalPackagePrice,
      @NonNull AppCompatTextView tvTotalPrice, @NonNull AppCompatTextView tvValidity,
      @NonNull AppCompatTextView tvValidityDays, @NonNull View view) {
    this.rootView = rootView;
    this.cvPackage = cvPackage;
    this.llDetail = llDetail;
    this.llOperator = llOperator;
    this.llTotalPrice = llTotalPrice;
    this.llValidity = llValidity;
    this.textDescription = textDescription;
    this.tvOperaterName = tvOperaterName;
    this.tvTotalPackagePrice = tvTotalPackagePrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvValidity = tvValidity;
    this.tvValidityDays = tvValidityDays;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageDetailItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create LayoutParams from, so layout_
    // attributes on the root element are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageDetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent adds the root with addView
    // afterwards and therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.package_detail_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageDetailItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below while id still
    // holds that lookup's resource ID.
    missingId: {
      id = R.id.cvPackage;
      // findChildViewById returns its result as whatever type the variable declares, so a child of
      // another type under cvPackage's ID throws ClassCastException here rather than returning
      // null.
      CardView cvPackage = ViewBindings.findChildViewById(rootView, id);
      if (cvPackage == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayoutCompat llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llOperator;
      LinearLayoutCompat llOperator = ViewBindings.findChildViewById(rootView, id);
      if (llOperator == null) {
        break missingId;
      }

      id = R.id.llTotalPrice;
      LinearLayoutCompat llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.llValidity;
      LinearLayoutCompat llValidity = ViewBindings.findChildViewById(rootView, id);
      if (llValidity == null) {
        break missingId;
      }

      // Resource IDs and field names can differ in spelling: text_description becomes
      // textDescription and tv_operater_name becomes tvOperaterName, so search the layout by the
      // ID, not the field name.
      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.tv_operater_name;
      AppCompatTextView tvOperaterName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperaterName == null) {
        break missingId;
      }

      id = R.id.tvTotalPackagePrice;
      AppCompatTextView tvTotalPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPackagePrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      AppCompatTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvValidityDays;
      AppCompatTextView tvValidityDays = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityDays == null) {
        break missingId;
      }

      // Last lookup; if only this View is missing, the eleven views found before it are discarded
      // and the error names R.id.view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if package_detail_items has a
      // different root type.
      return new PackageDetailItemsBinding((ConstraintLayout) rootView, cvPackage, llDetail,
          llOperator, llTotalPrice, llValidity, textDescription, tvOperaterName,
          tvTotalPackagePrice, tvTotalPrice, tvValidity, tvValidityDays, view);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the message
    // identifies which layout child has to be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
