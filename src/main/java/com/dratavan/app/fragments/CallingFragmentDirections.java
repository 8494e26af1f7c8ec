/*
 * Builds the navigation actions that leave this screen. Two local action classes carry their own
 * arguments, and the remaining methods forward to BottomNavDirections. Each local class stores its
 * arguments in a raw HashMap, turns them into a Bundle when getArguments is asked, and pairs them
 * with a fixed R.id action id. The payment-confirmation action needs a non-null Data object from
 * construction onward, while the top-up action takes an optional mobile number. Equality covers
 * both the stored arguments and the action id.
 */
package com.dratavan.app.fragments;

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

public class CallingFragmentDirections {
  private CallingFragmentDirections() {
  }

  @NonNull
  public static ActionCallingFragmentToPaymentConfirmationFragment actionCallingFragmentToPaymentConfirmationFragment(
      Data obj) {
    // Passes obj to the private constructor, which throws IllegalArgumentException on null. This
    // factory is the only way to create the action outside its class.
    return new ActionCallingFragmentToPaymentConfirmationFragment(obj);
  }

  @NonNull
  public static ActionCallingFragmentToSendTopUpFragment actionCallingFragmentToSendTopUpFragment(
      ) {
    // Has no required arguments, so the mobile number starts unset. Call setMobileNumber on the
    // result to supply one.
    return new ActionCallingFragmentToSendTopUpFragment();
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

  public static class ActionCallingFragmentToPaymentConfirmationFragment implements NavDirections {
    /**
     * The constructor and setObj are the only writers, and both reject null, so every instance
     * holds a non-null "obj".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCallingFragmentToPaymentConfirmationFragment(Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCallingFragmentToPaymentConfirmationFragment setObj(Data obj) {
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
        // Chooses the Bundle method from Data's declared type. Parcelable is tested first, so if
        // Data implements both interfaces it is written with putParcelable.
        if (Parcelable.class.isAssignableFrom(Data.class) || obj == null) {
          __result.putParcelable("obj", Parcelable.class.cast(obj));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __result.putSerializable("obj", Serializable.class.cast(obj));
        } else {
          // Reached only if Data implements neither interface, and then it fails when navigation
          // asks for the arguments.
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
      ActionCallingFragmentToPaymentConfirmationFragment that = (ActionCallingFragmentToPaymentConfirmationFragment) object;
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
      // Folds in the object hash, then the action id: 31 * (31 * 1 + objHash) + actionId.
      result = 31 * result + (getObj() != null ? getObj().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCallingFragmentToPaymentConfirmationFragment(actionId=" + getActionId() + "){"
          + "obj=" + getObj()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id comes from R.id; equals and hashCode both depend on it.
      return R.id.actionCallingFragmentToPaymentConfirmationFragment;
    }
  }

  public static class ActionCallingFragmentToSendTopUpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCallingFragmentToSendTopUpFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCallingFragmentToSendTopUpFragment setMobileNumber(
        @Nullable String mobileNumber) {
      // Accepts null and still records the key. As a result, equals treats "set to null" and
      // "never set" as different, even though getArguments writes null for both.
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
        // Writes null when unset so the destination's bundle always contains the "mobile_number"
        // key.
        __result.putString("mobile_number", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMobileNumber() {
      return (String) arguments.get("mobile_number");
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
      ActionCallingFragmentToSendTopUpFragment that = (ActionCallingFragmentToSendTopUpFragment) object;
      // Compares key presence before value, so this is where "set to null" and "never set" become
      // unequal.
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
      // Uses 0 for a null number, so unset and null-set actions hash alike. That is allowed even
      // though they compare unequal.
      result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCallingFragmentToSendTopUpFragment(actionId=" + getActionId() + "){"
          + "mobileNumber=" + getMobileNumber()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.actionCallingFragmentToSendTopUpFragment;
    }
  }
}
