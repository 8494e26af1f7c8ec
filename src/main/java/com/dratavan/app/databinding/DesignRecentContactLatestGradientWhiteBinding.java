/*
 * Binds a list-row layout whose root is a CardView to typed references for its buttons, floating
 * action buttons, images, layouts and text views. A caller either passes an inflater to inflate,
 * which creates the view tree and hands it to bind, or passes an existing root straight to bind.
 * bind looks up each required child in a fixed order, stops at the first one that is absent, and
 * throws an error naming that ID. Otherwise it builds a holder whose fields are all final and
 * never change.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dratavan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Nineteen public fields and the private root are each set once by the private constructor, so a
 * holder can only be obtained through inflate or bind.
 */
public final class DesignRecentContactLatestGradientWhiteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as recentCallRvCardLayout, because bind uses the
   * root itself for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnRemove;

  @NonNull
  public final FloatingActionButton fabCall;

  @NonNull
  public final FloatingActionButton fabCallType;

  @NonNull
  public final CircleImageView imgContact;

  @NonNull
  public final AppCompatTextView imgFlag;

  @NonNull
  public final AppCompatImageView imgOption;

  @NonNull
  public final LinearLayout llOption;

  /**
   * Not looked up by ID: bind assigns the root view here, so this field and getRoot() refer to one
   * CardView.
   */
  @NonNull
  public final CardView recentCallRvCardLayout;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlCallLayout;

  @NonNull
  public final AppCompatTextView tvCallService;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvLastCall;

  @NonNull
  public final AppCompatTextView tvLocalTime;

  @NonNull
  public final AppCompatTextView tvMinutesLeft;

  @NonNull
  public final AppCompatTextView tvNoImage;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final View view;

  private DesignRecentContactLatestGradientWhiteBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnRemove, @NonNull FloatingActionButton fabCall,
      @NonNull FloatingActionButton fabCallType, @NonNull CircleImageView imgContact,
      @NonNull AppCompatTextView imgFlag, @NonNull AppCompatImageView imgOption,
      @NonNull LinearLayout llOption, @NonNull CardView recentCallRvCardLayout,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlCallLayout,
      @NonNull AppCompatTextView tvCallService, @NonNull AppCompatTextView tvContactName,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvLastCall,
      @NonNull AppCompatTextView tvLocalTime, @NonNull AppCompatTextView tvMinutesLeft,
      @NonNull AppCompatTextView tvNoImage, @NonNull AppCompatTextView tvNumber,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.fabCall = fabCall;
    this.fabCallType = fabCallType;
    this.imgContact = imgContact;
    this.imgFlag = imgFlag;
    this.imgOption = imgOption;
    this.llOption = llOption;
    this.recentCallRvCardLayout = recentCallRvCardLayout;
    this.rl = rl;
    this.rlCallLayout = rlCallLayout;
    this.tvCallService = tvCallService;
    this.tvContactName = tvContactName;
    this.tvDuration = tvDuration;
    this.tvLastCall = tvLastCall;
    this.tvLocalTime = tvLocalTime;
    this.tvMinutesLeft = tvMinutesLeft;
    this.tvNoImage = tvNoImage;
    this.tvNumber = tvNumber;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML layout params of the root are ignored and nothing is attached, so the
   * caller must add the root to a container.
   */
  @NonNull
  public static DesignRecentContactLatestGradientWhiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignRecentContactLatestGradientWhiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because inflating with attach=true would return the
    // parent rather than this layout's root. Passing the parent still lets the root get layout
    // params suited to that container.
    View root = inflater.inflate(R.layout.design_recent_contact_latest_gradient_white, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignRecentContactLatestGradientWhiteBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the child that was
    // not found.
    int id;
    // This labeled block is the single failure exit: any missing child breaks out to the throw
    // below, and only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.btn_remove;
      // findChildViewById searches the root's descendants and returns null when none has this ID.
      // The result is assigned to the declared widget type, so a view of another type with this ID
      // fails with ClassCastException instead.
      AppCompatButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.fab_call;
      FloatingActionButton fabCall = ViewBindings.findChildViewById(rootView, id);
      if (fabCall == null) {
        break missingId;
      }

      id = R.id.fab_call_type;
      FloatingActionButton fabCallType = ViewBindings.findChildViewById(rootView, id);
      if (fabCallType == null) {
        break missingId;
      }

      id = R.id.img_contact;
      CircleImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.img_flag;
      AppCompatTextView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.img_option;
      AppCompatImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, and the cast throws
      // ClassCastException if the layout's root is not a CardView.
      CardView recentCallRvCardLayout = (CardView) rootView;

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_call_layout;
      RelativeLayout rlCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCallLayout == null) {
        break missingId;
      }

      id = R.id.tv_call_service;
      AppCompatTextView tvCallService = ViewBindings.findChildViewById(rootView, id);
      if (tvCallService == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      AppCompatTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_last_call;
      AppCompatTextView tvLastCall = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCall == null) {
        break missingId;
      }

      id = R.id.tv_local_time;
      AppCompatTextView tvLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTime == null) {
        break missingId;
      }

      id = R.id.tv_minutes_left;
      AppCompatTextView tvMinutesLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesLeft == null) {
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

      // Checked last, so when several children are missing the error names the first in this
      // order. For example, if both tv_duration and view are absent, the message cites
      // tv_duration.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DesignRecentContactLatestGradientWhiteBinding((CardView) rootView, btnRemove,
          fabCall, fabCallType, imgContact, imgFlag, imgOption, llOption, recentCallRvCardLayout,
          rl, rlCallLayout, tvCallService, tvContactName, tvDuration, tvLastCall, tvLocalTime,
          tvMinutesLeft, tvNoImage, tvNumber, view);
    }
    // getResourceName gives the full package:type/entry form, for example ending in id/tv_number
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
