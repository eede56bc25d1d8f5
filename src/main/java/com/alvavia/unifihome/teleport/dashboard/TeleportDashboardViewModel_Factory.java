/*
 * Creates TeleportDashboardViewModel objects for Dagger from a TeleportNetwork provider and a
 * TeleportSession provider. get resolves both and passes them to the static newInstance, which
 * calls the constructor, so each get call returns a new view model.
 */
package com.alvavia.unifihome.teleport.dashboard;

import com.alvavia.unifihome.teleport.network.TeleportNetwork;
import com.alvavia.unifihome.teleport.session.TeleportSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeleportDashboardViewModel_Factory implements Factory<TeleportDashboardViewModel> {
  private final Provider<TeleportNetwork> networkProvider;

  private final Provider<TeleportSession> sessionProvider;

  public TeleportDashboardViewModel_Factory(Provider<TeleportNetwork> networkProvider,
      Provider<TeleportSession> sessionProvider) {
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TeleportDashboardViewModel get() {
    // Network is read before session to match the constructor's parameter order, which is the
    // reverse of the order used by the connect view model's factory.
    return newInstance(networkProvider.get(), sessionProvider.get());
  }

  public static TeleportDashboardViewModel_Factory create(
      Provider<TeleportNetwork> networkProvider, Provider<TeleportSession> sessionProvider) {
    return new TeleportDashboardViewModel_Factory(networkProvider, sessionProvider);
  }

  public static TeleportDashboardViewModel newInstance(TeleportNetwork network,
      TeleportSession session) {
    return new TeleportDashboardViewModel(network, session);
  }
}
