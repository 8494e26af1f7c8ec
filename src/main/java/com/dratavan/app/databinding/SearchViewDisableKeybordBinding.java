/*
 * Gives typed access to the search_view_disable_keybord layout: a LinearLayout root holding the
 * etSearch AppCompatEditText and the searchCardView CardView. inflate hands the root to bind,
 * which finds et_search and then search_card_view and builds the binding only when both exist. The
 * widgets are only looked up here, not configured.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class SearchViewDisableKeybordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final CardView searchCardView;

  private SearchViewDisableKeybordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull CardView searchCardView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.searchCardView = searchCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewDisableKeybordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewDisableKeybordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields LayoutParams made by that parent; the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_view_disable_keybord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewDisableKeybordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // If et_search was missing the block has already been left, so this ID is named only when
      // the edit text exists and the card does not.
      id = R.id.search_card_view;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SearchViewDisableKeybordBinding((LinearLayout) rootView, etSearch, searchCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
