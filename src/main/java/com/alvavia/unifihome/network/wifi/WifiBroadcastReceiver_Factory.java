/*
 * Creates WifiBroadcastReceiver instances: get() calls the no-argument constructor, which already
 * registers the receiver for broadcasts, and only then sets the two discovery objects and the bus
 * from their Providers. Each call to get() therefore constructs, and registers, a new receiver.
 */
package com.alvavia.unifihome.network.wifi;

import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiBroadcastReceiver_Factory implements Factory<WifiBroadcastReceiver> {
  private final Provider<UbntDiscoveryNew> mUbntDiscoveryProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<MainThreadBus> mBusProvider;

  public WifiBroadcastReceiver_Factory(Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<MainThreadBus> mBusProvider) {
    this.mUbntDiscoveryProvider = mUbntDiscoveryProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.mBusProvider = mBusProvider;
  }

  @Override
  public WifiBroadcastReceiver get() {
    // newInstance runs the constructor's registerReceiver call before any field below is set.
    WifiBroadcastReceiver instance = newInstance();
    // Fields are set discovery objects first and bus last; onReceive uses all three.
    WifiBroadcastReceiver_MembersInjector.injectMUbntDiscovery(instance, mUbntDiscoveryProvider.get());
    WifiBroadcastReceiver_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    WifiBroadcastReceiver_MembersInjector.injectMBus(instance, mBusProvider.get());
    return instance;
  }

  public static WifiBroadcastReceiver_Factory create(
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<MainThreadBus> mBusProvider) {
    return new WifiBroadcastReceiver_Factory(
        mUbntDiscoveryProvider, mWifiDiscoveryProvider, mBusProvider);
  }

  /**
   * Registers the receiver as a side effect even though no fields are set yet.
   */
  public static WifiBroadcastReceiver newInstance() {
    return new WifiBroadcastReceiver();
  }
}
