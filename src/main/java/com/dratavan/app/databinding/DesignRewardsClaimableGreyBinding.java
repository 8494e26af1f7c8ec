/*
 * Wraps a LinearLayout row holding a claim button and two text views, for days and description, in
 * a typed holder. A caller gets one either from inflate, which creates the tree from its layout
 * resource and then binds it, or from bind on a root already inflated. bind checks btn_claim,
 * tv_days and tv_description in that order and throws at the first that cannot be found.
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

public final class DesignRewardsClaimableGreyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClaim;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvDescription;

  private DesignRewardsClaimableGreyBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static DesignRewardsClaimableGreyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignRewardsClaimableGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_rewards_claimable_grey, parent, false);
    // A true attachToParent requires a non-null parent. Inflation itself never attaches, so the
    // bound root is always this layout's LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignRewardsClaimableGreyBinding bind(@NonNull View rootView) {
    // Records the lookup in progress. For example, if tv_days is absent, the break leaves id at
    // R.id.tv_days and the message names it.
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

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, and it
      // runs only after all three lookups pass.
      return new DesignRewardsClaimableGreyBinding((LinearLayout) rootView, btnClaim, tvDays,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
