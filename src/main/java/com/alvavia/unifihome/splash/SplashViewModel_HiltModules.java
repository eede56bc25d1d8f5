/*
 * Registers SplashViewModel under its fully qualified class name. BindsModule puts the view model
 * into a map of ViewModel entries keyed by that name, and KeyModule adds the same name to a set of
 * strings.
 */
package com.alvavia.unifihome.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alvavia.unifihome.splash.SplashViewModel";
    }
  }
}
