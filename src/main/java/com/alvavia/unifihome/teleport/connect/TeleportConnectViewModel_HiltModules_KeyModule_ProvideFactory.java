/*
 * Exposes the key string from TeleportConnectViewModel_HiltModules.KeyModule as a Factory of
 * String. provide calls KeyModule.provide and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null key fails at once.
 */
package com.alvavia.unifihome.teleport.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeleportConnectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeleportConnectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeleportConnectViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single shared factory; the JVM creates it the first time create reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TeleportConnectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeleportConnectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
