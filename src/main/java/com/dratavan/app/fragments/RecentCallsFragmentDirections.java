/*
 * Builds the NavDirections a recent-calls screen uses to reach its destinations, with one static
 * factory per action. Four actions carry no arguments and are wrapped in ActionOnlyNavDirections
 * holding only their action id. Two factories return nested builders that may carry a nullable
 * country_prefix string, and the rest forward to BottomNavDirections. The two nested classes share
 * one pattern: the setter records the value in a private map, getArguments copies it into a Bundle
 * with null as the default, and equals and hashCode combine the value with the action id.
 */
package com.dratavan.app.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;

import java.util.HashMap;

public class RecentCallsFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private RecentCallsFragmentDirections() {
  }

  /**
   * This action and the next use camel-case ids while the other ids here use underscores; each
   * factory has to name the id exactly as the navigation graph declares it.
   */
  public static NavDirections actionRecentCallsFragmentToCallingFragment() {
    return new ActionOnlyNavDirections(R.id.actionRecentCallsFragmentToCallingFragment);
  }

  public static NavDirections actionRecentCallsFragmentToContact() {
    return new ActionOnlyNavDirections(R.id.actionRecentCallsFragmentToContact);
  }

  public static NavDirections actionRecentCallsFragmentToCallSetupFragment() {
    return new ActionOnlyNavDirections(R.id.action_recentCallsFragment_to_callSetupFragment);
  }

  public static NavDirections actionRecentCallsFragmentToDialPadFragment() {
    return new ActionOnlyNavDirections(R.id.action_recentCallsFragment_to_dialPadFragment);
  }

  /**
   * Starts with no prefix set; a prefix is added by chaining setCountryPrefix before navigating.
   */
  public static ActionRecentCallsFragmentToBundleSlaveFM actionRecentCallsFragmentToBundleSlaveFM() {
    return new ActionRecentCallsFragmentToBundleSlaveFM();
  }

  public static ActionRecentCallsFragmentToUnlimitedBundleFM actionRecentCallsFragmentToUnlimitedBundleFM(
      ) {
    return new ActionRecentCallsFragmentToUnlimitedBundleFM();
  }

  /**
   * Each of these returns exactly what the same-named BottomNavDirections method returns, so
   * shared actions are reachable through this class too.
   */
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

  public static BottomNavDirections.ActionMainToSendTopup actionMainToSendTopup() {
    return BottomNavDirections.actionMainToSendTopup();
  }

  public static class ActionRecentCallsFragmentToBundleSlaveFM implements NavDirections {
    /**
     * A key present in this map marks an argument whose setter has been called, even with null,
     * and equals compares that presence as well as the value.
     */
    private final HashMap arguments = new HashMap();

    private ActionRecentCallsFragmentToBundleSlaveFM() {
    }

    @NonNull
    public ActionRecentCallsFragmentToBundleSlaveFM setCountryPrefix(
        @Nullable String countryPrefix) {
      // Null is accepted, and storing it still marks the key as set.
      this.arguments.put("country_prefix", countryPrefix);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("country_prefix")) {
        String countryPrefix = (String) arguments.get("country_prefix");
        __result.putString("country_prefix", countryPrefix);
      } else {
        // An unset prefix still goes into the Bundle as a null country_prefix, so the destination
        // reads the key the same way in both cases.
        __result.putString("country_prefix", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_recentCallsFragment_to_bundleSlaveFM;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCountryPrefix() {
      return (String) arguments.get("country_prefix");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRecentCallsFragmentToBundleSlaveFM that = (ActionRecentCallsFragmentToBundleSlaveFM) object;
      // An instance after setCountryPrefix(null) is not equal to a fresh one, although both return
      // null from getCountryPrefix and build the same Bundle.
      if (arguments.containsKey("country_prefix") != that.arguments.containsKey("country_prefix")) {
        return false;
      }
      if (getCountryPrefix() != null ? !getCountryPrefix().equals(that.getCountryPrefix()) : that.getCountryPrefix() != null) {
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
      // With a null prefix the hash is 31*(31*1+0)+actionId = 961+actionId; key presence is left
      // out, which is allowed because unequal objects may share a hash.
      result = 31 * result + (getCountryPrefix() != null ? getCountryPrefix().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRecentCallsFragmentToBundleSlaveFM(actionId=" + getActionId() + "){"
          + "countryPrefix=" + getCountryPrefix()
          + "}";
    }
  }

  public static class ActionRecentCallsFragmentToUnlimitedBundleFM implements NavDirections {
    /**
     * Carries the same argument under the same rules as ActionRecentCallsFragmentToBundleSlaveFM;
     * only the class and action id differ, and because equals requires identical classes,
     * instances of the two never compare equal.
     */
    private final HashMap arguments = new HashMap();

    private ActionRecentCallsFragmentToUnlimitedBundleFM() {
    }

    @NonNull
    public ActionRecentCallsFragmentToUnlimitedBundleFM setCountryPrefix(
        @Nullable String countryPrefix) {
      this.arguments.put("country_prefix", countryPrefix);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("country_prefix")) {
        String countryPrefix = (String) arguments.get("country_prefix");
        __result.putString("country_prefix", countryPrefix);
      } else {
        __result.putString("country_prefix", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_recentCallsFragment_to_unlimitedBundleFM;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCountryPrefix() {
      return (String) arguments.get("country_prefix");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRecentCallsFragmentToUnlimitedBundleFM that = (ActionRecentCallsFragmentToUnlimitedBundleFM) object;
      // Same order as the class above: presence of country_prefix first, then its value, then the
      // action id.
      if (arguments.containsKey("country_prefix") != that.arguments.containsKey("country_prefix")) {
        return false;
      }
      if (getCountryPrefix() != null ? !getCountryPrefix().equals(that.getCountryPrefix()) : that.getCountryPrefix() != null) {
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
      result = 31 * result + (getCountryPrefix() != null ? getCountryPrefix().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRecentCallsFragmentToUnlimitedBundleFM(actionId=" + getActionId() + "){"
          + "countryPrefix=" + getCountryPrefix()
          + "}";
    }
  }
}
