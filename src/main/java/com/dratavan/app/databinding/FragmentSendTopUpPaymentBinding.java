/*
 * Binds the views of the layout R.layout.fragment_send_top_up_payment to typed, final fields so
 * callers reach them without lookups of their own. Either inflate overload inflates that layout
 * and hands its root to bind; bind can also be called directly on a view inflated elsewhere. bind
 * checks each required id in a fixed order, then builds the instance through the private
 * constructor. If any id is absent, it throws an exception that names that id, so a live instance
 * always holds every view. The included toolbar is kept as its own nested binding, and getRoot
 * returns the root as a ConstraintLayout.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentSendTopUpPaymentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which hands it out already typed as a
   * ConstraintLayout, so callers need no cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView balanceSufficiency;

  @NonNull
  public final ConstraintLayout clCardOfPayment;

  @NonNull
  public final ConstraintLayout clRadioButtons;

  /**
   * A nested binding built by CustomToolbarBinding.bind from the view found under
   * R.id.custom_toolbar, not that view itself.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  /**
   * Typed as plain View, like divider2, divider3 and view1, so a widget of any class carrying this
   * id passes bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatImageView ivSendTopUp;

  @NonNull
  public final ConstraintLayout linearWallet;

  @NonNull
  public final LinearLayout llCashApp;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llContinueWithCard;

  @NonNull
  public final LinearLayout llLinkApp;

  @NonNull
  public final LinearLayout llPayWithWallet;

  @NonNull
  public final RadioButton radioCashApp;

  @NonNull
  public final RadioButton radioLinkApp;

  @NonNull
  public final RadioButton rbCard;

  @NonNull
  public final RadioButton rbPaypal;

  @NonNull
  public final NestedScrollView svProduct;

  @NonNull
  public final AppCompatTextView tvAmountText;

  /**
   * Declared as plain TextView rather than AppCompatTextView, like tvLinkApp, so the assignment in
   * bind accepts any TextView or subclass under this id.
   */
  @NonNull
  public final TextView tvCashApp;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvContinueBtn;

  @NonNull
  public final TextView tvLinkApp;

  @NonNull
  public final AppCompatTextView tvOR;

  @NonNull
  public final AppCompatTextView tvPackageDetailsText;

  @NonNull
  public final AppCompatTextView tvPackagePrice;

  @NonNull
  public final AppCompatTextView tvPayWithWalletAmount;

  @NonNull
  public final AppCompatTextView tvSecure;

  @NonNull
  public final AppCompatTextView tvSelectToPay;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWalletAmount;

  @NonNull
  public final AppCompatTextView tvWalletBalance;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null. The argument order must stay in step with the call at the end of bind, because many
   * adjacent parameters share a type and a swap would still compile.
   */
  private FragmentSendTopUpPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView balanceSufficiency,
      @NonNull ConstraintLayout clCardOfPayment, @NonNull ConstraintLayout clRadioButtons,
      @NonNull CustomToolbarBinding customToolbar, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull AppCompatImageView ivSendTopUp,
      @NonNull ConstraintLayout linearWallet, @NonNull LinearLayout llCashApp,
      @NonNull LinearLayout llContactUs, @NonNull LinearLayout llContinueWithCard,
      @NonNull LinearLayout llLinkApp, @NonNull LinearLayout llPayWithWallet,
      @NonNull RadioButton radioCashApp, @NonNull RadioButton radioLinkApp,
      @NonNull RadioButton rbCard, @NonNull RadioButton rbPaypal,
      @NonNull NestedScrollView svProduct, @NonNull AppCompatTextView tvAmountText,
      @NonNull TextView tvCashApp, @NonNull AppCompatTextView tvContactUs,
      @NonNull AppCompatTextView tvContinueBtn, @NonNull TextView tvLinkApp,
      @NonNull AppCompatTextView tvOR, @NonNull AppCompatTextView tvPackageDetailsText,
      @NonNull AppCompatTextView tvPackagePrice, @NonNull AppCompatTextView tvPayWithWalletAmount,
      @NonNull AppCompatTextView tvSecure, @NonNull AppCompatTextView tvSelectToPay,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWalletAmount,
      @NonNull AppCompatTextView tvWalletBalance, @NonNull View view1) {
    this.rootView = rootView;
    this.balanceSufficiency = balanceSufficiency;
    this.clCardOfPayment = clCardOfPayment;
    this.clRadioButtons = clRadioButtons;
    this.customToolbar = customToolbar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivSendTopUp = ivSendTopUp;
    this.linearWallet = linearWallet;
    this.llCashApp = llCashApp;
    this.llContactUs = llContactUs;
    this.llContinueWithCard = llContinueWithCard;
    this.llLinkApp = llLinkApp;
    this.llPayWithWallet = llPayWithWallet;
    this.radioCashApp = radioCashApp;
    this.radioLinkApp = radioLinkApp;
    this.rbCard = rbCard;
    this.rbPaypal = rbPaypal;
    this.svProduct = svProduct;
    this.tvAmountText = tvAmountText;
    this.tvCashApp = tvCashApp;
    this.tvContactUs = tvContactUs;
    this.tvContinueBtn = tvContinueBtn;
    this.tvLinkApp = tvLinkApp;
    this.tvOR = tvOR;
    this.tvPackageDetailsText = tvPackageDetailsText;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPayWithWalletAmount = tvPayWithWalletAmount;
    this.tvSecure = tvSecure;
    this.tvSelectToPay = tvSelectToPay;
    this.tvTitle = tvTitle;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletBalance = tvWalletBalance;
    this.view1 = view1;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ConstraintLayout type; it is the same object
   * bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentSendTopUpPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself afterwards, so passing a
   * parent still lets the inflater build layout params for the root from it. When attachToParent
   * is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentSendTopUpPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_top_up_payment, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so the view is already inside parent even if bind then
      // throws for a missing id.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is a ConstraintLayout containing every required id. Lookups run in the
   * order the fields are declared, and the first null stops the whole method. A view found under
   * an id but of another class fails its generic assignment with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static FragmentSendTopUpPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A labelled block lets every failed lookup jump to the one shared error path below it, while
    // success returns from inside; only a break can reach the code after the block.
    missingId: {
      id = R.id.balance_sufficiency;
      // ViewBindings.findChildViewById searches only below rootView, so an id carried by the root
      // itself would not be found by these lookups.
      AppCompatTextView balanceSufficiency = ViewBindings.findChildViewById(rootView, id);
      if (balanceSufficiency == null) {
        break missingId;
      }

      id = R.id.clCardOfPayment;
      ConstraintLayout clCardOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (clCardOfPayment == null) {
        break missingId;
      }

      id = R.id.clRadioButtons;
      ConstraintLayout clRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (clRadioButtons == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // Wrapped at once, so the nested binding is ready for the constructor call below; the lookup
      // just above uses plain View and only checks that the id exists.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ivSendTopUp;
      AppCompatImageView ivSendTopUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTopUp == null) {
        break missingId;
      }

      id = R.id.linear_wallet;
      ConstraintLayout linearWallet = ViewBindings.findChildViewById(rootView, id);
      if (linearWallet == null) {
        break missingId;
      }

      id = R.id.llCashApp;
      LinearLayout llCashApp = ViewBindings.findChildViewById(rootView, id);
      if (llCashApp == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llContinueWithCard;
      LinearLayout llContinueWithCard = ViewBindings.findChildViewById(rootView, id);
      if (llContinueWithCard == null) {
        break missingId;
      }

      id = R.id.llLinkApp;
      LinearLayout llLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (llLinkApp == null) {
        break missingId;
      }

      id = R.id.ll_pay_with_wallet;
      LinearLayout llPayWithWallet = ViewBindings.findChildViewById(rootView, id);
      if (llPayWithWallet == null) {
        break missingId;
      }

      id = R.id.radioCashApp;
      RadioButton radioCashApp = ViewBindings.findChildViewById(rootView, id);
      if (radioCashApp == null) {
        break missingId;
      }

      id = R.id.radioLinkApp;
      RadioButton radioLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (radioLinkApp == null) {
        break missingId;
      }

      id = R.id.rbCard;
      RadioButton rbCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCard == null) {
        break missingId;
      }

      id = R.id.rbPaypal;
      RadioButton rbPaypal = ViewBindings.findChildViewById(rootView, id);
      if (rbPaypal == null) {
        break missingId;
      }

      id = R.id.sv_product;
      NestedScrollView svProduct = ViewBindings.findChildViewById(rootView, id);
      if (svProduct == null) {
        break missingId;
      }

      id = R.id.tvAmountText;
      AppCompatTextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tvCashApp;
      TextView tvCashApp = ViewBindings.findChildViewById(rootView, id);
      if (tvCashApp == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvContinueBtn;
      AppCompatTextView tvContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueBtn == null) {
        break missingId;
      }

      id = R.id.tvLinkApp;
      TextView tvLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkApp == null) {
        break missingId;
      }

      id = R.id.tvOR;
      AppCompatTextView tvOR = ViewBindings.findChildViewById(rootView, id);
      if (tvOR == null) {
        break missingId;
      }

      id = R.id.tv_package_details_text;
      AppCompatTextView tvPackageDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDetailsText == null) {
        break missingId;
      }

      id = R.id.tvPackagePrice;
      AppCompatTextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tvPayWithWalletAmount;
      AppCompatTextView tvPayWithWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWithWalletAmount == null) {
        break missingId;
      }

      id = R.id.tvSecure;
      AppCompatTextView tvSecure = ViewBindings.findChildViewById(rootView, id);
      if (tvSecure == null) {
        break missingId;
      }

      id = R.id.tvSelectToPay;
      AppCompatTextView tvSelectToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectToPay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      AppCompatTextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      AppCompatTextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of the root runs only here, so a root
      // that is not a ConstraintLayout fails with ClassCastException after all its children were
      // found.
      return new FragmentSendTopUpPaymentBinding((ConstraintLayout) rootView, balanceSufficiency,
          clCardOfPayment, clRadioButtons, binding_customToolbar, divider1, divider2, divider3,
          ivSendTopUp, linearWallet, llCashApp, llContactUs, llContinueWithCard, llLinkApp,
          llPayWithWallet, radioCashApp, radioLinkApp, rbCard, rbPaypal, svProduct, tvAmountText,
          tvCashApp, tvContactUs, tvContinueBtn, tvLinkApp, tvOR, tvPackageDetailsText,
          tvPackagePrice, tvPayWithWalletAmount, tvSecure, tvSelectToPay, tvTitle, tvWalletAmount,
          tvWalletBalance, view1);
    }
    // Resolves the id to its full resource name for the message. For example, if rbPaypal were
    // absent, id would still hold R.id.rbPaypal and the message would end with a name of the form
    // com.dratavan.app:id/rbPaypal, as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return type true for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
