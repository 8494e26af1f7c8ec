/*
 * Gives typed access to the required views of the fragment_ns_sign_up_screen layout after checking
 * that each one is present. Either inflate method creates the tree and hands its root to bind.
 * bind resolves the views one ID at a time, wraps the btn_contact_us view in its own nested
 * binding, and only then builds the instance through the private constructor. If a lookup comes
 * back null, no binding is returned; a NullPointerException naming the missing ID is thrown
 * instead.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.dratavan.app.R;

public final class FragmentNsSignUpScreenBinding implements ViewBinding {
  /**
   * The inflated root, reachable only via getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the btn_contact_us view, not the view itself, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final ButtonNsContactUsBinding btnContactUs;

  @NonNull
  public final AppCompatButton btnSendCode;

  @NonNull
  public final AppCompatButton btnSendCodeByWhatsapp;

  /**
   * Typed as the CountryCodePicker library class, so bind fails with ClassCastException if the
   * view under country_picker is another class.
   */
  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout prefixText;

  @NonNull
  public final RelativeLayout rlTermsAndCondition;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final AppCompatTextView tvCheckOur;

  @NonNull
  public final AppCompatTextView tvPage;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvReferred;

  @NonNull
  public final AppCompatTextView tvTermsAndCondition;

  @NonNull
  public final AppCompatTextView tvTermsAndConditionLink;

  /**
   * Only bind calls this, and only once every argument has passed its null check.
   */
  private FragmentNsSignUpScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonNsContactUsBinding btnContactUs, @NonNull AppCompatButton btnSendCode,
      @NonNull AppCompatButton btnSendCodeByWhatsapp, @NonNull CountryCodePicker countryPicker,
      @NonNull RelativeLayout firstLayout, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout prefixText, @NonNull RelativeLayout rlTermsAndCondition,
      @NonNull RelativeLayout thirdLayout, @NonNull AppCompatTextView tvCheckOur,
      @NonNull AppCompatTextView tvPage, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvReferred, @NonNull AppCompatTextView tvTermsAndCondition,
      @NonNull AppCompatTextView tvTermsAndConditionLink) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnSendCode = btnSendCode;
    this.btnSendCodeByWhatsapp = btnSendCodeByWhatsapp;
    this.countryPicker = countryPicker;
    this.firstLayout = firstLayout;
    this.phoneInput = phoneInput;
    this.prefixText = prefixText;
    this.rlTermsAndCondition = rlTermsAndCondition;
    this.thirdLayout = thirdLayout;
    this.tvCheckOur = tvCheckOur;
    this.tvPage = tvPage;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvReferred = tvReferred;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvTermsAndConditionLink = tvTermsAndConditionLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNsSignUpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root's layout parameters are then not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNsSignUpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Doing so would make it return the parent, while bind
    // must receive the layout's root. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_ns_sign_up_screen, parent, false);
    // A true flag with a null parent throws on addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNsSignUpScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id holding the
    // first ID whose lookup failed.
    missingId: {
      id = R.id.btn_contact_us;
      // Fetched as a plain View because it is wrapped by ButtonNsContactUsBinding.bind on the next
      // step.
      View btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }
      // This nested bind runs before any later lookup, so anything it throws surfaces ahead of a
      // missing btn_send_code.
      ButtonNsContactUsBinding binding_btnContactUs = ButtonNsContactUsBinding.bind(btnContactUs);

      id = R.id.btn_send_code;
      AppCompatButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_send_code_by_whatsapp;
      // The result is cast to AppCompatButton on assignment; a view of another class with this ID
      // raises ClassCastException instead of a null break.
      AppCompatButton btnSendCodeByWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCodeByWhatsapp == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.first_layout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.prefix_text;
      TextInputLayout prefixText = ViewBindings.findChildViewById(rootView, id);
      if (prefixText == null) {
        break missingId;
      }

      id = R.id.rl_terms_and_condition;
      RelativeLayout rlTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (rlTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.third_layout;
      RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_our;
      AppCompatTextView tvCheckOur = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOur == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_referred;
      AppCompatTextView tvReferred = ViewBindings.findChildViewById(rootView, id);
      if (tvReferred == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_condition;
      AppCompatTextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_condition_link;
      AppCompatTextView tvTermsAndConditionLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionLink == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, otherwise this cast throws after every child has
      // been found.
      return new FragmentNsSignUpScreenBinding((RelativeLayout) rootView, binding_btnContactUs,
          btnSendCode, btnSendCodeByWhatsapp, countryPicker, firstLayout, phoneInput, prefixText,
          rlTermsAndCondition, thirdLayout, tvCheckOur, tvPage, tvPrivacyPolicy, tvReferred,
          tvTermsAndCondition, tvTermsAndConditionLink);
    }
    // For example, with btn_contact_us and btn_send_code present but btn_send_code_by_whatsapp
    // absent, id equals R.id.btn_send_code_by_whatsapp, and its full resource name becomes the end
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
