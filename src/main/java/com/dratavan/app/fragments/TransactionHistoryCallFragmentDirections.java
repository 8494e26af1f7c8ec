/*
 * Gives this call history screen access to the shared bottom-navigation actions and nothing else;
 * every method simply returns the result of the same-named BottomNavDirections method, so changes
 * to those actions are made there.
 */
package com.dratavan.app.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;

public class TransactionHistoryCallFragmentDirections {
  /**
   * Private constructor, so the class is never instantiated and only its static methods are used.
   */
  private TransactionHistoryCallFragmentDirections() {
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
