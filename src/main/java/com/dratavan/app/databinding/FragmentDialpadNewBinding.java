/*
 * Wraps the fragment_dialpad_new layout, a RelativeLayout root holding one KeyboardViewDialPad
 * from the app's usage package, in a typed binding. Either inflate overload ends in bind. bind
 * finds the keyboard by ID and throws a NullPointerException naming that ID when it is absent;
 * otherwise it stores the keyboard together with the root.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;
import com.dratavan.app.usage.KeyboardViewDialPad;

public final class FragmentDialpadNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KeyboardViewDialPad keyboard;

  private FragmentDialpadNewBinding(@NonNull RelativeLayout rootView,
      @NonNull KeyboardViewDialPad keyboard) {
    this.rootView = rootView;
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialpadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialpadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not the parent, reaches bind;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialpad_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialpadNewBinding bind(@NonNull View rootView) {
    // A missing keyboard view is reported by ID.
    int id;
    missingId: {
      id = R.id.keyboard;
      KeyboardViewDialPad keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; the cast runs only after the keyboard is found.
      return new FragmentDialpadNewBinding((RelativeLayout) rootView, keyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
