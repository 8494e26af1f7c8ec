/*
 * Gives typed access to the views of the fragment_calling layout so calling code reads fields
 * instead of looking views up by id. Both inflate overloads build the view tree from
 * R.layout.fragment_calling, attach it to a parent if asked, and then hand the root to bind. bind
 * looks up each required id under that root and passes the results to the private constructor. If
 * any lookup comes back null, bind throws instead of returning, so every field of a binding that
 * exists is non-null. The root ConstraintLayout is stored twice, as rootView and as callingLayID.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dratavan.app.R;
import com.dratavan.app.usage.KeyboardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code take any binding and call getRoot on it without
 * knowing the concrete layout.
 */
public final class FragmentCallingBinding implements ViewBinding {
    /**
     * The root of the inflated tree, kept private and exposed only through getRoot. bind stores
     * the same object in callingLayID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView backArowID;

    @NonNull
    public final LinearLayout bottomLl;

    /**
     * bind never looks this field up by id. It fills it with the root view cast to
     * ConstraintLayout, so callingLayID and getRoot() always return the same instance.
     */
    @NonNull
    public final ConstraintLayout callingLayID;

    @NonNull
    public final Chronometer chronometerCallDuration;

    /**
     * Typed as KeyboardView from com.dratavan.app.usage. The view with id cutom_keyboard_view must
     * therefore be that class, or a subclass, for bind to succeed.
     */
    @NonNull
    public final KeyboardView cutomKeyboardView;

    @NonNull
    public final FloatingActionButton fabDisconnectCall;

    @NonNull
    public final AppCompatImageView imgCommunicationOption;

    @NonNull
    public final CircleImageView imgDp;

    /**
     * Declared as an AppCompatTextView, not an image view, because that is the type bind casts the
     * img_flag view to.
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
    public final AppCompatImageView ivAddCredit;

    @NonNull
    public final AppCompatImageView ivSendTopUp;

    @NonNull
    public final LinearLayoutCompat llAddCredit;

    /**
     * Typed as a RelativeLayout, matching the cast applied to the ll_dp view in bind.
     */
    @NonNull
    public final RelativeLayout llDp;

    @NonNull
    public final LinearLayoutCompat llSendTopAddCredit;

    @NonNull
    public final LinearLayoutCompat llSendTopUp;

    @NonNull
    public final LinearLayout llState;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final AppCompatTextView tvAddCredit;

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
    public final AppCompatTextView tvSendTopUp;

    @NonNull
    public final AppCompatTextView tvState;

    /**
     * Declared as plain View, so any widget class under view_center passes bind. Only its presence
     * is checked.
     */
    @NonNull
    public final View viewCenter;

    @NonNull
    public final View viewCenterOfTimeZone;

