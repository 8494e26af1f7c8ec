/*
 * Binds the send_top_up_dial_pad_fragment layout to typed fields under a ConstraintLayout root:
 * two AppCompatButtons, a CountryCodePicker from the com.hbb20 library, a LinearLayoutCompat and a
 * LinearLayout, an AppCompatEditText, an AppCompatTextView and a plain View. inflate produces the
 * root and hands it to bind, which looks up the eight children one after another in the order of
 * the fields. Only when all eight are found does bind call the private constructor, so a binding
 * never holds a null child; the first missing one stops the search and is reported by name in a
 * NullPointerException.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.dratavan.app.R;

public final class SendTopUpDialPadFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final LinearLayoutCompat llCancel;

  @NonNull
  public final LinearLayout llCountryPicker;

  @NonNull
  public final AppCompatEditText textField;

  @NonNull
  public final AppCompatTextView tvEnterNum;

  @NonNull
  public final View view3;

  private SendTopUpDialPadFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnNext,
      @NonNull CountryCodePicker countryPicker, @NonNull LinearLayoutCompat llCancel,
      @NonNull LinearLayout llCountryPicker, @NonNull AppCompatEditText textField,
      @NonNull AppCompatTextView tvEnterNum, @NonNull View view3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.countryPicker = countryPicker;
    this.llCancel = llCancel;
    this.llCountryPicker = llCountryPicker;
    this.textField = textField;
    this.tvEnterNum = tvEnterNum;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendTopUpDialPadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into LayoutParams during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendTopUpDialPadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The CountryCodePicker in this layout is instantiated during this inflate call; the attach
    // flag stays false and addView below handles attachment, requiring a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.send_top_up_dial_pad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendTopUpDialPadFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.country_picker;
      // The returned view is cast to CountryCodePicker on assignment, so a different view type
      // under country_picker throws ClassCastException instead of giving a null result.
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      // llCancel is a LinearLayoutCompat while llCountryPicker below is a plain LinearLayout;
      // changing either type in the layout must be matched in its field, or the assignment cast
      // fails.
      id = R.id.llCancel;
      LinearLayoutCompat llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llCountryPicker;
      LinearLayout llCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (llCountryPicker == null) {
        break missingId;
      }

      id = R.id.text_field;
      AppCompatEditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.tvEnterNum;
      AppCompatTextView tvEnterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNum == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the inflated root is another type.
      return new SendTopUpDialPadFragmentBinding((ConstraintLayout) rootView, btnCancel, btnNext,
          countryPicker, llCancel, llCountryPicker, textField, tvEnterNum, view3);
    }
    // Example: if btn_cancel and btn_next exist but country_picker does not, id still holds
    // R.id.country_picker and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
