/*
 * Binds R.layout.design_contact, a CardView root with eight ID'd children including a
 * CircleImageView, to typed final fields. inflate builds the tree and hands it to bind, which
 * fetches each child by ID in field order. The constructor runs only after all eight are found, so
 * every public field is non-null. The first absent ID stops the search and is reported in a
 * NullPointerException.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DesignContactBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgCall;

  @NonNull
  public final CircleImageView imgContact;

  @NonNull
  public final AppCompatImageView imgFavTrueOrNot;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvContactNumber;

  @NonNull
  public final AppCompatTextView tvNoImage;

  @NonNull
  public final View view;

  private DesignContactBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgCall,
      @NonNull CircleImageView imgContact, @NonNull AppCompatImageView imgFavTrueOrNot,
      @NonNull RelativeLayout rl, @NonNull AppCompatTextView tvContactName,
      @NonNull AppCompatTextView tvContactNumber, @NonNull AppCompatTextView tvNoImage,
      @NonNull View view) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgContact = imgContact;
    this.imgFavTrueOrNot = imgFavTrueOrNot;
    this.rl = rl;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
    this.tvNoImage = tvNoImage;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false yields layout params from the parent without
    // adding the view. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.design_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignContactBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and only the first missing ID is reported even if later ones
      // are also absent.
      id = R.id.img_call;
      AppCompatImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_contact;
      // The generic lookup takes its type from this assignment. A view with this ID that is not a
      // CircleImageView therefore fails with ClassCastException rather than the missing-view
      // error.
      CircleImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.img_fav_true_or_not;
      AppCompatImageView imgFavTrueOrNot = ViewBindings.findChildViewById(rootView, id);
      if (imgFavTrueOrNot == null) {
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

      id = R.id.tv_contact_number;
      AppCompatTextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_no_image;
      AppCompatTextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all lookups, so a wrong root type surfaces
      // as ClassCastException only once every child has been found.
      return new DesignContactBinding((CardView) rootView, imgCall, imgContact, imgFavTrueOrNot, rl,
          tvContactName, tvContactNumber, tvNoImage, view);
    }
    // A missing img_call gives a message ending in com.dratavan.app:id/img_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
