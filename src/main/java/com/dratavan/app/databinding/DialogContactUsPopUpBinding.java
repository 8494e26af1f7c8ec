/*
 * Wraps the dialog_contact_us_pop_up layout so callers get its CardView root and its three
 * LinearLayout rows as typed, non-null fields. Both inflate overloads lead to bind. bind looks up
 * each child by id and builds an instance only when all three are found; otherwise it throws,
 * naming the first id it could not find. An instance holds nothing but these view references, so
 * bind can also wrap a view tree that was inflated elsewhere.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DialogContactUsPopUpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llContactThroughCallNow;

  @NonNull
  public final LinearLayout llContactThroughEmail;

  @NonNull
  public final LinearLayout llContactThroughWhatsapp;

  private DialogContactUsPopUpBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llContactThroughCallNow, @NonNull LinearLayout llContactThroughEmail,
      @NonNull LinearLayout llContactThroughWhatsapp) {
    this.rootView = rootView;
    this.llContactThroughCallNow = llContactThroughCallNow;
    this.llContactThroughEmail = llContactThroughEmail;
    this.llContactThroughWhatsapp = llContactThroughWhatsapp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root, and
    // attaching is done in the next step. So when attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_contact_us_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsPopUpBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.ll_contact_through_call_now;
      // findChildViewById searches only the descendants of rootView, so an id set on the root
      // itself would not match.
      LinearLayout llContactThroughCallNow = ViewBindings.findChildViewById(rootView, id);
      if (llContactThroughCallNow == null) {
        break missingId;
      }

      id = R.id.ll_contact_through_email;
      LinearLayout llContactThroughEmail = ViewBindings.findChildViewById(rootView, id);
      if (llContactThroughEmail == null) {
        break missingId;
      }

      id = R.id.ll_contact_through_whatsapp;
      LinearLayout llContactThroughWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llContactThroughWhatsapp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails here with a
      // ClassCastException.
      return new DialogContactUsPopUpBinding((CardView) rootView, llContactThroughCallNow,
          llContactThroughEmail, llContactThroughWhatsapp);
    }
    // Example: if ll_contact_through_email is absent, id still holds
    // R.id.ll_contact_through_email, and the message ends with that id's full resource name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
