/*
 * Gives typed access to the views of the fragment_choose_payment_method layout so callers never
 * look views up by id themselves. Control runs from either inflate overload through bind into the
 * private constructor, so every instance comes from a single pass of 35 id lookups under one root
 * view. bind stops at the first id it cannot find and throws instead of returning a partly filled
 * object. The included toolbar is wrapped in its own CustomToolbarBinding rather than held as a
 * raw view. All fields are final and set once, so an instance keeps the same view references for
 * its whole life.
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

/**
 * The fields are public and final so callers can read views directly; nothing here looks views up
 * again after construction.
 */
public final class FragmentChoosePaymentMethodBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives, so a layout whose root is
   * another class fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView balanceSufficiency;

  /**
   * Holds a binding rather than a view: bind passes the included view found under custom_toolbar
   * to CustomToolbarBinding.bind and stores the result.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatTextView imgFlag;

  @NonNull
  public final AppCompatImageView ivPayment;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ConstraintLayout linearWallet;

  @NonNull
  public final LinearLayout llAddMoreCredit;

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
  public final AppCompatTextView tvOtherPaymentMethod;

  @NonNull
  public final AppCompatTextView tvPackageDetailsText;

  @NonNull
  public final AppCompatTextView tvPackageName;

  @NonNull
  public final AppCompatTextView tvPackagePrice;

  @NonNull
  public final AppCompatTextView tvPayWithWalletAmount;

  @NonNull
  public final AppCompatTextView tvSelectToPay;

  @NonNull
  public final AppCompatTextView tvWalletAmount;

  @NonNull
  public final AppCompatTextView tvWalletBalance;

  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only way in, and it calls this only after all 35 lookups succeed. Many
   * parameters share a type, so swapping two AppCompatTextView arguments in the call would still
   * compile and would silently wire fields to the wrong views.
   */
  private FragmentChoosePaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView balanceSufficiency, @NonNull CustomToolbarBinding customToolbar,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull AppCompatTextView imgFlag, @NonNull AppCompatImageView ivPayment,
      @NonNull LinearLayout linear, @NonNull ConstraintLayout linearWallet,
      @NonNull LinearLayout llAddMoreCredit, @NonNull LinearLayout llCashApp,
      @NonNull LinearLayout llContactUs, @NonNull LinearLayout llContinueWithCard,
      @NonNull LinearLayout llLinkApp, @NonNull LinearLayout llPayWithWallet,
      @NonNull RadioButton radioCashApp, @NonNull RadioButton radioLinkApp,
      @NonNull RadioButton rbCard, @NonNull RadioButton rbPaypal, @NonNull NestedScrollView svProduct,
      @NonNull AppCompatTextView tvAmountText, @NonNull TextView tvCashApp,
      @NonNull AppCompatTextView tvContactUs, @NonNull AppCompatTextView tvContinueBtn,
      @NonNull TextView tvLinkApp, @NonNull AppCompatTextView tvOR,
      @NonNull AppCompatTextView tvOtherPaymentMethod,
      @NonNull AppCompatTextView tvPackageDetailsText, @NonNull AppCompatTextView tvPackageName,
      @NonNull AppCompatTextView tvPackagePrice, @NonNull AppCompatTextView tvPayWithWalletAmount,
      @NonNull AppCompatTextView tvSelectToPay, @NonNull AppCompatTextView tvWalletAmount,
      @NonNull AppCompatTextView tvWalletBalance, @NonNull View view1) {
    this.rootView = rootView;
    this.balanceSufficiency = balanceSufficiency;
    this.customToolbar = customToolbar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.imgFlag = imgFlag;
    this.ivPayment = ivPayment;
    this.linear = linear;
    this.linearWallet = linearWallet;
    this.llAddMoreCredit = llAddMoreCredit;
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
    this.tvOtherPaymentMethod = tvOtherPaymentMethod;
    this.tvPackageDetailsText = tvPackageDetailsText;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPayWithWalletAmount = tvPayWithWalletAmount;
    this.tvSelectToPay = tvSelectToPay;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletBalance = tvWalletBalance;
    this.view1 = view1;
  }

  /**
   * Returns the root given to bind, not a new inflation, so repeated calls return the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's
   * layout_width and layout_height attributes are not applied until a parent supplies params.
   */
  @NonNull
  public static FragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves two purposes: it lets the inflater build LayoutParams for the root, and,
   * when attachToParent is true, it receives the root. attachToParent true with a null parent
   * fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflate(..., true) would return the parent
    // instead of the new root and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_choose_payment_method, parent, false);
    if (attachToParent) {
      // The root already carries the LayoutParams made from this parent during inflation, so
      // addView keeps the sizes from the layout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the root's children and their
   * descendants but never the root itself. A root that is not a ViewGroup therefore yields null on
   * the first lookup. Each result is assigned to a typed local, so a view of another class
   * carrying a matching id fails with a ClassCastException at that assignment.
   */
  @NonNull
  public static FragmentChoosePaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break leaves this block with id still holding the lookup that failed, which skips
    // construction and goes straight to the error report. Checks run in this order, so if both
    // divider2 and tvOR were missing, only divider2 would be named.
    missingId: {
      id = R.id.balance_sufficiency;
      AppCompatTextView balanceSufficiency = ViewBindings.findChildViewById(rootView, id);
      if (balanceSufficiency == null) {
        break missingId;
      }

      // Looked up as a plain View because the toolbar's own binding, not this class, knows what
      // types lie inside it.
      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // Built as soon as the included view is found, so whatever CustomToolbarBinding.bind does
      // runs before any of the later ids here are checked.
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

      id = R.id.img_flag;
      AppCompatTextView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      AppCompatImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      // Held as a LinearLayout while linear_wallet below is held as a ConstraintLayout; each
      // local's type must match the class the layout declares for that id.
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_wallet;
      ConstraintLayout linearWallet = ViewBindings.findChildViewById(rootView, id);
      if (linearWallet == null) {
        break missingId;
      }

      id = R.id.ll_add_more_credit;
      LinearLayout llAddMoreCredit = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoreCredit == null) {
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

      // tvCashApp and tvLinkApp are held as plain TextView while the other text fields are
      // AppCompatTextView; the local type sets what callers can use without casting.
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

      id = R.id.tv_other_payment_method;
      AppCompatTextView tvOtherPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_package_details_text;
      AppCompatTextView tvPackageDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDetailsText == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      AppCompatTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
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

      id = R.id.tvSelectToPay;
      AppCompatTextView tvSelectToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectToPay == null) {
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

      // Last check; reaching the return below means every one of the 35 lookups returned a
      // non-null view.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast is safe to reach only
      // for a ConstraintLayout root, matching the rootView field's type.
      return new FragmentChoosePaymentMethodBinding((ConstraintLayout) rootView, balanceSufficiency,
          binding_customToolbar, divider1, divider2, divider3, imgFlag, ivPayment, linear,
          linearWallet, llAddMoreCredit, llCashApp, llContactUs, llContinueWithCard, llLinkApp,
          llPayWithWallet, radioCashApp, radioLinkApp, rbCard, rbPaypal, svProduct, tvAmountText,
          tvCashApp, tvContactUs, tvContinueBtn, tvLinkApp, tvOR, tvOtherPaymentMethod,
          tvPackageDetailsText, tvPackageName, tvPackagePrice, tvPayWithWalletAmount, tvSelectToPay,
          tvWalletAmount, tvWalletBalance, view1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing layout id rather than an opaque integer; an id that is not a known
    // resource would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message is thrown instead of returning null, so callers never
    // receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
