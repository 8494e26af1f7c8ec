/*
 * Binds R.layout.design_contact_list_for_send_top_up, a LinearLayout root holding an image, two
 * text views and a RelativeLayout, to typed final fields. inflate creates the tree and calls bind.
 * bind looks up the four children by ID in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first ID not found.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DesignContactListForSendTopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgCellPhoneIcon;

  @NonNull
  public final AppCompatTextView imgSendTopUpContactFlag;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final AppCompatTextView tvSendTopUpContactNumber;

  private DesignContactListForSendTopUpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgCellPhoneIcon,
      @NonNull AppCompatTextView imgSendTopUpContactFlag, @NonNull RelativeLayout layout1,
      @NonNull AppCompatTextView tvSendTopUpContactNumber) {
    this.rootView = rootView;
    this.imgCellPhoneIcon = imgCellPhoneIcon;
    this.imgSendTopUpContactFlag = imgSendTopUpContactFlag;
    this.layout1 = layout1;
    this.tvSendTopUpContactNumber = tvSendTopUpContactNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignContactListForSendTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignContactListForSendTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the addView call below attaches the view. A true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.design_contact_list_for_send_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignContactListForSendTopUpBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      // img_cell_phone_icon is checked first. When several children are missing, only the earliest
      // in this order reaches the exception message.
      id = R.id.img_cell_phone_icon;
      AppCompatImageView imgCellPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCellPhoneIcon == null) {
        break missingId;
      }

      id = R.id.img_send_top_up_contact_flag;
      AppCompatTextView imgSendTopUpContactFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgSendTopUpContactFlag == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.tv_send_top_up_contact_number;
      AppCompatTextView tvSendTopUpContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTopUpContactNumber == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after all four lookups succeed, so a root
      // of another type throws ClassCastException here.
      return new DesignContactListForSendTopUpBinding((LinearLayout) rootView, imgCellPhoneIcon,
          imgSendTopUpContactFlag, layout1, tvSendTopUpContactNumber);
    }
    // For example, a missing number view ends the message with
    // "com.dratavan.app:id/tv_send_top_up_contact_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
