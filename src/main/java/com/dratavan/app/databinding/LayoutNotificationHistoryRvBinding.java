/*
 * Holds typed references to the nine required views of the layout_notification_history_rv layout,
 * whose root is a ConstraintLayout. The inflate overloads create the tree and forward its root to
 * bind, and bind may also be called alone on a tree inflated elsewhere. bind checks each view in a
 * fixed order and aborts with an exception at the first missing ID, so an instance exists only
 * when every field has a view. The binding keeps no state beyond these final references.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutNotificationHistoryRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the imported CircleImageView class, so the layout must use that class under this ID
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivNotification;

  @NonNull
  public final LinearLayoutCompat llImageAndHeading;

  @NonNull
  public final LinearLayoutCompat llMarkAsRead;

  @NonNull
  public final AppCompatTextView tvMarkAsRead;

  @NonNull
  public final AppCompatTextView tvNotificationDetail;

  @NonNull
  public final AppCompatTextView tvNotificationHeading;

  /**
   * Plain TextView, unlike the AppCompatTextView fields beside it; the view found under this ID in
   * bind must be assignable to this type.
   */
  @NonNull
  public final TextView tvViewNotification;

  /**
   * view5 and view6 are bound as plain View, so any view class under those IDs passes the lookup.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private LayoutNotificationHistoryRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivNotification, @NonNull LinearLayoutCompat llImageAndHeading,
      @NonNull LinearLayoutCompat llMarkAsRead, @NonNull AppCompatTextView tvMarkAsRead,
      @NonNull AppCompatTextView tvNotificationDetail,
      @NonNull AppCompatTextView tvNotificationHeading, @NonNull TextView tvViewNotification,
      @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.llImageAndHeading = llImageAndHeading;
    this.llMarkAsRead = llMarkAsRead;
    this.tvMarkAsRead = tvMarkAsRead;
    this.tvNotificationDetail = tvNotificationDetail;
    this.tvNotificationHeading = tvNotificationHeading;
    this.tvViewNotification = tvViewNotification;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationHistoryRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationHistoryRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than parent, which still
    // provides the root's LayoutParams; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_history_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationHistoryRvBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Setting id before each lookup means a break leaves it naming the missing view; when several
    // are absent, only the first in this order, starting at ivNotification, is reported.
    missingId: {
      id = R.id.ivNotification;
      CircleImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.llImageAndHeading;
      LinearLayoutCompat llImageAndHeading = ViewBindings.findChildViewById(rootView, id);
      if (llImageAndHeading == null) {
        break missingId;
      }

      id = R.id.llMarkAsRead;
      LinearLayoutCompat llMarkAsRead = ViewBindings.findChildViewById(rootView, id);
      if (llMarkAsRead == null) {
        break missingId;
      }

      id = R.id.tvMarkAsRead;
      AppCompatTextView tvMarkAsRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkAsRead == null) {
        break missingId;
      }

      id = R.id.tvNotificationDetail;
      AppCompatTextView tvNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDetail == null) {
        break missingId;
      }

      id = R.id.tvNotificationHeading;
      AppCompatTextView tvNotificationHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationHeading == null) {
        break missingId;
      }

      id = R.id.tvViewNotification;
      TextView tvViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNotification == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException for a root of another class.
      return new LayoutNotificationHistoryRvBinding((ConstraintLayout) rootView, ivNotification,
          llImageAndHeading, llMarkAsRead, tvMarkAsRead, tvNotificationDetail,
          tvNotificationHeading, tvViewNotification, view5, view6);
    }
    // id holds the ID that failed, giving a message like "Missing required view with ID:
    // com.dratavan.app:id/view5".
    String missingId = rootView.getResources().getResourceName(id);
    // Because the throw follows the labeled block, every break lands here and no partly built
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
