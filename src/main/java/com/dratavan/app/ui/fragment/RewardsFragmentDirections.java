/*
 * Builds navigation actions for leaving the rewards screen. Callers use the static factories and
 * pass the result to a navigation controller, which reads an action id and an argument bundle from
 * it. The payment confirmation action carries one required Data object. The plans-by-country
 * action carries an optional country string. The top-up payment action carries no arguments. The
 * remaining factories hand back the bottom-navigation actions unchanged, so the same global
 * destinations can be reached from this screen.
 */
package com.dratavan.app.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;
import com.dratavan.app.models.plan_model.Data;

import java.io.Serializable;
import java.util.HashMap;

public class RewardsFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only entry points.
   */
  private RewardsFragmentDirections() {
  }

  @NonNull
  public static ActionRewardsFragmentToPaymentConfirmationFragment actionRewardsFragmentToPaymentConfirmationFragment(
      @NonNull Data obj) {
    // The Data argument is required, so this action cannot be created without a payload.
    return new ActionRewardsFragmentToPaymentConfirmationFragment(obj);
  }

  @NonNull
  public static NavDirections actionRewardsFragmentToSendTopUpPaymentFragment() {
    // An action-only direction carries no arguments, so the destination receives an empty bundle.
    return new ActionOnlyNavDirections(R.id.action_rewardsFragment_to_sendTopUpPaymentFragment);
  }

  @NonNull
  public static ActionRewardsFragmentToPlansByCountryFM actionRewardsFragmentToPlansByCountryFM() {
    // The iso_code value stays unset until setIsoCode is called, and getArguments still writes a
    // null value for it.
    return new ActionRewardsFragmentToPlansByCountryFM();
  }

  @NonNull
  public static NavDirections actionToMyPlansFromWebView() {
    // Each of these factories passes through to BottomNavDirections, so the action id and
    // arguments match the global ones exactly.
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

  public static class ActionRewardsFragmentToPaymentConfirmationFragment implements NavDirections {
    /**
     * The map is keyed by the bundle key strings, so every put, get and containsKey in this class
     * must use exactly "obj".
     */
    private final HashMap arguments = new HashMap();

    private ActionRewardsFragmentToPaymentConfirmationFragment(@NonNull Data obj) {
      // The @NonNull annotation is not enforced at run time, so a null Data is rejected here
      // rather than failing later when the bundle is built.
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    /**
     * setObj replaces the stored Data and returns this, so calls can be chained before navigating.
     */
    @NonNull
    public ActionRewardsFragmentToPaymentConfirmationFragment setObj(@NonNull Data obj) {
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
        // The branch depends on the type of Data, not on the value, so for a given Data class the
        // same branch runs on every call. If Data is neither Parcelable nor Serializable, the
        // exception is raised here when arguments are requested, not when the action is built.
        if (Parcelable.class.isAssignableFrom(Data.class) || obj == null) {
          __result.putParcelable("obj", Parcelable.class.cast(obj));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __result.putSerializable("obj", Serializable.class.cast(obj));
        } else {
          throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Data getObj() {
      // The result is never null, because the constructor and setObj reject null and nothing
      // removes the key.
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
      ActionRewardsFragmentToPaymentConfirmationFragment that = (ActionRewardsFragmentToPaymentConfirmationFragment) object;
      // The obj key is set in the constructor, so this check passes for any two instances of this
      // class.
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
      // With obj hash h and action id a, the result is 31 * (31 + h) + a = 961 + 31h + a, which
      // matches the fields compared in equals.
      result = 31 * result + (getObj() != null ? getObj().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRewardsFragmentToPaymentConfirmationFragment(actionId=" + getActionId() + "){"
          + "obj=" + getObj()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id comes from the generated resource class, so renaming the action in the navigation
      // graph changes this constant.
      return R.id.action_rewardsFragment_to_paymentConfirmationFragment;
    }
  }

  public static class ActionRewardsFragmentToPlansByCountryFM implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRewardsFragmentToPlansByCountryFM() {
    }

    @NonNull
    public ActionRewardsFragmentToPlansByCountryFM setIsoCode(@Nullable String isoCode) {
      this.arguments.put("iso_code", isoCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("iso_code")) {
        String isoCode = (String) arguments.get("iso_code");
        __result.putString("iso_code", isoCode);
      } else {
        // Writing an explicit null means the destination always finds an iso_code key, whether or
        // not the setter ran.
        __result.putString("iso_code", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getIsoCode() {
      // Returns null both when the value was never set and when it was set to null.
      return (String) arguments.get("iso_code");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRewardsFragmentToPlansByCountryFM that = (ActionRewardsFragmentToPlansByCountryFM) object;
      if (arguments.containsKey("iso_code") != that.arguments.containsKey("iso_code")) {
        return false;
      }
      if (getIsoCode() != null ? !getIsoCode().equals(that.getIsoCode()) : that.getIsoCode() != null) {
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
      // An unset or null iso_code adds 0, so the hash is 31 * 31 + action id, which is 961 +
      // action id.
      result = 31 * result + (getIsoCode() != null ? getIsoCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRewardsFragmentToPlansByCountryFM(actionId=" + getActionId() + "){"
          + "isoCode=" + getIsoCode()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_rewardsFragment_to_plansByCountryFM;
    }
  }
}
