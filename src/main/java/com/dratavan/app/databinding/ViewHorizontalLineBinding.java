/*
 * Wraps the view_horizontal_line layout, whose only view is its own root, so bind has no children
 * to look up and can only fail on a null root.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.app.R;

public final class ViewHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewBelowSearch;

  private ViewHorizontalLineBinding(@NonNull View rootView, @NonNull View viewBelowSearch) {
    this.rootView = rootView;
    this.viewBelowSearch = viewBelowSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalLineBinding bind(@NonNull View rootView) {
    // The parent is marked non-null but that is not enforced at runtime, so this check gives a
    // named error instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is passed twice, so viewBelowSearch and getRoot return the same view object.
    return new ViewHorizontalLineBinding(rootView, rootView);
  }
}
