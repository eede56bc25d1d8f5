/*
 * Registers TeleportContainerViewModel with Hilt's view model multibindings through two Dagger
 * modules. BindsModule puts the view model into a map keyed by its fully qualified class name, and
 * KeyModule adds that name to a set of keys.
 */
package com.alvavia.unifihome.teleport.session;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeleportContainerViewModel_HiltModules {
  private TeleportContainerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.teleport.session.TeleportContainerViewModel")
    public abstract ViewModel binds(TeleportContainerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the StringKey on BindsModule, so the set entry and the map entry name the
      // same view model.
      return "com.alvavia.unifihome.teleport.session.TeleportContainerViewModel";
    }
  }
}
