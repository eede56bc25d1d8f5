/*
 * Creates TeleportConnectViewModel objects for Dagger from three providers: one each for a
 * TeleportSession, a TeleportNetwork and a TeleportRouterDataSource. get resolves all three and
 * passes them to the static newInstance, which calls the view model constructor.
 */
package com.alvavia.unifihome.teleport.connect;

import com.alvavia.unifihome.teleport.network.TeleportNetwork;
import com.alvavia.unifihome.teleport.session.TeleportRouterDataSource;
import com.alvavia.unifihome.teleport.session.TeleportSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeleportConnectViewModel_Factory implements Factory<TeleportConnectViewModel> {
  private final Provider<TeleportSession> sessionProvider;

  private final Provider<TeleportNetwork> networkProvider;

  private final Provider<TeleportRouterDataSource> routerProvider;

  public TeleportConnectViewModel_Factory(Provider<TeleportSession> sessionProvider,
      Provider<TeleportNetwork> networkProvider,
      Provider<TeleportRouterDataSource> routerProvider) {
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public TeleportConnectViewModel get() {
    // Providers are read in constructor order (session, network, then router). A new view model is
    // built on every call, even when the providers return shared objects.
    return newInstance(sessionProvider.get(), networkProvider.get(), routerProvider.get());
  }

  public static TeleportConnectViewModel_Factory create(
      Provider<TeleportSession> sessionProvider, Provider<TeleportNetwork> networkProvider,
      Provider<TeleportRouterDataSource> routerProvider) {
    return new TeleportConnectViewModel_Factory(sessionProvider, networkProvider, routerProvider);
  }

  /**
   * Static, so a caller already holding the three dependencies can build the view model without a
   * factory or providers.
   */
  public static TeleportConnectViewModel newInstance(TeleportSession session,
      TeleportNetwork network, TeleportRouterDataSource router) {
    return new TeleportConnectViewModel(session, network, router);
  }
}
