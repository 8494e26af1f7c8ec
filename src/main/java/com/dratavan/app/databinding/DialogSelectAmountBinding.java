/*
 * Binds the dialog_select_amount layout, a CardView holding two buttons, a heading, a ProgressBar
 * and a RecyclerView. The inflate overloads create the view tree and delegate to bind. bind
 * resolves the five ids in order and returns a holder of final references. A missing id causes a
 * NullPointerException that names the id. Apart from finding the views, nothing here configures
 * them.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DialogSelectAmountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSelectAmountsDialog;

  /**
   * Called only from bind once all five children are non-null, so every public field can be used
   * without a null check.
   */
  private DialogSelectAmountBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatTextView heading,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSelectAmountsDialog) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.heading = heading;
    this.progressBar = progressBar;
    this.rvSelectAmountsDialog = rvSelectAmountsDialog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; getRoot() has to be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the CardView as the returned view, while a non-null parent still provides
    // compatible layout params.
    View root = inflater.inflate(R.layout.dialog_select_amount, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAmountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // bind only stores this RecyclerView reference; it sets no adapter or layout manager, so
      // that is left to whoever uses the binding.
      id = R.id.rv_select_amounts_dialog;
      RecyclerView rvSelectAmountsDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectAmountsDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a CardView, even after all five
      // children were found.
      return new DialogSelectAmountBinding((CardView) rootView, btnCancel, btnConfirm, heading,
          progressBar, rvSelectAmountsDialog);
    }
    // For example "com.dratavan.app:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
