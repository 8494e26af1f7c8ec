/*
 * Binds the active-plans fragment layout: a RelativeLayout root with a button, two LinearLayouts,
 * a RecyclerView and an included toolbar. The inflate overloads create the tree and pass it to
 * bind. bind looks up each child in turn, stops at the first absent one, and otherwise builds the
 * object. The included toolbar is wrapped in its own CustomToolbarBinding instead of being stored
 * as a raw view.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentActivePlansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same view object as rootView, since bind fills it with the root itself rather than a
   * looked-up child.
   */
  @NonNull
  public final RelativeLayout activePlansLayout;

  @NonNull
  public final AppCompatButton btnSeeAvailablePlans;

  /**
   * Binding of the included toolbar, not the include's view itself.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvActivatedPackage;

  private FragmentActivePlansBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activePlansLayout, @NonNull AppCompatButton btnSeeAvailablePlans,
      @NonNull CustomToolbarBinding customToolbar, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvActivatedPackage) {
    this.rootView = rootView;
    this.activePlansLayout = activePlansLayout;
    this.btnSeeAvailablePlans = btnSeeAvailablePlans;
    this.customToolbar = customToolbar;
    this.linear = linear;
    this.linearLayout = linearLayout;
    this.rvActivatedPackage = rvActivatedPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivePlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps layout params derived
    // from the parent while leaving attachment to the caller's flag; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_active_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivePlansBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root doubles as activePlansLayout, so no lookup and no id change happen here; a root
      // that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout activePlansLayout = (RelativeLayout) rootView;

      id = R.id.btn_see_available_plans;
      AppCompatButton btnSeeAvailablePlans = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAvailablePlans == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // The include is bound after its view is confirmed present, so a missing custom_toolbar
      // reports that id rather than failing inside the nested bind.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_activated_package;
      RecyclerView rvActivatedPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvActivatedPackage == null) {
        break missingId;
      }

      return new FragmentActivePlansBinding((RelativeLayout) rootView, activePlansLayout,
          btnSeeAvailablePlans, binding_customToolbar, linear, linearLayout, rvActivatedPackage);
    }
    // Reports the id held when the block was left; e.g. with rv_activated_package absent, four
    // lookups pass and the message names id/rv_activated_package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
