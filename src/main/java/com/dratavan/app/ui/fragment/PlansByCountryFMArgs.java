/*
 * Reads and writes the single optional iso_code string passed to the plans-by-country screen.
 * Instances come from fromBundle, fromSavedStateHandle or the Builder, and each source stores the
 * value in a private map. toBundle and toSavedStateHandle write it back out and always include the
 * key. Both from-methods record iso_code as null when the source lacks it, so their results always
 * contain the key.
 */
package com.dratavan.app.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PlansByCountryFMArgs implements NavArgs {
  /**
   * Key presence matters here: equals treats a missing iso_code and a stored null as different.
   */
  private final HashMap arguments = new HashMap();

  private PlansByCountryFMArgs() {
  }

  /**
   * Copies the builder's map, so later changes on the builder do not alter the built instance.
   */
  private PlansByCountryFMArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlansByCountryFMArgs fromBundle(@NonNull Bundle bundle) {
    PlansByCountryFMArgs __result = new PlansByCountryFMArgs();
    // The loader is set before any read, so values in the Bundle are unparcelled with this class's
    // loader.
    bundle.setClassLoader(PlansByCountryFMArgs.class.getClassLoader());
    if (bundle.containsKey("iso_code")) {
      String isoCode;
      isoCode = bundle.getString("iso_code");
      __result.arguments.put("iso_code", isoCode);
    } else {
      // A missing key becomes a stored null. As a result, an instance from fromBundle equals one
      // from a Builder only if setIsoCode was called on that Builder, even with null.
      __result.arguments.put("iso_code", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlansByCountryFMArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PlansByCountryFMArgs __result = new PlansByCountryFMArgs();
    if (savedStateHandle.contains("iso_code")) {
      String isoCode;
      // The generic get is assigned to a String, so a value of another type stored under iso_code
      // throws ClassCastException here.
      isoCode = savedStateHandle.get("iso_code");
      __result.arguments.put("iso_code", isoCode);
    } else {
      __result.arguments.put("iso_code", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getIsoCode() {
    return (String) arguments.get("iso_code");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("iso_code")) {
      String isoCode = (String) arguments.get("iso_code");
      __result.putString("iso_code", isoCode);
    } else {
      __result.putString("iso_code", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("iso_code")) {
      String isoCode = (String) arguments.get("iso_code");
      __result.set("iso_code", isoCode);
    } else {
      __result.set("iso_code", null);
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
    PlansByCountryFMArgs that = (PlansByCountryFMArgs) object;
    if (arguments.containsKey("iso_code") != that.arguments.containsKey("iso_code")) {
      return false;
    }
    if (getIsoCode() != null ? !getIsoCode().equals(that.getIsoCode()) : that.getIsoCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no ISO code the hash is 31*1+0, which is 31; unlike the direction classes, there is no
    // action ID to mix in.
    result = 31 * result + (getIsoCode() != null ? getIsoCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlansByCountryFMArgs{"
        + "isoCode=" + getIsoCode()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Copies the original's entries, so setting values on this builder leaves the original
     * unchanged.
     */
    public Builder(@NonNull PlansByCountryFMArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PlansByCountryFMArgs build() {
      PlansByCountryFMArgs result = new PlansByCountryFMArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsoCode(@Nullable String isoCode) {
      this.arguments.put("iso_code", isoCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getIsoCode() {
      return (String) arguments.get("iso_code");
    }
  }
}
