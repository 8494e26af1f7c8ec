/*
 * Wraps KeyModule.provide() as a Factory<String> for the ReadNotificationViewModel key. Both get()
 * and the static provide() return the same checked string.
 */
package com.dratavan.app.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReadNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is first initialised on this access, so there is one shared factory without
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the @Provides method returned null, this throws instead of passing null on.
    return Preconditions.checkNotNullFromProvides(ReadNotificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReadNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
