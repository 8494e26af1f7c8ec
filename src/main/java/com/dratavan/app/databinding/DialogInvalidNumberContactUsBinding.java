/*
 * Holds typed references into dialog_invalid_number_contact_us. Its CardView root contains a
 * change-number button, heading and details texts, close and logo images, and a contact-us
 * LinearLayout. The two inflate overloads build the view tree and call bind, which is also the
 * entry point for a tree inflated by other means. bind checks six ids in turn and either returns a
 * fully populated binding or throws with the name of the first missing id, so a returned instance
 * never has a null field.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DialogInvalidNumberContactUsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnChangeNumber;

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

  private DialogInvalidNumberContactUsBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnChangeNumber, @NonNull AppCompatTextView heading,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayout llContactUs, @NonNull AppCompatTextView textDetails) {
    this.rootView = rootView;
    this.btnChangeNumber = btnChangeNumber;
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
  public static DialogInvalidNumberContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the new root stays detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvalidNumberContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view here, rather than letting LayoutInflater attach it, keeps root as the
    // CardView that bind casts. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invalid_number_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvalidNumberContactUsBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.btn_change_number;
      AppCompatButton btnChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNumber == null) {
        break missingId;
      }

      // Ids such as heading and text_details are also used by other dialog bindings. Each lookup
      // is limited to this rootView's descendants, so equal ids in other dialogs do not clash.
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

      // The argument order must match the constructor's parameters, since several of them share a
      // type and a swap would still compile. For example, imgClose and imgLogo are both
      // AppCompatImageView.
      return new DialogInvalidNumberContactUsBinding((CardView) rootView, btnChangeNumber, heading,
          imgClose, imgLogo, llContactUs, textDetails);
    }
    // Example: with every view present except img_logo, the first three lookups pass, id is left
    // at R.id.img_logo, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
