/*
 * Gives typed access to the dialog_custom_progress_dialog layout: a CardView root holding a
 * ProgressBar and two AppCompatTextView headings. Callers either inflate the layout here or pass
 * an already inflated root to bind. Both paths end in bind, which needs all three children and
 * fails at the first one it cannot find.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DialogCustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvSubHeading;

  private DialogCustomProgressDialogBinding(@NonNull CardView rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvSubHeading) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout params declared on the root until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, then adding by hand, keeps root as the layout's own
    // CardView. With attachToRoot true, LayoutInflater would return the parent instead, and bind's
    // cast would fail.
    View root = inflater.inflate(R.layout.dialog_custom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomProgressDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.progress_bar;
      // Lookups run in the order progress_bar, tv_heading, tv_sub_heading. If several views are
      // absent, only the first in this order is reported.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      AppCompatTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      return new DialogCustomProgressDialogBinding((CardView) rootView, progressBar, tvHeading,
          tvSubHeading);
    }
    // The failure is an unchecked NullPointerException, so the compiler does not make callers
    // handle a layout that lacks these views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
