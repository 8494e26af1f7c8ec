/*
 * Wraps the fragment_new_active_plans layout, whose SwipeRefreshLayout root is exposed both as the
 * private root and as swipeContainer. Both inflate overloads funnel into bind. bind checks four
 * children in order, casts the root, checks a fifth child and only then builds the binding; the
 * first id not found is named in the thrown exception. Instances come only from bind through the
 * private constructor, so each field is non-null once a binding exists.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentNewActivePlansBinding implements ViewBinding {
  /**
   * Same instance as swipeContainer; getRoot returns this one.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView noActivePlanLabel;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rvActivatedPackage and rvPlansByCountry are both plain RecyclerViews found by different ids,
   * so swapping those ids in the layout would swap what each field points at without any error.
   */
  @NonNull
  public final RecyclerView rvActivatedPackage;

  @NonNull
  public final RecyclerView rvPlansByCountry;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final View viewFirstLine;

  private FragmentNewActivePlansBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView noActivePlanLabel, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvActivatedPackage, @NonNull RecyclerView rvPlansByCountry,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull View viewFirstLine) {
    this.rootView = rootView;
    this.noActivePlanLabel = noActivePlanLabel;
    this.progressBar = progressBar;
    this.rvActivatedPackage = rvActivatedPackage;
    this.rvPlansByCountry = rvPlansByCountry;
    this.swipeContainer = swipeContainer;
    this.viewFirstLine = viewFirstLine;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewActivePlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewActivePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams to the root here; attaching is left to addView below,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_active_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewActivePlansBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // id tracks the lookup in progress so that a break out of this block reports which view was
    // absent. If both rv_activated_package and view_first_line are missing, only
    // rv_activated_package is reported.
    missingId: {
      id = R.id.no_active_plan_label;
      AppCompatTextView noActivePlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (noActivePlanLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_activated_package;
      RecyclerView rvActivatedPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvActivatedPackage == null) {
        break missingId;
      }

      id = R.id.rv_plans_by_country;
      RecyclerView rvPlansByCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvPlansByCountry == null) {
        break missingId;
      }

      // The root doubles as swipeContainer, so there is no lookup or null check. The cast throws
      // ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.view_first_line;
      View viewFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstLine == null) {
        break missingId;
      }

      return new FragmentNewActivePlansBinding((SwipeRefreshLayout) rootView, noActivePlanLabel,
          progressBar, rvActivatedPackage, rvPlansByCountry, swipeContainer, viewFirstLine);
    }
    // getResourceName turns the numeric id into a name such as com.dratavan.app:id/progressBar for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
