/*
 * Builds AmplifiDevicesFragmentViewModel instances for Dagger. get() reads a RouterManager from
 * the stored provider and passes it to newInstance, which calls the constructor. The static
 * create() is the entry point that wraps a provider in a new factory.
 */
package com.alvavia.unifihome.ui.amplifi_devices;

import com.alvavia.unifihome.data.RouterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifiDevicesFragmentViewModel_Factory implements Factory<AmplifiDevicesFragmentViewModel> {
  private final Provider<RouterManager> routerManagerProvider;

  public AmplifiDevicesFragmentViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  @Override
  public AmplifiDevicesFragmentViewModel get() {
    // A fresh provider lookup happens per call, so each view model gets whatever RouterManager the
    // binding yields at that moment.
    return newInstance(routerManagerProvider.get());
  }

  public static AmplifiDevicesFragmentViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new AmplifiDevicesFragmentViewModel_Factory(routerManagerProvider);
  }

  public static AmplifiDevicesFragmentViewModel newInstance(RouterManager routerManager) {
    return new AmplifiDevicesFragmentViewModel(routerManager);
  }
}
