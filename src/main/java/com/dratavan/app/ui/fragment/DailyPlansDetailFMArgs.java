/*
 * Wraps one nullable country_prefix argument for this screen and converts it between a Bundle, a
 * SavedStateHandle and a private HashMap. The static from methods read the key and store an
 * explicit null when it is missing. The to methods always write the key back, and equals, hashCode
 * and toString all derive from the same entry. Builder keeps its own map and build copies it, so a
 * Builder can be reused after an instance is made.
 */
package com.dratavan.app.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DailyPlansDetailFMArgs implements NavArgs {
  /**
   * The only entry ever used is "country_prefix", which holds a String or null.
   */
  private final HashMap arguments = new HashMap();

  private DailyPlansDetailFMArgs() {
  }

  @SuppressWarnings("unchecked")
  private DailyPlansDetailFMArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DailyPlansDetailFMArgs fromBundle(@NonNull Bundle bundle) {
    DailyPlansDetailFMArgs __result = new DailyPlansDetailFMArgs();
    // Sets this class's loader on the Bundle before reading from it.
    bundle.setClassLoader(DailyPlansDetailFMArgs.class.getClassLoader());
    if (bundle.containsKey("country_prefix")) {
      String countryPrefix;
      countryPrefix = bundle.getString("country_prefix");
      __result.arguments.put("country_prefix", countryPrefix);
    } else {
      __result.arguments.put("country_prefix", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DailyPlansDetailFMArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DailyPlansDetailFMArgs __result = new DailyPlansDetailFMArgs();
    if (savedStateHandle.contains("country_prefix")) {
      String countryPrefix;
      // savedStateHandle.get is unchecked, so a value stored under this key that is not a String
      // throws ClassCastException at this assignment.
      countryPrefix = savedStateHandle.get("country_prefix");
      __result.arguments.put("country_prefix", countryPrefix);
    } else {
      // Once null is stored under the key, an absent prefix and a null prefix can no longer be
      // told apart.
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
    DailyPlansDetailFMArgs that = (DailyPlansDetailFMArgs) object;
    // A Builder-made instance with no prefix set has no key, so it is not equal to a fromBundle
    // instance holding null, though both return null from getCountryPrefix.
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
    // For prefix "a", whose hash is 97, the result is 31*1+97 = 128; for null it is 31.
    result = 31 * result + (getCountryPrefix() != null ? getCountryPrefix().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DailyPlansDetailFMArgs{"
        + "countryPrefix=" + getCountryPrefix()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DailyPlansDetailFMArgs original) {
      // Copies the entries, so later setters on this Builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DailyPlansDetailFMArgs build() {
      DailyPlansDetailFMArgs result = new DailyPlansDetailFMArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCountryPrefix(@Nullable String countryPrefix) {
      // Null is also stored under the key, which makes the key present as far as equals is
      // concerned.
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
