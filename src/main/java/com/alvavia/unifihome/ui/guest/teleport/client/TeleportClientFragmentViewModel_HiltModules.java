/*
 * Registers TeleportClientFragmentViewModel with Hilt: BindsModule adds it to a ViewModel map
 * under its fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.alvavia.unifihome.ui.guest.teleport.client;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeleportClientFragmentViewModel_HiltModules {
  private TeleportClientFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.ui.guest.teleport.client.TeleportClientFragmentViewModel")
    public abstract ViewModel binds(TeleportClientFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alvavia.unifihome.ui.guest.teleport.client.TeleportClientFragmentViewModel";
    }
  }
}
