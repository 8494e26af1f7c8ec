/*
 * Provides the NavDirections for leaving this screen. There is one action of its own, to
 * R.id.action_unlimitedBundleFM_to_choosePaymentMethodFragment, which must carry a Data object,
 * and a set of methods that pass BottomNavDirections' shared actions through. The action keeps
 * Data in a private map that both its constructor and setObj guard against null. getArguments
 * writes that Data into a Bundle on demand, and equals and hashCode use it together with the
 * action id.
 */
package com.dratavan.app.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dratavan.app.BottomNavDirections;
import com.dratavan.app.R;
import com.dratavan.app.models.plan_model.Data;

import java.io.Serializable;
import java.util.HashMap;

public class DailyPlansDetailFMDirections {
  private DailyPlansDetailFMDirections() {
  }

  /**
   * The constructor rejects null, so a missing Data shows up here as IllegalArgumentException
   * rather than at navigation time.
   */
  @NonNull
  public static ActionUnlimitedBundleFMToChoosePaymentMethodFragment actionUnlimitedBundleFMToChoosePaymentMethodFragment(
      @NonNull Data obj) {
    return new ActionUnlimitedBundleFMToChoosePaymentMethodFragment(obj);
  }

  /**
   * These return BottomNavDirections' results unchanged, so a change to a shared action there also
   * applies to this screen.
   */
  @NonNull
  public static NavDirections actionToMyPlansFromWebView() {
    return BottomNavDirections.actionToMyPlansFromWebView();
  }

  @NonNull
  public static NavDirections actionToDialpad() {
    return BottomNavDirections.actionToDialpad();
  }

  @NonNull
  public static NavDirections actionToProfile() {
    return BottomNavDirections.actionToProfile();
  }

  @NonNull
  public static NavDirections actionToWelcomeOffer() {
    return BottomNavDirections.actionToWelcomeOffer();
  }

  @NonNull
  public static NavDirections actionWebViewToMyPlans() {
    return BottomNavDirections.actionWebViewToMyPlans();
  }

  @NonNull
  public static NavDirections actionToMyPlans() {
    return BottomNavDirections.actionToMyPlans();
  }

  @NonNull
  public static NavDirections actionToProfileNewFragment() {
    return BottomNavDirections.actionToProfileNewFragment();
  }

  @NonNull
  public static BottomNavDirections.ActionMainToSendTopup actionMainToSendTopup() {
    return BottomNavDirections.actionMainToSendTopup();
  }

  public static class ActionUnlimitedBundleFMToChoosePaymentMethodFragment implements NavDirections {
    /**
     * Contains "obj" from construction onward, because the private constructor, which always
     * stores it, is the only way to create this action.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUnlimitedBundleFMToChoosePaymentMethodFragment(@NonNull Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("obj", obj);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionUnlimitedBundleFMToChoosePaymentMethodFragment setObj(@NonNull Data obj) {
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"obj\" is marked as non-null but was passed a null value.");
      }
      // Replaces the earlier Data and returns this for chaining.
      this.arguments.put("obj", obj);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("obj")) {
        Data obj = (Data) arguments.get("obj");
        // putParcelable is used when Data implements Parcelable, putSerializable when it is only
        // Serializable, and otherwise an UnsupportedOperationException is thrown.
        if (Parcelable.class.isAssignableFrom(Data.class) || obj == null) {
          __result.putParcelable("obj", (Parcelable) Parcelable.class.cast(obj));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __result.putSerializable("obj", (Serializable) Serializable.class.cast(obj));
        } else {
          // Thrown from getArguments, that is, when the navigation reads the arguments and not
          // when the action is built.
          throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_unlimitedBundleFM_to_choosePaymentMethodFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Data getObj() {
      return (Data) arguments.get("obj");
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
      ActionUnlimitedBundleFMToChoosePaymentMethodFragment that = (ActionUnlimitedBundleFMToChoosePaymentMethodFragment) object;
      // Every instance holds "obj", so this check always passes, and equality rests on Data.equals
      // and the action id.
      if (arguments.containsKey("obj") != that.arguments.containsKey("obj")) {
        return false;
      }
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
      // Mixes Data.hashCode with the action id; for example, a Data hash of 5 gives 31*(31*1+5)+id
      // = 1116+id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUnlimitedBundleFMToChoosePaymentMethodFragment(actionId=" + getActionId() + "){"
          + "obj=" + getObj()
          + "}";
    }
  }
}
