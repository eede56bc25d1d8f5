/*
 * Serves KeyModule's String key as a Dagger Factory. get and the static provide both return
 * KeyModule.provide() after Preconditions.checkNotNullFromProvides, which rejects a null value.
 * create returns one shared instance held in InstanceHolder.
 */
package com.alvavia.unifihome.ui.guest.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestNetworkFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GuestNetworkFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GuestNetworkFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GuestNetworkFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuestNetworkFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
