/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. create() always returns one shared
 * instance, which the holder class builds on first access. provide() checks that the module's
 * result is not null, so get() and provide() return the same key string.
 */
package com.alvavia.unifihome.ui.status.traffic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrafficFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrafficFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TrafficFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TrafficFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrafficFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
