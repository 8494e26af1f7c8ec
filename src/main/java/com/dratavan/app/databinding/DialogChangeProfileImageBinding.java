/*
 * Wraps the dialog_change_profile_image layout, a CardView with three text views for the remove,
 * camera and gallery choices. Both inflate overloads end in bind, which looks each text view up by
 * id and builds the holder only when all three exist; otherwise it throws NullPointerException
 * with the first missing id.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DialogChangeProfileImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvRemovePhoto;

  @NonNull
  public final AppCompatTextView tvSelectCamera;

  @NonNull
  public final AppCompatTextView tvSelectGallery;

  private DialogChangeProfileImageBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvRemovePhoto, @NonNull AppCompatTextView tvSelectCamera,
      @NonNull AppCompatTextView tvSelectGallery) {
    this.rootView = rootView;
    this.tvRemovePhoto = tvRemovePhoto;
    this.tvSelectCamera = tvSelectCamera;
    this.tvSelectGallery = tvSelectGallery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; addView below attaches when requested, and
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_change_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeProfileImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checked in the order tv_remove_photo, tv_select_camera, tv_select_gallery; if the first is
    // missing, the others are not looked up.
    missingId: {
      id = R.id.tv_remove_photo;
      AppCompatTextView tvRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePhoto == null) {
        break missingId;
      }

      id = R.id.tv_select_camera;
      AppCompatTextView tvSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCamera == null) {
        break missingId;
      }

      id = R.id.tv_select_gallery;
      AppCompatTextView tvSelectGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGallery == null) {
        break missingId;
      }

      // Needs the root to be a CardView; otherwise the cast throws ClassCastException even though
      // all ids were found.
      return new DialogChangeProfileImageBinding((CardView) rootView, tvRemovePhoto, tvSelectCamera,
          tvSelectGallery);
    }
    // The id is resolved against rootView's resources to name the missing view, e.g.
    // "com.dratavan.app:id/tv_select_camera".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
