/*
 * Wraps the fragment_intro_screen layout, exposing only its root RelativeLayout and doing no child
 * lookups. inflate creates the tree and bind casts the root. bind therefore fails only on a null
 * view or one that is not a RelativeLayout.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.app.R;

public final class FragmentIntroScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentIntroScreenBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroScreenBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a binding with a null root would be created;
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentIntroScreenBinding((RelativeLayout) rootView);
  }
}
