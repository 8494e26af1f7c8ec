/*
 * Holds typed references to the views of the custom_keyboard_keypad_for_dialing layout, whose root
 * is a LinearLayout, so callers reach the text field, country picker, call button and circular
 * keypad buttons without repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind, or a caller passes an already inflated root straight to bind. bind resolves each of
 * the twenty-four child ids in a fixed order and constructs the object only when every one is
 * found; otherwise it throws, naming the first absent id. Every reference is final, so one
 * instance stays tied to the single tree it was bound to.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apachat.circularbutton.core.CircularButtonText;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hbb20.CountryCodePicker;
import com.dratavan.app.R;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the full set of null checks.
 */
public final class CustomKeyboardKeypadForDialingBinding implements ViewBinding {
  /**
   * The root itself is exposed through getRoot rather than as a public field; bind fills it by
   * casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyFlag;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final FloatingActionButton fabCall;

  @NonNull
  public final AppCompatImageView imgBackspace;

  @NonNull
  public final ImageView ivEmptyFlag;

  @NonNull
  public final LinearLayout keyboard;

  @NonNull
  public final LinearLayout llZero;

  @NonNull
  public final RelativeLayout rlCountryPicker;

  /**
   * Bound from R.id.t9_key, a separate lookup from the numbered t9_key_0 to t9_key_9 buttons.
   */
  @NonNull
  public final CircularButtonText t9Key;

  @NonNull
  public final CircularButtonText t9Key0;

  @NonNull
  public final CircularButtonText t9Key1;

  @NonNull
  public final CircularButtonText t9Key2;

  @NonNull
  public final CircularButtonText t9Key3;

  @NonNull
  public final CircularButtonText t9Key4;

  @NonNull
  public final CircularButtonText t9Key5;

  @NonNull
  public final CircularButtonText t9Key6;

  @NonNull
  public final CircularButtonText t9Key7;

  @NonNull
  public final CircularButtonText t9Key8;

  @NonNull
  public final CircularButtonText t9Key9;

  /**
   * Unlike the other t9 fields this is an AppCompatImageView, and it is a different view from
   * imgBackspace, found under its own id.
   */
  @NonNull
  public final AppCompatImageView t9KeyBackspace;

  @NonNull
  public final CircularButtonText t9KeyClear;

  @NonNull
  public final CircularButtonText t9KeyHash;

  @NonNull
  public final CircularButtonText t9KeyStar;

  /**
   * The editable field of the layout, resolved from R.id.text_field and checked last in bind.
   */
  @NonNull
  public final AppCompatEditText textField;

