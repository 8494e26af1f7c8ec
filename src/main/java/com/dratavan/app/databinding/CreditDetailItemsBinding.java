/*
 * Binds the credit_detail_items layout, a ConstraintLayout root holding a card and two text views,
 * to typed fields. inflate builds the tree and delegates to bind. bind looks up the three children
 * in order and either returns a complete binding or throws, naming the first missing id.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

/**
 * Provides direct references from layouts and views, so you don't need to use findViewById.
 */
@SuppressWarnings("unused")
public final class CreditDetailItemsBinding implements ViewBinding {
  /**
   * Root cast from the view given to bind, so bind throws ClassCastException if that view is not a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCreditDetail;

  @NonNull
  public final AppCompatTextView tvPayAmount;

  @NonNull
  public final AppCompatTextView tvReceiveAmount;

  private CreditDetailItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCreditDetail, @NonNull AppCompatTextView tvPayAmount,
      @NonNull AppCompatTextView tvReceiveAmount) {
    this.rootView = rootView;
    this.cvCreditDetail = cvCreditDetail;
    this.tvPayAmount = tvPayAmount;
    this.tvReceiveAmount = tvReceiveAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditDetailItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditDetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is added to parent below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.credit_detail_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditDetailItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the error path with id left on the failed id. The order
    // cvCreditDetail, tvPayAmount, tvReceiveAmount decides which one is named when several are
    // missing.
    missingId: {
      id = R.id.cvCreditDetail;
      CardView cvCreditDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvCreditDetail == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      AppCompatTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvReceiveAmount;
      AppCompatTextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new CreditDetailItemsBinding((ConstraintLayout) rootView, cvCreditDetail, tvPayAmount,
          tvReceiveAmount);
    }
    // Reports the missing child by full resource name, for example
    // com.dratavan.app:id/tvPayAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
