/*
 * Produces TeleportClientsViewModel instances for Dagger, resolving a RouterManager from its
 * provider on each get and passing it to the constructor through newInstance.
 */
package com.alvavia.unifihome.ui.guest.teleport.common;

import com.alvavia.unifihome.data.RouterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeleportClientsViewModel_Factory implements Factory<TeleportClientsViewModel> {
  private final Provider<RouterManager> routerManagerProvider;

  public TeleportClientsViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  @Override
  public TeleportClientsViewModel get() {
    return newInstance(routerManagerProvider.get());
  }

  public static TeleportClientsViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new TeleportClientsViewModel_Factory(routerManagerProvider);
  }

  /**
   * newInstance is static, so a caller that already holds a RouterManager can build the view model
   * without going through a provider.
   */
  public static TeleportClientsViewModel newInstance(RouterManager routerManager) {
    return new TeleportClientsViewModel(routerManager);
  }
}
