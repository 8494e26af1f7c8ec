/*
 * Holds the one required argument of the PayPal payment screen, a Data object under key "obj", and
 * converts it between a Bundle, a SavedStateHandle and this object. fromBundle and
 * fromSavedStateHandle demand that the key exists and holds a non-null value, throwing
 * IllegalArgumentException otherwise. toBundle and toSavedStateHandle write the value back under
 * the same key. Builder starts from a Data or from an existing instance, setObj replaces the
 * value, and build passes its map to the private constructor.
 * PaymentConfirmationFragmentDirections writes this key in the same way on the sending side.
 */
package com.dratavan.app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dratavan.app.models.plan_model.Data;

import java.io.Serializable;
import java.util.HashMap;

public class PaypalPaymentFragmentArgs implements NavArgs {
  /**
   * Instances created by fromBundle, fromSavedStateHandle or Builder always contain "obj", since
   * each path stores it or throws.
   */
  private final HashMap arguments = new HashMap();

  private PaypalPaymentFragmentArgs() {
  }

  private PaypalPaymentFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setObj calls on the Builder do not change an instance it
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaypalPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaypalPaymentFragmentArgs __result = new PaypalPaymentFragmentArgs();
    // Lets the Bundle find the app's own classes when it unmarshals the stored Parcelable or
    // Serializable value.
    bundle.setClassLoader(PaypalPaymentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("obj")) {
      // The check is on the declared class Data and runs before the value is read, so a Data
      // implementing neither interface fails even when the bundle holds a value.
      if (!Parcelable.class.isAssignableFrom(Data.class) && !Serializable.class.isAssignableFrom(Data.class)) {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get is untyped, so a value of another type under "obj" fails here with
      // ClassCastException.
      Data obj = (Data) bundle.get("obj");
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("obj", obj);
    } else {
      // A missing key and a null value are both errors because the argument has no default to fall
      // back on.
      throw new IllegalArgumentException("Required argument \"obj\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaypalPaymentFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PaypalPaymentFragmentArgs __result = new PaypalPaymentFragmentArgs();
    // Unlike fromBundle, no Parcelable or Serializable check is made; the stored value is cast
    // straight to Data.
    if (savedStateHandle.contains("obj")) {
      Data obj = (Data) savedStateHandle.get("obj");
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("obj", obj);
    } else {
      throw new IllegalArgumentException("Required argument \"obj\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Data getObj() {
    return (Data) arguments.get("obj");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("obj")) {
      Data obj = (Data) arguments.get("obj");
      // Same choice as on the sending side: Parcelable if Data implements it, otherwise
      // Serializable, with a null written through putParcelable.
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
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("obj")) {
      Data obj = (Data) arguments.get("obj");
      if (Parcelable.class.isAssignableFrom(Data.class) || obj == null) {
        // SavedStateHandle.set takes any Object, so the cast only checks the type and the same obj
        // reference is stored.
        __result.set("obj", Parcelable.class.cast(obj));
      } else if (Serializable.class.isAssignableFrom(Data.class)) {
        __result.set("obj", Serializable.class.cast(obj));
      } else {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaypalPaymentFragmentArgs that = (PaypalPaymentFragmentArgs) object;
    // Equality and the hash depend only on obj, since arguments carry no action id.
    if (arguments.containsKey("obj") != that.arguments.containsKey("obj")) {
      return false;
    }
    if (getObj() != null ? !getObj().equals(that.getObj()) : that.getObj() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getObj() != null ? getObj().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaypalPaymentFragmentArgs{"
        + "obj=" + getObj()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so an edited copy can be built without altering the original.
     */
    public Builder(PaypalPaymentFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    @NonNull
    public PaypalPaymentFragmentArgs build() {
      // Each call creates a new instance from the current map, so the Builder stays usable after
      // build.
      PaypalPaymentFragmentArgs result = new PaypalPaymentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setObj(@NonNull Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Data getObj() {
      return (Data) arguments.get("obj");
    }
  }
}
