/*
 * Binds the design_dialog_call_option layout: a CardView root with three required children,
 * img_call, img_flag and tv_number. inflate builds the tree and hands it to bind, which looks the
 * children up in that order and throws NullPointerException naming the first absent id, so a
 * returned instance always holds all three.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DesignDialogCallOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgCall;

  /**
   * Typed AppCompatTextView and assigned from the lookup by that type, so the view with id
   * img_flag in this layout has to be a text view or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView imgFlag;

  @NonNull
  public final AppCompatTextView tvNumber;

  private DesignDialogCallOptionBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgCall, @NonNull AppCompatTextView imgFlag,
      @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgFlag = imgFlag;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignDialogCallOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignDialogCallOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_dialog_call_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignDialogCallOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the absent child.
    // img_call is checked first, so if it and tv_number are both missing, only img_call is
    // reported.
    missingId: {
      id = R.id.img_call;
      AppCompatImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_flag;
      AppCompatTextView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new DesignDialogCallOptionBinding((CardView) rootView, imgCall, imgFlag, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
