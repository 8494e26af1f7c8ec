/*
 * Binds the fragment_payment_receipt layout to 26 typed, final fields. inflate builds the view
 * tree and passes its root to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up 24 required children by ID, one after another. It builds the binding only when every
 * one is found; otherwise it throws, naming the first ID that failed. The root is exposed twice:
 * as the private rootView returned by getRoot, and as the public clPaymentReceipt.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the one view
 * tree it was bound to.
 */
public final class FragmentPaymentReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not looked up by ID. bind sets it to the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clPaymentReceipt;

  @NonNull
  public final TextView dateTimeID;

  @NonNull
  public final TextView dateTimeTitleID;

  @NonNull
  public final ImageView imgCheckID;

  /**
   * Typed as plain View, so a view of any class under this ID is accepted; line2ID works the same
   * way.
   */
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
  public final LinearLayout pnlFlash;

  @NonNull
  public final TextView productInfoID;

  @NonNull
  public final TextView productInfoTitleID;

  @NonNull
  public final ConstraintLayout receiptLayID;

  @NonNull
  public final TextView receiverNoID;

  @NonNull
  public final ScrollView scrollView;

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
   * The constructor is private and takes its 26 arguments in field order. bind passes them by
   * position, so adding a view means keeping this parameter list, the assignments and the call in
   * bind in step.
   */
  private FragmentPaymentReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPaymentReceipt, @NonNull TextView dateTimeID,
      @NonNull TextView dateTimeTitleID, @NonNull ImageView imgCheckID, @NonNull View line1ID,
      @NonNull View line2ID, @NonNull AppCompatButton okBtnID, @NonNull ImageView operatorLogoID,
      @NonNull TextView operatorNameID, @NonNull TextView operatorTitleID,
      @NonNull LinearLayout pnlFlash, @NonNull TextView productInfoID,
      @NonNull TextView productInfoTitleID, @NonNull ConstraintLayout receiptLayID,
      @NonNull TextView receiverNoID, @NonNull ScrollView scrollView,
      @NonNull TextView senderNoID, @NonNull LinearLayout shareReceiptID,
      @NonNull ImageView dratavanLogoID, @NonNull LinearLayout takeScreenshotID,
      @NonNull TextView textReceiverID, @NonNull TextView textSenderID,
      @NonNull TextView textTransactionSuccessID, @NonNull TextView transactionID,
      @NonNull TextView transactionTitleID) {
    this.rootView = rootView;
    this.clPaymentReceipt = clPaymentReceipt;
    this.dateTimeID = dateTimeID;
    this.dateTimeTitleID = dateTimeTitleID;
    this.imgCheckID = imgCheckID;
    this.line1ID = line1ID;
    this.line2ID = line2ID;
    this.okBtnID = okBtnID;
    this.operatorLogoID = operatorLogoID;
    this.operatorNameID = operatorNameID;
    this.operatorTitleID = operatorTitleID;
    this.pnlFlash = pnlFlash;
    this.productInfoID = productInfoID;
    this.productInfoTitleID = productInfoTitleID;
    this.receiptLayID = receiptLayID;
    this.receiverNoID = receiverNoID;
    this.scrollView = scrollView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here but attached by hand later. This gives the root the parent's
    // LayoutParams while making the inflater return the layout's own root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_payment_receipt, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentReceiptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout clPaymentReceipt = (ConstraintLayout) rootView;

      id = R.id.dateTimeID;
      // findChildViewById is generic, so the view's type is checked at this assignment. A view
      // under this ID that is not a TextView throws ClassCastException rather than reaching the
      // missing-ID path.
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
      // The view under okBtnID must be an AppCompatButton or a subclass of it.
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

      id = R.id.pnlFlash;
      LinearLayout pnlFlash = ViewBindings.findChildViewById(rootView, id);
      if (pnlFlash == null) {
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

      id = R.id.receiptLayID;
      // receiptLayID is found by lookup among the root's descendants, so it is a different
      // ConstraintLayout from the root held in clPaymentReceipt.
      ConstraintLayout receiptLayID = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayID == null) {
        break missingId;
      }

      id = R.id.receiverNoID;
      TextView receiverNoID = ViewBindings.findChildViewById(rootView, id);
      if (receiverNoID == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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
      // Lookups run in a fixed order that is not alphabetical at this point. The order only
      // decides which ID is named when several are missing; for example, dratavanLogoID is
      // reported before takeScreenshotID.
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

      // This is the last lookup; getting past it means all 24 required children were found.
      id = R.id.transactionTitleID;
      TextView transactionTitleID = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitleID == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clPaymentReceipt, and both are casts of the
      // same object.
      return new FragmentPaymentReceiptBinding((ConstraintLayout) rootView, clPaymentReceipt,
          dateTimeID, dateTimeTitleID, imgCheckID, line1ID, line2ID, okBtnID, operatorLogoID,
          operatorNameID, operatorTitleID, pnlFlash, productInfoID, productInfoTitleID,
          receiptLayID, receiverNoID, scrollView, senderNoID, shareReceiptID, dratavanLogoID,
          takeScreenshotID, textReceiverID, textSenderID, textTransactionSuccessID, transactionID,
          transactionTitleID);
    }
    // id still holds the last ID assigned before the break, which is the one not found.
    // getResourceName turns it into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing okBtnID gives "Missing required view with ID:
    // com.dratavan.app:id/okBtnID".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
