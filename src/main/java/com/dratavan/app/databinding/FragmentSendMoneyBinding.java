/*
 * Supplies typed references to the views of the fragment_send_money layout. inflate builds the
 * layout, adds it to a parent only when asked, and hands the root to bind. bind looks up twelve
 * views by ID in a fixed order and builds the binding only if every one is found; otherwise it
 * throws with the resource name of the first missing ID. A built instance holds the root and the
 * final view references, and no other state.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentSendMoneyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout there; a root of another type throws
   * ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final CardView cardviewInviteFriends;

  /**
   * A ConstraintLayout nested below the root and found by lookup; it is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contactUsLayout;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final LinearLayout layoutSendTopUp;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RecyclerView rvSendMoney;

  @NonNull
  public final CardView sendMonyCardview;

  @NonNull
  public final CardView sendingOptionsCardview;

  @NonNull
  public final AppCompatTextView tvContactUsLabel;

  @NonNull
  public final AppCompatTextView tvContactUsText;

  @NonNull
  public final AppCompatTextView tvSendMoneyLabel;

  /**
   * Several parameters share a type (four AppCompatTextView, three CardView, two LinearLayout), so
   * the argument order in bind must follow this list exactly, or views would compile into the
   * wrong fields without any error.
   */
  private FragmentSendMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull CardView cardviewInviteFriends,
      @NonNull ConstraintLayout contactUsLayout, @NonNull AppCompatImageView imgArrow,
      @NonNull LinearLayout layoutSendTopUp, @NonNull LinearLayout linearLayout4,
      @NonNull RecyclerView rvSendMoney, @NonNull CardView sendMonyCardview,
      @NonNull CardView sendingOptionsCardview, @NonNull AppCompatTextView tvContactUsLabel,
      @NonNull AppCompatTextView tvContactUsText, @NonNull AppCompatTextView tvSendMoneyLabel) {
    this.rootView = rootView;
    this.appCompatTextView3 = appCompatTextView3;
    this.cardviewInviteFriends = cardviewInviteFriends;
    this.contactUsLayout = contactUsLayout;
    this.imgArrow = imgArrow;
    this.layoutSendTopUp = layoutSendTopUp;
    this.linearLayout4 = linearLayout4;
    this.rvSendMoney = rvSendMoney;
    this.sendMonyCardview = sendMonyCardview;
    this.sendingOptionsCardview = sendingOptionsCardview;
    this.tvContactUsLabel = tvContactUsLabel;
    this.tvContactUsText = tvContactUsText;
    this.tvSendMoneyLabel = tvSendMoneyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container until the caller adds
   * it to one.
   */
  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated from it. With attachToRoot false
    // the call returns the layout root, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_send_money, parent, false);
    // This branch calls addView on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if both img_arrow and rv_send_money are absent,
    // the three lookups before img_arrow succeed, the break happens with id set to R.id.img_arrow,
    // and only that ID is named in the error.
    missingId: {
      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.cardview_invite_friends;
      CardView cardviewInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (cardviewInviteFriends == null) {
        break missingId;
      }

      id = R.id.contact_us_layout;
      ConstraintLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout_send_top_up;
      LinearLayout layoutSendTopUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendTopUp == null) {
        break missingId;
      }

      // The IDs mix camelCase, as in linearLayout4, with snake_case, as in layout_send_top_up, but
      // the fields are camelCase either way. Renaming an ID in the layout changes both the R.id
      // constant used here and the field name.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.rv_send_money;
      RecyclerView rvSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvSendMoney == null) {
        break missingId;
      }

      id = R.id.send_mony_cardview;
      CardView sendMonyCardview = ViewBindings.findChildViewById(rootView, id);
      if (sendMonyCardview == null) {
        break missingId;
      }

      id = R.id.sending_options_cardview;
      CardView sendingOptionsCardview = ViewBindings.findChildViewById(rootView, id);
      if (sendingOptionsCardview == null) {
        break missingId;
      }

      id = R.id.tv_contact_us_label;
      AppCompatTextView tvContactUsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsLabel == null) {
        break missingId;
      }

      id = R.id.tv_contact_us_text;
      AppCompatTextView tvContactUsText = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsText == null) {
        break missingId;
      }

      id = R.id.tv_send_money_label;
      AppCompatTextView tvSendMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneyLabel == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views. The root is cast here
      // rather than looked up, because it is the view passed in.
      return new FragmentSendMoneyBinding((ConstraintLayout) rootView, appCompatTextView3,
          cardviewInviteFriends, contactUsLayout, imgArrow, layoutSendTopUp, linearLayout4,
          rvSendMoney, sendMonyCardview, sendingOptionsCardview, tvContactUsLabel, tvContactUsText,
          tvSendMoneyLabel);
    }
    // Gives the full resource name, such as "com.dratavan.app:id/img_arrow", so the failure
    // points at the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying the resource name, and no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