    /**
     * Private, so bind is the only caller, and it calls only after every lookup has succeeded.
     * Many parameters share a type, such as the AppCompatTextView ones. Swapping two arguments at
     * the call in bind would still compile and would silently wire the wrong views to the fields.
     */
    private FragmentCallingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView backArowID,
            @NonNull LinearLayout bottomLl, @NonNull ConstraintLayout callingLayID,
            @NonNull Chronometer chronometerCallDuration, @NonNull KeyboardView cutomKeyboardView,
            @NonNull FloatingActionButton fabDisconnectCall,
            @NonNull AppCompatImageView imgCommunicationOption, @NonNull CircleImageView imgDp,
            @NonNull AppCompatTextView imgFlag, @NonNull AppCompatImageView imgHoldBtn,
            @NonNull AppCompatImageView imgKeypadBtn, @NonNull AppCompatImageView imgMicBtn,
            @NonNull AppCompatImageView imgSpeakerBtn, @NonNull AppCompatImageView ivAddCredit,
            @NonNull AppCompatImageView ivSendTopUp, @NonNull LinearLayoutCompat llAddCredit,
            @NonNull RelativeLayout llDp, @NonNull LinearLayoutCompat llSendTopAddCredit,
            @NonNull LinearLayoutCompat llSendTopUp, @NonNull LinearLayout llState,
            @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout rl,
            @NonNull AppCompatTextView tvAddCredit, @NonNull AppCompatTextView tvCallHoldStatus,
            @NonNull AppCompatTextView tvCallStatus, @NonNull AppCompatTextView tvLocalTime,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNoImage,
            @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvSendTopUp,
            @NonNull AppCompatTextView tvState, @NonNull View viewCenter,
            @NonNull View viewCenterOfTimeZone) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.backArowID = backArowID;
        this.bottomLl = bottomLl;
        this.callingLayID = callingLayID;
        this.chronometerCallDuration = chronometerCallDuration;
        this.cutomKeyboardView = cutomKeyboardView;
        this.fabDisconnectCall = fabDisconnectCall;
        this.imgCommunicationOption = imgCommunicationOption;
        this.imgDp = imgDp;
        this.imgFlag = imgFlag;
        this.imgHoldBtn = imgHoldBtn;
        this.imgKeypadBtn = imgKeypadBtn;
        this.imgMicBtn = imgMicBtn;
        this.imgSpeakerBtn = imgSpeakerBtn;
        this.ivAddCredit = ivAddCredit;
        this.ivSendTopUp = ivSendTopUp;
        this.llAddCredit = llAddCredit;
        this.llDp = llDp;
        this.llSendTopAddCredit = llSendTopAddCredit;
        this.llSendTopUp = llSendTopUp;
        this.llState = llState;
        this.llUserInfo = llUserInfo;
        this.rl = rl;
        this.tvAddCredit = tvAddCredit;
        this.tvCallHoldStatus = tvCallHoldStatus;
        this.tvCallStatus = tvCallStatus;
        this.tvLocalTime = tvLocalTime;
        this.tvName = tvName;
        this.tvNoImage = tvNoImage;
        this.tvNumber = tvNumber;
        this.tvSendTopUp = tvSendTopUp;
        this.tvState = tvState;
        this.viewCenter = viewCenter;
        this.viewCenterOfTimeZone = viewCenterOfTimeZone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction. It does not inflate anything, so repeated calls
        // return the same view.
        return rootView;
    }

    @NonNull
    public static FragmentCallingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere. The caller must place it, for example by returning it from a fragment's
        // onCreateView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so LayoutInflater uses it only to generate
        // layout params for the root. Attaching is done by hand below. That way inflate returns
        // the layout's own root rather than the parent, which is what bind needs to cast.
        View root = inflater.inflate(R.layout.fragment_calling, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException. The root is added before bind runs, so if bind then throws for a
        // missing view, the root has already been attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every construction path, inflated here or supplied by a caller, goes through bind's
        // checks.
        return bind(root);
    }

    @NonNull
    public static FragmentCallingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and reaching
        // the throw below with id still set. Lookups run in a fixed order, so only the first
        // missing id is reported. If both tv_name and tv_number are absent, the message names
        // tv_name, because it is checked first.
        missingId: {
            id = R.id.animationView;
            // findChildViewById returns null when no view under rootView carries the id. Its
            // generic result is cast to the declared type on assignment, so a view of the wrong
            // class throws a ClassCastException here instead of taking the break.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.backArowID;
            AppCompatImageView backArowID = ViewBindings.findChildViewById(rootView, id);
            if (backArowID == null) {
                break missingId;
            }

            id = R.id.bottom_ll;
            LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomLl == null) {
                break missingId;
            }

            // This is the root itself, so it needs no lookup or null check. id is not updated for
            // it, so a failed cast here surfaces as a ClassCastException, not as a missing-view
            // message.
            ConstraintLayout callingLayID = (ConstraintLayout) rootView;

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

            id = R.id.ivAddCredit;
            AppCompatImageView ivAddCredit = ViewBindings.findChildViewById(rootView, id);
            if (ivAddCredit == null) {
                break missingId;
            }

            id = R.id.ivSendTopUp;
            AppCompatImageView ivSendTopUp = ViewBindings.findChildViewById(rootView, id);
            if (ivSendTopUp == null) {
                break missingId;
            }

            id = R.id.llAddCredit;
            LinearLayoutCompat llAddCredit = ViewBindings.findChildViewById(rootView, id);
            if (llAddCredit == null) {
                break missingId;
            }

            id = R.id.ll_dp;
            RelativeLayout llDp = ViewBindings.findChildViewById(rootView, id);
            if (llDp == null) {
                break missingId;
            }

            id = R.id.ll_sendTop_addCredit;
            LinearLayoutCompat llSendTopAddCredit = ViewBindings.findChildViewById(rootView, id);
            if (llSendTopAddCredit == null) {
                break missingId;
            }

            id = R.id.llSendTopUp;
            LinearLayoutCompat llSendTopUp = ViewBindings.findChildViewById(rootView, id);
            if (llSendTopUp == null) {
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

            id = R.id.tvAddCredit;
            AppCompatTextView tvAddCredit = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCredit == null) {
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

            id = R.id.tvSendTopUp;
            AppCompatTextView tvSendTopUp = ViewBindings.findChildViewById(rootView, id);
            if (tvSendTopUp == null) {
                break missingId;
            }

            id = R.id.tv_state;
            AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.view_center;
            // Assigned as plain View, so no cast can fail. The null check is the only requirement.
            View viewCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter == null) {
                break missingId;
            }

            id = R.id.view_center_of_time_zone;
            View viewCenterOfTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (viewCenterOfTimeZone == null) {
                break missingId;
            }

            // rootView is cast again for the constructor's first parameter. It is the same object
            // already held in callingLayID, so both fields end up sharing one instance.
            return new FragmentCallingBinding((ConstraintLayout) rootView, animationView,
                    backArowID, bottomLl, callingLayID, chronometerCallDuration, cutomKeyboardView,
                    fabDisconnectCall, imgCommunicationOption, imgDp, imgFlag, imgHoldBtn,
                    imgKeypadBtn, imgMicBtn, imgSpeakerBtn, ivAddCredit, ivSendTopUp, llAddCredit,
                    llDp, llSendTopAddCredit, llSendTopUp, llState, llUserInfo, rl, tvAddCredit,
                    tvCallHoldStatus, tvCallStatus, tvLocalTime, tvName, tvNoImage, tvNumber,
                    tvSendTopUp, tvState, viewCenter, viewCenterOfTimeZone);
        }
        // This turns the int id into its full resource name, for example
        // "com.dratavan.app:id/img_dp", so the message names the view rather than a number. If
        // the id is not in this app's resources, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Control reaches this point only after some lookup returned null. No partly filled
        // binding is ever handed out: callers receive either a complete object or this
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
