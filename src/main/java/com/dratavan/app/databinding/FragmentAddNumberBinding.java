/*
 * Binds the phone-number entry layout: a RelativeLayout root holding a send-code button, a
 * CountryCodePicker from the hbb20 library, an edit text, a LinearLayout and three text views.
 * inflate builds the tree and calls bind. bind resolves the seven children in a fixed order,
 * throws at the first one it cannot find, and otherwise passes them all to the private
 * constructor.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.dratavan.app.R;

public final class FragmentAddNumberBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every child field refers to a view beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSendCode;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final LinearLayout llFlagSelection;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvOtpText;

  @NonNull
  public final AppCompatTextView tvVerify;

  private FragmentAddNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSendCode, @NonNull CountryCodePicker countryPicker,
      @NonNull LinearLayout llFlagSelection, @NonNull AppCompatEditText phoneInput,
      @NonNull AppCompatTextView tvContactUs, @NonNull AppCompatTextView tvOtpText,
      @NonNull AppCompatTextView tvVerify) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.countryPicker = countryPicker;
    this.llFlagSelection = llFlagSelection;
    this.phoneInput = phoneInput;
    this.tvContactUs = tvContactUs;
    this.tvOtpText = tvOtpText;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root's layout attributes are not
    // turned into layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNumberBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_send_code;
      AppCompatButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.country_picker;
      // The cast to CountryCodePicker happens at this assignment, so a view under country_picker
      // of another class throws ClassCastException here instead of being reported as missing.
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.ll_flag_selection;
      LinearLayout llFlagSelection = ViewBindings.findChildViewById(rootView, id);
      if (llFlagSelection == null) {
        break missingId;
      }

      id = R.id.phone_input;
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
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

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // All seven children were found by now; the root itself is cast to RelativeLayout here, so a
      // different root type fails after the lookups.
      return new FragmentAddNumberBinding((RelativeLayout) rootView, btnSendCode, countryPicker,
          llFlagSelection, phoneInput, tvContactUs, tvOtpText, tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the message, e.g. Missing required view with ID: followed
    // by the name for tv_verify when that one is absent and the six before it were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
