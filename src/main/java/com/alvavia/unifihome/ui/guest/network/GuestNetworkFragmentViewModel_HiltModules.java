/*
 * Registers GuestNetworkFragmentViewModel with Dagger multibindings under its fully qualified
 * class name. KeyModule adds that name to a set of String keys. BindsModule puts the view model
 * into a String-keyed map of ViewModel under the same name.
 */
package com.alvavia.unifihome.ui.guest.network;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GuestNetworkFragmentViewModel_HiltModules {
  private GuestNetworkFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    public static String provide() {
      return "com.alvavia.unifihome.ui.guest.network.GuestNetworkFragmentViewModel";
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This map key must stay identical to the string KeyModule.provide returns, or the set entry
     * and the map entry no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.ui.guest.network.GuestNetworkFragmentViewModel")
    public abstract ViewModel binds(GuestNetworkFragmentViewModel vm);

    private BindsModule() {
    }
  }
}
