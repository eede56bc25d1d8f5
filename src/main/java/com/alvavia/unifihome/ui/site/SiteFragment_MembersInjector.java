/*
 * Injects dependencies into a SiteFragment field by field, keeping one provider per dependency.
 * injectMembers first sets mBus and mWifiDiscovery through UbntFragment_MembersInjector's setters.
 * It then sets the BLE manager, Wi-Fi manager and DiscoveredDevicesViewModel.Factory fields
 * through this class's own static setters. Each static setter can also be called on its own to
 * assign a single field.
 */
package com.alvavia.unifihome.ui.site;

import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.fragment.UbntFragment_MembersInjector;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesViewModel;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteFragment_MembersInjector implements MembersInjector<SiteFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<UbntBleManager> ubntBleManagerProvider;

  private final Provider<UbntWifiManager> mWifiManagerProvider;

  private final Provider<DiscoveredDevicesViewModel.Factory> discoveredDevicesViewModelFactoryProvider;

  public SiteFragment_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntBleManager> ubntBleManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<DiscoveredDevicesViewModel.Factory> discoveredDevicesViewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.ubntBleManagerProvider = ubntBleManagerProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
    this.discoveredDevicesViewModelFactoryProvider = discoveredDevicesViewModelFactoryProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector, so callers depend on the interface alone.
   */
  public static MembersInjector<SiteFragment> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntBleManager> ubntBleManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<DiscoveredDevicesViewModel.Factory> discoveredDevicesViewModelFactoryProvider) {
    return new SiteFragment_MembersInjector(mBusProvider, mWifiDiscoveryProvider, ubntBleManagerProvider, mWifiManagerProvider, discoveredDevicesViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SiteFragment instance) {
    // Bus and Wi-Fi discovery are assigned through UbntFragment_MembersInjector rather than local
    // setters, so any change to how those two fields are set belongs there.
    UbntFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    // Each provider is queried once per injectMembers call, and the field receives whatever
    // instance the provider returns at that moment.
    injectUbntBleManager(instance, ubntBleManagerProvider.get());
    injectMWifiManager(instance, mWifiManagerProvider.get());
    injectDiscoveredDevicesViewModelFactory(instance, discoveredDevicesViewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible to this package; the value is stored
   * exactly as given, including null.
   */
  public static void injectUbntBleManager(SiteFragment instance, UbntBleManager ubntBleManager) {
    instance.ubntBleManager = ubntBleManager;
  }

  public static void injectMWifiManager(SiteFragment instance, UbntWifiManager mWifiManager) {
    instance.mWifiManager = mWifiManager;
  }

  public static void injectDiscoveredDevicesViewModelFactory(SiteFragment instance,
      DiscoveredDevicesViewModel.Factory discoveredDevicesViewModelFactory) {
    instance.discoveredDevicesViewModelFactory = discoveredDevicesViewModelFactory;
  }
}
