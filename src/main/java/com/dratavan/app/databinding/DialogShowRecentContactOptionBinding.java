/*
 * Binds the dialog_show_recent_contact_option layout, a CardView with two buttons and a close
 * image view. inflate builds the tree and forwards it to bind. bind looks up the three children in
 * order and returns them together with the root. If a child is missing, it throws a
 * NullPointerException that carries that child's resource name.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DialogShowRecentContactOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnDeleteRecent;

  @NonNull
  public final AppCompatButton btnShowProfile;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Only bind invokes this, after all three lookups succeeded, so none of the public fields is
   * ever null.
   */
  private DialogShowRecentContactOptionBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnDeleteRecent, @NonNull AppCompatButton btnShowProfile,
      @NonNull AppCompatImageView imgClose) {
    this.rootView = rootView;
    this.btnDeleteRecent = btnDeleteRecent;
    this.btnShowProfile = btnShowProfile;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowRecentContactOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowRecentContactOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the CardView the returned view; a non-null parent just provides fitting layout
    // params.
    View root = inflater.inflate(R.layout.dialog_show_recent_contact_option, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowRecentContactOptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btn_delete_recent;
      AppCompatButton btnDeleteRecent = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRecent == null) {
        break missingId;
      }

      id = R.id.btn_show_profile;
      AppCompatButton btnShowProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnShowProfile == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, after all three children were
      // found.
      return new DialogShowRecentContactOptionBinding((CardView) rootView, btnDeleteRecent,
          btnShowProfile, imgClose);
    }
    // For example "com.dratavan.app:id/btn_show_profile" when btn_delete_recent was found but
    // that button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
