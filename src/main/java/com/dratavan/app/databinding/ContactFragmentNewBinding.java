/*
 * Binds the contact_fragment_new layout to typed fields, so callers reach its views without
 * repeated lookups. Callers get an instance from inflate, which builds the view tree and hands it
 * to bind, or they call bind directly on an existing tree. bind looks up each required child by id
 * and wraps the two included layouts in their own bindings. It then passes everything to the
 * private constructor. A missing child stops construction with a NullPointerException naming its
 * id, so a returned binding has every field set.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

/**
 * Provides direct references from layouts and views, so you don't need to use findViewById.
 */
@SuppressWarnings("unused")
public final class ContactFragmentNewBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnAccessPermission;

  @NonNull
  public final AlphabetIndexFastScrollRecyclerView contactRv;

  @NonNull
  public final RecyclerView favContactRv;

  /**
   * Wrapper over the included heading layout, built by HeadingTextBinding.bind on the view found
   * under R.id.heading.
   */
  @NonNull
  public final HeadingTextBinding heading;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar progressBarOnClick;

  @NonNull
  public final RelativeLayout relativeLayoutContactList;

  @NonNull
  public final RecyclerView rvContactNumberList;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of looking up a
   * child.
   */
  @NonNull
  public final CoordinatorLayout scrollView;

  @NonNull
  public final IncludeSearchLayoutBinding searchLl;

  private ContactFragmentNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnAccessPermission,
      @NonNull AlphabetIndexFastScrollRecyclerView contactRv, @NonNull RecyclerView favContactRv,
      @NonNull HeadingTextBinding heading, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout ll, @NonNull ProgressBar progressBarOnClick,
      @NonNull RelativeLayout relativeLayoutContactList, @NonNull RecyclerView rvContactNumberList,
      @NonNull CoordinatorLayout scrollView, @NonNull IncludeSearchLayoutBinding searchLl) {
    this.rootView = rootView;
    this.btnAccessPermission = btnAccessPermission;
    this.contactRv = contactRv;
    this.favContactRv = favContactRv;
    this.heading = heading;
    this.linearLayout = linearLayout;
    this.ll = ll;
    this.progressBarOnClick = progressBarOnClick;
    this.relativeLayoutContactList = relativeLayoutContactList;
    this.rvContactNumberList = rvContactNumberList;
    this.scrollView = scrollView;
    this.searchLl = searchLl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from a non-null parent
    // without adding the view. The add happens below only when asked, and then parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.contact_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFragmentNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the failed id. Only the first missing view, in this lookup order, is reported.
    missingId: {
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

      id = R.id.fav_contact_rv;
      RecyclerView favContactRv = ViewBindings.findChildViewById(rootView, id);
      if (favContactRv == null) {
        break missingId;
      }

      id = R.id.heading;
      View heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }
      // Any exception from HeadingTextBinding.bind propagates out of this method unchanged rather
      // than through the missing-id path.
      HeadingTextBinding binding_heading = HeadingTextBinding.bind(heading);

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

      // Casts the root directly, so a root that is not a CoordinatorLayout throws
      // ClassCastException here rather than the missing-view exception.
      CoordinatorLayout scrollView = (CoordinatorLayout) rootView;

      id = R.id.search_ll;
      View searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }
      IncludeSearchLayoutBinding binding_searchLl = IncludeSearchLayoutBinding.bind(searchLl);

      // Reached only when every lookup succeeded. rootView is cast again for the root field, which
      // gives the same object as scrollView.
      return new ContactFragmentNewBinding((CoordinatorLayout) rootView, btnAccessPermission,
          contactRv, favContactRv, binding_heading, linearLayout, ll, progressBarOnClick,
          relativeLayoutContactList, rvContactNumberList, scrollView, binding_searchLl);
    }
    // Turns the id into its full resource name for the message, for example
    // com.dratavan.app:id/contact_rv.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no caller ever receives a binding holding a null view despite the
    // NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
