/*
 * Contributes SendMoneyViewModel to Dagger multibindings in two parts. BindsModule maps its
 * class-name key to the instance as a ViewModel. KeyModule places the identical key into a set of
 * Strings.
 */
package com.dratavan.app.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SendMoneyViewModel_HiltModules {
  private SendMoneyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dratavan.app.viewmodels.SendMoneyViewModel")
    public abstract ViewModel binds(SendMoneyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value equals the @StringKey used in BindsModule, so the set and the map name the view
      // model with one key.
      return "com.dratavan.app.viewmodels.SendMoneyViewModel";
    }
  }
}
