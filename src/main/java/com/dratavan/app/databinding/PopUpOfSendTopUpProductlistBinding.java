/*
 * Binds the pop_up_of_send_top_up_productlist layout: a CardView root, also exposed as
 * myPopupLayout, with a RecyclerView and the providerName AppCompatTextView. bind casts the root
 * before looking up the two children in order, and the constructor runs only once both are found;
 * a missing child ends in a NullPointerException naming its ID.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class PopUpOfSendTopUpProductlistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView myPopupLayout;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final AppCompatTextView providerName;

  private PopUpOfSendTopUpProductlistBinding(@NonNull CardView rootView,
      @NonNull CardView myPopupLayout, @NonNull RecyclerView myRecyclerView,
      @NonNull AppCompatTextView providerName) {
    this.rootView = rootView;
    this.myPopupLayout = myPopupLayout;
    this.myRecyclerView = myRecyclerView;
    this.providerName = providerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpOfSendTopUpProductlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpOfSendTopUpProductlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root but attaching is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_up_of_send_top_up_productlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpOfSendTopUpProductlistBinding bind(@NonNull View rootView) {
    // The root view itself is the popup layout.
    CardView myPopupLayout = (CardView) rootView;

    // A non-CardView root has already failed the cast above with ClassCastException, before either
    // lookup.
    int id;
    missingId: {
      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      // Checked only after my_recycler_view is found, so when both children are missing the
      // message names my_recycler_view.
      id = R.id.provider_name;
      AppCompatTextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      // myPopupLayout and the root passed here are one object, so either reference reaches the
      // same card.
      return new PopUpOfSendTopUpProductlistBinding((CardView) rootView, myPopupLayout,
          myRecyclerView, providerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
