/*
 * Assigns the bus and both discovery objects to an existing WifiBroadcastReceiver. injectMembers
 * draws each value from its Provider on every call, while the static setters take a ready value
 * and are shared with the factory. mBus is protected and the other two fields are package-private,
 * so assignment works from this package.
 */
package com.alvavia.unifihome.network.wifi;

import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiBroadcastReceiver_MembersInjector implements MembersInjector<WifiBroadcastReceiver> {
  private final Provider<UbntDiscoveryNew> mUbntDiscoveryProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<MainThreadBus> mBusProvider;

  public WifiBroadcastReceiver_MembersInjector(
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<MainThreadBus> mBusProvider) {
    this.mUbntDiscoveryProvider = mUbntDiscoveryProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<WifiBroadcastReceiver> create(
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<MainThreadBus> mBusProvider) {
    return new WifiBroadcastReceiver_MembersInjector(
        mUbntDiscoveryProvider, mWifiDiscoveryProvider, mBusProvider);
  }

  @Override
  public void injectMembers(WifiBroadcastReceiver instance) {
    // Same order as the factory: UbntDiscoveryNew, then WifiDiscovery, then MainThreadBus.
    injectMUbntDiscovery(instance, mUbntDiscoveryProvider.get());
    injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMUbntDiscovery(WifiBroadcastReceiver instance, UbntDiscoveryNew mUbntDiscovery) {
    // Plain field assignment; a null value is stored without a check.
    instance.mUbntDiscovery = mUbntDiscovery;
  }

  public static void injectMWifiDiscovery(WifiBroadcastReceiver instance, WifiDiscovery mWifiDiscovery) {
    instance.mWifiDiscovery = mWifiDiscovery;
  }

  public static void injectMBus(WifiBroadcastReceiver instance, MainThreadBus mBus) {
    // Sets the bus to which onReceive posts WifiStateChangedEvent and NetworkInfo objects.
    instance.mBus = mBus;
  }
}
