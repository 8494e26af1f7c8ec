/*
 * Wraps the fragment_new_expired_plans layout, whose SwipeRefreshLayout root is exposed as
 * swipeContainer alongside a progress bar, the rv_expired_plan list and a tv_error_message text
 * view. bind checks progressBar and rv_expired_plan, casts the root, then checks tv_error_message.
 * It throws naming the first id it cannot find. Only a complete set reaches the private
 * constructor.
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

public final class FragmentNewExpiredPlansBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvExpiredPlan;

  /**
   * Same object as the private root; both come from the one cast in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  private FragmentNewExpiredPlansBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvExpiredPlan,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull AppCompatTextView tvErrorMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvExpiredPlan = rvExpiredPlan;
    this.swipeContainer = swipeContainer;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewExpiredPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewExpiredPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams; attaching happens below and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_new_expired_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewExpiredPlansBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each check sets id first, so breaking out leaves the failing id for the message built after
    // the block.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_expired_plan;
      RecyclerView rvExpiredPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvExpiredPlan == null) {
        break missingId;
      }

      // No lookup for the root: it is cast directly, and a root of any other class throws
      // ClassCastException rather than the missing-view exception.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.tv_error_message;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new FragmentNewExpiredPlansBinding((SwipeRefreshLayout) rootView, progressBar,
          rvExpiredPlan, swipeContainer, tvErrorMessage);
    }
    // Yields a name such as com.dratavan.app:id/tv_error_message for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
