/*
 * Fills UbntFragment's bus and Wi-Fi discovery fields from two providers. injectMembers asks each
 * provider for a value on every call, the bus first and then the discovery. The static setters
 * write the protected fields directly, which works because this class sits in the fragment's
 * package. Whether two fragments share an instance depends on how the component binds each type,
 * since Provider.get may return a new or a shared object.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for UbntFragment. Subclass injectors call its static methods to fill
 * the bus and the Wi-Fi discovery.
 */
public final class UbntFragment_MembersInjector implements MembersInjector<UbntFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  public UbntFragment_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
  }

  public static MembersInjector<UbntFragment> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    return new UbntFragment_MembersInjector(mBusProvider, mWifiDiscoveryProvider);
  }

  @Override
  public void injectMembers(UbntFragment instance) {
    // Order matters only if the provider calls have side effects; each field is set independently
    // of the other.
    injectMBus(instance, mBusProvider.get());
    injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
  }

  public static void injectMBus(UbntFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMWifiDiscovery(UbntFragment instance, WifiDiscovery mWifiDiscovery) {
    instance.mWifiDiscovery = mWifiDiscovery;
  }
}
