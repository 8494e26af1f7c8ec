/*
 * Builds the NavDirections objects a profile screen hands to navigation, with one static factory
 * per destination action. Actions without arguments are wrapped in ActionOnlyNavDirections holding
 * just their action id. The four nested classes keep their arguments in a private map and turn
 * them into a Bundle on request. The last group of factories forwards to BottomNavDirections, so
 * the actions declared there are also reachable from here. Callers take an instance from a
 * factory, may chain setters, and pass it to a NavController, which reads getActionId and
 * getArguments.
 */
package com.dratavan.app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;
import com.dratavan.app.models.plan_model.Data;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileFragmentNewDirections {
  /**
   * Private so the class is used only through its static factories and is never instantiated.
   */
  private ProfileFragmentNewDirections() {
  }

  /**
   * Each argument-free factory returns a new ActionOnlyNavDirections on every call, and its
   * argument Bundle is empty.
   */
  public static NavDirections actionProfileFragmentToTransactionHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_transactionHistoryFragment);
  }

  public static NavDirections actionProfileFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsFragment);
  }

  public static NavDirections actionProfileFragmentToProfileEditFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_profileEditFragment);
  }

  /**
   * Returns a builder with no coupon code set; getArguments still writes a null coupon_code entry,
   * so the destination always finds the key.
   */
  public static ActionProfileFragmentToCouponCodeFragment actionProfileFragmentToCouponCodeFragment(
      ) {
    return new ActionProfileFragmentToCouponCodeFragment();
  }

  public static ActionProfileFragmentToBonusFragment actionProfileFragmentToBonusFragment() {
    return new ActionProfileFragmentToBonusFragment();
  }

  public static NavDirections actionProfileFragmentToFragmentTransactionHistoryLatest() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_fragmentTransactionHistoryLatest);
  }

  public static NavDirections actionProfileFragmentToTransactionHistoryCreditFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_transactionHistoryCreditFragment);
  }

  public static NavDirections actionProfileFragmentToTransactionHistoryAllFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_transactionHistoryAllFragment);
  }

  public static NavDirections actionProfileFragmentToTransactionHistoryCallFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_transactionHistoryCallFragment);
  }

  /**
   * The Data argument is required, so it is taken here and null-checked by the constructor instead
   * of through an optional setter.
   */
  public static ActionProfileFragmentNewToPaymentConfirmationFragment actionProfileFragmentNewToPaymentConfirmationFragment(
      Data obj) {
    return new ActionProfileFragmentNewToPaymentConfirmationFragment(obj);
  }

  public static NavDirections actionProfileFragmentNewToNewRateFM() {
    return new ActionOnlyNavDirections(R.id.action_profileFragmentNew_to_newRateFM);
  }

  public static ActionProfileFragmentNewToPlansByCountryFM actionProfileFragmentNewToPlansByCountryFM(
      ) {
    return new ActionProfileFragmentNewToPlansByCountryFM();
  }

  public static NavDirections actionProfileFragmentNewToNewMyPlans() {
    return new ActionOnlyNavDirections(R.id.action_profileFragmentNew_to_newMyPlans);
  }

  public static NavDirections actionProfileFragmentNewToRewardsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragmentNew_to_rewardsFragment);
  }

  public static NavDirections actionProfileFragmentNewToSendTopUpContactFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragmentNew_to_sendTopUpContactFragment);
  }

  public static NavDirections actionProfileFragmentNewToNotificationViewFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragmentNew_to_notificationViewFragment);
  }

  /**
   * These factories add nothing of their own: each returns exactly what the same-named
   * BottomNavDirections method returns.
   */
  public static NavDirections actionToMyPlansFromWebView() {
    return BottomNavDirections.actionToMyPlansFromWebView();
  }

  public static NavDirections actionToDialpad() {
    return BottomNavDirections.actionToDialpad();
  }

  public static NavDirections actionToProfile() {
    return BottomNavDirections.actionToProfile();
  }

  public static NavDirections actionToWelcomeOffer() {
    return BottomNavDirections.actionToWelcomeOffer();
  }

  public static NavDirections actionWebViewToMyPlans() {
    return BottomNavDirections.actionWebViewToMyPlans();
  }

  public static NavDirections actionToMyPlans() {
    return BottomNavDirections.actionToMyPlans();
  }

  public static NavDirections actionToProfileNewFragment() {
    return BottomNavDirections.actionToProfileNewFragment();
  }

  /**
   * Unlike its neighbours this returns the concrete BottomNavDirections.ActionMainToSendTopup
   * type, so its own methods stay reachable before navigating.
   */
  public static BottomNavDirections.ActionMainToSendTopup actionMainToSendTopup() {
    return BottomNavDirections.actionMainToSendTopup();
  }

  public static class ActionProfileFragmentToCouponCodeFragment implements NavDirections {
    /**
     * Holds only arguments whose setter has run; a key present with a null value is told apart
     * from a key never set by equals, though getArguments writes the same null in both cases.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToCouponCodeFragment() {
    }

    @NonNull
    public ActionProfileFragmentToCouponCodeFragment setCouponCode(@Nullable String couponCode) {
      // Null is allowed and stored as a present key, so setCouponCode(null) and never calling it
      // give equal Bundles but objects that are unequal under equals.
      this.arguments.put("coupon_code", couponCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Always puts coupon_code, falling back to null when unset, so the receiving screen can read
      // the key without a presence check.
      Bundle __result = new Bundle();
      if (arguments.containsKey("coupon_code")) {
        String couponCode = (String) arguments.get("coupon_code");
        __result.putString("coupon_code", couponCode);
      } else {
        __result.putString("coupon_code", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileFragment_to_couponCodeFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCouponCode() {
      return (String) arguments.get("coupon_code");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToCouponCodeFragment that = (ActionProfileFragmentToCouponCodeFragment) object;
      // Presence of the key is compared before the value: an instance after setCouponCode(null)
      // and a fresh one both return null from getCouponCode but are not equal here.
      if (arguments.containsKey("coupon_code") != that.arguments.containsKey("coupon_code")) {
        return false;
      }
      if (getCouponCode() != null ? !getCouponCode().equals(that.getCouponCode()) : that.getCouponCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starting from 1, a null code gives 31*(31*1+0)+actionId = 961+actionId; key presence is
      // not hashed, so the two unequal instances above share a hash, which the equals contract
      // allows.
      result = 31 * result + (getCouponCode() != null ? getCouponCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the current value, showing null when no code was set.
      return "ActionProfileFragmentToCouponCodeFragment(actionId=" + getActionId() + "){"
          + "couponCode=" + getCouponCode()
          + "}";
    }
  }

  public static class ActionProfileFragmentToBonusFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToBonusFragment() {
    }

    @NonNull
    public ActionProfileFragmentToBonusFragment setBonusAmount(@NonNull String bonusAmount) {
      // Fails at the call instead of storing null, since the argument is declared non-null.
      if (bonusAmount == null) {
        throw new IllegalArgumentException("Argument \"bonus_amount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bonus_amount", bonusAmount);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("bonus_amount")) {
        String bonusAmount = (String) arguments.get("bonus_amount");
        __result.putString("bonus_amount", bonusAmount);
      } else {
        // When setBonusAmount was never called the Bundle still gets the string "0" as a default,
        // unlike the coupon and ISO code actions, which default to null.
        __result.putString("bonus_amount", "0");
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileFragment_to_bonusFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBonusAmount() {
      return (String) arguments.get("bonus_amount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToBonusFragment that = (ActionProfileFragmentToBonusFragment) object;
      if (arguments.containsKey("bonus_amount") != that.arguments.containsKey("bonus_amount")) {
        return false;
      }
      if (getBonusAmount() != null ? !getBonusAmount().equals(that.getBonusAmount()) : that.getBonusAmount() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBonusAmount() != null ? getBonusAmount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToBonusFragment(actionId=" + getActionId() + "){"
          + "bonusAmount=" + getBonusAmount()
          + "}";
    }
  }

  public static class ActionProfileFragmentNewToPaymentConfirmationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The constructor is where obj is first stored, so every instance holds a non-null obj from
     * creation; setObj can replace it but applies the same null check.
     */
    private ActionProfileFragmentNewToPaymentConfirmationFragment(@NonNull Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    @NonNull
    public ActionProfileFragmentNewToPaymentConfirmationFragment setObj(@NonNull Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // True for every instance, since the constructor puts obj; the branch below picks the Bundle
      // method from Data's type at run time.
      if (arguments.containsKey("obj")) {
        Data obj = (Data) arguments.get("obj");
        // If Data implements Parcelable the value goes in with putParcelable; a null value also
        // takes this branch, whatever Data's type.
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileFragmentNew_to_paymentConfirmationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Data getObj() {
      return (Data) arguments.get("obj");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentNewToPaymentConfirmationFragment that = (ActionProfileFragmentNewToPaymentConfirmationFragment) object;
      if (arguments.containsKey("obj") != that.arguments.containsKey("obj")) {
        return false;
      }
      // Relies on Data.equals; if Data does not override it, two instances are equal only when
      // they hold the very same object.
      if (getObj() != null ? !getObj().equals(that.getObj()) : that.getObj() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getObj() != null ? getObj().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentNewToPaymentConfirmationFragment(actionId=" + getActionId() + "){"
          + "obj=" + getObj()
          + "}";
    }
  }

  public static class ActionProfileFragmentNewToPlansByCountryFM implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentNewToPlansByCountryFM() {
    }

    @NonNull
    public ActionProfileFragmentNewToPlansByCountryFM setIsoCode(@Nullable String isoCode) {
      this.arguments.put("iso_code", isoCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("iso_code")) {
        String isoCode = (String) arguments.get("iso_code");
        __result.putString("iso_code", isoCode);
      } else {
        __result.putString("iso_code", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileFragmentNew_to_plansByCountryFM;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getIsoCode() {
      return (String) arguments.get("iso_code");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentNewToPlansByCountryFM that = (ActionProfileFragmentNewToPlansByCountryFM) object;
      if (arguments.containsKey("iso_code") != that.arguments.containsKey("iso_code")) {
        return false;
      }
      if (getIsoCode() != null ? !getIsoCode().equals(that.getIsoCode()) : that.getIsoCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsoCode() != null ? getIsoCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentNewToPlansByCountryFM(actionId=" + getActionId() + "){"
          + "isoCode=" + getIsoCode()
          + "}";
    }
  }
}
