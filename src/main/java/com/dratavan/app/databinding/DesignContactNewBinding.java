/*
 * Wraps the design_contact_new layout, whose root is a CardView, in typed final fields so callers
 * reach its children without repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind, which finds each required child by id and throws on the first one absent. The
 * constructor is private and called only from bind, so every instance holds non-null views. The
 * root is reachable both through getRoot and through the cardView field.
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

public final class DesignContactNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking up a
   * child view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView imgContact;

  @NonNull
  public final AppCompatImageView imgFavTrueOrNot;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvNoImage;

  @NonNull
  public final View view;

  private DesignContactNewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CircleImageView imgContact, @NonNull AppCompatImageView imgFavTrueOrNot,
      @NonNull RelativeLayout rl, @NonNull AppCompatTextView tvContactName,
      @NonNull AppCompatTextView tvNoImage, @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgContact = imgContact;
    this.imgFavTrueOrNot = imgFavTrueOrNot;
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
  public static DesignContactNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignContactNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params for the root from it, while false keeps
    // the root detached so that attaching happens only below and only on request.
    View root = inflater.inflate(R.layout.design_contact_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignContactNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves this block with id still holding the lookup that just failed, and the code
    // after the block turns that id into the message; reaching the return means all six children
    // were found.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view error.
      CardView cardView = (CardView) rootView;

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

      return new DesignContactNewBinding((CardView) rootView, cardView, imgContact, imgFavTrueOrNot,
          rl, tvContactName, tvNoImage, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
