/*
 * Carries one string argument under the key "bonus_amount" and uses "0" when the source has no
 * such key. Readers get an instance from fromBundle or fromSavedStateHandle, and writers get one
 * from Builder. Every instance keeps its value in one raw HashMap, which toBundle and
 * toSavedStateHandle read back out. Builder.build copies its map into the new instance, so later
 * setter calls on the builder leave instances already built unchanged. Equality and hash depend
 * only on the bonus amount.
 */
package com.dratavan.app.fragments;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BonusFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. It lacks "bonus_amount" only when built from an empty
   * Builder; then getBonusAmount returns null.
   */
  private final HashMap arguments = new HashMap();

  private BonusFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BonusFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BonusFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BonusFragmentArgs __result = new BonusFragmentArgs();
    // Points the bundle at this app's class loader so parcelled values in it can be recreated with
    // the app's own classes.
    bundle.setClassLoader(BonusFragmentArgs.class.getClassLoader());
    // A missing key falls back to "0", but a key that is present and null throws. For example, an
    // empty Bundle yields getBonusAmount() == "0".
    if (bundle.containsKey("bonus_amount")) {
      String bonusAmount;
      bonusAmount = bundle.getString("bonus_amount");
      if (bonusAmount == null) {
        throw new IllegalArgumentException("Argument \"bonus_amount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bonus_amount", bonusAmount);
    } else {
      __result.arguments.put("bonus_amount", "0");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  public static BonusFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BonusFragmentArgs __result = new BonusFragmentArgs();
    // Follows the same rules as fromBundle: a missing key gives "0" and a present null value
    // throws.
    if (savedStateHandle.contains("bonus_amount")) {
      String bonusAmount;
      bonusAmount = savedStateHandle.get("bonus_amount");
      if (bonusAmount == null) {
        throw new IllegalArgumentException("Argument \"bonus_amount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bonus_amount", bonusAmount);
    } else {
      __result.arguments.put("bonus_amount", "0");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBonusAmount() {
    return (String) arguments.get("bonus_amount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes "0" when the map lacks the key, so the bundle always holds a string for this
    // argument.
    if (arguments.containsKey("bonus_amount")) {
      String bonusAmount = (String) arguments.get("bonus_amount");
      __result.putString("bonus_amount", bonusAmount);
    } else {
      __result.putString("bonus_amount", "0");
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("bonus_amount")) {
      String bonusAmount = (String) arguments.get("bonus_amount");
      __result.set("bonus_amount", bonusAmount);
    } else {
      __result.set("bonus_amount", "0");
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
    BonusFragmentArgs that = (BonusFragmentArgs) object;
    // Key presence is compared first, so an instance from an empty Builder never equals one
    // holding a value.
    if (arguments.containsKey("bonus_amount") != that.arguments.containsKey("bonus_amount")) {
      return false;
    }
    if (getBonusAmount() != null ? !getBonusAmount().equals(that.getBonusAmount()) : that.getBonusAmount() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and multiplies by 31, with 0 for null. Two instances holding "5" hash alike,
    // which matches equals.
    result = 31 * result + (getBonusAmount() != null ? getBonusAmount().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BonusFragmentArgs{"
        + "bonusAmount=" + getBonusAmount()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull BonusFragmentArgs original) {
      // Copies the original's map, so setters on this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts empty. Calling build without setBonusAmount gives an instance with no key, whose
     * getter returns null.
     */
    public Builder() {
    }

    @NonNull
    public BonusFragmentArgs build() {
      BonusFragmentArgs result = new BonusFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setBonusAmount(@NonNull String bonusAmount) {
      // Checks for null at runtime because @NonNull alone does not stop a null from arriving.
      if (bonusAmount == null) {
        throw new IllegalArgumentException("Argument \"bonus_amount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bonus_amount", bonusAmount);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBonusAmount() {
      return (String) arguments.get("bonus_amount");
    }
  }
}
