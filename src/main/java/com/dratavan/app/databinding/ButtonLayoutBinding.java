/*
 * Data-binding form of R.layout.button_layout, exposing one TextView field. Each non-deprecated
 * inflate and bind fills in DataBindingUtil's default component and delegates to its deprecated
 * twin. That twin calls ViewDataBinding's inflateInternal or bind with this layout ID, which
 * returns an instance of a concrete subclass, since this class is abstract.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.app.R;

/**
 * Abstract, so instances come only from ViewDataBinding's factories reached through the static
 * methods below.
 */
public abstract class ButtonLayoutBinding extends ViewDataBinding {
  public final TextView btnId;

  /**
   * Passes the component, root view and local field count straight to ViewDataBinding, then stores
   * the button text view.
   */
  protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnId = btnId;
  }

  @NonNull
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component as Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the inflation rather than handled by a separate addView as
    // in the view-binding classes.
    return ViewDataBinding.<ButtonLayoutBinding>inflateInternal(inflater, R.layout.button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component as Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ButtonLayoutBinding>inflateInternal(inflater, R.layout.button_layout, null, false, component);
  }

  @NonNull
  public static ButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component as Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for this layout ID to this type.
    return (ButtonLayoutBinding)bind(component, view, R.layout.button_layout);
  }
}
