/*
 * Dagger members injector for UbntWebViewClient. It keeps a provider of MainThreadBus. On each
 * injectMembers call it takes a bus from that provider and assigns it directly to the client's
 * package-private mBus field.
 */
package com.alvavia.unifihome.view;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UbntWebViewClient_MembersInjector implements MembersInjector<UbntWebViewClient> {
  private final Provider<MainThreadBus> mBusProvider;

  public UbntWebViewClient_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<UbntWebViewClient> create(Provider<MainThreadBus> mBusProvider) {
    return new UbntWebViewClient_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(UbntWebViewClient instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(UbntWebViewClient instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
