/*
 * Wraps the client view model's KeyModule string in a Dagger Factory whose get and static provide
 * return it after a not-null check.
 */
package com.alvavia.unifihome.ui.guest.teleport.client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeleportClientFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every call returns the same instance, built when InstanceHolder is first loaded; the factory
   * holds no fields, so sharing it changes nothing.
   */
  public static TeleportClientFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeleportClientFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeleportClientFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeleportClientFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
