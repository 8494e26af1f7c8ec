/*
 * Wraps the dialog_ns_contact_us layout, a LinearLayout holding three row layouts named llCall,
 * llEmail and llWhatsapp. The inflate methods build the view tree and pass it to bind. bind looks
 * up each row under the root and returns one holder with all three references, or throws if any
 * row is missing. Callers reach the rows through the public fields and the whole tree through
 * getRoot.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DialogNsContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llWhatsapp;

  private DialogNsContactUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llWhatsapp) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.llEmail = llEmail;
    this.llWhatsapp = llWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNsContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller adds getRoot() to a dialog or window
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNsContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own LinearLayout rather than the parent; a
    // non-null parent is still used to create layout params that suit it.
    View root = inflater.inflate(R.layout.dialog_ns_contact_us, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so calling with attachToParent true and a null
      // parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNsContactUsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_whatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a LinearLayout,
      // even when all three rows were found.
      return new DialogNsContactUsBinding((LinearLayout) rootView, llCall, llEmail,
          llWhatsapp);
    }
    // For example "com.dratavan.app:id/ll_whatsapp" when only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
