/*
 * Binds the views of the fragment_send_money_latest layout to typed final fields, so callers reach
 * each one without doing their own lookups. The inflate overloads build the view tree from the
 * layout, optionally attach it to a parent, and pass its root to bind. bind looks up every
 * required child by id and wraps the contact-us child in its own nested binding. It builds the
 * instance only when all fifteen lookups succeed, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

/**
 * Holds final references only, so once built each field points at the same view for the life of
 * the binding.
 */
public final class FragmentSendMoneyLatestBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the top element of the layout must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccessPermission;

  /**
   * A nested binding rather than a view: its own fields reach the views inside the contact-us
   * element.
   */
  @NonNull
  public final ButtonNsContactUsBinding btnContactUs;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imgSendMoney;

  @NonNull
  public final AppCompatImageView imgTopUp;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayoutCompat llContactUs;

  @NonNull
  public final ConstraintLayout llSendMoney;

  @NonNull
  public final LinearLayout llSendMoneyButton;

  @NonNull
  public final LinearLayout llTopUp;

  @NonNull
  public final ProgressBar progressBarId;

  @NonNull
  public final RecyclerView rvTopContacts;

  @NonNull
  public final RecyclerView rvTopCountries;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView sendMoneyTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentSendMoneyLatestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccessPermission, @NonNull ButtonNsContactUsBinding btnContactUs,
      @NonNull CardView cardView, @NonNull AppCompatImageView imgSendMoney,
      @NonNull AppCompatImageView imgTopUp, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayoutCompat llContactUs, @NonNull ConstraintLayout llSendMoney,
      @NonNull LinearLayout llSendMoneyButton, @NonNull LinearLayout llTopUp,
      @NonNull ProgressBar progressBarId, @NonNull RecyclerView rvTopContacts,
      @NonNull RecyclerView rvTopCountries, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView sendMoneyTv) {
    this.rootView = rootView;
    this.btnAccessPermission = btnAccessPermission;
    this.btnContactUs = btnContactUs;
    this.cardView = cardView;
    this.imgSendMoney = imgSendMoney;
    this.imgTopUp = imgTopUp;
    this.linearLayout2 = linearLayout2;
    this.llContactUs = llContactUs;
    this.llSendMoney = llSendMoney;
    this.llSendMoneyButton = llSendMoneyButton;
    this.llTopUp = llTopUp;
    this.progressBarId = progressBarId;
    this.rvTopContacts = rvTopContacts;
    this.rvTopCountries = rvTopCountries;
    this.scrollView = scrollView;
    this.sendMoneyTv = sendMoneyTv;
  }

  /**
   * Returns the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params built for a parent.
   */
  @NonNull
  public static FragmentSendMoneyLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendMoneyLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. That way root stays the
    // layout's own top view, while the parent can still be used to build its layout params.
    View root = inflater.inflate(R.layout.fragment_send_money_latest, parent, false);
    // A caller that passes true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first one that is absent, so only that one
   * is reported.
   */
  @NonNull
  public static FragmentSendMoneyLatestBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed.
      id = R.id.btn_access_permission;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type. A view of another class under this id therefore fails with a
      // ClassCastException rather than being reported as missing.
      AppCompatButton btnAccessPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAccessPermission == null) {
        break missingId;
      }

      id = R.id.btn_contact_us;
      View btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }
      // The nested bind runs its own lookups, so a view missing inside the contact-us layout
      // throws from there and names the inner id instead.
      ButtonNsContactUsBinding binding_btnContactUs = ButtonNsContactUsBinding.bind(btnContactUs);

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_send_money;
      AppCompatImageView imgSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (imgSendMoney == null) {
        break missingId;
      }

      id = R.id.img_top_up;
      AppCompatImageView imgTopUp = ViewBindings.findChildViewById(rootView, id);
      if (imgTopUp == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayoutCompat llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.ll_send_money;
      ConstraintLayout llSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (llSendMoney == null) {
        break missingId;
      }

      id = R.id.ll_send_money_button;
      LinearLayout llSendMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (llSendMoneyButton == null) {
        break missingId;
      }

      id = R.id.ll_top_up;
      LinearLayout llTopUp = ViewBindings.findChildViewById(rootView, id);
      if (llTopUp == null) {
        break missingId;
      }

      id = R.id.progress_bar_id;
      ProgressBar progressBarId = ViewBindings.findChildViewById(rootView, id);
      if (progressBarId == null) {
        break missingId;
      }

      id = R.id.rv_top_contacts;
      RecyclerView rvTopContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvTopContacts == null) {
        break missingId;
      }

      id = R.id.rv_top_countries;
      RecyclerView rvTopCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvTopCountries == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_money_tv;
      AppCompatTextView sendMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentSendMoneyLatestBinding((ConstraintLayout) rootView, btnAccessPermission,
          binding_btnContactUs, cardView, imgSendMoney, imgTopUp, linearLayout2, llContactUs,
          llSendMoney, llSendMoneyButton, llTopUp, progressBarId, rvTopContacts, rvTopCountries,
          scrollView, sendMoneyTv);
    }
    // The name has the form package:type/entry, for example "com.dratavan.app:id/card_view" when
    // the card view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing card view yields the message "Missing required view with ID: "
    // followed by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
