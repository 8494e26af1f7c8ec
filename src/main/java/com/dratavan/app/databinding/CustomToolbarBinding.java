/*
 * Binds the custom_toolbar layout, whose root is a RelativeLayout, to typed fields for a
 * back-arrow image, a progress bar, a title and a clear-text label. inflate builds the tree and
 * passes it to bind, which resolves the four child ids in order and throws, naming the first one
 * missing, before any object is built.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvClearText;

  /**
   * Private, so only bind can create an instance, after all four views are known to be present.
   */
  private CustomToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBackArrow, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvClearText) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.progressBar = progressBar;
    this.title = title;
    this.tvClearText = tvClearText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is left to the flag check so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    // A true flag with a null parent fails at addView, so a parent is required whenever attaching
    // is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it pointing at the view that was not
      // found.
      id = R.id.img_back_arrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_clear_text;
      AppCompatTextView tvClearText = ViewBindings.findChildViewById(rootView, id);
      if (tvClearText == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; another root type fails here even though
      // every child was found.
      return new CustomToolbarBinding((RelativeLayout) rootView, imgBackArrow, progressBar, title,
          tvClearText);
    }
    // Turns the numeric id into its package-qualified resource name, for instance one ending in
    // id/title when only the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
