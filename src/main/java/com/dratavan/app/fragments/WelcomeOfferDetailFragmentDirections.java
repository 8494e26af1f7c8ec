/*
 * Gives the welcome-offer detail screen only the shared bottom-navigation actions; each static
 * method returns whatever the same-named BottomNavDirections method builds, so this screen defines
 * no outgoing action of its own.
 */
package com.dratavan.app.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;

public class WelcomeOfferDetailFragmentDirections {
  private WelcomeOfferDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToMyPlansFromWebView() {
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
    // Keeps the concrete ActionMainToSendTopup return type, so callers can still use that type's
    // own members before navigating.
    return BottomNavDirections.actionMainToSendTopup();
  }
}
