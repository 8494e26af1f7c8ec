/*
 * Wraps the view tree of the fragment_send_top_up layout, whose root is a ScrollView, in one
 * object that holds a typed reference to each child the code uses. The inflate overloads build the
 * tree from the layout resource and hand the root to bind. bind looks up every child by id in a
 * fixed order and builds the object only when all are found. If any child is missing, bind throws
 * a NullPointerException naming the first missing id. The toolbar included in the layout is not
 * held as a raw view but wrapped in its own CustomToolbarBinding, so its children are reached
 * through the include field.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

/**
 * Every public field is final and set once by the private constructor, so a binding is a fixed
 * snapshot of one inflated tree. Re-inflating the layout gives a new binding rather than updating
 * this one.
 */
public final class FragmentSendTopUpBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView so getRoot can return the concrete type. bind guarantees
   * the type with a cast when it builds the object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat creditDetail;

  @NonNull
  public final TextView creditTextView;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final AppCompatImageView imgCountryFlag;

  @NonNull
  public final AppCompatImageView imgDownArrow;

  @NonNull
  public final AppCompatImageView imgTelecom;

  @NonNull
  public final AppCompatImageView imgVerifiedBadge;

  /**
   * Unlike the other fields this is a nested binding, not a View. Toolbar children are reached as
   * include.someChild, and the toolbar's root view is reached through that binding's own getRoot.
   */
  @NonNull
  public final CustomToolbarBinding include;

  @NonNull
  public final ConstraintLayout layoutNumber;

  @NonNull
  public final CardView layoutProductDetail;

  @NonNull
  public final ConstraintLayout layoutSelectTopUps;

  @NonNull
  public final ConstraintLayout layoutTopUpAmount;

  @NonNull
  public final LinearLayoutCompat llCreditDetail;

  @NonNull
  public final LinearLayoutCompat llReceiveAndPay;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ProgressBar loaderPackage;

  @NonNull
  public final TextView packageTextView;

  @NonNull
  public final LinearLayoutCompat rlCreditPackage;

  @NonNull
  public final RelativeLayout rlTermsAndCondition;

  @NonNull
  public final RecyclerView rvCreditDetail;

  @NonNull
  public final RecyclerView rvPackageDetail;

  /**
   * Held as a plain FrameLayout, so any behaviour beyond FrameLayout's own API needs a cast by the
   * caller.
   */
  @NonNull
  public final FrameLayout swipeButton;

  @NonNull
  public final AppCompatTextView tvChargedAmount;

  @NonNull
  public final AppCompatTextView tvChargedAmountLabel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNoCreditFound;

  @NonNull
  public final AppCompatTextView tvNoPackageFound;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvOperatorName;

  @NonNull
  public final AppCompatTextView tvProductDestination;

  @NonNull
  public final AppCompatTextView tvProductDestinationLabel;

  @NonNull
  public final AppCompatTextView tvProductDetail;

  @NonNull
  public final AppCompatTextView tvProductDetailLabel;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductOperator;

  @NonNull
  public final AppCompatTextView tvProductOperatorLabel;

  @NonNull
  public final AppCompatTextView tvReceivedAmount;

  @NonNull
  public final AppCompatTextView tvReceivedAmountLabel;

  @NonNull
  public final AppCompatTextView tvSelectContactLabel;

  @NonNull
  public final AppCompatTextView tvSelectTopUps;

  @NonNull
  public final AppCompatTextView tvTermsAndCondition;

  /**
   * Typed as plain View because bind accepts any view class for this id; only View methods are
   * available without a cast.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Private, so bind is the only way to get an instance. By the time it runs, every argument has
   * passed a null check in bind, which is what makes the NonNull annotations on the fields hold.
   */
  private FragmentSendTopUpBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull LinearLayout btnNext,
      @NonNull CardView cardView, @NonNull LinearLayoutCompat creditDetail,
      @NonNull TextView creditTextView, @NonNull RelativeLayout firstLayout,
      @NonNull AppCompatImageView imgCountryFlag, @NonNull AppCompatImageView imgDownArrow,
      @NonNull AppCompatImageView imgTelecom, @NonNull AppCompatImageView imgVerifiedBadge,
      @NonNull CustomToolbarBinding include, @NonNull ConstraintLayout layoutNumber,
      @NonNull CardView layoutProductDetail, @NonNull ConstraintLayout layoutSelectTopUps,
      @NonNull ConstraintLayout layoutTopUpAmount, @NonNull LinearLayoutCompat llCreditDetail,
      @NonNull LinearLayoutCompat llReceiveAndPay, @NonNull ProgressBar loader,
      @NonNull ProgressBar loaderPackage, @NonNull TextView packageTextView,
      @NonNull LinearLayoutCompat rlCreditPackage, @NonNull RelativeLayout rlTermsAndCondition,
      @NonNull RecyclerView rvCreditDetail, @NonNull RecyclerView rvPackageDetail,
      @NonNull FrameLayout swipeButton, @NonNull AppCompatTextView tvChargedAmount,
      @NonNull AppCompatTextView tvChargedAmountLabel, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNoCreditFound, @NonNull AppCompatTextView tvNoPackageFound,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvOperatorName,
      @NonNull AppCompatTextView tvProductDestination,
      @NonNull AppCompatTextView tvProductDestinationLabel,
      @NonNull AppCompatTextView tvProductDetail, @NonNull AppCompatTextView tvProductDetailLabel,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvProductOperator,
      @NonNull AppCompatTextView tvProductOperatorLabel,
      @NonNull AppCompatTextView tvReceivedAmount,
      @NonNull AppCompatTextView tvReceivedAmountLabel,
      @NonNull AppCompatTextView tvSelectContactLabel, @NonNull AppCompatTextView tvSelectTopUps,
      @NonNull AppCompatTextView tvTermsAndCondition, @NonNull View view6, @NonNull View view7) {
    // The assignments only copy references and do no work of their own, so their order has no
    // effect.
    this.rootView = rootView;
    this.appCompatTextView5 = appCompatTextView5;
    this.btnNext = btnNext;
    this.cardView = cardView;
    this.creditDetail = creditDetail;
    this.creditTextView = creditTextView;
    this.firstLayout = firstLayout;
    this.imgCountryFlag = imgCountryFlag;
    this.imgDownArrow = imgDownArrow;
    this.imgTelecom = imgTelecom;
    this.imgVerifiedBadge = imgVerifiedBadge;
    this.include = include;
    this.layoutNumber = layoutNumber;
    this.layoutProductDetail = layoutProductDetail;
    this.layoutSelectTopUps = layoutSelectTopUps;
    this.layoutTopUpAmount = layoutTopUpAmount;
    this.llCreditDetail = llCreditDetail;
    this.llReceiveAndPay = llReceiveAndPay;
    this.loader = loader;
    this.loaderPackage = loaderPackage;
    this.packageTextView = packageTextView;
    this.rlCreditPackage = rlCreditPackage;
    this.rlTermsAndCondition = rlTermsAndCondition;
    this.rvCreditDetail = rvCreditDetail;
    this.rvPackageDetail = rvPackageDetail;
    this.swipeButton = swipeButton;
    this.tvChargedAmount = tvChargedAmount;
    this.tvChargedAmountLabel = tvChargedAmountLabel;
    this.tvName = tvName;
    this.tvNoCreditFound = tvNoCreditFound;
    this.tvNoPackageFound = tvNoPackageFound;
    this.tvNumber = tvNumber;
    this.tvOperatorName = tvOperatorName;
    this.tvProductDestination = tvProductDestination;
    this.tvProductDestinationLabel = tvProductDestinationLabel;
    this.tvProductDetail = tvProductDetail;
    this.tvProductDetailLabel = tvProductDetailLabel;
    this.tvProductName = tvProductName;
    this.tvProductOperator = tvProductOperator;
    this.tvProductOperatorLabel = tvProductOperatorLabel;
    this.tvReceivedAmount = tvReceivedAmount;
    this.tvReceivedAmountLabel = tvReceivedAmountLabel;
    this.tvSelectContactLabel = tvSelectContactLabel;
    this.tvSelectTopUps = tvSelectTopUps;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With a null parent the
   * inflater has no parent to build LayoutParams from, so the root's layout_ attributes are not
   * applied until the view is added to a container.
   */
  @NonNull
  public static FragmentSendTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required here, because the three-argument form would call addView on the
    // null parent if attaching were requested.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, serves two uses: LayoutParams for the root are generated from it, and,
   * if attachToParent is true, the root is added to it. A true flag with a null parent makes the
   * addView call throw a NullPointerException.
   */
  @NonNull
  public static FragmentSendTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when the caller wants the view attached.
    // With true, LayoutInflater returns the parent instead of the layout root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_send_top_up, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout's own root view
    // whichever flag was passed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, and the exception passes out of inflate as well. When
    // attachToParent was true, the root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Accepts any View, but the checks only pass if rootView is the root of this layout or a tree
   * with the same ids. Each lookup uses ViewBindings.findChildViewById, which searches among the
   * descendants of rootView. The lookups run in the order of the fields, and the first null ends
   * the search, so only one missing id is ever reported even when several are absent.
   */
  @NonNull
  public static FragmentSendTopUpBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into the error message.
    int id;
    // Labelled block used as a structured goto: any break missingId jumps straight past the return
    // to the error path. Falling off the end of the block cannot happen, because the block ends in
    // a return.
    missingId: {
      // Each step first stores the id in id and then looks it up, so the stored id always names
      // the view being checked when a break happens.
      id = R.id.appCompatTextView5;
      // findChildViewById is generic, so the assignment carries an implicit cast. A view with this
      // id but of an incompatible class raises ClassCastException here, not the missing-view
      // error.
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.btn_next;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.creditDetail;
      LinearLayoutCompat creditDetail = ViewBindings.findChildViewById(rootView, id);
      if (creditDetail == null) {
        break missingId;
      }

      id = R.id.creditTextView;
      TextView creditTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditTextView == null) {
        break missingId;
      }

      id = R.id.first_layout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.img_country_flag;
      AppCompatImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      id = R.id.img_down_arrow;
      AppCompatImageView imgDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDownArrow == null) {
        break missingId;
      }

      id = R.id.img_telecom;
      AppCompatImageView imgTelecom = ViewBindings.findChildViewById(rootView, id);
      if (imgTelecom == null) {
        break missingId;
      }

      id = R.id.img_verified_badge;
      AppCompatImageView imgVerifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifiedBadge == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked at this level; its typed
      // children are resolved by the nested binding.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The toolbar's children are found relative to the include view, not to rootView. If
      // CustomToolbarBinding.bind throws, that exception leaves this method unchanged rather than
      // becoming the missing-id message below.
      CustomToolbarBinding binding_include = CustomToolbarBinding.bind(include);

      id = R.id.layout_number;
      ConstraintLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_product_detail;
      CardView layoutProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductDetail == null) {
        break missingId;
      }

      id = R.id.layout_select_top_ups;
      ConstraintLayout layoutSelectTopUps = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectTopUps == null) {
        break missingId;
      }

      id = R.id.layout_top_up_amount;
      ConstraintLayout layoutTopUpAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopUpAmount == null) {
        break missingId;
      }

      id = R.id.llCreditDetail;
      LinearLayoutCompat llCreditDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCreditDetail == null) {
        break missingId;
      }

      id = R.id.llReceiveAndPay;
      LinearLayoutCompat llReceiveAndPay = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveAndPay == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderPackage;
      ProgressBar loaderPackage = ViewBindings.findChildViewById(rootView, id);
      if (loaderPackage == null) {
        break missingId;
      }

      id = R.id.packageTextView;
      TextView packageTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageTextView == null) {
        break missingId;
      }

      id = R.id.rlCreditPackage;
      LinearLayoutCompat rlCreditPackage = ViewBindings.findChildViewById(rootView, id);
      if (rlCreditPackage == null) {
        break missingId;
      }

      id = R.id.rl_terms_and_condition;
      RelativeLayout rlTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (rlTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.rvCreditDetail;
      RecyclerView rvCreditDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCreditDetail == null) {
        break missingId;
      }

      id = R.id.rvPackageDetail;
      RecyclerView rvPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageDetail == null) {
        break missingId;
      }

      id = R.id.swipeButton;
      FrameLayout swipeButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeButton == null) {
        break missingId;
      }

      id = R.id.tv_charged_amount;
      AppCompatTextView tvChargedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedAmount == null) {
        break missingId;
      }

      id = R.id.tv_charged_amount_label;
      AppCompatTextView tvChargedAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoCreditFound;
      AppCompatTextView tvNoCreditFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCreditFound == null) {
        break missingId;
      }

      id = R.id.tvNoPackageFound;
      AppCompatTextView tvNoPackageFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPackageFound == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_operator_name;
      AppCompatTextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_product_destination;
      AppCompatTextView tvProductDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDestination == null) {
        break missingId;
      }

      id = R.id.tv_product_destination_label;
      AppCompatTextView tvProductDestinationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDestinationLabel == null) {
        break missingId;
      }

      // Ids such as tv_product_Detail keep their mixed case in R.id. Only the generated field
      // names are camel-cased, so any rename in the layout must match this constant exactly.
      id = R.id.tv_product_Detail;
      AppCompatTextView tvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetail == null) {
        break missingId;
      }

      id = R.id.tv_product_Detail_label;
      AppCompatTextView tvProductDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_operator;
      AppCompatTextView tvProductOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOperator == null) {
        break missingId;
      }

      id = R.id.tv_product_operator_label;
      AppCompatTextView tvProductOperatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOperatorLabel == null) {
        break missingId;
      }

      id = R.id.tv_received_amount;
      AppCompatTextView tvReceivedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmount == null) {
        break missingId;
      }

      id = R.id.tv_received_amount_label;
      AppCompatTextView tvReceivedAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_contact_label;
      AppCompatTextView tvSelectContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContactLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_top_ups;
      AppCompatTextView tvSelectTopUps = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTopUps == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_condition;
      AppCompatTextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      // view6 and view7 are found with a plain View target, so any view class with these ids
      // passes the check.
      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child was found. A root of another class
      // therefore fails with ClassCastException, not NullPointerException, and only when all
      // children exist.
      return new FragmentSendTopUpBinding((ScrollView) rootView, appCompatTextView5, btnNext,
          cardView, creditDetail, creditTextView, firstLayout, imgCountryFlag, imgDownArrow,
          imgTelecom, imgVerifiedBadge, binding_include, layoutNumber, layoutProductDetail,
          layoutSelectTopUps, layoutTopUpAmount, llCreditDetail, llReceiveAndPay, loader,
          loaderPackage, packageTextView, rlCreditPackage, rlTermsAndCondition, rvCreditDetail,
          rvPackageDetail, swipeButton, tvChargedAmount, tvChargedAmountLabel, tvName,
          tvNoCreditFound, tvNoPackageFound, tvNumber, tvOperatorName, tvProductDestination,
          tvProductDestinationLabel, tvProductDetail, tvProductDetailLabel, tvProductName,
          tvProductOperator, tvProductOperatorLabel, tvReceivedAmount, tvReceivedAmountLabel,
          tvSelectContactLabel, tvSelectTopUps, tvTermsAndCondition, view6, view7);
    }
    // Reached only through a break, with id holding the failing id. For example, if every view up
    // to tv_name is present but tv_name is not, id is R.id.tv_name and getResourceName gives a
    // string of the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, so callers that catch it
    // can tell which view was absent from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
