/*
 * Dagger injector for RouterListFragment. Each injectMembers call fetches a bus and a
 * WifiDiscovery from the two providers and passes them to UbntFragment_MembersInjector's static
 * injectMBus and injectMWifiDiscovery setters.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouterListFragment_MembersInjector implements MembersInjector<RouterListFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  public RouterListFragment_MembersInjector(Provider<MainThreadBus> mBusProvider, Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
  }

  public static MembersInjector<RouterListFragment> create(Provider<MainThreadBus> mBusProvider, Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    return new RouterListFragment_MembersInjector(mBusProvider, mWifiDiscoveryProvider);
  }

  @Override
  public void injectMembers(RouterListFragment instance) {
    // get is called on each provider for every injection, so whether instances are shared depends
    // on the providers' scoping. The bus is set before Wi-Fi discovery.
    UbntFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
  }
}
