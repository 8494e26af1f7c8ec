/*
 * Binds the dialog_rate_our_app layout, a CardView holding two buttons, a logo image view and two
 * text views. inflate creates the tree and always passes it to bind. bind resolves the five
 * children in a fixed order and returns one holder with all of them. If a child is missing, it
 * throws with that id's resource name. The binding adds no state beyond these final view
 * references and the root returned by getRoot.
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

public final class DialogRateOurAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnRate;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatTextView textDetails;

  @NonNull
  public final AppCompatTextView textSubHeading;

  /**
   * Private, so each instance comes from bind with every view already found, which means no field
   * needs a null check.
   */
  private DialogRateOurAppBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnRate, @NonNull AppCompatImageView imgLogo,
      @NonNull AppCompatTextView textDetails, @NonNull AppCompatTextView textSubHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRate = btnRate;
    this.imgLogo = imgLogo;
    this.textDetails = textDetails;
    this.textSubHeading = textSubHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateOurAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() wherever the
    // dialog content belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateOurAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's CardView root, and a non-null parent only
    // determines its layout params.
    View root = inflater.inflate(R.layout.dialog_rate_our_app, parent, false);
    if (attachToParent) {
      // Attaching is manual, so attachToParent true with a null parent throws NullPointerException
      // at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateOurAppBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in `id`.
    int id;
    missingId: {
      // R.id.btn_cancel is the same constant other dialogs use; the search runs only under this
      // rootView, so a btn_cancel in another tree is never picked up.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      AppCompatButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.text_details;
      AppCompatTextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.text_sub_heading;
      AppCompatTextView textSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (textSubHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, and it runs only after
      // all five lookups succeeded.
      return new DialogRateOurAppBinding((CardView) rootView, btnCancel, btnRate, imgLogo,
          textDetails, textSubHeading);
    }
    // The message carries the resource name, e.g. "com.dratavan.app:id/btn_rate", not the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
