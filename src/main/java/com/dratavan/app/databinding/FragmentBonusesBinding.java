/*
 * Binds the bonuses screen layout, a CoordinatorLayout root holding balance and bonus totals, an
 * amount field, a transfer card, a referral list and an included toolbar. The inflate overloads
 * produce the tree and defer to bind. bind walks seventeen id lookups in a fixed order and stops
 * at the first view that is absent. Otherwise it passes eighteen views plus the root to the
 * constructor. The toolbar include is wrapped in its own CustomToolbarBinding, and one field is
 * the root itself.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentBonusesBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and also stored again in fragmenyBonusLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final CardView btnTransferBonus;

  /**
   * Nested binding for the toolbar include rather than the raw include view.
   */
  @NonNull
  public final CustomToolbarBinding customToolbarBonus;

  @NonNull
  public final AppCompatEditText etEnteredAmount;

  @NonNull
  public final RelativeLayout firstLayout;

  /**
   * Same object as rootView; bind assigns the root here without any lookup.
   */
  @NonNull
  public final CoordinatorLayout fragmenyBonusLayout;

  @NonNull
  public final LinearLayout llBonuses;

  @NonNull
  public final LinearLayout llInviteFriend;

  @NonNull
  public final LinearLayout nameNumberStatusLayout;

  @NonNull
  public final LinearLayout referralLinkLayout;

  @NonNull
  public final RecyclerView rvReferral;

  /**
   * Typed as plain View, so the lookup places no class requirement on second_line beyond being a
   * View.
   */
  @NonNull
  public final View secondLine;

  @NonNull
  public final FrameLayout totalBonusesLayout;

  @NonNull
  public final AppCompatTextView transferYourBonusesToYourBlances;

  @NonNull
  public final AppCompatTextView tvNoReferredUsers;

  @NonNull
  public final AppCompatTextView tvReceiveAmount;

  @NonNull
  public final AppCompatTextView tvTotalBalance;

  @NonNull
  public final AppCompatTextView tvTotalBonuses;

  private FragmentBonusesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout balanceLayout, @NonNull CardView btnTransferBonus,
      @NonNull CustomToolbarBinding customToolbarBonus, @NonNull AppCompatEditText etEnteredAmount,
      @NonNull RelativeLayout firstLayout, @NonNull CoordinatorLayout fragmenyBonusLayout,
      @NonNull LinearLayout llBonuses, @NonNull LinearLayout llInviteFriend,
      @NonNull LinearLayout nameNumberStatusLayout, @NonNull LinearLayout referralLinkLayout,
      @NonNull RecyclerView rvReferral, @NonNull View secondLine,
      @NonNull FrameLayout totalBonusesLayout,
      @NonNull AppCompatTextView transferYourBonusesToYourBlances,
      @NonNull AppCompatTextView tvNoReferredUsers, @NonNull AppCompatTextView tvReceiveAmount,
      @NonNull AppCompatTextView tvTotalBalance, @NonNull AppCompatTextView tvTotalBonuses) {
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.btnTransferBonus = btnTransferBonus;
    this.customToolbarBonus = customToolbarBonus;
    this.etEnteredAmount = etEnteredAmount;
    this.firstLayout = firstLayout;
    this.fragmenyBonusLayout = fragmenyBonusLayout;
    this.llBonuses = llBonuses;
    this.llInviteFriend = llInviteFriend;
    this.nameNumberStatusLayout = nameNumberStatusLayout;
    this.referralLinkLayout = referralLinkLayout;
    this.rvReferral = rvReferral;
    this.secondLine = secondLine;
    this.totalBonusesLayout = totalBonusesLayout;
    this.transferYourBonusesToYourBlances = transferYourBonusesToYourBlances;
    this.tvNoReferredUsers = tvNoReferredUsers;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvTotalBalance = tvTotalBalance;
    this.tvTotalBonuses = tvTotalBonuses;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from the parent's layout params, while
    // the false flag leaves attaching to the explicit addView call that follows.
    View root = inflater.inflate(R.layout.fragment_bonuses, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.balance_layout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.btn_transfer_bonus;
      // The cast to CardView happens at this assignment, so a view under this id of a different
      // class throws ClassCastException here instead of reaching the missing-id branch.
      CardView btnTransferBonus = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferBonus == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_bonus;
      View customToolbarBonus = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarBonus == null) {
        break missingId;
      }
      // The nested bind runs after the include view is known to exist, so its absence is reported
      // under custom_toolbar_bonus.
      CustomToolbarBinding binding_customToolbarBonus = CustomToolbarBinding.bind(customToolbarBonus);

      id = R.id.et_entered_amount;
      AppCompatEditText etEnteredAmount = ViewBindings.findChildViewById(rootView, id);
      if (etEnteredAmount == null) {
        break missingId;
      }

      id = R.id.first_layout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // The root is reused for this field with no id assignment, so id still holds first_layout;
      // the cast throws ClassCastException for a root that is not a CoordinatorLayout.
      CoordinatorLayout fragmenyBonusLayout = (CoordinatorLayout) rootView;

      id = R.id.ll_bonuses;
      LinearLayout llBonuses = ViewBindings.findChildViewById(rootView, id);
      if (llBonuses == null) {
        break missingId;
      }

      id = R.id.ll_invite_friend;
      LinearLayout llInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (llInviteFriend == null) {
        break missingId;
      }

      id = R.id.name_number_status_layout;
      LinearLayout nameNumberStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameNumberStatusLayout == null) {
        break missingId;
      }

      id = R.id.referral_link_layout;
      LinearLayout referralLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralLinkLayout == null) {
        break missingId;
      }

      id = R.id.rv_referral;
      RecyclerView rvReferral = ViewBindings.findChildViewById(rootView, id);
      if (rvReferral == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.total_bonuses_layout;
      FrameLayout totalBonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalBonusesLayout == null) {
        break missingId;
      }

      id = R.id.transfer_your_bonuses_to_your_blances;
      AppCompatTextView transferYourBonusesToYourBlances = ViewBindings.findChildViewById(rootView, id);
      if (transferYourBonusesToYourBlances == null) {
        break missingId;
      }

      id = R.id.tv_no_referred_users;
      AppCompatTextView tvNoReferredUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReferredUsers == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is tvReceiveAmount, so renaming it in the
      // layout would change the constant referenced here.
      id = R.id.tvReceiveAmount;
      AppCompatTextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      AppCompatTextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tv_total_bonuses;
      AppCompatTextView tvTotalBonuses = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBonuses == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is alphabetical by field and puts
      // fragmenyBonusLayout among the children even though it is the root.
      return new FragmentBonusesBinding((CoordinatorLayout) rootView, balanceLayout, btnTransferBonus,
          binding_customToolbarBonus, etEnteredAmount, firstLayout, fragmenyBonusLayout, llBonuses,
          llInviteFriend, nameNumberStatusLayout, referralLinkLayout, rvReferral, secondLine,
          totalBonusesLayout, transferYourBonusesToYourBlances, tvNoReferredUsers, tvReceiveAmount,
          tvTotalBalance, tvTotalBonuses);
    }
    // Example: if only tv_total_bonuses is absent, all sixteen earlier lookups succeed, id is left
    // at R.id.tv_total_bonuses, and the resource name reported ends in id/tv_total_bonuses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
