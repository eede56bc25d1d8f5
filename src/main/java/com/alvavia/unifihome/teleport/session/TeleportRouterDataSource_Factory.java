/*
 * Builds TeleportRouterDataSource objects for Dagger, each from a RouterManager resolved from the
 * stored provider. get() asks the provider on every call and forwards the result to newInstance,
 * which calls the constructor. create only wraps the provider.
 */
package com.alvavia.unifihome.teleport.session;

import com.alvavia.unifihome.data.RouterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeleportRouterDataSource_Factory implements Factory<TeleportRouterDataSource> {
  private final Provider<RouterManager> routerManagerProvider;

  public TeleportRouterDataSource_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  @Override
  public TeleportRouterDataSource get() {
    return newInstance(routerManagerProvider.get());
  }

  public static TeleportRouterDataSource_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new TeleportRouterDataSource_Factory(routerManagerProvider);
  }

  public static TeleportRouterDataSource newInstance(RouterManager routerManager) {
    return new TeleportRouterDataSource(routerManager);
  }
}
