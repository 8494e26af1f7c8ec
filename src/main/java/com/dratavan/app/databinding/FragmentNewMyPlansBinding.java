/*
 * Wraps the fragment_new_my_plans layout, exposing its root RelativeLayout a second time as
 * newMyPlanLayout, along with a nested binding for the included search_ll layout, a TabLayout and
 * a ViewPager2. bind casts the root before any lookup. It then resolves search_ll, tab_layout and
 * tab_view_pager in that order and throws with the first missing id. Only a complete set reaches
 * the private constructor.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dratavan.app.R;

public final class FragmentNewMyPlansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout newMyPlanLayout;

  /**
   * A binding for the included layout rather than the included view itself, so its children are
   * reached through this object's fields.
   */
  @NonNull
  public final SearchViewDisableKeybordBinding searchLl;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabViewPager;

  private FragmentNewMyPlansBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout newMyPlanLayout, @NonNull SearchViewDisableKeybordBinding searchLl,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 tabViewPager) {
    this.rootView = rootView;
    this.newMyPlanLayout = newMyPlanLayout;
    this.searchLl = searchLl;
    this.tabLayout = tabLayout;
    this.tabViewPager = tabViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMyPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMyPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's LayoutParams; a true attachToParent with a null parent makes
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_my_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMyPlansBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The root is taken as newMyPlanLayout before id is first assigned, which is sound because
      // no break can occur until after the search_ll lookup sets id. A non-RelativeLayout root
      // throws ClassCastException here, before any missing-view check runs.
      RelativeLayout newMyPlanLayout = (RelativeLayout) rootView;

      id = R.id.search_ll;
      View searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }
      // Built right after search_ll is found, and dropped if tab_layout or tab_view_pager is then
      // missing.
      SearchViewDisableKeybordBinding binding_searchLl = SearchViewDisableKeybordBinding.bind(searchLl);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_view_pager;
      ViewPager2 tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      return new FragmentNewMyPlansBinding((RelativeLayout) rootView, newMyPlanLayout,
          binding_searchLl, tabLayout, tabViewPager);
    }
    // Produces a name such as com.dratavan.app:id/tab_view_pager when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
