/*
 * Holds the single optional argument of the top-up screen, a mobile number, and converts it to and
 * from a Bundle or a SavedStateHandle. Values arrive through fromBundle or fromSavedStateHandle,
 * or are assembled with the nested Builder. Every path stores the value in a string-keyed map
 * under "mobile_number". The two factory methods always store the key, with null when the source
 * lacks it.
 */
package com.dratavan.app.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SendTopUpFragmentArgs implements NavArgs {
  /**
   * Holds the argument under its bundle key string. Whether the key is present, not only its
   * value, takes part in equals.
   */
  private final HashMap arguments = new HashMap();

  private SendTopUpFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SendTopUpFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SendTopUpFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SendTopUpFragmentArgs __result = new SendTopUpFragmentArgs();
    // The class loader is set before any value is read, so classes from this app can be resolved
    // if the bundle has to unparcel its contents.
    bundle.setClassLoader(SendTopUpFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mobile_number")) {
      String mobileNumber;
      mobileNumber = bundle.getString("mobile_number");
      __result.arguments.put("mobile_number", mobileNumber);
    } else {
      // A missing key is stored as null, so an instance from fromBundle always has the key. As a
      // result, fromBundle of an empty bundle is not equal to new Builder().build(), which has no
      // key at all.
      __result.arguments.put("mobile_number", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SendTopUpFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SendTopUpFragmentArgs __result = new SendTopUpFragmentArgs();
    if (savedStateHandle.contains("mobile_number")) {
      String mobileNumber;
      // The value is read without a type check, so anything other than a String stored under this
      // key fails when the getter casts it.
      mobileNumber = savedStateHandle.get("mobile_number");
      __result.arguments.put("mobile_number", mobileNumber);
    } else {
      __result.arguments.put("mobile_number", null);
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getMobileNumber() {
    // Returns null when the number is missing, explicitly null, or never set.
    return (String) arguments.get("mobile_number");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mobile_number")) {
      String mobileNumber = (String) arguments.get("mobile_number");
      // Either branch writes the key, so a bundle from toBundle read back by fromBundle gives the
      // same value.
      __result.putString("mobile_number", mobileNumber);
    } else {
      __result.putString("mobile_number", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // The handle is newly created here and filled with the same single key that
    // fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mobile_number")) {
      String mobileNumber = (String) arguments.get("mobile_number");
      __result.set("mobile_number", mobileNumber);
    } else {
      __result.set("mobile_number", null);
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
    // Unlike the direction classes, equality has no action id to compare; only key presence and
    // the number itself decide it.
    SendTopUpFragmentArgs that = (SendTopUpFragmentArgs) object;
    if (arguments.containsKey("mobile_number") != that.arguments.containsKey("mobile_number")) {
      return false;
    }
    if (getMobileNumber() != null ? !getMobileNumber().equals(that.getMobileNumber()) : that.getMobileNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null number gives 31 * 1 + 0 = 31; a number with hash h gives 31 + h.
    result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SendTopUpFragmentArgs{"
        + "mobileNumber=" + getMobileNumber()
        + "}";
  }

  /**
   * The Builder collects values in its own map until build() copies them into a new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SendTopUpFragmentArgs original) {
      // The original's entries are copied, so changes made through this Builder never alter the
      // original instance.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SendTopUpFragmentArgs build() {
      // Each call to build() produces a separate instance holding a copy of the current entries.
      SendTopUpFragmentArgs result = new SendTopUpFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMobileNumber(@Nullable String mobileNumber) {
      // Storing null still marks the key as present in the built instance.
      this.arguments.put("mobile_number", mobileNumber);
      return this;
    }

    @Nullable
    public String getMobileNumber() {
      return (String) arguments.get("mobile_number");
    }
  }
}
