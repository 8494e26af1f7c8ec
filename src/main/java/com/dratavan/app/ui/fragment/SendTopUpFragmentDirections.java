/*
 * Builds navigation actions for leaving the top-up screen. Four local actions carry no arguments
 * and differ only in their action ids: the payment, privacy policy, contact and recent-calls
 * destinations. The remaining factories pass through to the shared bottom-navigation actions
 * unchanged.
 */
package com.dratavan.app.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;

public class SendTopUpFragmentDirections {
  private SendTopUpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSendTopUpFragmentToSendTopUpPaymentFragment() {
    // Each local action is action-only, so its destination receives an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_sendTopUpFragment_to_sendTopUpPaymentFragment);
  }

  @NonNull
  public static NavDirections actionSendTopUpFragmentToPrivacyPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_sendTopUpFragment_to_privacyPolicyFragment);
  }

  @NonNull
  public static NavDirections actionSendTopUpFragmentToContactFragment() {
    // These two ids use a different naming form from the two above, so each must match its exact
    // id name in the navigation graph.
    return new ActionOnlyNavDirections(R.id.actionSendTopUpFragmentToContactFragment);
  }

  @NonNull
  public static NavDirections actionSendTopUpFragmentToRecentCallsFragment() {
    return new ActionOnlyNavDirections(R.id.actionSendTopUpFragmentToRecentCallsFragment);
  }

  @NonNull
  public static NavDirections actionToMyPlansFromWebView() {
    // This factory and those below it return exactly what the matching BottomNavDirections factory
    // returns.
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
    // The nested type is returned rather than plain NavDirections, so callers keep access to its
    // own members.
    return BottomNavDirections.actionMainToSendTopup();
  }
}
