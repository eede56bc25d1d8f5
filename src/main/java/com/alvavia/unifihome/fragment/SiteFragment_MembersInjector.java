/*
 * Dagger members injector for SiteFragment. It holds providers for the bus and for Wi-Fi
 * discovery, and on each injectMembers call it asks each provider for a value and stores it
 * through UbntFragment's injector methods.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteFragment_MembersInjector implements MembersInjector<SiteFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  public SiteFragment_MembersInjector(
      Provider<MainThreadBus> mBusProvider, Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
  }

  public static MembersInjector<SiteFragment> create(
      Provider<MainThreadBus> mBusProvider, Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    return new SiteFragment_MembersInjector(mBusProvider, mWifiDiscoveryProvider);
  }

  @Override
  public void injectMembers(SiteFragment instance) {
    // The fields are declared on UbntFragment, so the superclass's injector methods set them.
    UbntFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
  }
}
