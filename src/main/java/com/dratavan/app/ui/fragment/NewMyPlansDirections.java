/*
 * Builds the navigation requests that leave the new-my-plans screen. Static factories return
 * either one of three action objects defined here or, for the shared routes, whatever
 * BottomNavDirections returns. Each action object keeps its arguments in a private map whose keys
 * are the same strings later written into the Bundle. A caller gets an action from a factory and
 * may chain setters; consumers of NavDirections then read getActionId and getArguments. The
 * payment-method action requires a Data value when it is created, while the two bundle actions
 * take an optional country prefix.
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

public class NewMyPlansDirections {
  /**
   * The private constructor keeps this holder of static factories from being instantiated.
   */
  private NewMyPlansDirections() {
  }

  /**
   * A null obj is rejected at once by the action's constructor, not later when the arguments are
   * read.
   */
  @NonNull
  public static ActionNewMyPlansToChoosePaymentMethodFragment actionNewMyPlansToChoosePaymentMethodFragment(
      Data obj) {
    return new ActionNewMyPlansToChoosePaymentMethodFragment(obj);
  }

  /**
   * Returns an action with nothing stored; until setCountryPrefix is called, getArguments still
   * writes country_prefix as null.
   */
  @NonNull
  public static ActionNewMyPlansToBundleSlaveFM actionNewMyPlansToBundleSlaveFM() {
    return new ActionNewMyPlansToBundleSlaveFM();
  }

  @NonNull
  public static ActionNewMyPlansToUnlimitedBundleFM actionNewMyPlansToUnlimitedBundleFM() {
    return new ActionNewMyPlansToUnlimitedBundleFM();
  }

  /**
   * These factories add no logic of their own: each forwards to BottomNavDirections, so the shared
   * routes behave exactly as that class defines them.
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
   * Keeps BottomNavDirections' concrete ActionMainToSendTopup type instead of widening it to
   * NavDirections, so that type's own members stay reachable to callers.
   */
  @NonNull
  public static BottomNavDirections.ActionMainToSendTopup actionMainToSendTopup() {
    return BottomNavDirections.actionMainToSendTopup();
  }

  public static class ActionNewMyPlansToChoosePaymentMethodFragment implements NavDirections {
    /**
     * Raw map from argument key to value, with the same keys used in the Bundle; a key that was
     * never put is distinct from one put with null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The null check runs before storing, so every instance holds a non-null Data under obj and
     * getObj never returns null.
     */
    private ActionNewMyPlansToChoosePaymentMethodFragment(Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    @NonNull
    public ActionNewMyPlansToChoosePaymentMethodFragment setObj(Data obj) {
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
      // The key is always present because the constructor stores it, so this branch always runs.
      if (arguments.containsKey("obj")) {
        Data obj = (Data) arguments.get("obj");
        // The Bundle writer is chosen from Data's declared class, not from the runtime object:
        // Parcelable is tried first, and Serializable is the fallback.
        if (Parcelable.class.isAssignableFrom(Data.class) || obj == null) {
          __result.putParcelable("obj", Parcelable.class.cast(obj));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __result.putSerializable("obj", Serializable.class.cast(obj));
        } else {
          // Reached only when Data is neither Parcelable nor Serializable, so the failure appears
          // when arguments are read, not when the action is built.
          throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Data getObj() {
      return (Data) arguments.get("obj");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewMyPlansToChoosePaymentMethodFragment that = (ActionNewMyPlansToChoosePaymentMethodFragment) object;
      // Two actions are equal only when both hold obj, their Data values are equal by Data.equals,
      // and their action IDs match.
      if (arguments.containsKey("obj") != that.arguments.containsKey("obj")) {
        return false;
      }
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
      // Combines the Data hash with the action ID; for example, a Data hashing to 5 gives
      // 31*(31*1+5)+id, which is 1116 plus the ID.
      result = 31 * result + (getObj() != null ? getObj().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewMyPlansToChoosePaymentMethodFragment(actionId=" + getActionId() + "){"
          + "obj=" + getObj()
          + "}";
    }

    @Override
    public int getActionId() {
      // The resource ID the navigation graph uses to find this route; equals and hashCode both
      // include it.
      return R.id.action_newMyPlans_to_choosePaymentMethodFragment;
    }
  }

  /**
   * Action toward BundleSlaveFM. Its only argument, country_prefix, is optional and may be null.
   */
  public static class ActionNewMyPlansToBundleSlaveFM implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNewMyPlansToBundleSlaveFM() {
    }

    /**
     * Stores the prefix, including null, and returns this for chaining; storing null still marks
     * the key as set, which equals treats differently from never calling this.
     */
    @NonNull
    public ActionNewMyPlansToBundleSlaveFM setCountryPrefix(@Nullable String countryPrefix) {
      this.arguments.put("country_prefix", countryPrefix);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset prefix is written as an explicit null, so the receiving side always finds the
      // key.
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
      ActionNewMyPlansToBundleSlaveFM that = (ActionNewMyPlansToBundleSlaveFM) object;
      // Whether the key was set is compared before the values: an action whose prefix was set to
      // null is not equal to a fresh one, even though both produce the same Bundle.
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
      // With no prefix the hash is 31*(31*1+0)+actionId, which is 961 plus the action ID.
      result = 31 * result + (getCountryPrefix() != null ? getCountryPrefix().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewMyPlansToBundleSlaveFM(actionId=" + getActionId() + "){"
          + "countryPrefix=" + getCountryPrefix()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_newMyPlans_to_bundleSlaveFM;
    }
  }

  /**
   * Same argument handling as ActionNewMyPlansToBundleSlaveFM; only the action ID it reports
   * differs.
   */
  public static class ActionNewMyPlansToUnlimitedBundleFM implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNewMyPlansToUnlimitedBundleFM() {
    }

    @NonNull
    public ActionNewMyPlansToUnlimitedBundleFM setCountryPrefix(@Nullable String countryPrefix) {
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
      ActionNewMyPlansToUnlimitedBundleFM that = (ActionNewMyPlansToUnlimitedBundleFM) object;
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
      return "ActionNewMyPlansToUnlimitedBundleFM(actionId=" + getActionId() + "){"
          + "countryPrefix=" + getCountryPrefix()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_newMyPlans_to_unlimitedBundleFM;
    }
  }
}
