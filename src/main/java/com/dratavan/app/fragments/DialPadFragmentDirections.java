/*
 * Gives the dial pad screen its navigation actions. Each one is a shared action: each static
 * method calls the BottomNavDirections method of the same name and returns its result unchanged.
 * The class adds no actions of its own, and its private constructor limits use to the static
 * methods. actionMainToSendTopup keeps the specific type BottomNavDirections.ActionMainToSendTopup
 * instead of widening it to NavDirections.
 */
package com.dratavan.app.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;

public class DialPadFragmentDirections {
  private DialPadFragmentDirections() {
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
