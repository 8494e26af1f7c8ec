/*
 * Binds custom_currency_spinner_item, whose root is a single TextView. The root and the text1
 * field hold the same view, and bind does no id lookups.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.app.R;

/**
 * Provides direct references from layouts and views, so you don't need to use findViewById.
 */
@SuppressWarnings("unused")
public final class CustomCurrencySpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private CustomCurrencySpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCurrencySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCurrencySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only lends layout parameters, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_currency_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCurrencySpinnerItemBinding bind(@NonNull View rootView) {
    // The binding has no child lookup that would fail first, so a null root is reported here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root doubles as the text view, so a root of another type throws ClassCastException.
    TextView id = (TextView) rootView;

    return new CustomCurrencySpinnerItemBinding((TextView) rootView, id);
  }
}
