/*
 * Supplies the view model's key string from KeyModule.provide as a Dagger Factory. The factory
 * holds no state, so create returns the single instance from the lazily initialised
 * InstanceHolder. provide rejects a null value through checkNotNullFromProvides.
 */
package com.alvavia.unifihome.ui.site;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SiteFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SiteFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SiteFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SiteFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SiteFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
