/*
 * Registers CouponViewModel with Dagger multibindings through two modules. BindsModule adds the
 * view model to a map of ViewModel entries keyed by its class-name string. KeyModule contributes
 * that same string to a set of Strings.
 */
package com.dratavan.app.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CouponViewModel_HiltModules {
  private CouponViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dratavan.app.viewmodels.CouponViewModel")
    public abstract ViewModel binds(CouponViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same literal as the @StringKey on binds, so the set entry names the map entry.
      return "com.dratavan.app.viewmodels.CouponViewModel";
    }
  }
}
