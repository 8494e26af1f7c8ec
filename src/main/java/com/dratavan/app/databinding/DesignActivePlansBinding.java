/*
 * Binds the design_active_plans layout, whose root is a CardView, to typed fields for a plan card:
 * plan name, expiry date, days and minutes left with progress indicators, an auto top-up switch,
 * and resubscribe and add-minutes areas. Callers obtain it through either inflate overload or by
 * passing an existing root to bind. bind resolves thirteen child ids in a fixed order and, unlike
 * those lookups, takes cardViewOne from the root itself. If any child id is absent it throws with
 * that id's resource name, and no partial object is built.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dratavan.app.R;

/**
 * Created only through bind, since the constructor is private.
 */
public final class DesignActivePlansBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView addMoreMinutesLabel;

  @NonNull
  public final LinearLayout btnResubscribe;

  /**
   * Refers to the same object as the root, so changes made through this field and through getRoot
   * act on one CardView.
   */
  @NonNull
  public final CardView cardViewOne;

  /**
   * A nested CardView found by id, distinct from the root and from cardViewOne.
   */
  @NonNull
  public final CardView cvAutoRenew;

  @NonNull
  public final RelativeLayout layoutAddMoreMinutes;

  @NonNull
  public final LinearLayout llAutoRenew;

  /**
   * The two indicators are separate views, one for days and one for minutes, each paired with its
   * own text view below.
   */
  @NonNull
  public final LinearProgressIndicator pbDaysLeft;

  @NonNull
  public final LinearProgressIndicator pbMinutesLeft;

  @NonNull
  public final SwitchCompat switchAutoTopUp;

  @NonNull
  public final AppCompatTextView tvDaysLeft;

  @NonNull
  public final AppCompatTextView tvDurationLeftText;

  @NonNull
  public final AppCompatTextView tvExpiryDate;

  @NonNull
  public final AppCompatTextView tvMinutesLeft;

  @NonNull
  public final AppCompatTextView tvPlanName;

  /**
   * Stores the resolved views without checks; bind has already guaranteed they are non-null.
   */
  private DesignActivePlansBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView addMoreMinutesLabel, @NonNull LinearLayout btnResubscribe,
      @NonNull CardView cardViewOne, @NonNull CardView cvAutoRenew,
      @NonNull RelativeLayout layoutAddMoreMinutes, @NonNull LinearLayout llAutoRenew,
      @NonNull LinearProgressIndicator pbDaysLeft,
      @NonNull LinearProgressIndicator pbMinutesLeft, @NonNull SwitchCompat switchAutoTopUp,
      @NonNull AppCompatTextView tvDaysLeft, @NonNull AppCompatTextView tvDurationLeftText,
      @NonNull AppCompatTextView tvExpiryDate, @NonNull AppCompatTextView tvMinutesLeft,
      @NonNull AppCompatTextView tvPlanName) {
    this.rootView = rootView;
    this.addMoreMinutesLabel = addMoreMinutesLabel;
    this.btnResubscribe = btnResubscribe;
    this.cardViewOne = cardViewOne;
    this.cvAutoRenew = cvAutoRenew;
    this.layoutAddMoreMinutes = layoutAddMoreMinutes;
    this.llAutoRenew = llAutoRenew;
    this.pbDaysLeft = pbDaysLeft;
    this.pbMinutesLeft = pbMinutesLeft;
    this.switchAutoTopUp = switchAutoTopUp;
    this.tvDaysLeft = tvDaysLeft;
    this.tvDurationLeftText = tvDurationLeftText;
    this.tvExpiryDate = tvExpiryDate;
    this.tvMinutesLeft = tvMinutesLeft;
    this.tvPlanName = tvPlanName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignActivePlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is neither attached nor given container layout params;
    // the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignActivePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached in the next step, at most once.
    View root = inflater.inflate(R.layout.design_active_plans, parent, false);
    // Requesting an attach needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignActivePlansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the listed order and stop at the first null, so only the first absent id is
    // ever reported.
    missingId: {
      id = R.id.add_more_minutes_label;
      AppCompatTextView addMoreMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (addMoreMinutesLabel == null) {
        break missingId;
      }

      id = R.id.btn_resubscribe;
      LinearLayout btnResubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnResubscribe == null) {
        break missingId;
      }

      // No lookup or null check here: the root is used directly, so this step can never cause a
      // break and leaves id untouched.
      CardView cardViewOne = (CardView) rootView;

      id = R.id.cv_auto_renew;
      CardView cvAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (cvAutoRenew == null) {
        break missingId;
      }

      id = R.id.layout_add_more_minutes;
      RelativeLayout layoutAddMoreMinutes = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMoreMinutes == null) {
        break missingId;
      }

      id = R.id.ll_auto_renew;
      LinearLayout llAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (llAutoRenew == null) {
        break missingId;
      }

      id = R.id.pb_days_left;
      LinearProgressIndicator pbDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (pbDaysLeft == null) {
        break missingId;
      }

      id = R.id.pb_minutes_left;
      LinearProgressIndicator pbMinutesLeft = ViewBindings.findChildViewById(rootView, id);
      if (pbMinutesLeft == null) {
        break missingId;
      }

      id = R.id.switch_auto_top_up;
      SwitchCompat switchAutoTopUp = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoTopUp == null) {
        break missingId;
      }

      id = R.id.tv_days_left;
      AppCompatTextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_duration_left_text;
      AppCompatTextView tvDurationLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLeftText == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      AppCompatTextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_minutes_left;
      AppCompatTextView tvMinutesLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesLeft == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      AppCompatTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardViewOne; the cast needs the
      // root to be a CardView.
      return new DesignActivePlansBinding((CardView) rootView, addMoreMinutesLabel, btnResubscribe,
          cardViewOne, cvAutoRenew, layoutAddMoreMinutes, llAutoRenew, pbDaysLeft, pbMinutesLeft,
          switchAutoTopUp, tvDaysLeft, tvDurationLeftText, tvExpiryDate, tvMinutesLeft,
          tvPlanName);
    }
    // For example, if every view but tv_plan_name is present, id still holds R.id.tv_plan_name and
    // the message ends with its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
