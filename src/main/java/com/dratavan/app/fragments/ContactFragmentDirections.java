/*
 * Builds the navigation requests that lead away from the contact screen. Two of them carry only an
 * action id, two carry arguments and are defined as nested classes, and the rest are shared
 * actions forwarded unchanged to BottomNavDirections. The class is used only through static
 * factories, and each call returns a new NavDirections object, the type NavController.navigate
 * accepts. The argument-carrying actions keep their values in a private map keyed by argument
 * name, and getArguments copies that map into the Bundle the destination receives. For example,
 * the "obj" key written here is the key PaymentConfirmationFragmentArgs.fromBundle reads.
 */
package com.dratavan.app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;
import com.dratavan.app.models.plan_model.Data;

import java.io.Serializable;
import java.util.HashMap;

public class ContactFragmentDirections {
  private ContactFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionContactFragmentToDialPadFragment() {
    // ActionOnlyNavDirections holds the action id with an empty argument Bundle, so the dial pad
    // destination receives no arguments by this route.
    return new ActionOnlyNavDirections(R.id.action_contactFragment_to_dialPadFragment);
  }

  @NonNull
  public static NavDirections actionContactFragmentToCallSetupFragment() {
    return new ActionOnlyNavDirections(R.id.action_contactFragment_to_callSetupFragment);
  }

  @NonNull
  public static ActionContactFragmentToPaymentConfirmationFragment actionContactFragmentToPaymentConfirmationFragment(
      @NonNull Data obj) {
    // The constructor rejects null, so a null Data fails here with IllegalArgumentException
    // instead of later at navigation time.
    return new ActionContactFragmentToPaymentConfirmationFragment(obj);
  }

  @NonNull
  public static ActionContactFragmentToSendToUpFragment actionContactFragmentToSendToUpFragment() {
    // Starts with no mobile number; chain setMobileNumber to add one, or the destination receives
    // mobile_number as null.
    return new ActionContactFragmentToSendToUpFragment();
  }

  @NonNull
  public static NavDirections actionToMyPlansFromWebView() {
    // This method and those after it return whatever BottomNavDirections gives. That gives this
    // screen the same shared actions as the other direction classes.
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
   * Navigation request to the payment confirmation screen with one required Data argument under
   * "obj". The private constructor and setObj both reject null, so every instance holds a non-null
   * obj.
   */
  public static class ActionContactFragmentToPaymentConfirmationFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the suppressed unchecked warnings come from reading and
     * writing it without generics.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionContactFragmentToPaymentConfirmationFragment(@NonNull Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionContactFragmentToPaymentConfirmationFragment setObj(@NonNull Data obj) {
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
        // The choice depends on the declared class Data, not on the runtime object. If Data
        // implements Parcelable, putParcelable is used; otherwise, if it implements Serializable,
        // putSerializable is used. If it implements neither, every call throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Data.class) || obj == null) {
          __result.putParcelable("obj", (Parcelable) Parcelable.class.cast(obj));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __result.putSerializable("obj", (Serializable) Serializable.class.cast(obj));
        } else {
          throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionContactFragmentToPaymentConfirmationFragment;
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
      ActionContactFragmentToPaymentConfirmationFragment that = (ActionContactFragmentToPaymentConfirmationFragment) object;
      if (arguments.containsKey("obj") != that.arguments.containsKey("obj")) {
        return false;
      }
      // Equal only when both hold obj or neither does, the obj values match by Data.equals, and
      // the action ids match.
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
      // Uses the usual 31 multiplier: an obj hash of 5 gives 31 * (31 + 5) + actionId, which is
      // 1116 + actionId.
      result = 31 * result + (getObj() != null ? getObj().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionContactFragmentToPaymentConfirmationFragment(actionId=" + getActionId() + "){"
          + "obj=" + getObj()
          + "}";
    }
  }

  /**
   * Navigation request to the send top-up screen with one optional string argument, mobile_number.
   */
  public static class ActionContactFragmentToSendToUpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionContactFragmentToSendToUpFragment() {
    }

    @NonNull
    public ActionContactFragmentToSendToUpFragment setMobileNumber(
        @Nullable String mobileNumber) {
      // Null is stored as a real entry, and this affects equals: an action given
      // setMobileNumber(null) is not equal to one never given a number, though both produce the
      // same Bundle.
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
        // The key is written even when no number was set, so the destination always finds
        // mobile_number, possibly as null.
        __result.putString("mobile_number", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionContactFragmentToSendToUpFragment;
    }

    @Nullable
    @SuppressWarnings("unchecked")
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
      ActionContactFragmentToSendToUpFragment that = (ActionContactFragmentToSendToUpFragment) object;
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
      // Same scheme as the other action; with no number the result is 31 * 31 + actionId, which is
      // 961 + actionId.
      result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionContactFragmentToSendToUpFragment(actionId=" + getActionId() + "){"
          + "mobileNumber=" + getMobileNumber()
          + "}";
    }
  }
}
