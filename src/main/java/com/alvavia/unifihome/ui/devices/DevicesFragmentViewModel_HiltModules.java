/*
 * Registers DevicesFragmentViewModel with Hilt in two parts. BindsModule puts the view model,
 * typed as ViewModel, into a map keyed by a string, and KeyModule adds the same string to a set of
 * keys.
 */
package com.alvavia.unifihome.ui.devices;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DevicesFragmentViewModel_HiltModules {
  private DevicesFragmentViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.ui.devices.DevicesFragmentViewModel")
    public abstract ViewModel binds(DevicesFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule character for character.
      return "com.alvavia.unifihome.ui.devices.DevicesFragmentViewModel";
    }
  }
}
