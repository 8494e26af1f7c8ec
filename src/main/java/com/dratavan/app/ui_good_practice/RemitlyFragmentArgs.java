/*
 * Carries one optional String argument, "CountryCode", for a navigation destination. It converts
 * that argument between a Bundle, a SavedStateHandle and a typed getter. Values come in through
 * fromBundle, fromSavedStateHandle or the Builder, are kept in a raw HashMap, and go back out
 * through toBundle or toSavedStateHandle. A missing key reads as null on every path, so callers
 * must handle a null country code.
 */
package com.dratavan.app.ui_good_practice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RemitlyFragmentArgs implements NavArgs {
  /**
   * A key present with a null value and an absent key both make getCountryCode return null, but
   * equals treats the two cases as different.
   */
  private final HashMap arguments = new HashMap();

  private RemitlyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RemitlyFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RemitlyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RemitlyFragmentArgs __result = new RemitlyFragmentArgs();
    // The Bundle's class loader is set before anything is read so that it unmarshals its contents
    // using this app's classes.
    bundle.setClassLoader(RemitlyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("CountryCode")) {
      String CountryCode;
      CountryCode = bundle.getString("CountryCode");
      __result.arguments.put("CountryCode", CountryCode);
    } else {
      // When the Bundle lacks the key, it is stored with a null value, so an instance made by
      // fromBundle always contains the key.
      __result.arguments.put("CountryCode", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RemitlyFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    RemitlyFragmentArgs __result = new RemitlyFragmentArgs();
    if (savedStateHandle.contains("CountryCode")) {
      String CountryCode;
      // The generic get result is assigned to a String, so a value of another type stored under
      // this key throws ClassCastException here.
      CountryCode = savedStateHandle.get("CountryCode");
      __result.arguments.put("CountryCode", CountryCode);
    } else {
      __result.arguments.put("CountryCode", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCountryCode() {
    return (String) arguments.get("CountryCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("CountryCode")) {
      String CountryCode = (String) arguments.get("CountryCode");
      __result.putString("CountryCode", CountryCode);
    } else {
      // Both branches write the key, so the output always has "CountryCode". The value is null
      // when this instance never held one, as after new Builder().build().
      __result.putString("CountryCode", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("CountryCode")) {
      String CountryCode = (String) arguments.get("CountryCode");
      __result.set("CountryCode", CountryCode);
    } else {
      __result.set("CountryCode", null);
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

    RemitlyFragmentArgs that = (RemitlyFragmentArgs) object;
    // Example: new Builder().build() has no key, while fromBundle(new Bundle()) holds the key
    // mapped to null. Both return null from getCountryCode, yet equals returns false here, even
    // though both hash to 31.
    if (arguments.containsKey("CountryCode") != that.arguments.containsKey("CountryCode")) {
      return false;
    }
    if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // A null code gives 31 * 1 + 0 = 31. For "US" the String hash is 85 * 31 + 83 = 2718, giving
    // 31 + 2718 = 2749.
    result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "RemitlyFragmentArgs{"
        + "CountryCode=" + getCountryCode()
        + "}";
  }

  /**
   * Starts either empty or as a copy of an existing instance's map. build copies the map again, so
   * later setter calls on the Builder do not change instances already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RemitlyFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RemitlyFragmentArgs build() {
      RemitlyFragmentArgs result = new RemitlyFragmentArgs(arguments);
      return result;
    }

    /**
     * Accepts null, which stores the key explicitly; as a result, equals tells the built instance
     * apart from one where this setter was never called.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCountryCode(String CountryCode) {
      this.arguments.put("CountryCode", CountryCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getCountryCode() {
      return (String) arguments.get("CountryCode");
    }
  }
}
