/*
 * Builds the navigation requests available from the plans-by-country screen. These are two actions
 * toward BundleSlaveFM and UnlimitedBundleFM that carry an optional country_prefix, plus factories
 * that forward to BottomNavDirections for the routes defined there. A caller gets an action from a
 * factory and may chain setCountryPrefix. The action then reports its resource ID and a Bundle
 * built from its private argument map.
 */
package com.dratavan.app.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;

import java.util.HashMap;

public class PlansByCountryFMDirections {
  private PlansByCountryFMDirections() {
  }

  /**
   * Returns an action with an empty map; getArguments still writes country_prefix as null until a
   * prefix is set.
   */
  @NonNull
  public static ActionPlansByCountryFMToBundleSlaveFM actionPlansByCountryFMToBundleSlaveFM() {
    return new ActionPlansByCountryFMToBundleSlaveFM();
  }

  @NonNull
  public static ActionPlansByCountryFMToUnlimitedBundleFM actionPlansByCountryFMToUnlimitedBundleFM(
      ) {
    return new ActionPlansByCountryFMToUnlimitedBundleFM();
  }

  /**
   * Pass-through factories: each returns what BottomNavDirections returns, with no arguments added
   * here.
   */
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

  /**
   * Keeps the concrete type from BottomNavDirections instead of widening it to NavDirections.
   */
  @NonNull
  public static BottomNavDirections.ActionMainToSendTopup actionMainToSendTopup() {
    return BottomNavDirections.actionMainToSendTopup();
  }

  public static class ActionPlansByCountryFMToBundleSlaveFM implements NavDirections {
    /**
     * Key-to-value map in which a key put with null still counts as present for equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionPlansByCountryFMToBundleSlaveFM() {
    }

    /**
     * Stores null as a set value and returns this for chaining.
     */
    @NonNull
    public ActionPlansByCountryFMToBundleSlaveFM setCountryPrefix(@Nullable String countryPrefix) {
      this.arguments.put("country_prefix", countryPrefix);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both branches write the key, so the target always receives country_prefix.
      if (arguments.containsKey("country_prefix")) {
        String countryPrefix = (String) arguments.get("country_prefix");
        __result.putString("country_prefix", countryPrefix);
      } else {
        __result.putString("country_prefix", null);
      }
      return __result;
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
      ActionPlansByCountryFMToBundleSlaveFM that = (ActionPlansByCountryFMToBundleSlaveFM) object;
      // Presence is checked first: setCountryPrefix(null) makes an action unequal to a fresh one,
      // even though both produce a Bundle with country_prefix set to null.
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
      // With the prefix absent or null the result is 31*(31*1+0)+actionId, which is 961 plus the
      // ID; a set prefix adds 31 times its hash.
      result = 31 * result + (getCountryPrefix() != null ? getCountryPrefix().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPlansByCountryFMToBundleSlaveFM(actionId=" + getActionId() + "){"
          + "countryPrefix=" + getCountryPrefix()
          + "}";
    }

    @Override
    public int getActionId() {
      // This resource ID is the only difference from ActionPlansByCountryFMToUnlimitedBundleFM.
      return R.id.action_plansByCountryFM_to_bundleSlaveFM;
    }
  }

  /**
   * Same contract as ActionPlansByCountryFMToBundleSlaveFM, but it reports a different action ID.
   */
  public static class ActionPlansByCountryFMToUnlimitedBundleFM implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPlansByCountryFMToUnlimitedBundleFM() {
    }

    @NonNull
    public ActionPlansByCountryFMToUnlimitedBundleFM setCountryPrefix(
        @Nullable String countryPrefix) {
      this.arguments.put("country_prefix", countryPrefix);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes the key whether or not it was set; an unset prefix arrives as null.
      if (arguments.containsKey("country_prefix")) {
        String countryPrefix = (String) arguments.get("country_prefix");
        __result.putString("country_prefix", countryPrefix);
      } else {
        __result.putString("country_prefix", null);
      }
      return __result;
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
      ActionPlansByCountryFMToUnlimitedBundleFM that = (ActionPlansByCountryFMToUnlimitedBundleFM) object;
      // As in the sibling action, a prefix set to null and a prefix never set make the actions
      // unequal.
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
      // The action ID is mixed in last, so equal prefixes still hash differently across the two
      // action types.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPlansByCountryFMToUnlimitedBundleFM(actionId=" + getActionId() + "){"
          + "countryPrefix=" + getCountryPrefix()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_plansByCountryFM_to_unlimitedBundleFM;
    }
  }
}
