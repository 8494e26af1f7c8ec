/*
 * Carries one optional country_prefix string between a navigation Bundle, a SavedStateHandle and a
 * typed getter. fromBundle and fromSavedStateHandle fill a private HashMap, while toBundle and
 * toSavedStateHandle write that map back out. equals, hashCode and toString all read the same map
 * entry. The nested Builder keeps a separate map, and build copies it into a new instance, so
 * later Builder setters leave a built instance unchanged.
 */
package com.dratavan.app.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BundleSlaveFMArgs implements NavArgs {
  /**
   * The only key any method here uses is "country_prefix", and its value is a String or null.
   */
  private final HashMap arguments = new HashMap();

  private BundleSlaveFMArgs() {
  }

  @SuppressWarnings("unchecked")
  private BundleSlaveFMArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BundleSlaveFMArgs fromBundle(@NonNull Bundle bundle) {
    BundleSlaveFMArgs __result = new BundleSlaveFMArgs();
    // Gives the Bundle this class's loader before any value is read from it.
    bundle.setClassLoader(BundleSlaveFMArgs.class.getClassLoader());
    if (bundle.containsKey("country_prefix")) {
      String countryPrefix;
      countryPrefix = bundle.getString("country_prefix");
      __result.arguments.put("country_prefix", countryPrefix);
    } else {
      // A missing key is stored as an explicit null, so every instance from fromBundle contains
      // the key; equals compares key presence.
      __result.arguments.put("country_prefix", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BundleSlaveFMArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BundleSlaveFMArgs __result = new BundleSlaveFMArgs();
    if (savedStateHandle.contains("country_prefix")) {
      String countryPrefix;
      countryPrefix = savedStateHandle.get("country_prefix");
      __result.arguments.put("country_prefix", countryPrefix);
    } else {
      __result.arguments.put("country_prefix", null);
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getCountryPrefix() {
    return (String) arguments.get("country_prefix");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("country_prefix")) {
      String countryPrefix = (String) arguments.get("country_prefix");
      __result.putString("country_prefix", countryPrefix);
    } else {
      __result.putString("country_prefix", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("country_prefix")) {
      String countryPrefix = (String) arguments.get("country_prefix");
      __result.set("country_prefix", countryPrefix);
    } else {
      __result.set("country_prefix", null);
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
    BundleSlaveFMArgs that = (BundleSlaveFMArgs) object;
    // Key presence is compared first. An instance from an empty Builder has no key, so it differs
    // from one made by fromBundle on an empty Bundle, whose key maps to null, even though
    // getCountryPrefix returns null for both.
    if (arguments.containsKey("country_prefix") != that.arguments.containsKey("country_prefix")) {
      return false;
    }
    if (getCountryPrefix() != null ? !getCountryPrefix().equals(that.getCountryPrefix()) : that.getCountryPrefix() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, a null prefix gives 31*1+0 = 31; otherwise the result is 31 plus the
    // string's hash, and int overflow wraps.
    result = 31 * result + (getCountryPrefix() != null ? getCountryPrefix().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BundleSlaveFMArgs{"
        + "countryPrefix=" + getCountryPrefix()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull BundleSlaveFMArgs original) {
      // Copies every entry, an explicit null included, so build() returns an instance equal to
      // original until a setter changes it.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public BundleSlaveFMArgs build() {
      BundleSlaveFMArgs result = new BundleSlaveFMArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCountryPrefix(@Nullable String countryPrefix) {
      this.arguments.put("country_prefix", countryPrefix);
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getCountryPrefix() {
      return (String) arguments.get("country_prefix");
    }
  }
}
