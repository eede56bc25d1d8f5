/*
 * Registers TeleportFragmentViewModel with Hilt's view model machinery in two parts. BindsModule
 * puts the instance into a map of ViewModel keyed by class name, and KeyModule adds the same name
 * to a set of strings.
 */
package com.alvavia.unifihome.ui.guest.teleport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeleportFragmentViewModel_HiltModules {
  private TeleportFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same text that KeyModule returns, so both entries name one view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.ui.guest.teleport.TeleportFragmentViewModel")
    public abstract ViewModel binds(TeleportFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alvavia.unifihome.ui.guest.teleport.TeleportFragmentViewModel";
    }
  }
}
