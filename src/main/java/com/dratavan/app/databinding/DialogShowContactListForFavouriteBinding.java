/*
 * Binds the dialog_show_contact_list_for_favourite layout, a CardView root holding a RecyclerView,
 * a second CardView, an edit text, a heading text view, a RelativeLayout and two image views.
 * inflate creates the tree and hands it to bind. bind resolves the seven child ids in a fixed
 * order. It returns a holder only when all seven are found; otherwise it throws and names the
 * first id that was not found.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DialogShowContactListForFavouriteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView addContactRv;

  @NonNull
  public final CardView cardViewSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final RelativeLayout headingRl;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Private and reached only from bind with seven non-null children, so each public field is
   * guaranteed to be set.
   */
  private DialogShowContactListForFavouriteBinding(@NonNull CardView rootView,
      @NonNull RecyclerView addContactRv, @NonNull CardView cardViewSearch,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatTextView heading,
      @NonNull RelativeLayout headingRl, @NonNull AppCompatImageView imgBackArrow,
      @NonNull AppCompatImageView imgClose) {
    this.rootView = rootView;
    this.addContactRv = addContactRv;
    this.cardViewSearch = cardViewSearch;
    this.etSearch = etSearch;
    this.heading = heading;
    this.headingRl = headingRl;
    this.imgBackArrow = imgBackArrow;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowContactListForFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller is responsible for adding getRoot() to a
    // dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowContactListForFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the outer CardView the returned view; a given parent only affects which
    // layout params that view receives.
    View root = inflater.inflate(R.layout.dialog_show_contact_list_for_favourite, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowContactListForFavouriteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.add_contact_rv;
      RecyclerView addContactRv = ViewBindings.findChildViewById(rootView, id);
      if (addContactRv == null) {
        break missingId;
      }

      // This nested CardView is a separate view from rootView, found by its own id below the root,
      // so the two CardView references never point to the same view.
      id = R.id.card_view_search;
      CardView cardViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.heading_rl;
      RelativeLayout headingRl = ViewBindings.findChildViewById(rootView, id);
      if (headingRl == null) {
        break missingId;
      }

      // Both image views are required; a layout with only img_close and no img_back_arrow stops
      // here and reports img_back_arrow.
      id = R.id.img_back_arrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives anything other than a CardView,
      // even with all seven children present.
      return new DialogShowContactListForFavouriteBinding((CardView) rootView, addContactRv,
          cardViewSearch, etSearch, heading, headingRl, imgBackArrow, imgClose);
    }
    // For example "com.dratavan.app:id/et_search" if the search field and everything after it are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
