/*
 * Wraps the fragment_new_demo layout, exposing its root RelativeLayout, a nested binding for the
 * included toolbar and one LinearLayout. inflate produces the view tree and bind resolves the
 * toolbar first, then linear. bind throws with the name of whichever id is missing first. The
 * private constructor is reached only from bind, once both views are found.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentNewDemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding object for the included layout, not a view; the toolbar's children are reached
   * through its own fields.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final LinearLayout linear;

  private FragmentNewDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolbarBinding customToolbar, @NonNull LinearLayout linear) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.linear = linear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDemoBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Only two lookups; a missing custom_toolbar stops before linear is searched, so the message
    // names custom_toolbar even if both are absent.
    missingId: {
      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // The included view's binding is built before linear is checked, and is dropped if linear
      // then turns out to be missing.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a RelativeLayout throws ClassCastException here,
      // after both lookups have succeeded.
      return new FragmentNewDemoBinding((RelativeLayout) rootView, binding_customToolbar, linear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
