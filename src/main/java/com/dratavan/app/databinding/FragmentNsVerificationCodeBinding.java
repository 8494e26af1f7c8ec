/*
 * Wraps the view tree of the fragment_ns_verification_code layout, whose root is a RelativeLayout,
 * in an object with a typed, non-null field for each required child view. Both inflate methods
 * lead to bind, which can also be called on an existing tree. bind checks thirteen ids in a fixed
 * order, building the contact-us binding as soon as its view is found, and either constructs the
 * object from all views or throws naming the first missing id.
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

public final class FragmentNsVerificationCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to RelativeLayout, so a tree with a different
   * root type fails there with a ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final AppCompatButton btnChangeNumber;

  /**
   * Binding made by ButtonNsContactUsBinding.bind from the view with id btn_contact_us rather than
   * the view itself.
   */
  @NonNull public final ButtonNsContactUsBinding btnContactUs;

  @NonNull public final AppCompatButton btnResendCode;

  @NonNull public final AppCompatButton btnResendCodeByWhatsapp;

  @NonNull public final AppCompatButton btnVerifyCode;

  @NonNull public final RelativeLayout firstLayout;

  /**
   * A PinView from the com.chaos.view library, found by the id firstPinView.
   */
  @NonNull public final PinView firstPinView;

  @NonNull public final LinearLayout ll;

  @NonNull public final RelativeLayout rlTermsAndCondition;

  @NonNull public final AppCompatTextView tvOtpText;

  @NonNull public final AppCompatTextView tvTermsAndCondition;

  @NonNull public final AppCompatTextView tvTimer;

  @NonNull public final AppCompatTextView tvVerify;

  /**
   * Private; bind only passes views it has already checked for null.
   */
  private FragmentNsVerificationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnChangeNumber, @NonNull ButtonNsContactUsBinding btnContactUs,
      @NonNull AppCompatButton btnResendCode, @NonNull AppCompatButton btnResendCodeByWhatsapp,
      @NonNull AppCompatButton btnVerifyCode, @NonNull RelativeLayout firstLayout,
      @NonNull PinView firstPinView, @NonNull LinearLayout ll,
      @NonNull RelativeLayout rlTermsAndCondition, @NonNull AppCompatTextView tvOtpText,
      @NonNull AppCompatTextView tvTermsAndCondition, @NonNull AppCompatTextView tvTimer,
      @NonNull AppCompatTextView tvVerify) {
    this.rootView = rootView;
    this.btnChangeNumber = btnChangeNumber;
    this.btnContactUs = btnContactUs;
    this.btnResendCode = btnResendCode;
    this.btnResendCodeByWhatsapp = btnResendCodeByWhatsapp;
    this.btnVerifyCode = btnVerifyCode;
    this.firstLayout = firstLayout;
    this.firstPinView = firstPinView;
    this.ll = ll;
    this.rlTermsAndCondition = rlTermsAndCondition;
    this.tvOtpText = tvOtpText;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvTimer = tvTimer;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNsVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNsVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, while a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_ns_verification_code, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is reported after the tree has already been attached above.
    return bind(root);
  }

  @NonNull
  public static FragmentNsVerificationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so of several missing views only the first in this order is
      // named.
      id = R.id.btn_change_number;
      AppCompatButton btnChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNumber == null) {
        break missingId;
      }

      id = R.id.btn_contact_us;
      View btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }
      // Built only after its view is found, so a missing contact-us view is reported under
      // btn_contact_us before ButtonNsContactUsBinding.bind runs.
      ButtonNsContactUsBinding binding_btnContactUs = ButtonNsContactUsBinding.bind(btnContactUs);

      id = R.id.btn_resend_code;
      AppCompatButton btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btn_resend_code_by_whatsapp;
      AppCompatButton btnResendCodeByWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCodeByWhatsapp == null) {
        break missingId;
      }

      id = R.id.btn_verify_code;
      AppCompatButton btnVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.first_layout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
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

      id = R.id.rl_terms_and_condition;
      RelativeLayout rlTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (rlTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tv_otp_text;
      AppCompatTextView tvOtpText = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpText == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_condition;
      AppCompatTextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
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

      // Reached only when all thirteen lookups returned a view; the root cast happens after every
      // id check.
      return new FragmentNsVerificationCodeBinding((RelativeLayout) rootView, btnChangeNumber,
          binding_btnContactUs, btnResendCode, btnResendCodeByWhatsapp, btnVerifyCode, firstLayout,
          firstPinView, ll, rlTermsAndCondition, tvOtpText, tvTermsAndCondition, tvTimer, tvVerify);
    }
    // The message carries the resource name of the missing view, for example
    // com.dratavan.app:id/tv_timer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException with the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
