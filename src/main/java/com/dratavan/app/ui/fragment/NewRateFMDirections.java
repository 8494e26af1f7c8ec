/*
 * Builds the navigation requests available from the new-rate screen: two actions toward
 * BundleSlaveFM and UnlimitedBundleFM, each carrying an optional country_prefix, plus pass-through
 * factories for routes defined on BottomNavDirections. Each action keeps its arguments in a
 * private map, and getArguments turns that map into a Bundle, always writing country_prefix even
 * when it was never set. equals and hashCode combine the stored prefix with the action's resource
 * ID.
 */
package com.dratavan.app.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;

import java.util.HashMap;

public class NewRateFMDirections {
  private NewRateFMDirections() {
  }

  /**
   * Starts with no prefix set; chain setCountryPrefix to supply one.
   */
  @NonNull
  public static ActionNewRateFMToBundleSlaveFM actionNewRateFMToBundleSlaveFM() {
    return new ActionNewRateFMToBundleSlaveFM();
  }

  @NonNull
  public static ActionNewRateFMToUnlimitedBundleFM actionNewRateFMToUnlimitedBundleFM() {
    return new ActionNewRateFMToUnlimitedBundleFM();
  }

  /**
   * Forwards to BottomNavDirections without adding arguments, so these routes behave exactly as
   * that class defines them.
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
   * Returns the concrete type from BottomNavDirections rather than NavDirections, so its
   * type-specific members stay reachable.
   */
  @NonNull
  public static BottomNavDirections.ActionMainToSendTopup actionMainToSendTopup() {
    return BottomNavDirections.actionMainToSendTopup();
  }

  public static class ActionNewRateFMToBundleSlaveFM implements NavDirections {
    /**
     * Key-to-value map; a key stored with null counts as set, and equals checks that separately
     * from the value.
     */
    private final HashMap arguments = new HashMap();

    private ActionNewRateFMToBundleSlaveFM() {
    }

    /**
     * Accepts null, stores it as a set value, and returns this for chaining.
     */
    @NonNull
    public ActionNewRateFMToBundleSlaveFM setCountryPrefix(@Nullable String countryPrefix) {
      this.arguments.put("country_prefix", countryPrefix);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both branches write the key, so the resulting Bundle holds country_prefix either as a
      // string or as null.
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
      ActionNewRateFMToBundleSlaveFM that = (ActionNewRateFMToBundleSlaveFM) object;
      // Presence is compared before the value: an action whose prefix was set to null differs from
      // one never given a prefix, even though their Bundles match.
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
      // For a prefix hashing to 2 the result is 31*(31+2)+actionId, which is 1023 plus the action
      // ID.
      result = 31 * result + (getCountryPrefix() != null ? getCountryPrefix().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewRateFMToBundleSlaveFM(actionId=" + getActionId() + "){"
          + "countryPrefix=" + getCountryPrefix()
          + "}";
    }

    @Override
    public int getActionId() {
      // This resource ID is the only thing that separates this route from
      // ActionNewRateFMToUnlimitedBundleFM, which has identical arguments.
      return R.id.action_newRateFM_to_bundleSlaveFM;
    }
  }

  /**
   * Mirrors ActionNewRateFMToBundleSlaveFM field for field, and only getActionId differs. The
   * class check in equals still keeps the two types unequal even when they hold the same prefix.
   */
  public static class ActionNewRateFMToUnlimitedBundleFM implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNewRateFMToUnlimitedBundleFM() {
    }

    @NonNull
    public ActionNewRateFMToUnlimitedBundleFM setCountryPrefix(@Nullable String countryPrefix) {
      this.arguments.put("country_prefix", countryPrefix);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is written even when it was never set, as an explicit null.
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
      ActionNewRateFMToUnlimitedBundleFM that = (ActionNewRateFMToUnlimitedBundleFM) object;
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
      return "ActionNewRateFMToUnlimitedBundleFM(actionId=" + getActionId() + "){"
          + "countryPrefix=" + getCountryPrefix()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_newRateFM_to_unlimitedBundleFM;
    }
  }
}
