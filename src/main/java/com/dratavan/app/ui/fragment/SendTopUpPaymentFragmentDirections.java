/*
 * Builds the navigation requests that leave the send top-up payment screen. Two actions carry a
 * required Data value under the key "obj", one action carries only an id, and the rest forward to
 * BottomNavDirections. Callers get a NavDirections object from a static factory and may replace
 * its argument with setObj. The navigation library then reads the destination from getActionId and
 * the values from getArguments. The private constructor means the class is only ever used through
 * its static factories.
 */
package com.dratavan.app.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;
import com.dratavan.app.models.plan_model.Data;

import java.io.Serializable;
import java.util.HashMap;

public class SendTopUpPaymentFragmentDirections {
  private SendTopUpPaymentFragmentDirections() {
  }

  /**
   * A null Data makes the constructor throw IllegalArgumentException, so a returned action always
   * holds an "obj" entry.
   */
  @NonNull
  public static ActionSendTopUpPaymentFragmentToPaypalPaymentFragment actionSendTopUpPaymentFragmentToPaypalPaymentFragment(
      @NonNull Data obj) {
    return new ActionSendTopUpPaymentFragmentToPaypalPaymentFragment(obj);
  }

  /**
   * This action has no arguments, so ActionOnlyNavDirections pairs the action id with an empty
   * argument Bundle.
   */
  @NonNull
  public static NavDirections actionSendTopUpPaymentFragmentToPaymentReceiptFragment() {
    return new ActionOnlyNavDirections(R.id.action_sendTopUpPaymentFragment_to_payment_receipt_fragment);
  }

  @NonNull
  public static ActionSendTopUpPaymentFragmentToPaymentConfirmationFragment2 actionSendTopUpPaymentFragmentToPaymentConfirmationFragment2(
      @NonNull Data obj) {
    return new ActionSendTopUpPaymentFragmentToPaymentConfirmationFragment2(obj);
  }

  /**
   * The factories from here down add nothing of their own: each returns exactly what the
   * BottomNavDirections factory of the same name returns, so this screen offers those actions
   * through its own class.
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

  /**
   * Keeps the "obj" argument in a raw HashMap keyed by argument name. Only the constructor and
   * setObj write to it, and both refuse null, so "obj" is always present with a non-null Data.
   */
  public static class ActionSendTopUpPaymentFragmentToPaypalPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSendTopUpPaymentFragmentToPaypalPaymentFragment(@NonNull Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    /**
     * Overwrites the stored Data and returns this same object so calls can be chained; the earlier
     * value is dropped.
     */
    @NonNull
    public ActionSendTopUpPaymentFragmentToPaypalPaymentFragment setObj(@NonNull Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
      return this;
    }

    /**
     * A new Bundle is built on every call, so changes made to a returned Bundle do not reach this
     * object or later calls.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("obj")) {
        Data obj = (Data) arguments.get("obj");
        // The branch depends on the declared class Data, not on the runtime object. If Data
        // implements Parcelable the value is written with putParcelable; otherwise, if it
        // implements Serializable, with putSerializable. If it implements neither, getArguments
        // throws UnsupportedOperationException whenever it runs.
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

    /**
     * Casts the raw map value back to Data; it is non-null because every write path rejects null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Data getObj() {
      return (Data) arguments.get("obj");
    }

    @Override
    public int getActionId() {
      return R.id.action_sendTopUpPaymentFragment_to_paypalPaymentFragment;
    }

    /**
     * Two actions are equal when they are of the same class, agree on whether "obj" is present,
     * hold Data values that are equal by Data.equals, and have the same action id. The id is fixed
     * for each class, so the id check only repeats the class check.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionSendTopUpPaymentFragmentToPaypalPaymentFragment that = (ActionSendTopUpPaymentFragmentToPaypalPaymentFragment) object;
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
      // For a Data hash h and action id a, the result is 31 * (31 * 1 + h) + a, that is 961 + 31h
      // + a, with int overflow wrapping silently.
      result = 31 * result + (getObj() != null ? getObj().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSendTopUpPaymentFragmentToPaypalPaymentFragment(actionId=" + getActionId() + "){"
          + "obj=" + getObj()
          + "}";
    }
  }

  /**
   * Follows the same argument rules as the class above: a non-null Data under "obj", set by the
   * constructor or by setObj. Only the class name and getActionId differ.
   */
  public static class ActionSendTopUpPaymentFragmentToPaymentConfirmationFragment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSendTopUpPaymentFragmentToPaymentConfirmationFragment2(@NonNull Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    @NonNull
    public ActionSendTopUpPaymentFragmentToPaymentConfirmationFragment2 setObj(@NonNull Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("obj")) {
        Data obj = (Data) arguments.get("obj");
        // As above, the Bundle method is picked from the declared class Data. Either branch stores
        // the value under the same "obj" key.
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
      return (Data) arguments.get("obj");
    }

    @Override
    public int getActionId() {
      // This id is the only value that tells this action apart from the other Data-carrying
      // action, and equals and hashCode both include it.
      return R.id.action_sendTopUpPaymentFragment_to_paymentConfirmationFragment2;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionSendTopUpPaymentFragmentToPaymentConfirmationFragment2 that = (ActionSendTopUpPaymentFragmentToPaymentConfirmationFragment2) object;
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
      // This is the same formula as the other action: 961 + 31 times the Data hash plus this
      // action id, wrapping on int overflow.
      result = 31 * result + (getObj() != null ? getObj().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSendTopUpPaymentFragmentToPaymentConfirmationFragment2(actionId=" + getActionId() + "){"
          + "obj=" + getObj()
          + "}";
    }
  }
}
