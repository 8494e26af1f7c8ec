/*
 * Wraps the dialog_limit_exceeded layout: a CardView root with a heading, close and logo images, a
 * contact-us LinearLayout and a details text. It uses the same ids as
 * DialogInvalidNumberContactUsBinding except btn_change_number, which is not looked up here.
 * inflate builds the tree and passes it to bind. bind requires all five children and otherwise
 * throws, naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DialogLimitExceededBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final AppCompatTextView textDetails;

  private DialogLimitExceededBinding(@NonNull CardView rootView, @NonNull AppCompatTextView heading,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayout llContactUs, @NonNull AppCompatTextView textDetails) {
    this.rootView = rootView;
    this.heading = heading;
    this.imgClose = imgClose;
    this.imgLogo = imgLogo;
    this.llContactUs = llContactUs;
    this.textDetails = textDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitExceededBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitExceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the value returned is the layout's own root and not the
    // parent. parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_limit_exceeded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitExceededBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing when the block is left early.
    int id;
    missingId: {
      // Children are resolved in the order heading, img_close, img_logo, ll_contact_us,
      // text_details, and the first null result ends the block.
      id = R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.text_details;
      AppCompatTextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      // Both image views share a type, so their order here must follow the constructor's parameter
      // order. A root that is not a CardView throws ClassCastException.
      return new DialogLimitExceededBinding((CardView) rootView, heading, imgClose, imgLogo,
          llContactUs, textDetails);
    }
    // Example: if both img_close and ll_contact_us are absent, id stops at R.id.img_close, because
    // the block is left before ll_contact_us is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
