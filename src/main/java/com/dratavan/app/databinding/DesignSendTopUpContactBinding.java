/*
 * Provides typed fields for a CardView contact tile containing a circular contact image, a name
 * text view, a second text view, a RelativeLayout and a plain View. inflate builds the tile from
 * its layout and hands the root to bind. bind casts the root for both the private root and the
 * public cardView field, then looks up the other five children by ID. A missing child stops
 * binding and throws with that child's resource name.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DesignSendTopUpContactBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not found by ID: it is the root card itself, identical to what getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView imgContact;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvNoImage;

  /**
   * Declared only as View, so a widget of any type with the view ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  private DesignSendTopUpContactBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CircleImageView imgContact, @NonNull RelativeLayout rl,
      @NonNull AppCompatTextView tvContactName, @NonNull AppCompatTextView tvNoImage,
      @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgContact = imgContact;
    this.rl = rl;
    this.tvContactName = tvContactName;
    this.tvNoImage = tvNoImage;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignSendTopUpContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignSendTopUpContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the bound root is this tile's card; the parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.design_send_top_up_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignSendTopUpContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException here
      // rather than the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.img_contact;
      CircleImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      AppCompatTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_no_image;
      AppCompatTextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      // This is the last check. For example, if both img_contact and view are absent, the message
      // names img_contact because it is looked up first.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DesignSendTopUpContactBinding((CardView) rootView, cardView, imgContact, rl,
          tvContactName, tvNoImage, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
