/*
 * Registers ConfigureGuestNetworkFragmentViewModel with Dagger multibindings under its fully
 * qualified class name. KeyModule contributes that name to a set of String keys. BindsModule binds
 * the view model into a String-keyed map of ViewModel under the same name.
 */
package com.alvavia.unifihome.ui.guest.network.configure;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfigureGuestNetworkFragmentViewModel_HiltModules {
  private ConfigureGuestNetworkFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    public static String provide() {
      return "com.alvavia.unifihome.ui.guest.network.configure.ConfigureGuestNetworkFragmentViewModel";
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The StringKey below must match the string KeyModule.provide returns exactly, or the set
     * entry and the map entry drift apart.
     */
    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.ui.guest.network.configure.ConfigureGuestNetworkFragmentViewModel")
    public abstract ViewModel binds(ConfigureGuestNetworkFragmentViewModel vm);

    private BindsModule() {
    }
  }
}
