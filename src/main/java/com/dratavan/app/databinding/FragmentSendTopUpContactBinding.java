/*
 * Maps the views of one layout resource onto typed final fields so a screen can reach them without
 * repeated id lookups. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated view to bind, and both paths end in bind. bind looks up each required
 * child by id, wraps the two included sub-layouts in their own binding objects, and hands
 * everything to the private constructor. The fields never change after construction, and each one
 * points into the tree returned by getRoot. If a required child is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

/**
 * Holds one reference per required child view. Instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentSendTopUpContactBinding implements ViewBinding {
  /**
   * Top-level view of the layout; the same object is also exposed through scrollView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addNewContactPostfixIcon;

  @NonNull
  public final AppCompatImageView addNewContactPrefixIcon;

  @NonNull
  public final AppCompatButton btnAccessPermission;

  /**
   * Binding for an included layout rather than a plain view, so that layout's children are reached
   * through this object.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final RelativeLayout layoutAddNewContact;

  @NonNull
  public final RelativeLayout layoutOpenDialPad;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatImageView openDialPadPostfixIcon;

  @NonNull
  public final AppCompatImageView openDialPadPrefixIcon;

  @NonNull
  public final ProgressBar progressBarOnClick;

  @NonNull
  public final RelativeLayout relativeLayoutContactList;

  @NonNull
  public final RecyclerView rvContactNumberList;

  /**
   * Not found by a child lookup: bind takes it from the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout scrollView;

  /**
   * Binding for a second included layout, built from the view found under its include id.
   */
  @NonNull
  public final IncludeSearchLayoutBinding searchLl;

  /**
   * The view under this id must be the fast-scroll type from the alphabet index library; a plain
   * RecyclerView there would fail at the assignment in bind.
   */
  @NonNull
  public final AlphabetIndexFastScrollRecyclerView sendTopUpContactRv;

  @NonNull
  public final AppCompatTextView tvAddANewContact;

  @NonNull
  public final AppCompatTextView tvNoInternetConnectionAvailable;

  @NonNull
  public final AppCompatTextView tvOpenDialPad;

  @NonNull
  public final AppCompatTextView tvTextPrivateCall;

  /**
   * Only stores its arguments; every null check has already happened in bind before this runs.
   */
  private FragmentSendTopUpContactBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addNewContactPostfixIcon,
      @NonNull AppCompatImageView addNewContactPrefixIcon,
      @NonNull AppCompatButton btnAccessPermission, @NonNull CustomToolbarBinding customToolbar,
      @NonNull RelativeLayout layoutAddNewContact, @NonNull RelativeLayout layoutOpenDialPad,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout ll,
      @NonNull AppCompatImageView openDialPadPostfixIcon,
      @NonNull AppCompatImageView openDialPadPrefixIcon, @NonNull ProgressBar progressBarOnClick,
      @NonNull RelativeLayout relativeLayoutContactList, @NonNull RecyclerView rvContactNumberList,
      @NonNull RelativeLayout scrollView, @NonNull IncludeSearchLayoutBinding searchLl,
      @NonNull AlphabetIndexFastScrollRecyclerView sendTopUpContactRv,
      @NonNull AppCompatTextView tvAddANewContact,
      @NonNull AppCompatTextView tvNoInternetConnectionAvailable,
      @NonNull AppCompatTextView tvOpenDialPad, @NonNull AppCompatTextView tvTextPrivateCall) {
    this.rootView = rootView;
    this.addNewContactPostfixIcon = addNewContactPostfixIcon;
    this.addNewContactPrefixIcon = addNewContactPrefixIcon;
    this.btnAccessPermission = btnAccessPermission;
    this.customToolbar = customToolbar;
    this.layoutAddNewContact = layoutAddNewContact;
    this.layoutOpenDialPad = layoutOpenDialPad;
    this.linearLayout = linearLayout;
    this.ll = ll;
    this.openDialPadPostfixIcon = openDialPadPostfixIcon;
    this.openDialPadPrefixIcon = openDialPadPrefixIcon;
    this.progressBarOnClick = progressBarOnClick;
    this.relativeLayoutContactList = relativeLayoutContactList;
    this.rvContactNumberList = rvContactNumberList;
    this.scrollView = scrollView;
    this.searchLl = searchLl;
    this.sendTopUpContactRv = sendTopUpContactRv;
    this.tvAddANewContact = tvAddANewContact;
    this.tvNoInternetConnectionAvailable = tvNoInternetConnectionAvailable;
    this.tvOpenDialPad = tvOpenDialPad;
    this.tvTextPrivateCall = tvTextPrivateCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which satisfies the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static FragmentSendTopUpContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root element's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendTopUpContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching is requested, and then adds the view
    // explicitly below if needed.
    View root = inflater.inflate(R.layout.fragment_send_top_up_contact, parent, false);
    if (attachToParent) {
      // On this path parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    // Delegates so that both inflate paths and a direct bind share the same lookups and checks.
    return bind(root);
  }

  @NonNull
  public static FragmentSendTopUpContactBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is set before each lookup, so when a break happens it still holds the id that failed.
    // Lookups run in a fixed order, so if several views are absent only the first one in this
    // order is reported.
    missingId: {
      id = R.id.add_new_contact_postfix_icon;
      AppCompatImageView addNewContactPostfixIcon = ViewBindings.findChildViewById(rootView, id);
      if (addNewContactPostfixIcon == null) {
        break missingId;
      }

      id = R.id.add_new_contact_prefix_icon;
      AppCompatImageView addNewContactPrefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (addNewContactPrefixIcon == null) {
        break missingId;
      }

      id = R.id.btn_access_permission;
      AppCompatButton btnAccessPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAccessPermission == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      // Looked up as a plain View because only its binding class, not the view itself, is stored.
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // The included root is handed to its own binding class, which runs its own checks on that
      // sub-layout's children.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.layout_add_new_contact;
      RelativeLayout layoutAddNewContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewContact == null) {
        break missingId;
      }

      id = R.id.layout_open_dial_pad;
      RelativeLayout layoutOpenDialPad = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenDialPad == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.open_dial_pad_postfix_icon;
      AppCompatImageView openDialPadPostfixIcon = ViewBindings.findChildViewById(rootView, id);
      if (openDialPadPostfixIcon == null) {
        break missingId;
      }

      id = R.id.open_dial_pad_prefix_icon;
      AppCompatImageView openDialPadPrefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (openDialPadPrefixIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_on_click;
      ProgressBar progressBarOnClick = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOnClick == null) {
        break missingId;
      }

      id = R.id.relative_layout_contact_list;
      RelativeLayout relativeLayoutContactList = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutContactList == null) {
        break missingId;
      }

      id = R.id.rv_contact_number_list;
      RecyclerView rvContactNumberList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactNumberList == null) {
        break missingId;
      }

      // Taken by casting the root instead of a lookup, so it has no id and cannot trigger the
      // missing-view break. A root that is not a RelativeLayout raises ClassCastException here
      // instead.
      RelativeLayout scrollView = (RelativeLayout) rootView;

      id = R.id.search_ll;
      View searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }
      // Same pattern as the toolbar: a found include root becomes a nested binding before the next
      // lookup runs.
      IncludeSearchLayoutBinding binding_searchLl = IncludeSearchLayoutBinding.bind(searchLl);

      id = R.id.send_top_up_contact_rv;
      AlphabetIndexFastScrollRecyclerView sendTopUpContactRv = ViewBindings.findChildViewById(rootView, id);
      if (sendTopUpContactRv == null) {
        break missingId;
      }

      id = R.id.tv_add_a_new_contact;
      AppCompatTextView tvAddANewContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddANewContact == null) {
        break missingId;
      }

      id = R.id.tv_no_internet_connection_available;
      AppCompatTextView tvNoInternetConnectionAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetConnectionAvailable == null) {
        break missingId;
      }

      id = R.id.tv_open_dial_pad;
      AppCompatTextView tvOpenDialPad = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDialPad == null) {
        break missingId;
      }

      id = R.id.tv_text_private_call;
      AppCompatTextView tvTextPrivateCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPrivateCall == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast to RelativeLayout
      // again for the rootView field.
      return new FragmentSendTopUpContactBinding((RelativeLayout) rootView, addNewContactPostfixIcon,
          addNewContactPrefixIcon, btnAccessPermission, binding_customToolbar, layoutAddNewContact,
          layoutOpenDialPad, linearLayout, ll, openDialPadPostfixIcon, openDialPadPrefixIcon,
          progressBarOnClick, relativeLayoutContactList, rvContactNumberList, scrollView,
          binding_searchLl, sendTopUpContactRv, tvAddANewContact, tvNoInternetConnectionAvailable,
          tvOpenDialPad, tvTextPrivateCall);
    }
    // Turns the numeric id into its full resource name so the message names the view. For example,
    // if tv_open_dial_pad is absent, id still holds R.id.tv_open_dial_pad and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a binding with holes in it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
