/*
 * Lists the navigation actions available from the coupon code screen. The route to the profile
 * screen is an ActionOnlyNavDirections that carries only its action id. Every other method
 * forwards to the BottomNavDirections method of the same name and returns its result unchanged.
 * The private constructor limits use to these static methods.
 */
package com.dratavan.app.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;

public class CouponCodeFragmentDirections {
  private CouponCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCouponCodeFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_couponCodeFragment_to_profileFragment);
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
