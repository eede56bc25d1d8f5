/*
 * Adapts ClientDetailsViewModel_Factory to the ClientDetailsViewModel.Factory interface.
 * create(clientId) forwards to the delegate's get(clientId). The static create wraps one new
 * adapter in an InstanceFactory, so every get on the returned provider yields that same adapter.
 */
package com.alvavia.unifihome.ui.client;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ClientDetailsViewModel_Factory_Impl implements ClientDetailsViewModel.Factory {
  private final ClientDetailsViewModel_Factory delegateFactory;

  ClientDetailsViewModel_Factory_Impl(ClientDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ClientDetailsViewModel create(String clientId) {
    return delegateFactory.get(clientId);
  }

  public static Provider<ClientDetailsViewModel.Factory> create(
      ClientDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ClientDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
