/*
 * Dagger factory for KeyModule's key string. create() returns one shared instance held in a lazily
 * loaded holder class, and provide() calls the module and fails at once if it returns null.
 */
package com.alvavia.unifihome.ui.devices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DevicesFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
