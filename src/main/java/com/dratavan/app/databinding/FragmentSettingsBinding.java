/*
 * Binds the layout R.layout.fragment_settings to typed fields: the included toolbar as a nested
 * CustomToolbarBinding, four SwitchCompat widgets, a RecyclerView, a ProgressBar, a text view and
 * two further views. inflate inflates without attaching, optionally adds the root to the parent,
 * and passes it to bind. bind looks each id up in field order and throws naming the first absent
 * one. settingLayout is not looked up at all but taken from the root, so the instance holds the
 * root in two fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Same object as settingLayout; getRoot returns it through this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView rvSettings;

  /**
   * Refers to the root view itself, set in bind without any lookup, so it is the object getRoot
   * returns and can never be reported missing.
   */
  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final SwitchCompat switchContact;

  @NonNull
  public final SwitchCompat switchDialpadSound;

  @NonNull
  public final SwitchCompat switchMicrophone;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final View viewLineNotification;

  /**
   * Private; only bind calls it, passing the root twice, once as rootView and once as
   * settingLayout.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolbarBinding customToolbar, @NonNull LinearLayout linear,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView rvSettings,
      @NonNull RelativeLayout settingLayout, @NonNull SwitchCompat switchContact,
      @NonNull SwitchCompat switchDialpadSound, @NonNull SwitchCompat switchMicrophone,
      @NonNull SwitchCompat switchNotification, @NonNull AppCompatTextView tvAppVersion,
      @NonNull View viewLineNotification) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.linear = linear;
    this.progressBar2 = progressBar2;
    this.rvSettings = rvSettings;
    this.settingLayout = settingLayout;
    this.switchContact = switchContact;
    this.switchDialpadSound = switchDialpadSound;
    this.switchMicrophone = switchMicrophone;
    this.switchNotification = switchNotification;
    this.tvAppVersion = tvAppVersion;
    this.viewLineNotification = viewLineNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is asked for, the addView below does it,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root holding every id below. An id present with the wrong widget
   * class fails its assignment with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rv_settings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      // This cast runs before the switches are checked, so a root that is not a RelativeLayout
      // fails with ClassCastException even when a later view is also missing. A findChildViewById
      // lookup searches only below the root and so could not return the root itself.
      RelativeLayout settingLayout = (RelativeLayout) rootView;

      id = R.id.switch_contact;
      SwitchCompat switchContact = ViewBindings.findChildViewById(rootView, id);
      if (switchContact == null) {
        break missingId;
      }

      id = R.id.switch_dialpad_sound;
      SwitchCompat switchDialpadSound = ViewBindings.findChildViewById(rootView, id);
      if (switchDialpadSound == null) {
        break missingId;
      }

      id = R.id.switch_microphone;
      SwitchCompat switchMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (switchMicrophone == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.view_line_notification;
      View viewLineNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewLineNotification == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and settingLayout holds the same reference.
      return new FragmentSettingsBinding((RelativeLayout) rootView, binding_customToolbar, linear,
          progressBar2, rvSettings, settingLayout, switchContact, switchDialpadSound,
          switchMicrophone, switchNotification, tvAppVersion, viewLineNotification);
    }
    // For example, if switch_microphone were absent, the switch_contact and switch_dialpad_sound
    // checks would already have passed and id would hold R.id.switch_microphone, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
