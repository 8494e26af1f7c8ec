/*
 * Gives typed access to the seven required views of the include_search_layout layout, rooted at a
 * LinearLayout. The inflate overloads build the layout and pass its root to bind; bind can also
 * wrap a tree that was already inflated, such as one included in another layout. bind looks each
 * view up by ID in a fixed order, throws on the first one absent, and only then builds the
 * instance, so every public field is non-null and fixed for the binding's life.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class IncludeSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView; findChildViewById is generic, so a view of an unrelated class under this
   * ID fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageView clearSearchTextID;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final AppCompatTextView tvNoInternetConnectionAvailable;

  @NonNull
  public final AppCompatTextView tvTextPrivateCall;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private IncludeSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearSearchTextID, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView imgBackArrow, @NonNull CardView searchCardView,
      @NonNull LinearLayout searchLl, @NonNull AppCompatTextView tvNoInternetConnectionAvailable,
      @NonNull AppCompatTextView tvTextPrivateCall) {
    this.rootView = rootView;
    this.clearSearchTextID = clearSearchTextID;
    this.etSearch = etSearch;
    this.imgBackArrow = imgBackArrow;
    this.searchCardView = searchCardView;
    this.searchLl = searchLl;
    this.tvNoInternetConnectionAvailable = tvNoInternetConnectionAvailable;
    this.tvTextPrivateCall = tvTextPrivateCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind gets the layout's root rather than parent; parent
    // still supplies the root's LayoutParams and is added to separately when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every lookup first stores its ID in id, so a break leaves id naming the view that was
    // absent, and the views after it are not searched.
    missingId: {
      id = R.id.clearSearchTextID;
      ImageView clearSearchTextID = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextID == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back_arrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.search_card_view;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.tv_no_internet_connection_available;
      AppCompatTextView tvNoInternetConnectionAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetConnectionAvailable == null) {
        break missingId;
      }

      id = R.id.tv_text_private_call;
      AppCompatTextView tvTextPrivateCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPrivateCall == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view; the cast fails with ClassCastException
      // if the root passed in is not a LinearLayout.
      return new IncludeSearchLayoutBinding((LinearLayout) rootView, clearSearchTextID, etSearch,
          imgBackArrow, searchCardView, searchLl, tvNoInternetConnectionAvailable,
          tvTextPrivateCall);
    }
    // id holds the ID that was not found, giving a message like "Missing required view with ID:
    // com.dratavan.app:id/et_search".
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the resource name rather than the raw int lets the message point straight to the
    // ID used in the XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
