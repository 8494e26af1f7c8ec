/*
 * Gives typed access to the three children of a LinearLayout item: a claim button, a days label
 * and a description label. inflate produces the view from its layout and hands the root to bind.
 * bind resolves each child by ID, failing fast on the first one not found, and stores the root for
 * getRoot.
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

public final class DesignRewardsClaimedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClaim;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvDescription;

  private DesignRewardsClaimedBinding(@NonNull LinearLayout rootView,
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
  public static DesignRewardsClaimedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignRewardsClaimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens in
    // the next step, so the root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.design_rewards_claimed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignRewardsClaimedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below, skipping the return, so no holder is built
    // with a null field.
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

      return new DesignRewardsClaimedBinding((LinearLayout) rootView, btnClaim, tvDays,
          tvDescription);
    }
    // Turns the int ID into its resource name for the message, for example one ending in
    // id/btn_claim when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
