/*
 * Holds the single optional argument coupon_code for the coupon code screen and converts it to and
 * from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle read the key if it is
 * present and otherwise store null, so every instance they create contains the key. toBundle and
 * toSavedStateHandle always write the key, even when the value is null. Builder assembles an
 * instance from scratch or from an existing one.
 */
package com.dratavan.app.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CouponCodeFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CouponCodeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CouponCodeFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so the Builder that supplied them
    // can keep changing without affecting this object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CouponCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CouponCodeFragmentArgs __result = new CouponCodeFragmentArgs();
    // Lets the Bundle unparcel classes from the app's class loader before any value is read.
    bundle.setClassLoader(CouponCodeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("coupon_code")) {
      String couponCode;
      couponCode = bundle.getString("coupon_code");
      __result.arguments.put("coupon_code", couponCode);
    } else {
      // An absent key is recorded as an explicit null, so equals treats this the same as a Bundle
      // that held coupon_code with a null value.
      __result.arguments.put("coupon_code", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CouponCodeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CouponCodeFragmentArgs __result = new CouponCodeFragmentArgs();
    if (savedStateHandle.contains("coupon_code")) {
      String couponCode;
      // The generic result is assigned to a String, so a stored value of another type fails here
      // with ClassCastException.
      couponCode = savedStateHandle.get("coupon_code");
      __result.arguments.put("coupon_code", couponCode);
    } else {
      __result.arguments.put("coupon_code", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCouponCode() {
    return (String) arguments.get("coupon_code");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("coupon_code")) {
      String couponCode = (String) arguments.get("coupon_code");
      __result.putString("coupon_code", couponCode);
    } else {
      __result.putString("coupon_code", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("coupon_code")) {
      String couponCode = (String) arguments.get("coupon_code");
      __result.set("coupon_code", couponCode);
    } else {
      __result.set("coupon_code", null);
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
    CouponCodeFragmentArgs that = (CouponCodeFragmentArgs) object;
    // Key presence counts, not just the value. new Builder().build() has no coupon_code entry and
    // is not equal to fromBundle(new Bundle()), which holds an explicit null. Both still return
    // null from getCouponCode.
    if (arguments.containsKey("coupon_code") != that.arguments.containsKey("coupon_code")) {
      return false;
    }
    if (getCouponCode() != null ? !getCouponCode().equals(that.getCouponCode()) : that.getCouponCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no code the hash is 31 * 1 + 0 = 31; otherwise it is 31 plus the string's hash.
    result = 31 * result + (getCouponCode() != null ? getCouponCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CouponCodeFragmentArgs{"
        + "couponCode=" + getCouponCode()
        + "}";
  }

  /**
   * The no-argument constructor leaves coupon_code unset; toBundle of the built object still
   * writes it as null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(CouponCodeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CouponCodeFragmentArgs build() {
      CouponCodeFragmentArgs result = new CouponCodeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCouponCode(@Nullable String couponCode) {
      this.arguments.put("coupon_code", couponCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCouponCode() {
      return (String) arguments.get("coupon_code");
    }
  }
}
