/*
 * Binds the heading_text layout, whose root view is itself the only bound widget, so getRoot and
 * heading return the same AppCompatTextView.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.app.R;

public final class HeadingTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView heading;

  private HeadingTextBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView heading) {
    this.rootView = rootView;
    this.heading = heading;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.heading_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadingTextBinding bind(@NonNull View rootView) {
    // Checked by hand despite @NonNull, since the annotation is not enforced at run time and
    // casting null succeeds, which would otherwise yield a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: the cast throws ClassCastException if the root is not an
    // AppCompatTextView.
    AppCompatTextView heading = (AppCompatTextView) rootView;

    return new HeadingTextBinding((AppCompatTextView) rootView, heading);
  }
}
