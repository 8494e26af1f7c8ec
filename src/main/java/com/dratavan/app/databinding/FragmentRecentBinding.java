/*
 * Gives typed access to the views of the fragment_recent layout. An instance comes from inflate,
 * which inflates the layout and then calls bind, or from bind on an existing root. bind finds six
 * views by ID in order, stops at the first one that is missing and reports it by resource name;
 * only when all six are found does it call the private constructor. Two fields are not plain
 * lookups: recentCallMainLayout is the root view itself, and searchLl holds a nested
 * IncludeSearchLayoutBinding made from the included layout's view.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMakeCall;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recentCallMainLayout;

  @NonNull
  public final RecyclerView recentCallsRv;

  /**
   * This field holds the binding object for the included layout, not the raw included view.
   */
  @NonNull
  public final IncludeSearchLayoutBinding searchLl;

  @NonNull
  public final View view;

  private FragmentRecentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMakeCall, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout recentCallMainLayout,
      @NonNull RecyclerView recentCallsRv, @NonNull IncludeSearchLayoutBinding searchLl,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnMakeCall = btnMakeCall;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.recentCallMainLayout = recentCallMainLayout;
    this.recentCallsRv = recentCallsRv;
    this.searchLl = searchLl;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is what gets passed to bind.
    // Attaching happens separately below, and only when asked for.
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_make_call;
      AppCompatButton btnMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeCall == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This field is the root view, taken by cast instead of by lookup, so it can never be
      // missing. It needs no null check and no change to id; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout recentCallMainLayout = (LinearLayout) rootView;

      id = R.id.recent_calls_rv;
      RecyclerView recentCallsRv = ViewBindings.findChildViewById(rootView, id);
      if (recentCallsRv == null) {
        break missingId;
      }

      id = R.id.search_ll;
      View searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }
      // The include is first checked as a plain View so that, if it is missing, it is reported
      // like any other ID. The field then holds the nested binding built from that view.
      IncludeSearchLayoutBinding binding_searchLl = IncludeSearchLayoutBinding.bind(searchLl);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is used twice, as the root and as recentCallMainLayout, so getRoot() and that
      // field return the same view.
      return new FragmentRecentBinding((LinearLayout) rootView, btnMakeCall, linearLayout,
          progressBar, recentCallMainLayout, recentCallsRv, binding_searchLl, view);
    }
    // Only a break reaches this point, so id holds the first ID, in lookup order, whose view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
