/*
 * Serves ConfigureGuestNetworkFragmentViewModel's key string as a Dagger Factory. get delegates to
 * the static provide, which calls KeyModule.provide() and passes the result through
 * Preconditions.checkNotNullFromProvides to reject null. create returns the single instance held
 * in InstanceHolder, which is built when that holder class is first loaded.
 */
package com.alvavia.unifihome.ui.guest.network.configure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigureGuestNetworkFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfigureGuestNetworkFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConfigureGuestNetworkFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConfigureGuestNetworkFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfigureGuestNetworkFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
