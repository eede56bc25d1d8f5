/*
 * Fills the dialog's two injected fields, the Wi-Fi manager and the main-thread bus, from Dagger
 * providers. injectMembers calls each provider once per injection and assigns the results
 * directly, which works because the fields are package-private in the same package. The static
 * setters allow either field to be assigned on its own.
 */
package com.alvavia.unifihome.splash;

import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionGrantDialog_MembersInjector implements MembersInjector<PermissionGrantDialog> {
  private final Provider<UbntWifiManager> wifiManagerProvider;

  private final Provider<MainThreadBus> mBusProvider;

  public PermissionGrantDialog_MembersInjector(Provider<UbntWifiManager> wifiManagerProvider,
      Provider<MainThreadBus> mBusProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<PermissionGrantDialog> create(
      Provider<UbntWifiManager> wifiManagerProvider, Provider<MainThreadBus> mBusProvider) {
    return new PermissionGrantDialog_MembersInjector(wifiManagerProvider, mBusProvider);
  }

  @Override
  public void injectMembers(PermissionGrantDialog instance) {
    // The Wi-Fi manager is assigned before the bus; neither field depends on the other.
    injectWifiManager(instance, wifiManagerProvider.get());
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectWifiManager(PermissionGrantDialog instance, UbntWifiManager wifiManager) {
    instance.wifiManager = wifiManager;
  }

  public static void injectMBus(PermissionGrantDialog instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
