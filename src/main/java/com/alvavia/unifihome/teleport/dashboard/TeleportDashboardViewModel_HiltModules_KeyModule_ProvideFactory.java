/*
 * Exposes the key string from TeleportDashboardViewModel_HiltModules.KeyModule as a Factory of
 * String. provide calls KeyModule.provide and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null key fails at once.
 */
package com.alvavia.unifihome.teleport.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeleportDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeleportDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeleportDashboardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single shared factory; the JVM creates it the first time create reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TeleportDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeleportDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
