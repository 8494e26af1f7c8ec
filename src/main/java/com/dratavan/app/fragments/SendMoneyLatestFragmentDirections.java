/*
 * Builds the navigation requests a caller hands to a NavController when leaving the send-money
 * screen. Two of its own actions each carry one optional String argument in a small mutable
 * holder, one action carries none, and the rest forward to BottomNavDirections so shared
 * bottom-navigation actions are reachable here under the same names. Each holder starts empty from
 * its factory method, is filled through a chaining setter, and is read by the navigation library
 * through getActionId and getArguments.
 */
package com.dratavan.app.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;

import java.util.HashMap;

public class SendMoneyLatestFragmentDirections {
  /**
   * Private and empty, so this class is used only through its static factory methods.
   */
  private SendMoneyLatestFragmentDirections() {
  }

  @NonNull
  public static ActionSendMoneyLatestFragmentToRemitlyFragment actionSendMoneyLatestFragmentToRemitlyFragment(
      ) {
    // Returns a new holder on each call, so an argument set for one navigation request never
    // carries over to another.
    return new ActionSendMoneyLatestFragmentToRemitlyFragment();
  }

  @NonNull
  public static NavDirections actionSendMoneyLatestFragmentToSendTopUpContactFragment() {
    // ActionOnlyNavDirections carries just this action id with an empty argument Bundle, so the
    // target receives nothing from this route.
    return new ActionOnlyNavDirections(R.id.action_sendMoneyLatestFragment_to_sendTopUpContactFragment);
  }

  @NonNull
  public static ActionSendMoneyLatestFragmentToSendTopUpFragment actionSendMoneyLatestFragmentToSendTopUpFragment(
      ) {
    return new ActionSendMoneyLatestFragmentToSendTopUpFragment();
  }

  @NonNull
  public static NavDirections actionToMyPlansFromWebView() {
    // Delegates unchanged; the action id and arguments come entirely from BottomNavDirections.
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

  /**
   * Holds the CountryCode argument; equals and hashCode depend on that value and the action id, so
   * two requests built with the same input compare equal.
   */
  public static class ActionSendMoneyLatestFragmentToRemitlyFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; a key exists only once the setter has run, even if the
     * stored value is null.
     */
    private final HashMap arguments = new HashMap();

    private ActionSendMoneyLatestFragmentToRemitlyFragment() {
    }

    @NonNull
    public ActionSendMoneyLatestFragmentToRemitlyFragment setCountryCode(@Nullable String CountryCode) {
      // Overwrites any earlier value and returns this, so the call can chain directly onto the
      // factory method.
      this.arguments.put("CountryCode", CountryCode);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so a later setter call does not alter a Bundle
      // already handed out.
      Bundle __result = new Bundle();
      // If the setter was never called, CountryCode is still written as null, so the receiving
      // side always finds the key.
      if (arguments.containsKey("CountryCode")) {
        String CountryCode = (String) arguments.get("CountryCode");
        __result.putString("CountryCode", CountryCode);
      } else {
        __result.putString("CountryCode", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCountryCode() {
      return (String) arguments.get("CountryCode");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSendMoneyLatestFragmentToRemitlyFragment that = (ActionSendMoneyLatestFragmentToRemitlyFragment) object;
      // Key presence is compared first, so an instance never given CountryCode differs from one
      // explicitly given null, although both return null from getCountryCode.
      if (arguments.containsKey("CountryCode") != that.arguments.containsKey("CountryCode")) {
        return false;
      }
      if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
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
      // Example: with CountryCode null, result is 31*1+0 = 31, then 31*31 + actionId = 961 +
      // actionId; unset and explicit-null instances hash alike, which equals allows.
      result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSendMoneyLatestFragmentToRemitlyFragment(actionId=" + getActionId() + "){"
          + "CountryCode=" + getCountryCode()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_sendMoneyLatestFragment_to_remitlyFragment;
    }
  }

  /**
   * Same shape as the class above, but its one argument is stored and written under the key
   * mobile_number while the accessors use the name mobileNumber.
   */
  public static class ActionSendMoneyLatestFragmentToSendTopUpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSendMoneyLatestFragmentToSendTopUpFragment() {
    }

    @NonNull
    public ActionSendMoneyLatestFragmentToSendTopUpFragment setMobileNumber(
        @Nullable String mobileNumber) {
      this.arguments.put("mobile_number", mobileNumber);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Same fallback: mobile_number is written as null when the setter was never called.
      if (arguments.containsKey("mobile_number")) {
        String mobileNumber = (String) arguments.get("mobile_number");
        __result.putString("mobile_number", mobileNumber);
      } else {
        __result.putString("mobile_number", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMobileNumber() {
      return (String) arguments.get("mobile_number");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSendMoneyLatestFragmentToSendTopUpFragment that = (ActionSendMoneyLatestFragmentToSendTopUpFragment) object;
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
      result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSendMoneyLatestFragmentToSendTopUpFragment(actionId=" + getActionId() + "){"
          + "mobileNumber=" + getMobileNumber()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_sendMoneyLatestFragment_to_sendTopUpFragment;
    }
  }
}
