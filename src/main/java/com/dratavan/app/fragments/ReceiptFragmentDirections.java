/*
 * Lets the receipt screen navigate with the actions shared through BottomNavDirections, declaring
 * none of its own. Each static method returns exactly what the same-named BottomNavDirections
 * method returns, and the private constructor keeps the class from being instantiated.
 */
package com.dratavan.app.fragments;

import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;

public class ReceiptFragmentDirections {
  private ReceiptFragmentDirections() {
  }

  public static NavDirections actionToMyPlansFromWebView() {
    return BottomNavDirections.actionToMyPlansFromWebView();
  }

  public static NavDirections actionToDialpad() {
    return BottomNavDirections.actionToDialpad();
  }

  public static NavDirections actionToProfile() {
    return BottomNavDirections.actionToProfile();
  }

  public static NavDirections actionToWelcomeOffer() {
    return BottomNavDirections.actionToWelcomeOffer();
  }

  public static NavDirections actionWebViewToMyPlans() {
    return BottomNavDirections.actionWebViewToMyPlans();
  }

  public static NavDirections actionToMyPlans() {
    return BottomNavDirections.actionToMyPlans();
  }

  public static NavDirections actionToProfileNewFragment() {
    return BottomNavDirections.actionToProfileNewFragment();
  }

  /**
   * Returns the concrete ActionMainToSendTopup type rather than NavDirections, so its own methods
   * stay reachable.
   */
  public static BottomNavDirections.ActionMainToSendTopup actionMainToSendTopup() {
    return BottomNavDirections.actionMainToSendTopup();
  }
}
