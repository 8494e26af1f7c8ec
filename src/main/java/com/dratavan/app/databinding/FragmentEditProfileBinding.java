/*
 * Wraps the fragment_edit_profile layout so callers reach eleven child views and a nested toolbar
 * binding through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first id it could not find.
 * Because the constructor is private and only bind calls it, every instance has all fields set and
 * non-null.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dratavan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, set once and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Holds a binding for the included toolbar layout rather than its root view, so the toolbar's
   * own children are reached through this object's fields.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final RelativeLayout dpRl;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView imgChangeDp;

  @NonNull
  public final CircleImageView imgDp;

  @NonNull
  public final AppCompatImageView imgEditEmail;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutFirst;

  /**
   * Only bind calls this, and only after each argument has been found non-null, so the constructor
   * does no checks of its own.
   */
  private FragmentEditProfileBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull CustomToolbarBinding customToolbar, @NonNull RelativeLayout dpRl,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageView imgChangeDp, @NonNull CircleImageView imgDp,
      @NonNull AppCompatImageView imgEditEmail, @NonNull LinearLayout linear,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutFirst) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customToolbar = customToolbar;
    this.dpRl = dpRl;
    this.etEmail = etEmail;
    this.etName = etName;
    this.imgChangeDp = imgChangeDp;
    this.imgDp = imgDp;
    this.imgEditEmail = imgEditEmail;
    this.linear = linear;
    this.progressBar = progressBar;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFirst = textInputLayoutFirst;
  }

  /**
   * Returns the same RelativeLayout instance that bind received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, LayoutInflater does not turn the
   * root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build the root's LayoutParams from that
    // parent while leaving the attaching to the step below. A true attachToParent therefore needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the one place child views are resolved, so inflating and binding an existing view
    // run the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed, and
    // only a full pass reaches the return inside the block. Lookups run in field order, so when
    // several views are absent the message names the first: btn_save before custom_toolbar, for
    // example.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before later views are checked;
      // if a later lookup fails, it is dropped along with the exception.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.dp_rl;
      RelativeLayout dpRl = ViewBindings.findChildViewById(rootView, id);
      if (dpRl == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.img_change_dp;
      AppCompatImageView imgChangeDp = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeDp == null) {
        break missingId;
      }

      id = R.id.img_dp;
      CircleImageView imgDp = ViewBindings.findChildViewById(rootView, id);
      if (imgDp == null) {
        break missingId;
      }

      id = R.id.img_edit_email;
      AppCompatImageView imgEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEditEmail == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutFirst;
      TextInputLayout textInputLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirst == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout or a subclass of it.
      return new FragmentEditProfileBinding((RelativeLayout) rootView, btnSave,
          binding_customToolbar, dpRl, etEmail, etName, imgChangeDp, imgDp, imgEditEmail, linear,
          progressBar, textInputLayoutEmail, textInputLayoutFirst);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: com.dratavan.app:id/et_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partly filled binding, which keeps the @NonNull contract on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
