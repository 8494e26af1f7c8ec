/*
 * Gives typed access to the dialog_notification layout, whose root is a RelativeLayout rather than
 * a CardView. Inside it are a CardView, a ShapeableImageView, a title text, a proceed
 * AppCompatButton and a skip view typed as AppCompatTextView. inflate builds the tree and calls
 * bind. bind resolves the five children by camel-case ids and returns a binding only when all are
 * found; otherwise it throws, naming the first missing one.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dratavan.app.R;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final ShapeableImageView ivNotification;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull AppCompatTextView btnSkip,
      @NonNull CardView cvNotification, @NonNull ShapeableImageView ivNotification,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnSkip = btnSkip;
    this.cvNotification = cvNotification;
    this.ivNotification = ivNotification;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the RelativeLayout root detached, without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the RelativeLayout itself. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // btnSkip is looked up as an AppCompatTextView. The layout view with this id must be that
      // type or a subclass, or the typed assignment fails at runtime.
      id = R.id.btnSkip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // cvNotification is a CardView nested under the root. findChildViewById searches all
      // descendants, so the views below may sit inside it or beside it.
      id = R.id.cvNotification;
      CardView cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ShapeableImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Here the root is cast to RelativeLayout, matching getRoot's return type; a layout whose
      // root is another type throws ClassCastException.
      return new DialogNotificationBinding((RelativeLayout) rootView, btnProceed, btnSkip,
          cvNotification, ivNotification, tvTitle);
    }
    // Example: with tvTitle absent and the other four present, id ends at R.id.tvTitle, and its
    // full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
