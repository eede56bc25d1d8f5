/*
 * Exposes KeyModule's class-name string as a Dagger Factory<String>. create() returns one shared
 * instance kept in a nested holder class. Both get() and provide() return KeyModule's string after
 * a non-null check.
 */
package com.alvavia.unifihome.ui.amplifi_devices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmplifiDevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AmplifiDevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AmplifiDevicesFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only on first access to INSTANCE, so the single factory is
   * built lazily on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AmplifiDevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmplifiDevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
