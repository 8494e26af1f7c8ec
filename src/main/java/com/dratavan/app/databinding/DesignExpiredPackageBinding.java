/*
 * Binds the design_expired_package layout, whose FrameLayout root holds sixteen required children:
 * a CardView, a RelativeLayout, four LinearLayouts, two plain Views and eight text views. inflate
 * builds the tree and hands it to bind, which looks each child up by id in alphabetical order and
 * throws NullPointerException naming the first one absent. The private constructor is reached only
 * from bind, so every field of a returned instance is set and non-null.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DesignExpiredPackageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a LinearLayout, so the view with id btn_resubscribe must be a LinearLayout or a
   * subclass; any other type makes bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout btnResubscribe;

  /**
   * Found by the card_view id below the root, so it is a different object from rootView, which is
   * the FrameLayout.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout expiredDateLayout;

  /**
   * Both dividers are typed plain View, so their ids accept any view type, but each must still
   * exist for bind to succeed.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout totalMinutesInCentLayout;

  @NonNull
  public final LinearLayout totalMinutesLayout;

  @NonNull
  public final AppCompatTextView tvCentPerMinute;

  @NonNull
  public final AppCompatTextView tvExpiryDate;

  @NonNull
  public final AppCompatTextView tvExpiryDateLabel;

  @NonNull
  public final AppCompatTextView tvPerMinuteLabel;

  @NonNull
  public final AppCompatTextView tvPlanName;

  @NonNull
  public final AppCompatTextView tvPlanValidity;

  @NonNull
  public final AppCompatTextView tvTotalMinutes;

  @NonNull
  public final AppCompatTextView tvTotalMinutesLabel;

  /**
   * Parameters follow the alphabetical order of bind's lookups. Eight of them share the
   * AppCompatTextView type, so a swapped argument at the call still compiles but puts the wrong
   * view in a field.
   */
  private DesignExpiredPackageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnResubscribe, @NonNull CardView cardView,
      @NonNull RelativeLayout expiredDateLayout, @NonNull View firstDivider,
      @NonNull LinearLayout nameLayout, @NonNull View secondDivider,
      @NonNull LinearLayout totalMinutesInCentLayout, @NonNull LinearLayout totalMinutesLayout,
      @NonNull AppCompatTextView tvCentPerMinute, @NonNull AppCompatTextView tvExpiryDate,
      @NonNull AppCompatTextView tvExpiryDateLabel, @NonNull AppCompatTextView tvPerMinuteLabel,
      @NonNull AppCompatTextView tvPlanName, @NonNull AppCompatTextView tvPlanValidity,
      @NonNull AppCompatTextView tvTotalMinutes, @NonNull AppCompatTextView tvTotalMinutesLabel) {
    this.rootView = rootView;
    this.btnResubscribe = btnResubscribe;
    this.cardView = cardView;
    this.expiredDateLayout = expiredDateLayout;
    this.firstDivider = firstDivider;
    this.nameLayout = nameLayout;
    this.secondDivider = secondDivider;
    this.totalMinutesInCentLayout = totalMinutesInCentLayout;
    this.totalMinutesLayout = totalMinutesLayout;
    this.tvCentPerMinute = tvCentPerMinute;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryDateLabel = tvExpiryDateLabel;
    this.tvPerMinuteLabel = tvPerMinuteLabel;
    this.tvPlanName = tvPlanName;
    this.tvPlanValidity = tvPlanValidity;
    this.tvTotalMinutes = tvTotalMinutes;
    this.tvTotalMinutesLabel = tvTotalMinutesLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignExpiredPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and receives no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignExpiredPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout params. Attachment happens only through the
    // addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.design_expired_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignExpiredPackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break jumps to the code after this block with id left on the failed lookup. For
    // example, if tv_plan_name is absent, the twelve earlier lookups succeed, id equals
    // R.id.tv_plan_name and the last three ids are never checked. The message then names only that
    // child, so several missing views surface one per call to bind.
    missingId: {
      id = R.id.btn_resubscribe;
      LinearLayout btnResubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnResubscribe == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.expired_date_layout;
      RelativeLayout expiredDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiredDateLayout == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.total_minutes_in_cent_layout;
      LinearLayout totalMinutesInCentLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalMinutesInCentLayout == null) {
        break missingId;
      }

      id = R.id.total_minutes_layout;
      LinearLayout totalMinutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalMinutesLayout == null) {
        break missingId;
      }

      id = R.id.tv_cent_per_minute;
      AppCompatTextView tvCentPerMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCentPerMinute == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      AppCompatTextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date_label;
      AppCompatTextView tvExpiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_per_minute_label;
      AppCompatTextView tvPerMinuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMinuteLabel == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      AppCompatTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_validity;
      AppCompatTextView tvPlanValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanValidity == null) {
        break missingId;
      }

      id = R.id.tv_total_minutes;
      AppCompatTextView tvTotalMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMinutes == null) {
        break missingId;
      }

      id = R.id.tv_total_minutes_label;
      AppCompatTextView tvTotalMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMinutesLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all sixteen lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new DesignExpiredPackageBinding((FrameLayout) rootView, btnResubscribe, cardView,
          expiredDateLayout, firstDivider, nameLayout, secondDivider, totalMinutesInCentLayout,
          totalMinutesLayout, tvCentPerMinute, tvExpiryDate, tvExpiryDateLabel, tvPerMinuteLabel,
          tvPlanName, tvPlanValidity, tvTotalMinutes, tvTotalMinutesLabel);
    }
    // getResourceName gives the form package:id/entry, so the example above yields a message
    // ending in id/tv_plan_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
