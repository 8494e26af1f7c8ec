/*
 * Binds the views of the activity_call layout to typed fields, so callers can reach each control
 * of the call screen without looking up ids themselves. The inflate overloads inflate the layout
 * and hand its root to bind. bind looks up every required child by id, uses the root itself as
 * rlCallLayout, and builds the binding only when every lookup succeeds. If a view is absent, bind
 * throws a NullPointerException that names the first missing id, so a layout edit that drops or
 * renames one of these ids fails at bind time and not as a later null access.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dratavan.app.R;
import com.dratavan.app.usage.KeyboardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final Chronometer chronometerCallDuration;

  @NonNull
  public final KeyboardView cutomKeyboardView;

  @NonNull
  public final FloatingActionButton fabDisconnectCall;

  @NonNull
  public final AppCompatImageView imgBrowseApp;

  @NonNull
  public final AppCompatImageView imgCommunicationOption;

  @NonNull
  public final CircleImageView imgDp;

  /**
   * Typed as a text view, not an image view, so callers can set text on it but not an image.
   */
  @NonNull
  public final AppCompatTextView imgFlag;

  @NonNull
  public final AppCompatImageView imgHoldBtn;

  @NonNull
  public final AppCompatImageView imgKeypadBtn;

  @NonNull
  public final AppCompatImageView imgMicBtn;

  @NonNull
  public final AppCompatImageView imgSpeakerBtn;

  @NonNull
  public final RelativeLayout llDp;

  @NonNull
  public final LinearLayout llNumberValidity;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Not looked up by id: bind sets it to the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlCallLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvCallHoldStatus;

  @NonNull
  public final AppCompatTextView tvCallStatus;

  @NonNull
  public final AppCompatTextView tvLocalTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNoImage;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvWarningText;

  /**
   * Typed as a plain View, so a view of any class with this id passes bind.
   */
  @NonNull
  public final View viewCenterOfTimeZone;

  /**
   * Private, so every instance comes through bind, which has already checked that none of these
   * views is null.
   */
  private ActivityCallBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout bottomLl,
      @NonNull Chronometer chronometerCallDuration, @NonNull KeyboardView cutomKeyboardView,
      @NonNull FloatingActionButton fabDisconnectCall, @NonNull AppCompatImageView imgBrowseApp,
      @NonNull AppCompatImageView imgCommunicationOption, @NonNull CircleImageView imgDp,
      @NonNull AppCompatTextView imgFlag, @NonNull AppCompatImageView imgHoldBtn,
      @NonNull AppCompatImageView imgKeypadBtn, @NonNull AppCompatImageView imgMicBtn,
      @NonNull AppCompatImageView imgSpeakerBtn, @NonNull RelativeLayout llDp,
      @NonNull LinearLayout llNumberValidity, @NonNull LinearLayout llState,
      @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlCallLayout, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvCallHoldStatus, @NonNull AppCompatTextView tvCallStatus,
      @NonNull AppCompatTextView tvLocalTime, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNoImage, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvWarningText,
      @NonNull View viewCenterOfTimeZone) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomLl = bottomLl;
    this.chronometerCallDuration = chronometerCallDuration;
    this.cutomKeyboardView = cutomKeyboardView;
    this.fabDisconnectCall = fabDisconnectCall;
    this.imgBrowseApp = imgBrowseApp;
    this.imgCommunicationOption = imgCommunicationOption;
    this.imgDp = imgDp;
    this.imgFlag = imgFlag;
    this.imgHoldBtn = imgHoldBtn;
    this.imgKeypadBtn = imgKeypadBtn;
    this.imgMicBtn = imgMicBtn;
    this.imgSpeakerBtn = imgSpeakerBtn;
    this.llDp = llDp;
    this.llNumberValidity = llNumberValidity;
    this.llState = llState;
    this.llUserInfo = llUserInfo;
    this.rl = rl;
    this.rlCallLayout = rlCallLayout;
    this.scrollView = scrollView;
    this.tvCallHoldStatus = tvCallHoldStatus;
    this.tvCallStatus = tvCallStatus;
    this.tvLocalTime = tvLocalTime;
    this.tvName = tvName;
    this.tvNoImage = tvNoImage;
    this.tvNumber = tvNumber;
    this.tvState = tvState;
    this.tvWarningText = tvWarningText;
    this.viewCenterOfTimeZone = viewCenterOfTimeZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root tag produce no layout params, and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but attaches manually. Passing the parent still lets the root's
    // layout attributes become params for that parent, while false keeps the inflater from adding
    // the view itself.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null despite @Nullable; a null parent throws
      // a NullPointerException here.
      parent.addView(root);
    }
    // bind runs on the fresh root, so a missing id fails before any binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before its check, so id holds exactly the id that failed when the block
    // is left. For example, if tv_name is absent, the block exits at that check with id equal to
    // R.id.tv_name, and the lookups after it never run.
    missingId: {
      id = R.id.animationView;
      // findChildViewById searches the descendants of rootView. The result type comes from the
      // local variable, so a view of another class with this id causes a ClassCastException rather
      // than a break.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.chronometer_call_duration;
      Chronometer chronometerCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (chronometerCallDuration == null) {
        break missingId;
      }

      id = R.id.cutom_keyboard_view;
      KeyboardView cutomKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (cutomKeyboardView == null) {
        break missingId;
      }

      id = R.id.fab_disconnect_call;
      FloatingActionButton fabDisconnectCall = ViewBindings.findChildViewById(rootView, id);
      if (fabDisconnectCall == null) {
        break missingId;
      }

      id = R.id.img_browse_app;
      AppCompatImageView imgBrowseApp = ViewBindings.findChildViewById(rootView, id);
      if (imgBrowseApp == null) {
        break missingId;
      }

      id = R.id.img_communication_option;
      AppCompatImageView imgCommunicationOption = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunicationOption == null) {
        break missingId;
      }

      id = R.id.img_dp;
      CircleImageView imgDp = ViewBindings.findChildViewById(rootView, id);
      if (imgDp == null) {
        break missingId;
      }

      id = R.id.img_flag;
      AppCompatTextView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.img_hold_btn;
      AppCompatImageView imgHoldBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgHoldBtn == null) {
        break missingId;
      }

      id = R.id.img_keypad_btn;
      AppCompatImageView imgKeypadBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgKeypadBtn == null) {
        break missingId;
      }

      id = R.id.img_mic_btn;
      AppCompatImageView imgMicBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgMicBtn == null) {
        break missingId;
      }

      id = R.id.img_speaker_btn;
      AppCompatImageView imgSpeakerBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeakerBtn == null) {
        break missingId;
      }

      id = R.id.ll_dp;
      RelativeLayout llDp = ViewBindings.findChildViewById(rootView, id);
      if (llDp == null) {
        break missingId;
      }

      id = R.id.ll_number_validity;
      LinearLayout llNumberValidity = ViewBindings.findChildViewById(rootView, id);
      if (llNumberValidity == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no id lookup. If the layout's root is not a
      // RelativeLayout, this throws ClassCastException.
      RelativeLayout rlCallLayout = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_call_hold_status;
      AppCompatTextView tvCallHoldStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHoldStatus == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      AppCompatTextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_local_time;
      AppCompatTextView tvLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_image;
      AppCompatTextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_warning_text;
      AppCompatTextView tvWarningText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningText == null) {
        break missingId;
      }

      id = R.id.view_center_of_time_zone;
      View viewCenterOfTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterOfTimeZone == null) {
        break missingId;
      }

      // Reached only when no check broke out, so every argument is non-null, as the @NonNull
      // fields require.
      return new ActivityCallBinding((RelativeLayout) rootView, animationView, bottomLl,
          chronometerCallDuration, cutomKeyboardView, fabDisconnectCall, imgBrowseApp,
          imgCommunicationOption, imgDp, imgFlag, imgHoldBtn, imgKeypadBtn, imgMicBtn,
          imgSpeakerBtn, llDp, llNumberValidity, llState, llUserInfo, rl, rlCallLayout, scrollView,
          tvCallHoldStatus, tvCallStatus, tvLocalTime, tvName, tvNoImage, tvNumber, tvState,
          tvWarningText, viewCenterOfTimeZone);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and itself throws Resources.NotFoundException for an
    // id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_name, the message ends in id/tv_name, so the failing view can be found in
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
