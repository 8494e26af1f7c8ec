/*
 * Gives the top-up payment confirmation screen access to the shared bottom-navigation actions. It
 * defines no actions of its own. Each factory returns whatever its BottomNavDirections counterpart
 * returns.
 */
package com.dratavan.app.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;

public class SendTopUpPaymentConformationDirections {
  /**
   * The private constructor leaves only the static factories for use.
   */
  private SendTopUpPaymentConformationDirections() {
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
    // The nested type is returned rather than plain NavDirections, so callers keep access to that
    // class's own members.
    return BottomNavDirections.actionMainToSendTopup();
  }
}
