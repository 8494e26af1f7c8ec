/*
 * Binds the design_add_fav_contact layout, whose root is a CardView, to typed fields for one
 * contact entry: a circular contact image, a favourite marker image, name and number text views, a
 * tvNoImage text view, and the views rl and view. Either inflate overload builds the tree and
 * passes it to bind, or a caller binds an existing root. bind looks up the seven child ids in
 * order and returns the binding only when all are present; otherwise it throws, naming the first
 * absent id.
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

/**
 * Only bind creates instances, so every field has passed a null check.
 */
public final class DesignAddFavContactBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Uses the CircleImageView widget from the de.hdodenhof library rather than a platform image
   * view.
   */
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

  /**
   * Declared as the base View type, so no narrower cast is applied when it is looked up.
   */
  @NonNull
  public final View view;

  /**
   * Assigns the already checked views; it performs no lookups or checks itself.
   */
  private DesignAddFavContactBinding(@NonNull CardView rootView,
      @NonNull CircleImageView imgContact, @NonNull AppCompatImageView imgFavTrueOrNot,
      @NonNull RelativeLayout rl, @NonNull AppCompatTextView tvContactName,
      @NonNull AppCompatTextView tvContactNumber, @NonNull AppCompatTextView tvNoImage,
      @NonNull View view) {
    this.rootView = rootView;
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
  public static DesignAddFavContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignAddFavContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the attach, if any, happens once in the
    // following step.
    View root = inflater.inflate(R.layout.design_add_fav_contact, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignAddFavContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so that a break leaves it naming the view that was not
    // found; later ids are then not checked.
    missingId: {
      id = R.id.img_contact;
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
      // Any view carrying R.id.view satisfies this lookup, whatever its subclass.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView, even after all seven children have been found.
      return new DesignAddFavContactBinding((CardView) rootView, imgContact, imgFavTrueOrNot, rl,
          tvContactName, tvContactNumber, tvNoImage, view);
    }
    // For example, if only tv_no_image is missing, the first five checks pass, id stays at
    // R.id.tv_no_image, and the exception message ends with that package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
