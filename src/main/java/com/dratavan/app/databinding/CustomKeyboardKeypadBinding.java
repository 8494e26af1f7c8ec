/*
 * Binds the custom_keyboard_keypad layout to typed fields. The layout is a LinearLayout root
 * holding a text field, a floating action button, a keyboard container, and key views for the
 * digits 0 to 9, star, hash, clear and backspace. inflate builds the tree and hands it to bind.
 * bind looks up all seventeen children by id in a fixed order and passes them to the private
 * constructor. The first lookup that comes back null ends the process with a NullPointerException
 * naming that id, so a returned binding has every field set.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apachat.circularbutton.core.CircularButtonText;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dratavan.app.R;

/**
 * Provides direct references from layouts and views, so you don't need to use findViewById.
 */
@SuppressWarnings("unused")
public final class CustomKeyboardKeypadBinding implements ViewBinding {
  /**
   * Root cast from the view given to bind, so a root that is not a LinearLayout throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etTextField;

  @NonNull
  public final FloatingActionButton fabDisconnectCallInner;

  /**
   * A separate child found under the root by R.id.keyboard, not the root itself.
   */
  @NonNull
  public final LinearLayout keyboard;

  /**
   * The digit fields t9Key0 through t9Key9 map one to one to the ids t9_key_0 through t9_key_9.
   */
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
   * The only key typed as AppCompatImageView. The other keys are CircularButtonText, so calls
   * specific to that type do not apply to this one.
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
   * Private, so instances come only from bind, which ensures no argument is null. The parameter
   * order must match the call in bind, because many neighbouring parameters share the
   * CircularButtonText type and a swap would still compile.
   */
  private CustomKeyboardKeypadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etTextField,
      @NonNull FloatingActionButton fabDisconnectCallInner, @NonNull LinearLayout keyboard,
      @NonNull CircularButtonText t9Key0, @NonNull CircularButtonText t9Key1,
      @NonNull CircularButtonText t9Key2, @NonNull CircularButtonText t9Key3,
      @NonNull CircularButtonText t9Key4, @NonNull CircularButtonText t9Key5,
      @NonNull CircularButtonText t9Key6, @NonNull CircularButtonText t9Key7,
      @NonNull CircularButtonText t9Key8, @NonNull CircularButtonText t9Key9,
      @NonNull AppCompatImageView t9KeyBackspace, @NonNull CircularButtonText t9KeyClear,
      @NonNull CircularButtonText t9KeyHash, @NonNull CircularButtonText t9KeyStar) {
    this.rootView = rootView;
    this.etTextField = etTextField;
    this.fabDisconnectCallInner = fabDisconnectCallInner;
    this.keyboard = keyboard;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomKeyboardKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomKeyboardKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout parameters. The explicit add
    // below runs when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.custom_keyboard_keypad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomKeyboardKeypadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result from any of the seventeen lookups breaks out of this labeled block to the
    // error path, with id on the failed id. Keys are checked in the order 0 to 9, backspace,
    // clear, hash, star, so when several are missing the earliest in that order is named.
    missingId: {
      id = R.id.etTextField;
      AppCompatEditText etTextField = ViewBindings.findChildViewById(rootView, id);
      if (etTextField == null) {
        break missingId;
      }

      id = R.id.fab_disconnect_call_inner;
      FloatingActionButton fabDisconnectCallInner = ViewBindings.findChildViewById(rootView, id);
      if (fabDisconnectCallInner == null) {
        break missingId;
      }

      id = R.id.keyboard;
      LinearLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // findChildViewById is generic, so the view's type is fixed only by this assignment. A view
      // of another type under this id fails with ClassCastException, not the missing-view message.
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

      // Same lookup as the digit keys, but the assignment expects an AppCompatImageView, so the
      // layout must supply an image view under this id.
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

      // Reached only when every lookup succeeded. The argument list follows the constructor's
      // parameter order exactly.
      return new CustomKeyboardKeypadBinding((LinearLayout) rootView, etTextField,
          fabDisconnectCallInner, keyboard, t9Key0, t9Key1, t9Key2, t9Key3, t9Key4, t9Key5, t9Key6,
          t9Key7, t9Key8, t9Key9, t9KeyBackspace, t9KeyClear, t9KeyHash, t9KeyStar);
    }
    // Builds the message from the full resource name, for example
    // com.dratavan.app:id/t9_key_star.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required key fails here at bind time rather than later, when a null
    // field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
