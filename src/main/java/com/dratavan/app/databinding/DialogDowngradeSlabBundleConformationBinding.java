/*
 * Binds the dialog_downgrade_slab_bundle_conformation layout into one object of final fields. The
 * layout is a CardView holding cancel and confirm AppCompatButtons, a heading, a ProgressBar and a
 * details text. inflate creates the view tree and hands it to bind. bind resolves the five
 * children in a fixed order and constructs the binding only when all of them are present. Nothing
 * is cached or shared between instances, so each call returns a new binding object over the views
 * it was given.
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

public final class DialogDowngradeSlabBundleConformationBinding implements ViewBinding {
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

  private DialogDowngradeSlabBundleConformationBinding(@NonNull CardView rootView,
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
  public static DialogDowngradeSlabBundleConformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Using no parent means the root is neither attached nor given layout params from a container
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDowngradeSlabBundleConformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.dialog_downgrade_slab_bundle_conformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDowngradeSlabBundleConformationBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing when the block is left early.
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

      // This lookup uses R.id.progressBar in camel case, while the other ids here use underscores.
      // The layout must declare exactly this id, or bind throws.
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

      // The arguments follow the constructor's parameter order, which matches the lookup order
      // above. A root that is not a CardView throws ClassCastException here.
      return new DialogDowngradeSlabBundleConformationBinding((CardView) rootView, btnCancel,
          btnConfirm, heading, progressBar, textDetails);
    }
    // Example: if btn_confirm is absent but btn_cancel is present, id holds R.id.btn_confirm, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
