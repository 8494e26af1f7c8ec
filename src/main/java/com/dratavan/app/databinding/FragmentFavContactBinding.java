/*
 * Wraps the fragment_fav_contact layout in typed final fields for ten descendants, plus the root
 * itself exposed a second time as scrollView. inflate builds the view tree and passes it to bind.
 * bind resolves each required id in turn, casts the root instead of searching for it, and throws
 * naming the first id that is absent. Since the constructor is private and only bind reaches it, a
 * binding never exists with a null field.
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

public final class FragmentFavContactBinding implements ViewBinding {
  /**
   * Same object as scrollView; getRoot reads this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddFav;

  /**
   * Typed as the alphabet-index RecyclerView subclass, so a view of another class under
   * fav_contact_rv fails with ClassCastException at the assignment in bind rather than at use.
   */
  @NonNull
  public final AlphabetIndexFastScrollRecyclerView favContactRv;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final AppCompatImageView imgAddFav;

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

  @NonNull
  public final LinearLayout scrollView;

  /**
   * Bound to the child whose id is view, not to the root.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind passes the same root object for both rootView and scrollView.
   */
  private FragmentFavContactBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddFav,
      @NonNull AlphabetIndexFastScrollRecyclerView favContactRv,
      @NonNull AppCompatTextView heading, @NonNull AppCompatImageView imgAddFav,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout ll,
      @NonNull ProgressBar progressBarOnClick, @NonNull RelativeLayout relativeLayoutContactList,
      @NonNull RecyclerView rvContactNumberList, @NonNull LinearLayout scrollView,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnAddFav = btnAddFav;
    this.favContactRv = favContactRv;
    this.heading = heading;
    this.imgAddFav = imgAddFav;
    this.linearLayout = linearLayout;
    this.ll = ll;
    this.progressBarOnClick = progressBarOnClick;
    this.relativeLayoutContactList = relativeLayoutContactList;
    this.rvContactNumberList = rvContactNumberList;
    this.scrollView = scrollView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its layout_ attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here; attaching happens only through the explicit
    // addView, only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_fav_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavContactBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Every failed lookup breaks out with id still set to the view just searched for, so the code
    // after the block reads the culprit from id. With ll and heading both absent, the message
    // names heading because it is checked first.
    missingId: {
      id = R.id.btn_add_fav;
      AppCompatButton btnAddFav = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFav == null) {
        break missingId;
      }

      id = R.id.fav_contact_rv;
      AlphabetIndexFastScrollRecyclerView favContactRv = ViewBindings.findChildViewById(rootView, id);
      if (favContactRv == null) {
        break missingId;
      }

      id = R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.img_add_fav;
      AppCompatImageView imgAddFav = ViewBindings.findChildViewById(rootView, id);
      if (imgAddFav == null) {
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

      // scrollView is the root view, so it is cast rather than searched for and needs no null
      // check. This cast and the one in the constructor call fail with ClassCastException unless
      // the root is a LinearLayout.
      LinearLayout scrollView = (LinearLayout) rootView;

      // id is reassigned here, so a miss reports view, not rv_contact_number_list.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentFavContactBinding((LinearLayout) rootView, btnAddFav, favContactRv,
          heading, imgAddFav, linearLayout, ll, progressBarOnClick, relativeLayoutContactList,
          rvContactNumberList, scrollView, view);
    }
    // Resolves the stored id to its full resource name for the message, for example
    // com.dratavan.app:id/fav_contact_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
