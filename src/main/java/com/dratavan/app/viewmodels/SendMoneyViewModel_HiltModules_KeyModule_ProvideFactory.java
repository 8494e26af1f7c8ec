/*
 * Serves the SendMoneyViewModel key string through the Factory interface. create() returns the
 * single instance from InstanceHolder, and get() forwards to the static provide().
 */
package com.dratavan.app.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMoneyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendMoneyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from KeyModule.provide() fails here rather than reaching the multibound set.
    return Preconditions.checkNotNullFromProvides(SendMoneyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SendMoneyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendMoneyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
