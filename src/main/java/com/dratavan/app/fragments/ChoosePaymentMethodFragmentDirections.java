/*
 * Builds the actions that leave the payment-method screen. One carries a required Data argument to
 * payment confirmation, one goes to a plans destination with no arguments, and the rest forward to
 * BottomNavDirections. The argument-carrying action has the same shape as the one in
 * CallingFragmentDirections but is its own class with its own R.id, so instances of the two never
 * compare equal.
 */
package com.dratavan.app.fragments;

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

public class ChoosePaymentMethodFragmentDirections {
  private ChoosePaymentMethodFragmentDirections() {
  }

  @NonNull
  public static ActionChoosePaymentMethodFragmentToPaymentConfirmationFragment actionChoosePaymentMethodFragmentToPaymentConfirmationFragment(
      Data obj) {
    // Delegates to the private constructor, which throws IllegalArgumentException if obj is null.
    return new ActionChoosePaymentMethodFragmentToPaymentConfirmationFragment(obj);
  }

  @NonNull
  public static NavDirections actionChoosePaymentMethodFragmentToNewMyPlans() {
    // ActionOnlyNavDirections carries only the id, so the destination receives an empty argument
    // bundle.
    return new ActionOnlyNavDirections(R.id.action_choosePaymentMethodFragment_to_newMyPlans);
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

  public static class ActionChoosePaymentMethodFragmentToPaymentConfirmationFragment implements NavDirections {
    /**
     * Every instance holds a non-null "obj", because the constructor and setObj both reject null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChoosePaymentMethodFragmentToPaymentConfirmationFragment(Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChoosePaymentMethodFragmentToPaymentConfirmationFragment setObj(Data obj) {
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
        // Parcelable is tested first, the same rule ChoosePaymentMethodFragmentArgs.toBundle
        // applies to the same Data type.
        if (Parcelable.class.isAssignableFrom(Data.class) || obj == null) {
          __result.putParcelable("obj", Parcelable.class.cast(obj));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __result.putSerializable("obj", Serializable.class.cast(obj));
        } else {
          // Reached only if Data implements neither interface, so it fails when the navigator
          // builds the bundle.
          throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionChoosePaymentMethodFragmentToPaymentConfirmationFragment that = (ActionChoosePaymentMethodFragmentToPaymentConfirmationFragment) object;
      // Checks key presence before comparing values. The constructor guarantees the key, so this
      // check passes for every pair of instances.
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
      // Combines the object hash and action id as 31 * (31 * 1 + objHash) + actionId, in the same
      // fields equals compares.
      result = 31 * result + (getObj() != null ? getObj().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id, so log output shows which action carried the object.
      return "ActionChoosePaymentMethodFragmentToPaymentConfirmationFragment(actionId=" + getActionId() + "){"
          + "obj=" + getObj()
          + "}";
    }

    @Override
    public int getActionId() {
      // Both equals and hashCode read this id, so changing the referenced R.id entry changes
      // both.
      return R.id.action_choosePaymentMethodFragment_to_paymentConfirmationFragment;
    }
  }
}
