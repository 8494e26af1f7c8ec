/*
 * Binds the design_rewards_to_be_claim_red layout, a LinearLayout holding a claim button plus days
 * and description text views, to a holder with final fields. inflate always inflates detached,
 * optionally adds the root to the parent, and passes the root to bind. bind resolves the three
 * children by ID and throws an error naming the ID when one is missing.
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

/**
 * Keeps no state beyond the four view references set once in the constructor.
 */
public final class DesignRewardsToBeClaimRedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClaim;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvDescription;

  private DesignRewardsToBeClaimRedBinding(@NonNull LinearLayout rootView,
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
  public static DesignRewardsToBeClaimRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignRewardsToBeClaimRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_rewards_to_be_claim_red, parent, false);
    // With attachToParent true, the parent must be non-null. The root is added after inflation
    // because inflating with attach=true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignRewardsToBeClaimRedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when several IDs are absent the error reports
      // btn_claim before tv_days or tv_description.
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

      return new DesignRewardsToBeClaimRedBinding((LinearLayout) rootView, btnClaim, tvDays,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
