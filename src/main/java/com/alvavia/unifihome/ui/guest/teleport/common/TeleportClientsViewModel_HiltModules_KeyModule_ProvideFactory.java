/*
 * Serves the KeyModule string for TeleportClientsViewModel through a Dagger Factory; get and
 * provide both go through KeyModule.provide() with a not-null check.
 */
package com.alvavia.unifihome.ui.guest.teleport.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeleportClientsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeleportClientsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The not-null check throws on a null result; because a string literal lies underneath, it
    // always passes.
    return Preconditions.checkNotNullFromProvides(TeleportClientsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeleportClientsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeleportClientsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
