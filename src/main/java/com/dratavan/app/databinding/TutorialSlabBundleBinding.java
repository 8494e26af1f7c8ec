/*
 * Binds the tutorial_slab_bundle layout, a RelativeLayout root with one required text view, to a
 * typed field. inflate creates the view tree and delegates to bind, which finds that text view by
 * ID and throws naming the ID if it is absent.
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

public final class TutorialSlabBundleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView letSMakeYourFirstCall;

  private TutorialSlabBundleBinding(@NonNull RelativeLayout rootView,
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
  public static TutorialSlabBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialSlabBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; the add below runs only for
    // attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_slab_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSlabBundleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means the text view's ID was not found under the
    // root.
    missingId: {
      id = R.id.let_s_make_your_first_call;
      AppCompatTextView letSMakeYourFirstCall = ViewBindings.findChildViewById(rootView, id);
      if (letSMakeYourFirstCall == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new TutorialSlabBundleBinding((RelativeLayout) rootView, letSMakeYourFirstCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
