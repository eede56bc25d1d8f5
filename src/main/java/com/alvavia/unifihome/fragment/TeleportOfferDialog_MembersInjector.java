/*
 * Dagger members injector for the dialog. It holds a provider of the bus, and on each
 * injectMembers call it asks the provider for a bus and writes it straight into the dialog's
 * public mBus field. The dialog's constructor triggers this through the application component.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeleportOfferDialog_MembersInjector implements MembersInjector<TeleportOfferDialog> {
  private final Provider<MainThreadBus> mBusProvider;

  public TeleportOfferDialog_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<TeleportOfferDialog> create(Provider<MainThreadBus> mBusProvider) {
    return new TeleportOfferDialog_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(TeleportOfferDialog instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(TeleportOfferDialog instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
