/*
 * Builds ClientListAdapter instances for the dependency graph: get constructs one and then sets
 * its bus from the provider, asking the provider again on every call.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientListAdapter_Factory implements Factory<ClientListAdapter> {
  private final Provider<MainThreadBus> mBusProvider;

  public ClientListAdapter_Factory(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public ClientListAdapter get() {
    return provideInstance(mBusProvider);
  }

  public static ClientListAdapter provideInstance(Provider<MainThreadBus> mBusProvider) {
    ClientListAdapter instance = new ClientListAdapter();
    // Sets the bus after the constructor has already run its own inject call.
    ClientListAdapter_MembersInjector.injectMBus(instance, mBusProvider.get());
    return instance;
  }

  public static ClientListAdapter_Factory create(Provider<MainThreadBus> mBusProvider) {
    return new ClientListAdapter_Factory(mBusProvider);
  }

  /**
   * Leaves the bus to the constructor's own inject call; nothing here assigns it.
   */
  public static ClientListAdapter newClientListAdapter() {
    return new ClientListAdapter();
  }
}
