/*
 * Registers TeleportClientsViewModel with Hilt: BindsModule maps its fully qualified class name to
 * the instance in a ViewModel map, while KeyModule adds the identical name to a set of strings.
 */
package com.alvavia.unifihome.ui.guest.teleport.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeleportClientsViewModel_HiltModules {
  private TeleportClientsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.ui.guest.teleport.common.TeleportClientsViewModel")
    public abstract ViewModel binds(TeleportClientsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same constant text as the map key in BindsModule, so both contributions name one
     * view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.alvavia.unifihome.ui.guest.teleport.common.TeleportClientsViewModel";
    }
  }
}
