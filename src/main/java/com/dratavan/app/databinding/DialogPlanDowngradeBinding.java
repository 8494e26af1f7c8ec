/*
 * Binds the dialog_plan_downgrade layout, a CardView root holding two buttons, two text views and
 * a ProgressBar. The inflate overloads create the tree and forward it to bind. bind resolves the
 * five child ids in order and builds an immutable holder once every lookup succeeds. A missing id
 * stops the lookups and produces a NullPointerException whose message names that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DialogPlanDowngradeBinding implements ViewBinding {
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
  public final AppCompatTextView textDetails;

  private DialogPlanDowngradeBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatTextView heading, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView textDetails) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.heading = heading;
    this.progressBar = progressBar;
    this.textDetails = textDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanDowngradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and nothing attached, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanDowngradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the CardView itself, and the parent only shapes its
    // layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_plan_downgrade, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanDowngradeBinding bind(@NonNull View rootView) {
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

      // findViewById also matches views that are hidden or gone, so a ProgressBar with visibility
      // GONE still counts as present; only a tree without this id fails.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_details;
      AppCompatTextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      // Throws ClassCastException when bind is handed a root that is not a CardView, even though
      // all five children were found.
      return new DialogPlanDowngradeBinding((CardView) rootView, btnCancel, btnConfirm, heading,
          progressBar, textDetails);
    }
    // Reports only the first absent view in lookup order, e.g. "com.dratavan.app:id/heading" when
    // heading and text_details are both gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
