/*
 * Holds typed references to the CardView root of the design_contacts_here layout and its four
 * required children. inflate builds the tree from that layout and delegates to bind, which checks
 * img_arrow, img_flag, tv_contacts_here and tv_country_name in that order and throws
 * NullPointerException naming the first one missing. Instances exist only through bind, so each
 * field is set once and is never null.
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

public final class DesignContactsHereBinding implements ViewBinding {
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

  private DesignContactsHereBinding(@NonNull CardView rootView,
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
  public static DesignContactsHereBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignContactsHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_contacts_here, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignContactsHereBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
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

      // The root is cast only here, after every lookup succeeds, so a root that is not a CardView
      // passes all checks and then fails with ClassCastException.
      return new DesignContactsHereBinding((CardView) rootView, imgArrow, imgFlag, tvContactsHere,
          tvCountryName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the form
    // package:id/entry, for example ending in id/img_flag when that child alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
