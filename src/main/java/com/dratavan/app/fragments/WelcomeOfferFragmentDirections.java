/*
 * Supplies the navigation requests available from the welcome-offer screen: one argument-free
 * action to the offer detail destination, plus the shared bottom-navigation actions, each
 * forwarded unchanged to the same-named BottomNavDirections method.
 */
package com.dratavan.app.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;

public class WelcomeOfferFragmentDirections {
  /**
   * Private constructor, so the class is used only through its static methods.
   */
  private WelcomeOfferFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToWelcomeOfferDetail() {
    // ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so the
    // detail destination gets no arguments through this route and must obtain any data it needs by
    // other means.
    return new ActionOnlyNavDirections(R.id.actionToWelcomeOfferDetail);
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
    return BottomNavDirections.actionMainToSendTopup();
  }
}
