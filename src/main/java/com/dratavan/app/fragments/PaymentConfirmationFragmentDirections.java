/*
 * Supplies the navigation actions for the payment confirmation screen: one action that carries a
 * Data argument to the PayPal payment screen, plus shortcuts that return the shared
 * BottomNavDirections actions unchanged. A caller builds the PayPal action with its factory, may
 * replace the argument with setObj, and passes it to a NavController, which reads getActionId and
 * getArguments. The argument is kept in a map under the key "obj", and getArguments turns it into
 * a Bundle entry with that same key, which PaypalPaymentFragmentArgs.fromBundle reads on the
 * receiving side.
 */
package com.dratavan.app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;
import com.dratavan.app.models.plan_model.Data;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentConfirmationFragmentDirections {
  /**
   * Private, so the class is only a holder of static factories and is never instantiated.
   */
  private PaymentConfirmationFragmentDirections() {
  }

  /**
   * This is the only action here that takes an argument, and a null obj is rejected by the
   * constructor with IllegalArgumentException.
   */
  @NonNull
  public static ActionPaymentConfirmationFragmentToPaypalPaymentFragment actionPaymentConfirmationFragmentToPaypalPaymentFragment(
      @NonNull Data obj) {
    return new ActionPaymentConfirmationFragmentToPaypalPaymentFragment(obj);
  }

  /**
   * Each remaining factory forwards to BottomNavDirections, so the shared actions are reachable
   * from this screen under the same names and action ids.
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

  public static class ActionPaymentConfirmationFragmentToPaypalPaymentFragment implements NavDirections {
    /**
     * A raw map keyed by argument name; the constructor always stores "obj", so every instance
     * holds that key.
     */
    private final HashMap arguments = new HashMap();

    private ActionPaymentConfirmationFragmentToPaypalPaymentFragment(@NonNull Data obj) {
      // A runtime check that backs @NonNull, because the annotation does not stop a Java caller
      // from passing null.
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    @NonNull
    public ActionPaymentConfirmationFragmentToPaypalPaymentFragment setObj(@NonNull Data obj) {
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
        // The entry kind is chosen from the declared class Data, not the runtime object:
        // putParcelable if Data implements Parcelable, otherwise putSerializable; a null obj
        // always goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(Data.class) || obj == null) {
          __result.putParcelable("obj", Parcelable.class.cast(obj));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __result.putSerializable("obj", Serializable.class.cast(obj));
        } else {
          // Reached only when Data implements neither interface, so the failure surfaces when
          // navigating rather than when the action is built.
          throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Data getObj() {
      // The cast is unchecked because the map is raw; only Data values are ever stored under this
      // key.
      return (Data) arguments.get("obj");
    }

    @Override
    public int getActionId() {
      // The resource id of this action in the navigation graph; it also takes part in equals and
      // hashCode.
      return R.id.action_paymentConfirmationFragment_to_paypalPaymentFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentConfirmationFragmentToPaypalPaymentFragment that = (ActionPaymentConfirmationFragmentToPaypalPaymentFragment) object;
      // Two actions are equal only when both hold "obj", their obj values match by Data.equals,
      // and their action ids match.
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
      // A null obj contributes 0, so the result is 31 * (31 + objHash) + actionId.
      result = 31 * result + (getObj() != null ? getObj().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaymentConfirmationFragmentToPaypalPaymentFragment(actionId=" + getActionId() + "){"
          + "obj=" + getObj()
          + "}";
    }
  }
}
