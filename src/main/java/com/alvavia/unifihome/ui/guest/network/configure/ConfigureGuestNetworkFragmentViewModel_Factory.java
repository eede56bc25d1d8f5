/*
 * Supplies ConfigureGuestNetworkFragmentViewModel instances as a Dagger Factory whose only
 * dependency is a RouterManager. create wraps the provider. Each get fetches a fresh RouterManager
 * from that provider and passes it to newInstance, which calls the constructor.
 */
package com.alvavia.unifihome.ui.guest.network.configure;

import com.alvavia.unifihome.data.RouterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigureGuestNetworkFragmentViewModel_Factory implements Factory<ConfigureGuestNetworkFragmentViewModel> {
  private final Provider<RouterManager> routerManagerProvider;

  public ConfigureGuestNetworkFragmentViewModel_Factory(
      Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  @Override
  public ConfigureGuestNetworkFragmentViewModel get() {
    return newInstance(routerManagerProvider.get());
  }

  public static ConfigureGuestNetworkFragmentViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new ConfigureGuestNetworkFragmentViewModel_Factory(routerManagerProvider);
  }

  /**
   * Builds the view model without a provider, for callers that already hold a RouterManager.
   */
  public static ConfigureGuestNetworkFragmentViewModel newInstance(RouterManager routerManager) {
    return new ConfigureGuestNetworkFragmentViewModel(routerManager);
  }
}
