/*
 * Builds the NavDirections for the bottom_nav graph's global actions through static factory
 * methods, and the class itself cannot be instantiated. Most actions carry no arguments and just
 * wrap an action id in ActionOnlyNavDirections. The send top-up action instead returns a mutable
 * builder. That builder collects an optional mobile number in a map and turns it into a Bundle
 * only when the navigation library calls getArguments.
 */
package com.dratavan.app;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * The global actions of the bottom_nav graph. Every screen's Directions class forwards to these,
 * so each global action is defined once, here.
 */
public class BottomNavDirections {
  /**
   * Private, so the class only serves as a holder of static factories.
   */
  private BottomNavDirections() {
  }

  @NonNull
  public static NavDirections actionToMyPlansFromWebView() {
    return new ActionOnlyNavDirections(R.id.actionToMyPlansFromWebView);
  }

  @NonNull
  public static NavDirections actionToDialpad() {
    return new ActionOnlyNavDirections(R.id.actionToDialpad);
  }

  @NonNull
  public static NavDirections actionToProfile() {
    return new ActionOnlyNavDirections(R.id.actionToProfile);
  }

  @NonNull
  public static NavDirections actionToWelcomeOffer() {
    return new ActionOnlyNavDirections(R.id.actionToWelcomeOffer);
  }

  @NonNull
  public static NavDirections actionWebViewToMyPlans() {
    return new ActionOnlyNavDirections(R.id.actionWebViewToMyPlans);
  }

  @NonNull
  public static NavDirections actionToMyPlans() {
    return new ActionOnlyNavDirections(R.id.actionToMyPlans);
  }

  @NonNull
  public static NavDirections actionToProfileNewFragment() {
    return new ActionOnlyNavDirections(R.id.actionToProfileNewFragment);
  }

  /**
   * Returns a fresh builder on each call, so a number set on one instance never reaches another.
   */
  @NonNull
  public static ActionMainToSendTopup actionMainToSendTopup() {
    return new ActionMainToSendTopup();
  }

  /**
   * This action carries an optional mobile number under "mobile_number", the key
   * SendTopUpFragmentArgs reads.
   */
  public static class ActionMainToSendTopup implements NavDirections {
    /**
     * A raw map keyed by argument name. A key's presence records that setMobileNumber was called,
     * even when it was called with null.
     */
    private final HashMap arguments = new HashMap();

    private ActionMainToSendTopup() {
    }

    /**
     * Returns this, so the call can be chained onto actionMainToSendTopup().
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMainToSendTopup setMobileNumber(@Nullable String mobileNumber) {
      this.arguments.put("mobile_number", mobileNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both branches put "mobile_number" into the Bundle, with null when it was never set, so the
      // reading screen always finds the key.
      if (arguments.containsKey("mobile_number")) {
        String mobileNumber = (String) arguments.get("mobile_number");
        __result.putString("mobile_number", mobileNumber);
      } else {
        __result.putString("mobile_number", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionMainToSendTopup;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMobileNumber() {
      return (String) arguments.get("mobile_number");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainToSendTopup that = (ActionMainToSendTopup) object;
      // Presence counts as well as value. An instance given setMobileNumber(null) and one never
      // given a number build the same Bundle, yet equals returns false because only one of their
      // maps contains the key.
      if (arguments.containsKey("mobile_number") != that.arguments.containsKey("mobile_number")) {
        return false;
      }
      if (getMobileNumber() != null ? !getMobileNumber().equals(that.getMobileNumber()) : that.getMobileNumber() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Presence is left out here, so the two instances above share a hash code; unequal objects
      // may collide, so this still agrees with equals.
      result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainToSendTopup(actionId=" + getActionId() + "){"
          + "mobileNumber=" + getMobileNumber()
          + "}";
    }
  }
}
