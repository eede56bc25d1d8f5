/*
 * Sets the bus field on an existing SiteListAdapter, either through injectMembers with the stored
 * provider or through the static helper with a given bus.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteListAdapter_MembersInjector implements MembersInjector<SiteListAdapter> {
  private final Provider<MainThreadBus> mBusProvider;

  public SiteListAdapter_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<SiteListAdapter> create(Provider<MainThreadBus> mBusProvider) {
    return new SiteListAdapter_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(SiteListAdapter instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(SiteListAdapter instance, MainThreadBus mBus) {
    // Writes the package-private field directly, overwriting any value set earlier.
    instance.mBus = mBus;
  }
}
