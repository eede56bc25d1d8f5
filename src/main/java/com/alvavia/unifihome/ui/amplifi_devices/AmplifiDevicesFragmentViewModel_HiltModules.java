/*
 * Holds two Dagger modules for AmplifiDevicesFragmentViewModel. BindsModule adds the view model to
 * a map of ViewModel bindings keyed by its fully qualified class name. KeyModule contributes the
 * identical string to a set, so the key set and the map stay aligned by that name.
 */
package com.alvavia.unifihome.ui.amplifi_devices;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AmplifiDevicesFragmentViewModel_HiltModules {
  private AmplifiDevicesFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.ui.amplifi_devices.AmplifiDevicesFragmentViewModel")
    public abstract ViewModel binds(AmplifiDevicesFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay equal to the StringKey above, since both name the same view model.
      return "com.alvavia.unifihome.ui.amplifi_devices.AmplifiDevicesFragmentViewModel";
    }
  }
}
