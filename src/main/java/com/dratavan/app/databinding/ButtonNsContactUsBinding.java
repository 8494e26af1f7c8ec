/*
 * Binds a contact-us button layout whose root is a LinearLayout; the same object is returned by
 * getRoot and held in llContactUs, and bind does no child lookups.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.app.R;

public final class ButtonNsContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContactUs;

  private ButtonNsContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContactUs) {
    this.rootView = rootView;
    this.llContactUs = llContactUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonNsContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonNsContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_ns_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonNsContactUsBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without it a null root would be stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    LinearLayout llContactUs = (LinearLayout) rootView;

    return new ButtonNsContactUsBinding((LinearLayout) rootView, llContactUs);
  }
}
