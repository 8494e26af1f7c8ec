/*
 * Binds the _layout_slab_tutorial layout, a RelativeLayout whose one required child is a text
 * view, to a single final field. The inflate overloads create the layout and pass the root to
 * bind, which looks up that one ID and either returns the binding or throws with the ID's resource
 * name.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class LayoutSlabTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView letSMakeYourFirstCall;

  private LayoutSlabTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView letSMakeYourFirstCall) {
    this.rootView = rootView;
    this.letSMakeYourFirstCall = letSMakeYourFirstCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlabTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlabTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching happens afterwards and only
    // works with a non-null parent.
    View root = inflater.inflate(R.layout._layout_slab_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlabTutorialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.let_s_make_your_first_call;
      AppCompatTextView letSMakeYourFirstCall = ViewBindings.findChildViewById(rootView, id);
      if (letSMakeYourFirstCall == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if bind is given a root of another
      // type.
      return new LayoutSlabTutorialBinding((RelativeLayout) rootView, letSMakeYourFirstCall);
    }
    // With a single lookup, id here is always R.id.let_s_make_your_first_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
