/*
 * Binds the tutorial_search_any_contact layout to fields with the same four child IDs and field
 * names as the make-call tutorial binding, so that layout must declare each of those IDs under a
 * RelativeLayout root. inflate builds the view tree and passes its root to bind; bind checks the
 * children in order and either returns a binding holding all four or throws naming the first ID it
 * could not find. The constructor is private, so no binding exists with a missing child.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class TutorialSearchAnyContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutLetsMakeCall;

  @NonNull
  public final AppCompatTextView letSMakeYourFirstCall;

  @NonNull
  public final AppCompatImageView makeCallIcon;

  @NonNull
  public final AppCompatTextView skipTutorial;

  private TutorialSearchAnyContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutLetsMakeCall, @NonNull AppCompatTextView letSMakeYourFirstCall,
      @NonNull AppCompatImageView makeCallIcon, @NonNull AppCompatTextView skipTutorial) {
    this.rootView = rootView;
    this.layoutLetsMakeCall = layoutLetsMakeCall;
    this.letSMakeYourFirstCall = letSMakeYourFirstCall;
    this.makeCallIcon = makeCallIcon;
    this.skipTutorial = skipTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialSearchAnyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialSearchAnyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the make-call tutorial; the view IDs looked up in bind
    // are the same ones.
    View root = inflater.inflate(R.layout.tutorial_search_any_contact, parent, false);
    // The root is added to the parent only here, after inflation with attach false; parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSearchAnyContactBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each search means a break carries the failed ID out of the block to the
    // error below.
    missingId: {
      id = R.id.layout_lets_make_call;
      RelativeLayout layoutLetsMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutLetsMakeCall == null) {
        break missingId;
      }

      id = R.id.let_s_make_your_first_call;
      AppCompatTextView letSMakeYourFirstCall = ViewBindings.findChildViewById(rootView, id);
      if (letSMakeYourFirstCall == null) {
        break missingId;
      }

      id = R.id.make_call_icon;
      AppCompatImageView makeCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (makeCallIcon == null) {
        break missingId;
      }

      id = R.id.skip_tutorial;
      AppCompatTextView skipTutorial = ViewBindings.findChildViewById(rootView, id);
      if (skipTutorial == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new TutorialSearchAnyContactBinding((RelativeLayout) rootView, layoutLetsMakeCall,
          letSMakeYourFirstCall, makeCallIcon, skipTutorial);
    }
    // The exception reports the resource name of the first missing view, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
