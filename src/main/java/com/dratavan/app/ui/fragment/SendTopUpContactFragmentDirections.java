/*
 * Builds navigation actions for leaving the contact-picker screen of the top-up flow. The one
 * local action can carry an optional mobile number into the top-up screen; the value travels under
 * the "mobile_number" key and is read back there by SendTopUpFragmentArgs. The other factories
 * pass through to the shared bottom-navigation actions.
 */
package com.dratavan.app.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;

import java.util.HashMap;

public class SendTopUpContactFragmentDirections {
  private SendTopUpContactFragmentDirections() {
  }

  @NonNull
  public static ActionSendTopUpContactFragmentToSendTopUpFragment actionSendTopUpContactFragmentToSendTopUpFragment(
      ) {
    // The returned action starts with no mobile number set. Call setMobileNumber on it before
    // navigating to pass one along.
    return new ActionSendTopUpContactFragmentToSendTopUpFragment();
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

  public static class ActionSendTopUpContactFragmentToSendTopUpFragment implements NavDirections {
    /**
     * Bundle key strings are the map keys. The "mobile_number" key must match the key read by the
     * receiving argument class.
     */
    private final HashMap arguments = new HashMap();

    private ActionSendTopUpContactFragmentToSendTopUpFragment() {
    }

    /**
     * A null number is accepted and stored, which marks the key as present. It returns this so the
     * call can be chained.
     */
    @NonNull
    public ActionSendTopUpContactFragmentToSendTopUpFragment setMobileNumber(
        @Nullable String mobileNumber) {
      this.arguments.put("mobile_number", mobileNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mobile_number")) {
        String mobileNumber = (String) arguments.get("mobile_number");
        __result.putString("mobile_number", mobileNumber);
      } else {
        // Without a value, an explicit null is still written, so the receiving side always finds
        // the key present.
        __result.putString("mobile_number", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMobileNumber() {
      // Returns null both when the value was never set and when it was set to null.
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
      ActionSendTopUpContactFragmentToSendTopUpFragment that = (ActionSendTopUpContactFragmentToSendTopUpFragment) object;
      // An action whose setter was never called differs from one given setMobileNumber(null), even
      // though both produce the same bundle.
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
      // A null number adds 0, so the hash is 961 + action id; a number with hash h gives 961 + 31h
      // + action id.
      result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSendTopUpContactFragmentToSendTopUpFragment(actionId=" + getActionId() + "){"
          + "mobileNumber=" + getMobileNumber()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id is taken from the generated resource class defined by the navigation graph.
      return R.id.action_sendTopUpContactFragment_to_sendTopUpFragment;
    }
  }
}
