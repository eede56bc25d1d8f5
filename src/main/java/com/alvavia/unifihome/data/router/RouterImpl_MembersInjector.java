/*
 * Dagger members injector for RouterImpl: injectMembers fetches a WifiDiscovery from its provider
 * and assigns it directly to the router's field, and the static helper does the same assignment
 * for callers that already hold an instance.
 */
package com.alvavia.unifihome.data.router;

import com.alvavia.unifihome.network.wifi.WifiDiscovery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouterImpl_MembersInjector implements MembersInjector<RouterImpl> {
  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  public RouterImpl_MembersInjector(Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
  }

  public static MembersInjector<RouterImpl> create(Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    return new RouterImpl_MembersInjector(mWifiDiscoveryProvider);
  }

  @Override
  public void injectMembers(RouterImpl instance) {
    // The provider is asked again on each call.
    injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
  }

  public static void injectMWifiDiscovery(
      RouterImpl instance, WifiDiscovery mWifiDiscovery) {
    instance.mWifiDiscovery = mWifiDiscovery;
  }
}
