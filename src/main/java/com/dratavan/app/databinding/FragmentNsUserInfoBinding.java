/*
 * Wraps the view tree of the fragment_ns_user_info layout in an object with a typed, non-null
 * field for each required child view, built by bind either directly or at the end of either
 * inflate method. bind checks each id in a fixed order and throws on the first one it cannot find,
 * so an instance only exists when every view is present. The contact-us button is held as its own
 * nested binding, and the scrollView field refers to the layout's root rather than to a child
 * found by id.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentNsUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as scrollView.
   */
  @NonNull private final NestedScrollView rootView;

  /**
   * Binding made by ButtonNsContactUsBinding.bind from the view with id btn_contact_us, not that
   * view itself.
   */
  @NonNull public final ButtonNsContactUsBinding btnContactUs;

  @NonNull public final AppCompatButton btnProceed;

  @NonNull public final Spinner currencySpinner;

  @NonNull public final ImageView dropDownArrow;

  @NonNull public final AppCompatEditText etEmail;

  @NonNull public final AppCompatEditText etName;

  @NonNull public final RelativeLayout firstLayout;

  @NonNull public final AppCompatImageView imageId;

  @NonNull public final LinearLayout proceedLayout;

  @NonNull public final RelativeLayout rlTermsAndCondition;

  /**
   * Not a looked-up child: bind fills it with the cast root, so it and rootView always refer to
   * the same view.
   */
  @NonNull public final NestedScrollView scrollView;

  @NonNull public final AppCompatTextView tvEnterUserInfo;

  @NonNull public final AppCompatTextView tvPrivacyPolicy;

  @NonNull public final AppCompatTextView tvTermsAndCondition;

  @NonNull public final AppCompatTextView tvText;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragmentNsUserInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonNsContactUsBinding btnContactUs, @NonNull AppCompatButton btnProceed,
      @NonNull Spinner currencySpinner, @NonNull ImageView dropDownArrow,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etName,
      @NonNull RelativeLayout firstLayout, @NonNull AppCompatImageView imageId,
      @NonNull LinearLayout proceedLayout, @NonNull RelativeLayout rlTermsAndCondition,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvEnterUserInfo,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvTermsAndCondition,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnProceed = btnProceed;
    this.currencySpinner = currencySpinner;
    this.dropDownArrow = dropDownArrow;
    this.etEmail = etEmail;
    this.etName = etName;
    this.firstLayout = firstLayout;
    this.imageId = imageId;
    this.proceedLayout = proceedLayout;
    this.rlTermsAndCondition = rlTermsAndCondition;
    this.scrollView = scrollView;
    this.tvEnterUserInfo = tvEnterUserInfo;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNsUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNsUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root while still using the
    // parent, if any, to build its layout params.
    View root = inflater.inflate(R.layout.fragment_ns_user_info, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is already attached when bind runs, so a missing view is reported after the addView
    // above.
    return bind(root);
  }

  @NonNull
  public static FragmentNsUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first; the nested binding is built right after its view is found, before any other
      // id is looked up.
      id = R.id.btn_contact_us;
      View btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }
      ButtonNsContactUsBinding binding_btnContactUs = ButtonNsContactUsBinding.bind(btnContactUs);

      id = R.id.btn_proceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.currencySpinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.dropDownArrow;
      ImageView dropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropDownArrow == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.first_layout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.image_id;
      AppCompatImageView imageId = ViewBindings.findChildViewById(rootView, id);
      if (imageId == null) {
        break missingId;
      }

      id = R.id.proceed_layout;
      LinearLayout proceedLayout = ViewBindings.findChildViewById(rootView, id);
      if (proceedLayout == null) {
        break missingId;
      }

      id = R.id.rl_terms_and_condition;
      RelativeLayout rlTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (rlTermsAndCondition == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a NestedScrollView raises
      // ClassCastException here even when a later view such as tv_text is missing; id still holds
      // rl_terms_and_condition at this point but is not used for this field.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_enter_user_info;
      AppCompatTextView tvEnterUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_condition;
      AppCompatTextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Fourteen looked-up views plus the root feed the constructor, and the root is passed twice,
      // as rootView and as scrollView.
      return new FragmentNsUserInfoBinding((NestedScrollView) rootView, binding_btnContactUs,
          btnProceed, currencySpinner, dropDownArrow, etEmail, etName, firstLayout, imageId,
          proceedLayout, rlTermsAndCondition, scrollView, tvEnterUserInfo, tvPrivacyPolicy,
          tvTermsAndCondition, tvText);
    }
    // Reports the full resource name, for example com.dratavan.app:id/et_email when et_email is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException carrying the resource name of the first
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
