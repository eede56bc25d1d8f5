/*
 * Assigns a bus from the provider into an existing ClientListAdapter, asking the provider again
 * each time injectMembers runs.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientListAdapter_MembersInjector implements MembersInjector<ClientListAdapter> {
  private final Provider<MainThreadBus> mBusProvider;

  public ClientListAdapter_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<ClientListAdapter> create(Provider<MainThreadBus> mBusProvider) {
    return new ClientListAdapter_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(ClientListAdapter instance) {
    injectMBus(instance, mBusProvider.get());
  }

  /**
   * Static so the factory can set the field without creating an injector; it writes the field
   * directly.
   */
  public static void injectMBus(ClientListAdapter instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
