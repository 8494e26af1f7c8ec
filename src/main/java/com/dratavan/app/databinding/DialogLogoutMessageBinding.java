/*
 * Wraps the dialog_logout_message layout: a CardView holding an okay AppCompatButton, an image
 * view and a sub-heading text. Both inflate overloads create the view tree and hand it to bind.
 * bind needs all three children, or it throws naming the first missing id.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DialogLogoutMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final AppCompatImageView imgSad;

  @NonNull
  public final AppCompatTextView textSubHeading;

  private DialogLogoutMessageBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnOkay,
      @NonNull AppCompatImageView imgSad, @NonNull AppCompatTextView textSubHeading) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.imgSad = imgSad;
    this.textSubHeading = textSubHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root by hand keeps the returned view as the CardView rather than the parent.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_logout_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutMessageBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.btn_okay;
      AppCompatButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      // img_sad and text_sub_heading are also looked up by DialogLogoutConfirmationBinding. Each
      // lookup searches only this rootView's descendants, so the two dialogs do not interfere.
      id = R.id.img_sad;
      AppCompatImageView imgSad = ViewBindings.findChildViewById(rootView, id);
      if (imgSad == null) {
        break missingId;
      }

      id = R.id.text_sub_heading;
      AppCompatTextView textSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (textSubHeading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new DialogLogoutMessageBinding((CardView) rootView, btnOkay, imgSad, textSubHeading);
    }
    // Example: if btn_okay is absent, the first lookup breaks out at once, so id is R.id.btn_okay
    // and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
