/*
 * Wraps the inflated design_send_top_up_product_list layout, whose root is a LinearLayout, and
 * exposes its icon, inner RelativeLayout and product-name text as final fields. Callers either
 * inflate the layout through one of the two inflate overloads or hand an existing view to bind.
 * Both routes end in bind, which looks up each required child by id and builds the holder only
 * when all three are present; otherwise it throws with the first missing id.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class DesignSendTopUpProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgCellPhoneIcon;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final AppCompatTextView tvSendTopUpProductName;

  private DesignSendTopUpProductListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgCellPhoneIcon, @NonNull RelativeLayout layout1,
      @NonNull AppCompatTextView tvSendTopUpProductName) {
    this.rootView = rootView;
    this.imgCellPhoneIcon = imgCellPhoneIcon;
    this.layout1 = layout1;
    this.tvSendTopUpProductName = tvSendTopUpProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignSendTopUpProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignSendTopUpProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; the parent, when given, only supplies layout
    // params, and attaching is done by the explicit addView below. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.design_send_top_up_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignSendTopUpProductListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_cell_phone_icon;
      AppCompatImageView imgCellPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCellPhoneIcon == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.tv_send_top_up_product_name;
      AppCompatTextView tvSendTopUpProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTopUpProductName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a view of another type fails here
      // with ClassCastException rather than with the missing-id error.
      return new DesignSendTopUpProductListBinding((LinearLayout) rootView, imgCellPhoneIcon,
          layout1, tvSendTopUpProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
