/*
 * Builds TrafficFragmentViewModel instances for Dagger. Each get() call takes a RouterManager from
 * the provider given at construction and passes it to the view model constructor through
 * newInstance. create() wraps a provider in a new factory, and newInstance works directly when a
 * RouterManager is already available.
 */
package com.alvavia.unifihome.ui.status.traffic;

import com.alvavia.unifihome.data.RouterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrafficFragmentViewModel_Factory implements Factory<TrafficFragmentViewModel> {
  private final Provider<RouterManager> routerManagerProvider;

  public TrafficFragmentViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  @Override
  public TrafficFragmentViewModel get() {
    return newInstance(routerManagerProvider.get());
  }

  public static TrafficFragmentViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new TrafficFragmentViewModel_Factory(routerManagerProvider);
  }

  public static TrafficFragmentViewModel newInstance(RouterManager routerManager) {
    return new TrafficFragmentViewModel(routerManager);
  }
}
