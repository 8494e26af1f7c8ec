/*
 * Supplies the navigation requests available from the settings screen: two argument-free actions
 * of its own, plus shared bottom-navigation actions that forward unchanged to the same-named
 * BottomNavDirections methods.
 */
package com.dratavan.app.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;

public class SettingsFragmentDirections {
  /**
   * Private constructor, so the class is used only through its static methods.
   */
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToPrivacyPolicyFragment() {
    // Wraps only the action id; the navigation library receives an empty argument Bundle for this
    // route, as it does for the call-setup action below.
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_privacyPolicyFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToCallSetupFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_callSetupFragment);
  }

  @NonNull
  public static NavDirections actionToMyPlansFromWebView() {
    // Forwarded as is, so any change to this shared action's id or arguments is made in
    // BottomNavDirections and applies to every screen that forwards it.
    return BottomNavDirections.actionToMyPlansFromWebView();
  }

  @NonNull
  public static NavDirections actionToDialpad() {
    return BottomNavDirections.actionToDialpad();
  }

  @NonNull
  public static NavDirections actionToProfile() {
    return BottomNavDirections.actionToProfile();
  }

  @NonNull
  public static NavDirections actionToWelcomeOffer() {
    return BottomNavDirections.actionToWelcomeOffer();
  }

  @NonNull
  public static NavDirections actionWebViewToMyPlans() {
    return BottomNavDirections.actionWebViewToMyPlans();
  }

  @NonNull
  public static NavDirections actionToMyPlans() {
    return BottomNavDirections.actionToMyPlans();
  }

  @NonNull
  public static NavDirections actionToProfileNewFragment() {
    return BottomNavDirections.actionToProfileNewFragment();
  }

  @NonNull
  public static BottomNavDirections.ActionMainToSendTopup actionMainToSendTopup() {
    return BottomNavDirections.actionMainToSendTopup();
  }
}
