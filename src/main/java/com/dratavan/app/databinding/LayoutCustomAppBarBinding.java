/*
 * Binds the layout_custom_app_bar layout, a ConstraintLayout holding one image view and two text
 * views, to final fields. The inflate overloads create the view tree and pass its root to bind,
 * which finds each of the three views by ID in order and builds the instance only if all exist.
 * Otherwise it throws, naming the first missing ID, so no field is ever null.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class LayoutCustomAppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView tvClearText;

  @NonNull
  public final AppCompatTextView tvSendTopUpLabel;

  private LayoutCustomAppBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView tvClearText,
      @NonNull AppCompatTextView tvSendTopUpLabel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvClearText = tvClearText;
    this.tvSendTopUpLabel = tvSendTopUpLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root, not parent, reaches bind; attachToParent true needs
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_custom_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomAppBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before each lookup, so a break leaves it holding the absent view's ID for the
    // message below.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_clear_text;
      AppCompatTextView tvClearText = ViewBindings.findChildViewById(rootView, id);
      if (tvClearText == null) {
        break missingId;
      }

      id = R.id.tv_send_top_up_label;
      AppCompatTextView tvSendTopUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTopUpLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the view given to bind has another
      // type.
      return new LayoutCustomAppBarBinding((ConstraintLayout) rootView, imageView, tvClearText,
          tvSendTopUpLabel);
    }
    // Turns the int ID into its full resource name, for example com.dratavan.app:id/tv_clear_text,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
