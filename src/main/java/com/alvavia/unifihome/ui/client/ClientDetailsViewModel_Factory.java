/*
 * Builds ClientDetailsViewModel instances from a caller-supplied clientId and an injected
 * RouterManager. get(clientId) reads the manager from the provider on each call and passes both to
 * the constructor. It does not implement Factory, since its get takes an argument.
 */
package com.alvavia.unifihome.ui.client;

import com.alvavia.unifihome.data.RouterManager;

import javax.inject.Provider;

public final class ClientDetailsViewModel_Factory {
  private final Provider<RouterManager> routerManagerProvider;

  public ClientDetailsViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  /**
   * clientId is passed through unchanged; no check is made for null or empty ids.
   */
  public ClientDetailsViewModel get(String clientId) {
    return newInstance(clientId, routerManagerProvider.get());
  }

  public static ClientDetailsViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new ClientDetailsViewModel_Factory(routerManagerProvider);
  }

  public static ClientDetailsViewModel newInstance(String clientId,
      RouterManager routerManager) {
    return new ClientDetailsViewModel(clientId, routerManager);
  }
}
