/*
 * Supplies GuestNetworkFragmentViewModel instances as a Dagger Factory whose only dependency is a
 * RouterManager. Each get pulls a RouterManager from the provider and passes it to newInstance,
 * which calls the constructor. create only wraps the provider, and newInstance can be called
 * directly when a RouterManager is already at hand.
 */
package com.alvavia.unifihome.ui.guest.network;

import com.alvavia.unifihome.data.RouterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestNetworkFragmentViewModel_Factory implements Factory<GuestNetworkFragmentViewModel> {
  private final Provider<RouterManager> routerManagerProvider;

  public GuestNetworkFragmentViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  @Override
  public GuestNetworkFragmentViewModel get() {
    return newInstance(routerManagerProvider.get());
  }

  public static GuestNetworkFragmentViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new GuestNetworkFragmentViewModel_Factory(routerManagerProvider);
  }

  public static GuestNetworkFragmentViewModel newInstance(RouterManager routerManager) {
    return new GuestNetworkFragmentViewModel(routerManager);
  }
}
