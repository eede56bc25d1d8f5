/*
 * Registers TeleportConnectViewModel under its fully qualified class name. BindsModule adds the
 * view model to a map of ViewModel entries keyed by that name, and KeyModule adds the same name to
 * a set of strings.
 */
package com.alvavia.unifihome.teleport.connect;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeleportConnectViewModel_HiltModules {
  private TeleportConnectViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.teleport.connect.TeleportConnectViewModel")
    public abstract ViewModel binds(TeleportConnectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alvavia.unifihome.teleport.connect.TeleportConnectViewModel";
    }
  }
}
