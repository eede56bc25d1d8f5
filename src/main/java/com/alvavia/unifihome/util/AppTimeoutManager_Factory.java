/*
 * Builds AppTimeoutManager instances for Dagger. Each get() call takes a Lifecycle from the
 * provider given at construction and passes it to the AppTimeoutManager constructor through
 * newInstance. create() wraps a provider in a new factory, and newInstance can be called directly
 * with a Lifecycle.
 */
package com.alvavia.unifihome.util;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppTimeoutManager_Factory implements Factory<AppTimeoutManager> {
  private final Provider<Lifecycle> appLifecycleProvider;

  public AppTimeoutManager_Factory(Provider<Lifecycle> appLifecycleProvider) {
    this.appLifecycleProvider = appLifecycleProvider;
  }

  @Override
  public AppTimeoutManager get() {
    return newInstance(appLifecycleProvider.get());
  }

  public static AppTimeoutManager_Factory create(Provider<Lifecycle> appLifecycleProvider) {
    return new AppTimeoutManager_Factory(appLifecycleProvider);
  }

  public static AppTimeoutManager newInstance(Lifecycle appLifecycle) {
    return new AppTimeoutManager(appLifecycle);
  }
}
