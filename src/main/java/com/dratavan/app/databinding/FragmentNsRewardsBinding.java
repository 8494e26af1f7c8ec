/*
 * Wraps one inflated instance of the fragment_ns_rewards layout in an object holding final, typed
 * references to its required views. The inflate methods build the view tree and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and calls the private constructor
 * only after every lookup succeeds. A missing view, or a view of the wrong class, produces an
 * exception instead of an instance, so every returned binding has all its fields set. The object
 * keeps no other state.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentNsRewardsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view: bind finds the custom_toolbar view and wraps it
   * with CustomToolbarBinding.bind.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBars;

  @NonNull
  public final CardView rlBigToolbar;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final SwitchCompat scNotification;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvTermsAndConditionLink;

  /**
   * Private, so instances come only from bind, after each reference has been checked.
   */
  private FragmentNsRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolbarBinding customToolbar, @NonNull ProgressBar horizontalProgress,
      @NonNull RelativeLayout linear, @NonNull LinearLayout ll, @NonNull LinearLayout llContactUs,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBars,
      @NonNull CardView rlBigToolbar, @NonNull RecyclerView rvRewards,
      @NonNull SwitchCompat scNotification, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv5,
      @NonNull AppCompatTextView tvContactUs, @NonNull AppCompatTextView tvTermsAndConditionLink) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.horizontalProgress = horizontalProgress;
    this.linear = linear;
    this.ll = ll;
    this.llContactUs = llContactUs;
    this.progressBar = progressBar;
    this.progressBars = progressBars;
    this.rlBigToolbar = rlBigToolbar;
    this.rvRewards = rvRewards;
    this.scNotification = scNotification;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvContactUs = tvContactUs;
    this.tvTermsAndConditionLink = tvTermsAndConditionLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNsRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNsRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the layout's own root, and bind needs that root. The parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_ns_rewards, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNsRewardsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the ID that failed. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates before the views after custom_toolbar
      // are checked.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.horizontal_progress;
      // The generic lookup is cast to the variable's type on assignment. A view with this ID but
      // another class fails with ClassCastException rather than reaching the null check.
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bars;
      ProgressBar progressBars = ViewBindings.findChildViewById(rootView, id);
      if (progressBars == null) {
        break missingId;
      }

      id = R.id.rl_big_toolbar;
      CardView rlBigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlBigToolbar == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.sc_notification;
      SwitchCompat scNotification = ViewBindings.findChildViewById(rootView, id);
      if (scNotification == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_condition_link;
      AppCompatTextView tvTermsAndConditionLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionLink == null) {
        break missingId;
      }

      // The root cast runs only after all child lookups pass, so a root of another class fails
      // here last.
      return new FragmentNsRewardsBinding((RelativeLayout) rootView, binding_customToolbar,
          horizontalProgress, linear, ll, llContactUs, progressBar, progressBars, rlBigToolbar,
          rvRewards, scNotification, tv1, tv2, tv3, tv4, tv5, tvContactUs, tvTermsAndConditionLink);
    }
    // Reached only through a break. For example, if tv_1 and tv_2 are found but tv_3 is not, id
    // equals R.id.tv_3 and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
