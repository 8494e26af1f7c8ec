/*
 * Binds the dialog_auto_top_up_enablity layout, a CardView root that holds cancel and confirm
 * buttons, a heading, a progress bar, a RecyclerView for amounts and two text views. inflate
 * produces the view tree, optionally adds it to a parent, and hands it to bind. bind resolves the
 * seven children by id one after another and returns the holder only when all exist. The first gap
 * ends the search and becomes the exception message, so every public field is non-null on a
 * returned instance.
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

public final class DialogAutoTopUpEnablityBinding implements ViewBinding {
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

  /**
   * Only a reference to the list view; no adapter or layout manager is set here, so whoever uses
   * the binding must supply them.
   */
  @NonNull
  public final RecyclerView rvAutoTopUpAmounts;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textDetails;

  private DialogAutoTopUpEnablityBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatTextView heading, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAutoTopUpAmounts, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textDetails) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.heading = heading;
    this.progressBar = progressBar;
    this.rvAutoTopUpAmounts = rvAutoTopUpAmounts;
    this.textDescription = textDescription;
    this.textDetails = textDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoTopUpEnablityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets default layout params rather than ones
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoTopUpEnablityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is left to the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_auto_top_up_enablity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoTopUpEnablityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is btn_cancel, btn_confirm, heading, progressBar, rv_auto_top_up_amounts,
    // text_description, text_details; only the earliest absent id is reported.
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

      id = R.id.rv_auto_top_up_amounts;
      RecyclerView rvAutoTopUpAmounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoTopUpAmounts == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_details;
      AppCompatTextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws ClassCastException otherwise, independent of
      // the id checks.
      return new DialogAutoTopUpEnablityBinding((CardView) rootView, btnCancel, btnConfirm, heading,
          progressBar, rvAutoTopUpAmounts, textDescription, textDetails);
    }
    // The name comes from getResourceName as package:type/entry, for example
    // "com.dratavan.app:id/btn_cancel". It is thrown as NullPointerException whichever view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
