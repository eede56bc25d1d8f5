/*
 * Dagger MembersInjector that fills four fields of a PermissionGrantFragmentDialog: the Amplifi
 * manager, the Wi-Fi manager, the main-thread bus and the BLE manager. It keeps one Provider per
 * field and asks each for a value whenever injectMembers runs. The static inject methods set a
 * single field directly, so a caller can supply one dependency without the others. Every field it
 * writes must be reachable from this package.
 */
package com.alvavia.unifihome.splash;

import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionGrantFragmentDialog_MembersInjector implements MembersInjector<PermissionGrantFragmentDialog> {
  private final Provider<AmplifiManager> amplifiManagerProvider;

  private final Provider<UbntWifiManager> wifiManagerProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<UbntBleManager> ubntBleManagerProvider;

  // Only stores the providers; none is called until injectMembers.
  public PermissionGrantFragmentDialog_MembersInjector(
      Provider<AmplifiManager> amplifiManagerProvider,
      Provider<UbntWifiManager> wifiManagerProvider, Provider<MainThreadBus> mBusProvider,
      Provider<UbntBleManager> ubntBleManagerProvider) {
    this.amplifiManagerProvider = amplifiManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.mBusProvider = mBusProvider;
    this.ubntBleManagerProvider = ubntBleManagerProvider;
  }

  public static MembersInjector<PermissionGrantFragmentDialog> create(
      Provider<AmplifiManager> amplifiManagerProvider,
      Provider<UbntWifiManager> wifiManagerProvider, Provider<MainThreadBus> mBusProvider,
      Provider<UbntBleManager> ubntBleManagerProvider) {
    return new PermissionGrantFragmentDialog_MembersInjector(amplifiManagerProvider, wifiManagerProvider, mBusProvider, ubntBleManagerProvider);
  }

  @Override
  public void injectMembers(PermissionGrantFragmentDialog instance) {
    // get() is called once per injection, so whether instances are shared comes from each
    // provider's binding.
    injectAmplifiManager(instance, amplifiManagerProvider.get());
    injectWifiManager(instance, wifiManagerProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectUbntBleManager(instance, ubntBleManagerProvider.get());
  }

  public static void injectAmplifiManager(PermissionGrantFragmentDialog instance,
      AmplifiManager amplifiManager) {
    instance.amplifiManager = amplifiManager;
  }

  public static void injectWifiManager(PermissionGrantFragmentDialog instance,
      UbntWifiManager wifiManager) {
    instance.wifiManager = wifiManager;
  }

  public static void injectMBus(PermissionGrantFragmentDialog instance, MainThreadBus mBus) {
    // A plain assignment to the dialog's field, with no null check on the value.
    instance.mBus = mBus;
  }

  public static void injectUbntBleManager(PermissionGrantFragmentDialog instance,
      UbntBleManager ubntBleManager) {
    instance.ubntBleManager = ubntBleManager;
  }
}
