/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. create() always returns one shared
 * instance, which the holder class builds on first access. provide() checks that the module's
 * result is not null before returning it, so get() and provide() yield the same key string.
 */
package com.alvavia.unifihome.ui.status.diagnose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiagnosticsFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DiagnosticsFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DiagnosticsFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DiagnosticsFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiagnosticsFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
