/*
 * Binds R.layout.design_contact_clicked, a CardView root with nine ID'd children including a
 * FloatingActionButton and a CircleImageView, to typed final fields. The inflate overloads create
 * the tree and pass it to bind. bind looks up each child by ID, starting with fab_call, and builds
 * a binding only when all nine are found. Otherwise a NullPointerException reports the first
 * missing ID.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dratavan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DesignContactClickedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FloatingActionButton fabCall;

  @NonNull
  public final CircleImageView imgContact;

  @NonNull
  public final AppCompatTextView imgFlag;

  @NonNull
  public final LinearLayout llCall;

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

  private DesignContactClickedBinding(@NonNull CardView rootView,
      @NonNull FloatingActionButton fabCall, @NonNull CircleImageView imgContact,
      @NonNull AppCompatTextView imgFlag, @NonNull LinearLayout llCall,
      @NonNull RelativeLayout rl, @NonNull AppCompatTextView tvContactName,
      @NonNull AppCompatTextView tvContactNumber, @NonNull AppCompatTextView tvNoImage,
      @NonNull View view) {
    this.rootView = rootView;
    this.fabCall = fabCall;
    this.imgContact = imgContact;
    this.imgFlag = imgFlag;
    this.llCall = llCall;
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
  public static DesignContactClickedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignContactClickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false only lets the inflater build layout params.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.design_contact_clicked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignContactClickedBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so after a break id names the view that was
      // not found.
      id = R.id.fab_call;
      FloatingActionButton fabCall = ViewBindings.findChildViewById(rootView, id);
      if (fabCall == null) {
        break missingId;
      }

      id = R.id.img_contact;
      CircleImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.img_flag;
      AppCompatTextView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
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

      // All nine children were found. The root is cast to CardView only now, so a root of another
      // type throws ClassCastException at this point rather than earlier.
      return new DesignContactClickedBinding((CardView) rootView, fabCall, imgContact, imgFlag,
          llCall, rl, tvContactName, tvContactNumber, tvNoImage, view);
    }
    // For example, a missing fab_call yields "Missing required view with ID:
    // com.dratavan.app:id/fab_call".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
