/*
 * Adds ReadNotificationViewModel to two Dagger multibindings. BindsModule binds it as a ViewModel
 * under a String key in a map. KeyModule contributes that same key string to a Set<String>.
 */
package com.dratavan.app.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReadNotificationViewModel_HiltModules {
  private ReadNotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dratavan.app.viewmodels.ReadNotificationViewModel")
    public abstract ViewModel binds(ReadNotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The literal matches the @StringKey on binds character for character, which ties this set
      // entry to the map entry above.
      return "com.dratavan.app.viewmodels.ReadNotificationViewModel";
    }
  }
}
