/*
 * Exposes only the shared bottom-navigation actions for this credit history screen; each static
 * method passes straight through to the matching BottomNavDirections method and adds no action id
 * or argument of its own.
 */
package com.dratavan.app.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;

public class TransactionHistoryCreditFragmentDirections {
  private TransactionHistoryCreditFragmentDirections() {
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
    // Unlike the others, the return type here is the concrete ActionMainToSendTopup, so callers
    // keep access to that type's members.
    return BottomNavDirections.actionMainToSendTopup();
  }
}
