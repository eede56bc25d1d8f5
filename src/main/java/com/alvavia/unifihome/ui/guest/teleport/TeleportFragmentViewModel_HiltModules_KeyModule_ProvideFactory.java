/*
 * Exposes the KeyModule class-name string as a Dagger Factory; get delegates to the static
 * provide, which wraps KeyModule.provide() in a not-null check.
 */
package com.alvavia.unifihome.ui.guest.teleport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeleportFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeleportFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeleportFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java loads this holder only when create first reads INSTANCE, so one shared factory is built
   * lazily and without locking.
   */
  private static final class InstanceHolder {
    private static final TeleportFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeleportFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
