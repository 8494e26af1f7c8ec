/*
 * Holds typed references to the main activity layout: a bottom navigation bar, two fragment
 * containers, a call status panel with a chronometer, name and icon, an auto top-up prompt and
 * three text views. inflate inflates R.layout.activity_main and hands the root to bind, or callers
 * call bind on a view they already have. bind looks up every required child by ID and either
 * builds the binding or throws naming the first ID it could not find, so a returned binding has no
 * null fields.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dratavan.app.R;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * single view tree it was bound from.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated layout's root, exposed through getRoot so it can be placed in a window or
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final Chronometer callDurationMainID;

  @NonNull
  public final TextView calledPersonNameID;

  @NonNull
  public final ConstraintLayout callingStatusLayID;

  @NonNull
  public final LinearLayout llAutoTopUpEnable;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind fills it by casting the
   * root rather than searching the children.
   */
  @NonNull
  public final RelativeLayout maiLayID;

  @NonNull
  public final FragmentContainerView navHostCallingFragment;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ImageView receiverIconID;

  @NonNull
  public final AppCompatTextView tvEnableNow;

  @NonNull
  public final AppCompatTextView tvPaymentProcessing;

  @NonNull
  public final AppCompatTextView tvSipStatus;

  /**
   * Private, so bind is the only way to build one, and bind passes only views it has found.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavView, @NonNull Chronometer callDurationMainID,
      @NonNull TextView calledPersonNameID, @NonNull ConstraintLayout callingStatusLayID,
      @NonNull LinearLayout llAutoTopUpEnable, @NonNull RelativeLayout maiLayID,
      @NonNull FragmentContainerView navHostCallingFragment,
      @NonNull FragmentContainerView navHostFragment, @NonNull ImageView receiverIconID,
      @NonNull AppCompatTextView tvEnableNow, @NonNull AppCompatTextView tvPaymentProcessing,
      @NonNull AppCompatTextView tvSipStatus) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.callDurationMainID = callDurationMainID;
    this.calledPersonNameID = calledPersonNameID;
    this.callingStatusLayID = callingStatusLayID;
    this.llAutoTopUpEnable = llAutoTopUpEnable;
    this.maiLayID = maiLayID;
    this.navHostCallingFragment = navHostCallingFragment;
    this.navHostFragment = navHostFragment;
    this.receiverIconID = receiverIconID;
    this.tvEnableNow = tvEnableNow;
    this.tvPaymentProcessing = tvPaymentProcessing;
    this.tvSipStatus = tvSipStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached tree, with no parent to derive the root's layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params from it;
    // attachment is left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one breaks out with its ID.
    int id;
    // A break from this block skips the constructor and lands on the throw, with id still holding
    // the ID of the lookup that just failed.
    missingId: {
      // Lookups run in field order, so if both bottom_nav_view and tv_sip_status were absent, the
      // message would name only bottom_nav_view.
      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.callDurationMainID;
      Chronometer callDurationMainID = ViewBindings.findChildViewById(rootView, id);
      if (callDurationMainID == null) {
        break missingId;
      }

      id = R.id.calledPersonNameID;
      TextView calledPersonNameID = ViewBindings.findChildViewById(rootView, id);
      if (calledPersonNameID == null) {
        break missingId;
      }

      id = R.id.callingStatusLayID;
      ConstraintLayout callingStatusLayID = ViewBindings.findChildViewById(rootView, id);
      if (callingStatusLayID == null) {
        break missingId;
      }

      id = R.id.ll_auto_top_up_enable;
      LinearLayout llAutoTopUpEnable = ViewBindings.findChildViewById(rootView, id);
      if (llAutoTopUpEnable == null) {
        break missingId;
      }

      // The root itself fills this field; the cast throws ClassCastException if the view passed to
      // bind is not a RelativeLayout, as does the cast in the constructor call below.
      RelativeLayout maiLayID = (RelativeLayout) rootView;

      id = R.id.nav_host_calling_fragment;
      FragmentContainerView navHostCallingFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostCallingFragment == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.receiverIconID;
      ImageView receiverIconID = ViewBindings.findChildViewById(rootView, id);
      if (receiverIconID == null) {
        break missingId;
      }

      id = R.id.tv_enable_now;
      AppCompatTextView tvEnableNow = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableNow == null) {
        break missingId;
      }

      id = R.id.tv_payment_processing;
      AppCompatTextView tvPaymentProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentProcessing == null) {
        break missingId;
      }

      id = R.id.tv_sip_status;
      AppCompatTextView tvSipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSipStatus == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups succeeded.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavView, callDurationMainID,
          calledPersonNameID, callingStatusLayID, llAutoTopUpEnable, maiLayID,
          navHostCallingFragment, navHostFragment, receiverIconID, tvEnableNow, tvPaymentProcessing,
          tvSipStatus);
    }
    // getResourceName gives the full name of the ID, for example
    // "com.dratavan.app:id/tv_sip_status", which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so a layout lacking one of
    // these IDs fails at bind time instead of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
