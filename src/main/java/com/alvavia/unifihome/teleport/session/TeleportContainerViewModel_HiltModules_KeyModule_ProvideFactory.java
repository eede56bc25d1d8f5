/*
 * Exposes KeyModule.provide as a Dagger Factory of String, returning the view model's class-name
 * key on each get().
 */
package com.alvavia.unifihome.teleport.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeleportContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeleportContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Since the factory holds no state, create always hands back the one instance kept lazily in
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeleportContainerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeleportContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeleportContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