  /**
   * Only stores views that bind has already resolved and null-checked; it performs no checks of
   * its own.
   */
  private CustomKeyboardKeypadForDialingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEmptyFlag, @NonNull CountryCodePicker countryPicker,
      @NonNull FloatingActionButton fabCall, @NonNull AppCompatImageView imgBackspace,
      @NonNull ImageView ivEmptyFlag, @NonNull LinearLayout keyboard, @NonNull LinearLayout llZero,
      @NonNull RelativeLayout rlCountryPicker, @NonNull CircularButtonText t9Key,
      @NonNull CircularButtonText t9Key0, @NonNull CircularButtonText t9Key1,
      @NonNull CircularButtonText t9Key2, @NonNull CircularButtonText t9Key3,
      @NonNull CircularButtonText t9Key4, @NonNull CircularButtonText t9Key5,
      @NonNull CircularButtonText t9Key6, @NonNull CircularButtonText t9Key7,
      @NonNull CircularButtonText t9Key8, @NonNull CircularButtonText t9Key9,
      @NonNull AppCompatImageView t9KeyBackspace, @NonNull CircularButtonText t9KeyClear,
      @NonNull CircularButtonText t9KeyHash, @NonNull CircularButtonText t9KeyStar,
      @NonNull AppCompatEditText textField) {
    this.rootView = rootView;
    this.clEmptyFlag = clEmptyFlag;
    this.countryPicker = countryPicker;
    this.fabCall = fabCall;
    this.imgBackspace = imgBackspace;
    this.ivEmptyFlag = ivEmptyFlag;
    this.keyboard = keyboard;
    this.llZero = llZero;
    this.rlCountryPicker = rlCountryPicker;
    this.t9Key = t9Key;
    this.t9Key0 = t9Key0;
    this.t9Key1 = t9Key1;
    this.t9Key2 = t9Key2;
    this.t9Key3 = t9Key3;
    this.t9Key4 = t9Key4;
    this.t9Key5 = t9Key5;
    this.t9Key6 = t9Key6;
    this.t9Key7 = t9Key7;
    this.t9Key8 = t9Key8;
    this.t9Key9 = t9Key9;
    this.t9KeyBackspace = t9KeyBackspace;
    this.t9KeyClear = t9KeyClear;
    this.t9KeyHash = t9KeyHash;
    this.t9KeyStar = t9KeyStar;
    this.textField = textField;
  }

  /**
   * Returns the same LinearLayout that bind received; whether it is in a hierarchy depends on how
   * the binding was created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomKeyboardKeypadForDialingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomKeyboardKeypadForDialingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view, so attaching happens at most once, in the step below.
    View root = inflater.inflate(R.layout.custom_keyboard_keypad_for_dialing, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same tree either way.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids, but the view itself must be a
   * LinearLayout, because the final cast needs it; otherwise a ClassCastException follows after
   * all lookups succeed.
   */
  @NonNull
  public static CustomKeyboardKeypadForDialingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup so that, on a break, id names exactly the view that
      // failed; lookups stop at the first failure, so later ids are never checked.
      id = R.id.clEmptyFlag;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id.
      ConstraintLayout clEmptyFlag = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyFlag == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.fab_call;
      FloatingActionButton fabCall = ViewBindings.findChildViewById(rootView, id);
      if (fabCall == null) {
        break missingId;
      }

      id = R.id.img_backspace;
      AppCompatImageView imgBackspace = ViewBindings.findChildViewById(rootView, id);
      if (imgBackspace == null) {
        break missingId;
      }

      id = R.id.ivEmptyFlag;
      ImageView ivEmptyFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyFlag == null) {
        break missingId;
      }

      id = R.id.keyboard;
      LinearLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.llZero;
      LinearLayout llZero = ViewBindings.findChildViewById(rootView, id);
      if (llZero == null) {
        break missingId;
      }

      id = R.id.rlCountryPicker;
      RelativeLayout rlCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (rlCountryPicker == null) {
        break missingId;
      }

      id = R.id.t9_key;
      CircularButtonText t9Key = ViewBindings.findChildViewById(rootView, id);
      if (t9Key == null) {
        break missingId;
      }

      id = R.id.t9_key_0;
      CircularButtonText t9Key0 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key0 == null) {
        break missingId;
      }

      id = R.id.t9_key_1;
      CircularButtonText t9Key1 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key1 == null) {
        break missingId;
      }

      id = R.id.t9_key_2;
      CircularButtonText t9Key2 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key2 == null) {
        break missingId;
      }

      id = R.id.t9_key_3;
      CircularButtonText t9Key3 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key3 == null) {
        break missingId;
      }

      id = R.id.t9_key_4;
      CircularButtonText t9Key4 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key4 == null) {
        break missingId;
      }

      id = R.id.t9_key_5;
      CircularButtonText t9Key5 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key5 == null) {
        break missingId;
      }

      id = R.id.t9_key_6;
      CircularButtonText t9Key6 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key6 == null) {
        break missingId;
      }

      id = R.id.t9_key_7;
      CircularButtonText t9Key7 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key7 == null) {
        break missingId;
      }

      id = R.id.t9_key_8;
      CircularButtonText t9Key8 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key8 == null) {
        break missingId;
      }

      id = R.id.t9_key_9;
      CircularButtonText t9Key9 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key9 == null) {
        break missingId;
      }

      id = R.id.t9_key_backspace;
      AppCompatImageView t9KeyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyBackspace == null) {
        break missingId;
      }

      id = R.id.t9_key_clear;
      CircularButtonText t9KeyClear = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyClear == null) {
        break missingId;
      }

      id = R.id.t9_key_hash;
      CircularButtonText t9KeyHash = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyHash == null) {
        break missingId;
      }

      id = R.id.t9_key_star;
      CircularButtonText t9KeyStar = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyStar == null) {
        break missingId;
      }

      id = R.id.text_field;
      AppCompatEditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view.
      return new CustomKeyboardKeypadForDialingBinding((LinearLayout) rootView, clEmptyFlag,
          countryPicker, fabCall, imgBackspace, ivEmptyFlag, keyboard, llZero, rlCountryPicker,
          t9Key, t9Key0, t9Key1, t9Key2, t9Key3, t9Key4, t9Key5, t9Key6, t9Key7, t9Key8, t9Key9,
          t9KeyBackspace, t9KeyClear, t9KeyHash, t9KeyStar, textField);
    }
    // For example, if only text_field is absent, every earlier check passes, id stays at
    // R.id.text_field, and getResourceName gives the package-qualified name ending in
    // id/text_field, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
