/*
 * Binds the design_contacts_here_white layout with the same CardView root type and the same four
 * child ids as the design_contacts_here binding: img_arrow, img_flag, tv_contacts_here and
 * tv_country_name. Both bindings therefore expose identically named and typed fields. inflate
 * builds the tree and hands it to bind, which looks the children up in that order and throws on
 * the first one absent. Only bind calls the private constructor, so no field is ever null.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DesignContactsHereWhiteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is declared to return CardView so callers need
   * no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final CircleImageView imgFlag;

  @NonNull
  public final AppCompatTextView tvContactsHere;

  @NonNull
  public final AppCompatTextView tvCountryName;

  private DesignContactsHereWhiteBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull CircleImageView imgFlag,
      @NonNull AppCompatTextView tvContactsHere, @NonNull AppCompatTextView tvCountryName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgFlag = imgFlag;
    this.tvContactsHere = tvContactsHere;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignContactsHereWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignContactsHereWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent when one is given, yet false keeps it
    // unattached until the explicit addView below, which runs only on request.
    View root = inflater.inflate(R.layout.design_contacts_here_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignContactsHereWhiteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to that child, so later ids are
    // not checked; when all four are found, the return inside the block skips the exception code.
    missingId: {
      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_flag;
      CircleImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tv_contacts_here;
      AppCompatTextView tvContactsHere = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsHere == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      AppCompatTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new DesignContactsHereWhiteBinding((CardView) rootView, imgArrow, imgFlag,
          tvContactsHere, tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
