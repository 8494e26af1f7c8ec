/*
 * Holds the required Data argument "obj" for the payment confirmation screen and converts it to
 * and from a Bundle or a SavedStateHandle. Every way of creating an instance rejects a missing or
 * null obj, so getObj on any instance returns a value. In both output forms, obj is stored as
 * Parcelable or Serializable depending on which interface the Data class implements.
 * ContactFragmentDirections' payment confirmation action writes obj under the same key.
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

public class PaymentConfirmationFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PaymentConfirmationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaymentConfirmationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentConfirmationFragmentArgs __result = new PaymentConfirmationFragmentArgs();
    // Needed before bundle.get so that a Data stored as Parcelable or Serializable can be rebuilt
    // with the app's class loader.
    bundle.setClassLoader(PaymentConfirmationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("obj")) {
      // This is checked on the class, not the value: if Data implements neither interface, any
      // Bundle that contains obj is refused with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Data.class) || Serializable.class.isAssignableFrom(Data.class)) {
        Data obj = (Data) bundle.get("obj");
        if (obj == null) {
          throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("obj", obj);
      } else {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // obj has no default, so a Bundle without it is an error rather than a null argument.
      throw new IllegalArgumentException("Required argument \"obj\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentConfirmationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PaymentConfirmationFragmentArgs __result = new PaymentConfirmationFragmentArgs();
    if (savedStateHandle.contains("obj")) {
      Data obj;
      // Unlike fromBundle, there is no Parcelable or Serializable check here. The value is cast to
      // Data on assignment, and a stored value of another type fails with ClassCastException.
      obj = savedStateHandle.get("obj");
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
      // The order is Parcelable first, then Serializable, else UnsupportedOperationException. If
      // Data implements both interfaces, putParcelable is used.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("obj")) {
      Data obj = (Data) arguments.get("obj");
      // Same order as toBundle, so both output forms store obj the same way.
      if (Parcelable.class.isAssignableFrom(Data.class) || obj == null) {
        __result.set("obj", (Parcelable) Parcelable.class.cast(obj));
      } else if (Serializable.class.isAssignableFrom(Data.class)) {
        __result.set("obj", (Serializable) Serializable.class.cast(obj));
      } else {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentConfirmationFragmentArgs that = (PaymentConfirmationFragmentArgs) object;
    if (arguments.containsKey("obj") != that.arguments.containsKey("obj")) {
      return false;
    }
    // Equality depends on obj alone, compared with Data.equals.
    if (getObj() != null ? !getObj().equals(that.getObj()) : that.getObj() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 + obj.hashCode(); for example, a Data hash of 10 gives 41.
    result = 31 * result + (getObj() != null ? getObj().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentConfirmationFragmentArgs{"
        + "obj=" + getObj()
        + "}";
  }

  /**
   * There is no no-argument constructor, so obj must be supplied up front and build() always
   * yields an instance holding obj.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PaymentConfirmationFragmentArgs original) {
      // Copies the original's entries; setObj on this Builder then leaves the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentConfirmationFragmentArgs build() {
      // The constructor copies the map, so later setObj calls on this Builder do not change
      // instances already built.
      PaymentConfirmationFragmentArgs result = new PaymentConfirmationFragmentArgs(arguments);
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
