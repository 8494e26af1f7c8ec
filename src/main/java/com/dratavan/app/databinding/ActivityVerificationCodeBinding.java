/*
 * Holds typed references to the verification code screen: three buttons, a PinView, a LinearLayout
 * and four text views under a RelativeLayout root. inflate inflates
 * R.layout.activity_verification_code and hands the root to bind. bind looks up each of the nine
 * children by ID in field order and either returns a fully populated binding or throws naming the
 * first ID not found. All fields are final and set once, so a binding stays tied to the tree it
 * was bound from.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.dratavan.app.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnChangeNumber;

  @NonNull
  public final AppCompatButton btnResendCode;

  @NonNull
  public final AppCompatButton btnVerifyCode;

  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvOtpText;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvVerify;

  /**
   * Private; bind is the only caller and supplies the root plus all nine children.
   */
  private ActivityVerificationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnChangeNumber, @NonNull AppCompatButton btnResendCode,
      @NonNull AppCompatButton btnVerifyCode, @NonNull PinView firstPinView,
      @NonNull LinearLayout ll, @NonNull AppCompatTextView tvContactUs,
      @NonNull AppCompatTextView tvOtpText, @NonNull AppCompatTextView tvTimer,
      @NonNull AppCompatTextView tvVerify) {
    this.rootView = rootView;
    this.btnChangeNumber = btnChangeNumber;
    this.btnResendCode = btnResendCode;
    this.btnVerifyCode = btnVerifyCode;
    this.firstPinView = firstPinView;
    this.ll = ll;
    this.tvContactUs = tvContactUs;
    this.tvOtpText = tvOtpText;
    this.tvTimer = tvTimer;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from it while leaving the add to the step below.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    // parent must be non-null when attachToParent is true; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one breaks out with its ID.
    int id;
    // Each failed lookup breaks out here with id left at that lookup's ID, which the code after
    // the block turns into a name.
    missingId: {
      // First in the order: if both btn_change_number and tv_verify were absent, only
      // btn_change_number would be reported.
      id = R.id.btn_change_number;
      AppCompatButton btnChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNumber == null) {
        break missingId;
      }

      id = R.id.btn_resend_code;
      AppCompatButton btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btn_verify_code;
      AppCompatButton btnVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_otp_text;
      AppCompatTextView tvOtpText = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpText == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here even after all nine lookups passed.
      return new ActivityVerificationCodeBinding((RelativeLayout) rootView, btnChangeNumber,
          btnResendCode, btnVerifyCode, firstPinView, ll, tvContactUs, tvOtpText, tvTimer, tvVerify);
    }
    // This produces names such as "com.dratavan.app:id/tv_timer" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting as NullPointerException makes a layout lacking any of these IDs fail at bind time
    // rather than yield a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
