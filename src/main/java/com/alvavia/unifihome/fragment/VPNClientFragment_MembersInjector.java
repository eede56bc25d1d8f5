/*
 * Fills a VPNClientFragment's inherited bus and Wi-Fi discovery fields. injectMembers takes one
 * instance from each Provider and passes it to the UbntFragment_MembersInjector setters.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VPNClientFragment_MembersInjector implements MembersInjector<VPNClientFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  public VPNClientFragment_MembersInjector(
      Provider<MainThreadBus> mBusProvider, Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
  }

  public static MembersInjector<VPNClientFragment> create(
      Provider<MainThreadBus> mBusProvider, Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    return new VPNClientFragment_MembersInjector(mBusProvider, mWifiDiscoveryProvider);
  }

  // get() is called on both providers on each injection; whether the instances are shared depends
  // on how those providers are bound.
  @Override
  public void injectMembers(VPNClientFragment instance) {
    UbntFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
  }
}
