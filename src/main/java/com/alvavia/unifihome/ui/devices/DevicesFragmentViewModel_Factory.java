/*
 * Builds DevicesFragmentViewModel instances for Dagger. Each get() takes a RouterManager from the
 * injected provider and passes it to the constructor through newInstance, which callers can also
 * use directly with a RouterManager they already hold.
 */
package com.alvavia.unifihome.ui.devices;

import com.alvavia.unifihome.data.RouterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesFragmentViewModel_Factory implements Factory<DevicesFragmentViewModel> {
  private final Provider<RouterManager> routerManagerProvider;

  public DevicesFragmentViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  @Override
  public DevicesFragmentViewModel get() {
    // The provider is asked again on every call, so each new view model gets whatever instance the
    // provider returns at that moment.
    return newInstance(routerManagerProvider.get());
  }

  public static DevicesFragmentViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new DevicesFragmentViewModel_Factory(routerManagerProvider);
  }

  public static DevicesFragmentViewModel newInstance(RouterManager routerManager) {
    return new DevicesFragmentViewModel(routerManager);
  }
}
