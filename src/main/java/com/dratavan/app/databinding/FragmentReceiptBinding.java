/*
 * Holds typed references to the views of the fragment_receipt layout, so callers can reach each
 * one without doing their own lookups. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from bind called directly on a root that is already inflated. bind
 * looks up twenty-two views in a fixed order and calls the constructor only after every lookup has
 * succeeded, so every public field is non-null on a built instance. After construction all
 * references are final, and the object holds no other state.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentReceiptBinding implements ViewBinding {
  /**
   * This is the root that bind received. bind casts it to ConstraintLayout, so a root of any other
   * type fails there with a ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTimeID;

  @NonNull
  public final TextView dateTimeTitleID;

  @NonNull
  public final ImageView imgCheckID;

  @NonNull
  public final View line1ID;

  @NonNull
  public final View line2ID;

  @NonNull
  public final AppCompatButton okBtnID;

  @NonNull
  public final ImageView operatorLogoID;

  @NonNull
  public final TextView operatorNameID;

  @NonNull
  public final TextView operatorTitleID;

  @NonNull
  public final TextView productInfoID;

  @NonNull
  public final TextView productInfoTitleID;

  @NonNull
  public final ConstraintLayout receiptLayID;

  @NonNull
  public final TextView receiverNoID;

  @NonNull
  public final TextView senderNoID;

  @NonNull
  public final LinearLayout shareReceiptID;

  @NonNull
  public final ImageView dratavanLogoID;

  @NonNull
  public final LinearLayout takeScreenshotID;

  @NonNull
  public final TextView textReceiverID;

  @NonNull
  public final TextView textSenderID;

  @NonNull
  public final TextView textTransactionSuccessID;

  @NonNull
  public final TextView transactionID;

  @NonNull
  public final TextView transactionTitleID;

  /**
   * Only bind calls this, and only once all lookups have succeeded. Most parameters share the
   * TextView type, so the order of arguments in bind must match this list exactly: swapping two of
   * them would still compile but would wire the fields to the wrong views.
   */
  private FragmentReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTimeID,
      @NonNull TextView dateTimeTitleID, @NonNull ImageView imgCheckID, @NonNull View line1ID,
      @NonNull View line2ID, @NonNull AppCompatButton okBtnID, @NonNull ImageView operatorLogoID,
      @NonNull TextView operatorNameID, @NonNull TextView operatorTitleID,
      @NonNull TextView productInfoID, @NonNull TextView productInfoTitleID,
      @NonNull ConstraintLayout receiptLayID, @NonNull TextView receiverNoID,
      @NonNull TextView senderNoID, @NonNull LinearLayout shareReceiptID,
      @NonNull ImageView dratavanLogoID, @NonNull LinearLayout takeScreenshotID,
      @NonNull TextView textReceiverID, @NonNull TextView textSenderID,
      @NonNull TextView textTransactionSuccessID, @NonNull TextView transactionID,
      @NonNull TextView transactionTitleID) {
    this.rootView = rootView;
    this.dateTimeID = dateTimeID;
    this.dateTimeTitleID = dateTimeTitleID;
    this.imgCheckID = imgCheckID;
    this.line1ID = line1ID;
    this.line2ID = line2ID;
    this.okBtnID = okBtnID;
    this.operatorLogoID = operatorLogoID;
    this.operatorNameID = operatorNameID;
    this.operatorTitleID = operatorTitleID;
    this.productInfoID = productInfoID;
    this.productInfoTitleID = productInfoTitleID;
    this.receiptLayID = receiptLayID;
    this.receiverNoID = receiverNoID;
    this.senderNoID = senderNoID;
    this.shareReceiptID = shareReceiptID;
    this.dratavanLogoID = dratavanLogoID;
    this.takeScreenshotID = takeScreenshotID;
    this.textReceiverID = textReceiverID;
    this.textSenderID = textSenderID;
    this.textTransactionSuccessID = textTransactionSuccessID;
    this.transactionID = transactionID;
    this.transactionTitleID = transactionTitleID;
  }

  /**
   * Returns the same view that was passed to bind, already narrowed to ConstraintLayout by the
   * cast made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params for the root, so layout_* attributes
   * on the root element have no container to apply to until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching the view. Inflating with attachToRoot true would return the parent instead
    // of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call and jumps to the error code after
    // the block; the block is left without a break only by the return. For example, if imgCheckID
    // is absent, the first two lookups succeed, id is left holding R.id.imgCheckID, and the
    // exception names that ID. Lookups after a failure never run, so only the first missing view
    // in this order is reported.
    missingId: {
      id = R.id.dateTimeID;
      TextView dateTimeID = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeID == null) {
        break missingId;
      }

      id = R.id.dateTimeTitleID;
      TextView dateTimeTitleID = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTitleID == null) {
        break missingId;
      }

      id = R.id.imgCheckID;
      ImageView imgCheckID = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckID == null) {
        break missingId;
      }

      id = R.id.line1ID;
      View line1ID = ViewBindings.findChildViewById(rootView, id);
      if (line1ID == null) {
        break missingId;
      }

      id = R.id.line2ID;
      View line2ID = ViewBindings.findChildViewById(rootView, id);
      if (line2ID == null) {
        break missingId;
      }

      id = R.id.okBtnID;
      AppCompatButton okBtnID = ViewBindings.findChildViewById(rootView, id);
      if (okBtnID == null) {
        break missingId;
      }

      id = R.id.operatorLogoID;
      ImageView operatorLogoID = ViewBindings.findChildViewById(rootView, id);
      if (operatorLogoID == null) {
        break missingId;
      }

      id = R.id.operatorNameID;
      TextView operatorNameID = ViewBindings.findChildViewById(rootView, id);
      if (operatorNameID == null) {
        break missingId;
      }

      id = R.id.operatorTitleID;
      TextView operatorTitleID = ViewBindings.findChildViewById(rootView, id);
      if (operatorTitleID == null) {
        break missingId;
      }

      id = R.id.productInfoID;
      TextView productInfoID = ViewBindings.findChildViewById(rootView, id);
      if (productInfoID == null) {
        break missingId;
      }

      id = R.id.productInfoTitleID;
      TextView productInfoTitleID = ViewBindings.findChildViewById(rootView, id);
      if (productInfoTitleID == null) {
        break missingId;
      }

      // receiptLayID is a ConstraintLayout nested inside the root and found by lookup like the
      // others. The root itself is never looked up; it is only cast when the constructor is
      // called.
      id = R.id.receiptLayID;
      ConstraintLayout receiptLayID = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayID == null) {
        break missingId;
      }

      id = R.id.receiverNoID;
      TextView receiverNoID = ViewBindings.findChildViewById(rootView, id);
      if (receiverNoID == null) {
        break missingId;
      }

      id = R.id.senderNoID;
      TextView senderNoID = ViewBindings.findChildViewById(rootView, id);
      if (senderNoID == null) {
        break missingId;
      }

      id = R.id.shareReceiptID;
      LinearLayout shareReceiptID = ViewBindings.findChildViewById(rootView, id);
      if (shareReceiptID == null) {
        break missingId;
      }

      id = R.id.dratavanLogoID;
      ImageView dratavanLogoID = ViewBindings.findChildViewById(rootView, id);
      if (dratavanLogoID == null) {
        break missingId;
      }

      id = R.id.takeScreenshotID;
      LinearLayout takeScreenshotID = ViewBindings.findChildViewById(rootView, id);
      if (takeScreenshotID == null) {
        break missingId;
      }

      id = R.id.textReceiverID;
      TextView textReceiverID = ViewBindings.findChildViewById(rootView, id);
      if (textReceiverID == null) {
        break missingId;
      }

      id = R.id.textSenderID;
      TextView textSenderID = ViewBindings.findChildViewById(rootView, id);
      if (textSenderID == null) {
        break missingId;
      }

      id = R.id.textTransactionSuccessID;
      TextView textTransactionSuccessID = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionSuccessID == null) {
        break missingId;
      }

      id = R.id.transactionID;
      TextView transactionID = ViewBindings.findChildViewById(rootView, id);
      if (transactionID == null) {
        break missingId;
      }

      id = R.id.transactionTitleID;
      TextView transactionTitleID = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitleID == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast here is the one place
      // where the root's type is checked.
      return new FragmentReceiptBinding((ConstraintLayout) rootView, dateTimeID, dateTimeTitleID,
          imgCheckID, line1ID, line2ID, okBtnID, operatorLogoID, operatorNameID, operatorTitleID,
          productInfoID, productInfoTitleID, receiptLayID, receiverNoID, senderNoID, shareReceiptID,
          dratavanLogoID, takeScreenshotID, textReceiverID, textSenderID,
          textTransactionSuccessID, transactionID, transactionTitleID);
    }
    // getResourceName returns the full form, for example "com.dratavan.app:id/okBtnID", so the
    // message names the missing layout ID directly.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException, so callers see a missing layout view as that
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
