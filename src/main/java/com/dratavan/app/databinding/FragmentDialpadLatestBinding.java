/*
 * Gives typed references to the two views of the fragment_dialpad_latest layout: a
 * CountryCodePicker from the hbb20 library and an AppCompatEditText, under a ConstraintLayout
 * root. The inflate overloads delegate to bind, which finds the picker and then the text field,
 * and builds the instance only when both exist.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.dratavan.app.R;

public final class FragmentDialpadLatestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final AppCompatEditText textField;

  private FragmentDialpadLatestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountryCodePicker countryPicker, @NonNull AppCompatEditText textField) {
    this.rootView = rootView;
    this.countryPicker = countryPicker;
    this.textField = textField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialpadLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialpadLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root rather than the parent, then added
    // by hand when requested; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_dialpad_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialpadLatestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // If country_picker is absent, the block exits before text_field is searched, so the message
    // names country_picker even when both views are missing.
    missingId: {
      id = R.id.country_picker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.text_field;
      AppCompatEditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The root is cast only here, so a root other than a ConstraintLayout throws
      // ClassCastException after both lookups succeed.
      return new FragmentDialpadLatestBinding((ConstraintLayout) rootView, countryPicker,
          textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
