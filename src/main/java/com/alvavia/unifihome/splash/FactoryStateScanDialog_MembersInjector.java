/*
 * Fills the scan dialog's two injected fields from providers. injectMembers asks each provider for
 * a value on every call and assigns it through a static helper. The helpers can also be called on
 * their own to set a single field.
 */
package com.alvavia.unifihome.splash;

import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FactoryStateScanDialog_MembersInjector implements MembersInjector<FactoryStateScanDialog> {
  private final Provider<UbntWifiManager> wifiManagerProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  public FactoryStateScanDialog_MembersInjector(
      Provider<UbntWifiManager> wifiManagerProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
  }

  public static MembersInjector<FactoryStateScanDialog> create(
      Provider<UbntWifiManager> wifiManagerProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    return new FactoryStateScanDialog_MembersInjector(wifiManagerProvider, mWifiDiscoveryProvider);
  }

  @Override
  public void injectMembers(FactoryStateScanDialog instance) {
    // Each provider's get is called once per injection, the wifi manager first and then the
    // discovery.
    injectWifiManager(instance, wifiManagerProvider.get());
    injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
  }

  public static void injectWifiManager(FactoryStateScanDialog instance,
      UbntWifiManager wifiManager) {
    instance.wifiManager = wifiManager;
  }

  public static void injectMWifiDiscovery(FactoryStateScanDialog instance,
      WifiDiscovery mWifiDiscovery) {
    instance.mWifiDiscovery = mWifiDiscovery;
  }
}
