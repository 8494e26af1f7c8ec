/*
 * Carries one required Data argument, "obj". Unlike the bonus amount, it has no default, so
 * reading from a Bundle or SavedStateHandle without the key throws IllegalArgumentException.
 * Readers use fromBundle or fromSavedStateHandle, and writers use Builder(Data) or
 * Builder(original). toBundle and toSavedStateHandle store the object in Parcelable or
 * Serializable form according to Data's declared type. Every instance keeps its value in a raw
 * HashMap, which Builder.build copies into the new instance.
 */
package com.dratavan.app.fragments;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dratavan.app.models.plan_model.Data;

import java.io.Serializable;
import java.util.HashMap;

public class ChoosePaymentMethodFragmentArgs implements NavArgs {
  /**
   * fromBundle, fromSavedStateHandle, Builder(Data) and setObj all reject a missing or null
   * object. A Builder that starts from an existing instance copies its non-null value. So every
   * instance holds a non-null "obj".
   */
  private final HashMap arguments = new HashMap();

  private ChoosePaymentMethodFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChoosePaymentMethodFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChoosePaymentMethodFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChoosePaymentMethodFragmentArgs __result = new ChoosePaymentMethodFragmentArgs();
    // Sets the app's class loader before reading, so the bundle can recreate a parcelled or
    // serialized Data.
    bundle.setClassLoader(ChoosePaymentMethodFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("obj")) {
      Data obj;
      // Checks Data's declared type, not the stored value. bundle.get returns whichever form
      // toBundle stored, and the cast turns it back into Data.
      if (Parcelable.class.isAssignableFrom(Data.class) || Serializable.class.isAssignableFrom(Data.class)) {
        obj = (Data) bundle.get("obj");
      } else {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but null throws with a different message from a missing key, so the
      // two failures can be told apart.
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("obj", obj);
    } else {
      // No default exists, so callers must always supply "obj" when navigating here.
      throw new IllegalArgumentException("Required argument \"obj\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  public static ChoosePaymentMethodFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChoosePaymentMethodFragmentArgs __result = new ChoosePaymentMethodFragmentArgs();
    if (savedStateHandle.contains("obj")) {
      Data obj;
      // Reads the stored value with an unchecked cast to Data. Unlike fromBundle, this path does
      // no Parcelable or Serializable type check.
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
      // Parcelable is tested before Serializable, the same order used by the navigation actions
      // that build this argument.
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

  @RequiresApi(api = Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("obj")) {
      Data obj = (Data) arguments.get("obj");
      // Follows the same branching as toBundle but stores into the handle, so both outputs hold
      // the object in the same form.
      if (Parcelable.class.isAssignableFrom(Data.class) || obj == null) {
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChoosePaymentMethodFragmentArgs that = (ChoosePaymentMethodFragmentArgs) object;
    // Key presence is compared first, although every instance holds the key, as shown for the
    // arguments map.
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
    return "ChoosePaymentMethodFragmentArgs{"
        + "obj=" + getObj()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChoosePaymentMethodFragmentArgs original) {
      // Copies the original's map, so later setObj calls on the builder do not alter the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    @NonNull
    public ChoosePaymentMethodFragmentArgs build() {
      ChoosePaymentMethodFragmentArgs result = new ChoosePaymentMethodFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setObj(@NonNull Data obj) {
      // Checks for null at runtime because @NonNull annotations do not stop callers from passing
      // null.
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
