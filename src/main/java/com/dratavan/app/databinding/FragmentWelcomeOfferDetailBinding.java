/*
 * Ties the views of the fragment_welcome_offer_detail layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind can also be called on a view tree inflated elsewhere. It looks up each
 * required view by ID in a fixed order, wraps the included toolbar in its own binding, and builds
 * the instance through the private constructor. Each field is set once and never changes, and a
 * missing view aborts binding with an exception instead of leaving a null field.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentWelcomeOfferDetailBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts whatever root it
   * receives to ScrollView, so this type only fits that layout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatButton btnActivate;

  @NonNull
  public final AppCompatButton btnSkip;

  /**
   * Holds a nested binding for the included toolbar layout rather than the included view itself.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imgCountryFlag;

  @NonNull
  public final AppCompatTextView importMessage;

  @NonNull
  public final AppCompatTextView importTag;

  @NonNull
  public final LinearLayout laoutActivePackageDetail;

  @NonNull
  public final RelativeLayout rlTermsAndCondition;

  @NonNull
  public final AppCompatTextView tvDetailsOffer;

  @NonNull
  public final AppCompatTextView tvTermsAndCondition;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentWelcomeOfferDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatButton btnActivate, @NonNull AppCompatButton btnSkip,
      @NonNull CustomToolbarBinding customToolbar, @NonNull RelativeLayout firstLayout,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imgCountryFlag,
      @NonNull AppCompatTextView importMessage, @NonNull AppCompatTextView importTag,
      @NonNull LinearLayout laoutActivePackageDetail,
      @NonNull RelativeLayout rlTermsAndCondition, @NonNull AppCompatTextView tvDetailsOffer,
      @NonNull AppCompatTextView tvTermsAndCondition, @NonNull View view3) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView = appCompatTextView;
    this.btnActivate = btnActivate;
    this.btnSkip = btnSkip;
    this.customToolbar = customToolbar;
    this.firstLayout = firstLayout;
    this.frameLayout = frameLayout;
    this.imgCountryFlag = imgCountryFlag;
    this.importMessage = importMessage;
    this.importTag = importTag;
    this.laoutActivePackageDetail = laoutActivePackageDetail;
    this.rlTermsAndCondition = rlTermsAndCondition;
    this.tvDetailsOffer = tvDetailsOffer;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.view3 = view3;
  }

  /**
   * Returns the same ScrollView object that bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root view are not turned into
    // LayoutParams and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent, while
    // the add is done separately below so that root, not parent, is what bind receives;
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_welcome_offer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeOfferDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup writes id before searching, so whichever break is taken, id names the view that
    // came back null; if two views are absent, only the earlier one in this order is reported.
    missingId: {
      id = R.id.appCompatImageView;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when no view carries the ID.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.btn_activate;
      AppCompatButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      // Looked up as a plain View because the toolbar is an included layout; the next line hands
      // it to CustomToolbarBinding.bind, whose result is what the field stores.
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.first_layout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_country_flag;
      AppCompatImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      id = R.id.import_message;
      AppCompatTextView importMessage = ViewBindings.findChildViewById(rootView, id);
      if (importMessage == null) {
        break missingId;
      }

      id = R.id.import_tag;
      AppCompatTextView importTag = ViewBindings.findChildViewById(rootView, id);
      if (importTag == null) {
        break missingId;
      }

      id = R.id.laout_active_package_detail;
      LinearLayout laoutActivePackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (laoutActivePackageDetail == null) {
        break missingId;
      }

      id = R.id.rl_terms_and_condition;
      RelativeLayout rlTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (rlTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tv_details_offer;
      AppCompatTextView tvDetailsOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsOffer == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_condition;
      AppCompatTextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the ScrollView cast throws
      // ClassCastException if bind is given a root of another type.
      return new FragmentWelcomeOfferDetailBinding((ScrollView) rootView, appCompatImageView,
          appCompatTextView, btnActivate, btnSkip, binding_customToolbar, firstLayout, frameLayout,
          imgCountryFlag, importMessage, importTag, laoutActivePackageDetail, rlTermsAndCondition,
          tvDetailsOffer, tvTermsAndCondition, view3);
    }
    // Reached only through a break, so id still holds the ID that was not found. The message reads
    // like "Missing required view with ID: com.dratavan.app:id/btn_skip".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned, so callers can use every
    // field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
