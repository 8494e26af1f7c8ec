/*
 * Gives typed, non-null references to the views of the fragment_contact layout. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind. Both routes end in bind, which looks up every required child by ID, wraps the included
 * search layout in its own binding, and only then calls the private constructor. Each field is
 * final and set once, and all of them point into one inflated tree. getRoot returns the top
 * RelativeLayout, which scrollView also refers to. If any required child is absent, bind throws a
 * NullPointerException that names the resource.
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

public final class FragmentContactBinding implements ViewBinding {
  /**
   * The top RelativeLayout of the inflated tree; getRoot hands it out, and scrollView refers to
   * the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addNewContactPostfixIcon;

  @NonNull
  public final AppCompatImageView addNewContactPrefixIcon;

  @NonNull
  public final AppCompatButton btnAccessPermission;

  @NonNull
  public final AlphabetIndexFastScrollRecyclerView contactRv;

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
   * Not a separate child: bind assigns it the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout scrollView;

  /**
   * A nested binding over the included search layout, built from the view found under the
   * search_ll ID rather than exposing that raw View.
   */
  @NonNull
  public final IncludeSearchLayoutBinding searchLl;

  @NonNull
  public final AppCompatTextView tvAddANewContact;

  @NonNull
  public final AppCompatTextView tvNoInternetConnectionAvailable;

  @NonNull
  public final AppCompatTextView tvOpenDialPad;

  @NonNull
  public final AppCompatTextView tvTextPrivateCall;

  /**
   * Private, so instances come only from bind, which supplies each argument after its lookup
   * succeeded; the constructor stores the references and checks nothing itself.
   */
  private FragmentContactBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addNewContactPostfixIcon,
      @NonNull AppCompatImageView addNewContactPrefixIcon,
      @NonNull AppCompatButton btnAccessPermission,
      @NonNull AlphabetIndexFastScrollRecyclerView contactRv,
      @NonNull RelativeLayout layoutAddNewContact, @NonNull RelativeLayout layoutOpenDialPad,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout ll,
      @NonNull AppCompatImageView openDialPadPostfixIcon,
      @NonNull AppCompatImageView openDialPadPrefixIcon, @NonNull ProgressBar progressBarOnClick,
      @NonNull RelativeLayout relativeLayoutContactList,
      @NonNull RecyclerView rvContactNumberList, @NonNull RelativeLayout scrollView,
      @NonNull IncludeSearchLayoutBinding searchLl, @NonNull AppCompatTextView tvAddANewContact,
      @NonNull AppCompatTextView tvNoInternetConnectionAvailable,
      @NonNull AppCompatTextView tvOpenDialPad, @NonNull AppCompatTextView tvTextPrivateCall) {
    this.rootView = rootView;
    this.addNewContactPostfixIcon = addNewContactPostfixIcon;
    this.addNewContactPrefixIcon = addNewContactPrefixIcon;
    this.btnAccessPermission = btnAccessPermission;
    this.contactRv = contactRv;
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
    this.tvAddANewContact = tvAddANewContact;
    this.tvNoInternetConnectionAvailable = tvNoInternetConnectionAvailable;
    this.tvOpenDialPad = tvOpenDialPad;
    this.tvTextPrivateCall = tvTextPrivateCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout attributes are not
   * resolved against a container; the caller adds getRoot() to a hierarchy later.
   */
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater with true returns the
    // parent instead of the layout root, and bind needs the layout root; the parent is still
    // passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // In this branch parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast to one for both scrollView and the root
   * field; any other type throws ClassCastException.
   */
  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each failed lookup breaks out past the return while id still holds the ID just tried; for
    // example, if the first seven views are found but ll is not, id equals R.id.ll when control
    // reaches the name lookup below.
    missingId: {
      id = R.id.add_new_contact_postfix_icon;
      // findChildViewById is generic, so the assignment fixes the expected class; a view of
      // another class under this ID throws ClassCastException here instead of breaking out.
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

      id = R.id.contact_rv;
      AlphabetIndexFastScrollRecyclerView contactRv = ViewBindings.findChildViewById(rootView, id);
      if (contactRv == null) {
        break missingId;
      }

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

      // This cast runs before the search_ll lookup, so a root that is not a RelativeLayout fails
      // here with ClassCastException rather than with the missing-ID message.
      RelativeLayout scrollView = (RelativeLayout) rootView;

      id = R.id.search_ll;
      View searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }
      // Only reached once the include's view exists; the nested bind receives just that subtree as
      // its root.
      IncludeSearchLayoutBinding binding_searchLl = IncludeSearchLayoutBinding.bind(searchLl);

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

      // Reached only when every lookup succeeded, so every argument is non-null, as the @NonNull
      // fields require.
      return new FragmentContactBinding((RelativeLayout) rootView, addNewContactPostfixIcon,
          addNewContactPrefixIcon, btnAccessPermission, contactRv, layoutAddNewContact,
          layoutOpenDialPad, linearLayout, ll, openDialPadPostfixIcon, openDialPadPrefixIcon,
          progressBarOnClick, relativeLayoutContactList, rvContactNumberList, scrollView,
          binding_searchLl, tvAddANewContact, tvNoInternetConnectionAvailable, tvOpenDialPad,
          tvTextPrivateCall);
    }
    // The name has the form package:type/entry, for example "com.dratavan.app:id/contact_rv".
    String missingId = rootView.getResources().getResourceName(id);
    // bind and both inflate overloads pass this exception straight to their callers, so a layout
    // mismatch fails at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
