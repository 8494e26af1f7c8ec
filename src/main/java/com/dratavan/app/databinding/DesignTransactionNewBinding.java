/*
 * Gives typed access to the design_transaction_new layout: a RelativeLayout root containing a
 * contact image, a nested RelativeLayout and five text views. The inflate overloads build the tree
 * and pass it to bind, which looks up all seven children by id in a fixed order and constructs the
 * holder only when none is missing. A missing child stops the lookup at once and is reported by
 * resource name in a NullPointerException, so the object never exists with a null field.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DesignTransactionNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgContact;

  /**
   * A nested RelativeLayout found by id, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final AppCompatTextView tvCld;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDurationCall;

  @NonNull
  public final AppCompatTextView tvNoImage;

  @NonNull
  public final AppCompatTextView tvPaymentAmount;

  private DesignTransactionNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgContact, @NonNull RelativeLayout rl, @NonNull AppCompatTextView tvCld,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvDurationCall,
      @NonNull AppCompatTextView tvNoImage, @NonNull AppCompatTextView tvPaymentAmount) {
    this.rootView = rootView;
    this.imgContact = imgContact;
    this.rl = rl;
    this.tvCld = tvCld;
    this.tvDateTime = tvDateTime;
    this.tvDurationCall = tvDurationCall;
    this.tvNoImage = tvNoImage;
    this.tvPaymentAmount = tvPaymentAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignTransactionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignTransactionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the parent only shapes layout params, and
    // attaching happens in the addView step below when requested.
    View root = inflater.inflate(R.layout.design_transaction_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignTransactionNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven checks run top to bottom. For example, with tv_date_time and tv_payment_amount both
    // absent, id still holds tv_date_time when the block is left, and only that one is named.
    missingId: {
      id = R.id.img_contact;
      CircleImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_cld;
      AppCompatTextView tvCld = ViewBindings.findChildViewById(rootView, id);
      if (tvCld == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_duration_call;
      AppCompatTextView tvDurationCall = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationCall == null) {
        break missingId;
      }

      id = R.id.tv_no_image;
      AppCompatTextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      AppCompatTextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is separate from the rl lookup; a root of another type
      // throws ClassCastException here after all checks pass.
      return new DesignTransactionNewBinding((RelativeLayout) rootView, imgContact, rl, tvCld,
          tvDateTime, tvDurationCall, tvNoImage, tvPaymentAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
