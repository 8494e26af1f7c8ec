/*
 * Binds the dialog_logout_confirmation layout into typed fields. It is a CardView with cancel and
 * logout AppCompatButtons, an image view, a ProgressBar and a sub-heading text. inflate creates
 * the tree and delegates to bind. bind looks up the five children in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing id, so no instance exists with a null field.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DialogLogoutConfirmationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final AppCompatImageView imgSad;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textSubHeading;

  private DialogLogoutConfirmationBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnLogout,
      @NonNull AppCompatImageView imgSad, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView textSubHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
    this.imgSad = imgSad;
    this.progressBar = progressBar;
    this.textSubHeading = textSubHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root is detached and its declared layout
    // params are ignored until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes LayoutInflater return the CardView itself, which bind needs
    // for its cast. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_logout_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutConfirmationBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.img_sad;
      AppCompatImageView imgSad = ViewBindings.findChildViewById(rootView, id);
      if (imgSad == null) {
        break missingId;
      }

      // The ProgressBar is looked up by R.id.progressBar, in camel case, the same id constant
      // DialogDowngradeSlabBundleConformationBinding uses. The layout must declare exactly that
      // id.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_sub_heading;
      AppCompatTextView textSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (textSubHeading == null) {
        break missingId;
      }

      // The two buttons share a type, so btnCancel and btnLogout must stay in the constructor's
      // parameter order, as a swap would compile but bind the wrong views.
      return new DialogLogoutConfirmationBinding((CardView) rootView, btnCancel, btnLogout, imgSad,
          progressBar, textSubHeading);
    }
    // Example: a layout lacking img_sad leaves id at R.id.img_sad, and that id's full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
