/*
 * Binds the pop_up_contact_list_send_top_up layout, whose CardView root is exposed both through
 * getRoot and as myPopupLayout, together with a single RecyclerView. Inflation ends in bind, which
 * casts the root first and then looks up my_recycler_view, throwing a NullPointerException with
 * the ID's name when it is absent.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class PopUpContactListSendTopUpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView myPopupLayout;

  @NonNull
  public final RecyclerView myRecyclerView;

  private PopUpContactListSendTopUpBinding(@NonNull CardView rootView,
      @NonNull CardView myPopupLayout, @NonNull RecyclerView myRecyclerView) {
    this.rootView = rootView;
    this.myPopupLayout = myPopupLayout;
    this.myRecyclerView = myRecyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpContactListSendTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpContactListSendTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is added by addView only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_up_contact_list_send_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpContactListSendTopUpBinding bind(@NonNull View rootView) {
    // The root view itself is the popup layout.
    CardView myPopupLayout = (CardView) rootView;

    // The root cast above has already run, so a root that is not a CardView fails with
    // ClassCastException before any lookup.
    int id;
    missingId: {
      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      // rootView is cast again here; myPopupLayout and the binding's root end up as the same
      // object.
      return new PopUpContactListSendTopUpBinding((CardView) rootView, myPopupLayout,
          myRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
