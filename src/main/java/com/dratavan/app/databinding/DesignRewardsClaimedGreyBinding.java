/*
 * Maps the LinearLayout root of the design_rewards_claimed_grey layout, with its claim button,
 * days text and description text, to final fields. Construction goes only through inflate or bind.
 * inflate creates the tree and calls bind. bind requires all three IDs below the root and throws
 * on the first absent one, checking button, then days, then description.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DesignRewardsClaimedGreyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClaim;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvDescription;

  private DesignRewardsClaimedGreyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClaim, @NonNull AppCompatTextView tvDays,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.tvDays = tvDays;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's XML layout params are dropped and nothing is attached, so the
   * caller must add getRoot() to a container.
   */
  @NonNull
  public static DesignRewardsClaimedGreyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignRewardsClaimedGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_rewards_claimed_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root inflated elsewhere, provided it is a LinearLayout containing the three IDs.
   * The lookups search only the root's descendants, not the root itself.
   */
  @NonNull
  public static DesignRewardsClaimedGreyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_claim;
      AppCompatButton btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.tv_days;
      AppCompatTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new DesignRewardsClaimedGreyBinding((LinearLayout) rootView, btnClaim, tvDays,
          tvDescription);
    }
    // Reached only by a break, when id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
