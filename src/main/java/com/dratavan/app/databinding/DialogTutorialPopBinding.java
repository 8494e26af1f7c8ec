/*
 * Wraps the tutorial dialog layout so callers reach its RelativeLayout root, one button and three
 * text views through typed fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind finds each child by id in a fixed order and stores it. bind
 * can also be called directly on a tree inflated elsewhere. Once constructed, the fields keep
 * pointing at the same views.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DialogTutorialPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSureCantWait;

  @NonNull
  public final AppCompatTextView tvHeySlicker;

  @NonNull
  public final AppCompatTextView tvICanDoMyself;

  @NonNull
  public final AppCompatTextView tvWellShowYou;

  private DialogTutorialPopBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSureCantWait, @NonNull AppCompatTextView tvHeySlicker,
      @NonNull AppCompatTextView tvICanDoMyself, @NonNull AppCompatTextView tvWellShowYou) {
    this.rootView = rootView;
    this.btnSureCantWait = btnSureCantWait;
    this.tvHeySlicker = tvHeySlicker;
    this.tvICanDoMyself = tvICanDoMyself;
    this.tvWellShowYou = tvWellShowYou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // attaching is done by hand below; attachToParent true with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_tutorial_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialPopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_sure_cant_wait;
      AppCompatButton btnSureCantWait = ViewBindings.findChildViewById(rootView, id);
      if (btnSureCantWait == null) {
        break missingId;
      }

      id = R.id.tv_hey_slicker;
      AppCompatTextView tvHeySlicker = ViewBindings.findChildViewById(rootView, id);
      if (tvHeySlicker == null) {
        break missingId;
      }

      id = R.id.tv_i_can_do_myself;
      AppCompatTextView tvICanDoMyself = ViewBindings.findChildViewById(rootView, id);
      if (tvICanDoMyself == null) {
        break missingId;
      }

      id = R.id.tv_well_show_you;
      AppCompatTextView tvWellShowYou = ViewBindings.findChildViewById(rootView, id);
      if (tvWellShowYou == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a RelativeLayout, even when
      // all four children were found.
      return new DialogTutorialPopBinding((RelativeLayout) rootView, btnSureCantWait, tvHeySlicker,
          tvICanDoMyself, tvWellShowYou);
    }
    // getResourceName turns the id of the first missing child into a package:id/name string; for
    // example, if only tv_well_show_you is absent, the three earlier lookups succeed and the
    // message ends with id/tv_well_show_you.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
