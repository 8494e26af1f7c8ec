/*
 * Builds the NavDirections objects used to navigate away from this screen. Two actions are defined
 * here, and the other static methods return whatever BottomNavDirections gives for the shared
 * actions. Each action class keeps its arguments in a private HashMap, turns them into a Bundle in
 * getArguments and pairs them with a fixed R.id action id. equals and hashCode use both the
 * arguments and the id, so two directions are equal only when they share a destination and
 * argument values.
 */
package com.dratavan.app.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;
import com.dratavan.app.models.plan_model.Data;

import java.io.Serializable;
import java.util.HashMap;

public class BundleSlaveFMDirections {
  private BundleSlaveFMDirections() {
  }

  /**
   * Returns an action with no prefix set. Chain setCountryPrefix to add one; otherwise the Bundle
   * carries country_prefix as null.
   */
  @NonNull
  public static ActionBundleSlaveFMToUnlimitedBundleFM actionBundleSlaveFMToUnlimitedBundleFM() {
    return new ActionBundleSlaveFMToUnlimitedBundleFM();
  }

  /**
   * Data is required, and the action's constructor throws IllegalArgumentException when it is
   * null.
   */
  @NonNull
  public static ActionBundleSlaveFMToChoosePaymentMethodFragment actionBundleSlaveFMToChoosePaymentMethodFragment(
      @NonNull Data obj) {
    return new ActionBundleSlaveFMToChoosePaymentMethodFragment(obj);
  }

  /**
   * This method and the ones after it delegate to BottomNavDirections, so their targets and
   * arguments are defined there.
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

  @NonNull
  public static BottomNavDirections.ActionMainToSendTopup actionMainToSendTopup() {
    return BottomNavDirections.actionMainToSendTopup();
  }

  public static class ActionBundleSlaveFMToUnlimitedBundleFM implements NavDirections {
    /**
     * Holds country_prefix only after setCountryPrefix has been called; until then getArguments
     * writes null for it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBundleSlaveFMToUnlimitedBundleFM() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBundleSlaveFMToUnlimitedBundleFM setCountryPrefix(@Nullable String countryPrefix) {
      // Returns this, so the setter can be chained onto the factory call.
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
    public int getActionId() {
      // This resource id also takes part in equals and hashCode.
      return R.id.action_bundleSlaveFM_to_unlimitedBundleFM;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCountryPrefix() {
      return (String) arguments.get("country_prefix");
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
      ActionBundleSlaveFMToUnlimitedBundleFM that = (ActionBundleSlaveFMToUnlimitedBundleFM) object;
      // An action that was never given a prefix differs from one given null explicitly, even
      // though both produce the same Bundle.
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
      // Mixes the prefix hash with the action id; a null prefix gives 31*(31*1+0)+actionId =
      // 961+actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBundleSlaveFMToUnlimitedBundleFM(actionId=" + getActionId() + "){"
          + "countryPrefix=" + getCountryPrefix()
          + "}";
    }
  }

  public static class ActionBundleSlaveFMToChoosePaymentMethodFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBundleSlaveFMToChoosePaymentMethodFragment(@NonNull Data obj) {
      // Checked at runtime because the @NonNull annotation alone does not stop a caller from
      // passing null.
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBundleSlaveFMToChoosePaymentMethodFragment setObj(@NonNull Data obj) {
      // Since this check and the constructor's are the only writes to "obj", the map always holds
      // a non-null Data and getObj never returns null.
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("obj")) {
        Data obj = (Data) arguments.get("obj");
        // Data's type decides how it is written: putParcelable if Data implements Parcelable,
        // putSerializable if it is only Serializable, and an exception otherwise.
        if (Parcelable.class.isAssignableFrom(Data.class) || obj == null) {
          __result.putParcelable("obj", (Parcelable) Parcelable.class.cast(obj));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __result.putSerializable("obj", (Serializable) Serializable.class.cast(obj));
        } else {
          // Thrown from getArguments, so the failure shows when the navigation reads the
          // arguments, not when the action is built.
          throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_bundleSlaveFM_to_choosePaymentMethodFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Data getObj() {
      return (Data) arguments.get("obj");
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
      ActionBundleSlaveFMToChoosePaymentMethodFragment that = (ActionBundleSlaveFMToChoosePaymentMethodFragment) object;
      if (arguments.containsKey("obj") != that.arguments.containsKey("obj")) {
        return false;
      }
      // Two actions are compared through Data.equals, so their equality depends on how Data
      // defines it.
      if (getObj() != null ? !getObj().equals(that.getObj()) : that.getObj() != null) {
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
      // Depends on Data.hashCode in the same way that equals depends on Data.equals.
      result = 31 * result + (getObj() != null ? getObj().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBundleSlaveFMToChoosePaymentMethodFragment(actionId=" + getActionId() + "){"
          + "obj=" + getObj()
          + "}";
    }
  }
}
