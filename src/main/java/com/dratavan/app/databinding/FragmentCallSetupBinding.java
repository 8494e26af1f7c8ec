/*
 * Binds the call-setup screen: a RelativeLayout root with an image, a text view, two SwitchCompat
 * toggles and an included toolbar. inflate creates the tree and calls bind. bind takes the root as
 * connectionSetupLayout, then resolves the toolbar include into its own CustomToolbarBinding and
 * the remaining children by id. It throws a NullPointerException naming the first absent id.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentCallSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final RelativeLayout connectionSetupLayout;

  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final AppCompatImageView imgCallSetup;

  /**
   * One of two separate SwitchCompat fields, for sc_data and sc_wifi; each toggle's checked state
   * lives in its view, and this class holds only the references.
   */
  @NonNull
  public final SwitchCompat scData;

  @NonNull
  public final SwitchCompat scWifi;

  @NonNull
  public final AppCompatTextView tvCallSetup;

  private FragmentCallSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout connectionSetupLayout, @NonNull CustomToolbarBinding customToolbar,
      @NonNull AppCompatImageView imgCallSetup, @NonNull SwitchCompat scData,
      @NonNull SwitchCompat scWifi, @NonNull AppCompatTextView tvCallSetup) {
    this.rootView = rootView;
    this.connectionSetupLayout = connectionSetupLayout;
    this.customToolbar = customToolbar;
    this.imgCallSetup = imgCallSetup;
    this.scData = scData;
    this.scWifi = scWifi;
    this.tvCallSetup = tvCallSetup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes are not turned into layout
    // params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallSetupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken from the root before any lookup, so it cannot trigger the missing-id branch; a root
      // that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout connectionSetupLayout = (RelativeLayout) rootView;

      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // CustomToolbarBinding.bind receives the include's view found above, and the field stores
      // that binding rather than the view.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.img_call_setup;
      AppCompatImageView imgCallSetup = ViewBindings.findChildViewById(rootView, id);
      if (imgCallSetup == null) {
        break missingId;
      }

      id = R.id.sc_data;
      SwitchCompat scData = ViewBindings.findChildViewById(rootView, id);
      if (scData == null) {
        break missingId;
      }

      id = R.id.sc_wifi;
      SwitchCompat scWifi = ViewBindings.findChildViewById(rootView, id);
      if (scWifi == null) {
        break missingId;
      }

      id = R.id.tv_call_setup;
      AppCompatTextView tvCallSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSetup == null) {
        break missingId;
      }

      return new FragmentCallSetupBinding((RelativeLayout) rootView, connectionSetupLayout,
          binding_customToolbar, imgCallSetup, scData, scWifi, tvCallSetup);
    }
    // E.g. if sc_wifi is absent, custom_toolbar, img_call_setup and sc_data are found first, then
    // id holds R.id.sc_wifi and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
