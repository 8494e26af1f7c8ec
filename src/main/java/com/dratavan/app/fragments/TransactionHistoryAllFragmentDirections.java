/*
 * Lists the navigation requests reachable from this transaction history screen, all of them shared
 * bottom-navigation actions; each static method returns whatever the same-named
 * BottomNavDirections method builds, and the screen adds none of its own.
 */
package com.dratavan.app.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;

public class TransactionHistoryAllFragmentDirections {
  private TransactionHistoryAllFragmentDirections() {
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
    // Returns the concrete ActionMainToSendTopup type, so the caller can still reach that type's
    // own members before passing it on to navigation.
    return BottomNavDirections.actionMainToSendTopup();
  }
}
