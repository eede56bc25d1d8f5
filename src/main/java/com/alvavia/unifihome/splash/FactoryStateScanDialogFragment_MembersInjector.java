/*
 * Dagger MembersInjector that fills the Wi-Fi manager, permission resolver and BLE manager fields
 * of a FactoryStateScanDialogFragment. It holds one Provider per field and asks each for a value
 * whenever injectMembers runs. The static inject methods let a caller set a single field directly.
 * Because they write the fields without reflection, those fields must stay non-private.
 */
package com.alvavia.unifihome.splash;

import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.util.SetupScanPermissionsResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FactoryStateScanDialogFragment_MembersInjector implements MembersInjector<FactoryStateScanDialogFragment> {
  private final Provider<UbntWifiManager> wifiManagerProvider;

  private final Provider<SetupScanPermissionsResolver> scanPermissionsResolverProvider;

  private final Provider<UbntBleManager> ubntBleManagerProvider;

  // Stores the providers without calling them; values are fetched only at injection time.
  public FactoryStateScanDialogFragment_MembersInjector(
      Provider<UbntWifiManager> wifiManagerProvider,
      Provider<SetupScanPermissionsResolver> scanPermissionsResolverProvider,
      Provider<UbntBleManager> ubntBleManagerProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
    this.scanPermissionsResolverProvider = scanPermissionsResolverProvider;
    this.ubntBleManagerProvider = ubntBleManagerProvider;
  }

  public static MembersInjector<FactoryStateScanDialogFragment> create(
      Provider<UbntWifiManager> wifiManagerProvider,
      Provider<SetupScanPermissionsResolver> scanPermissionsResolverProvider,
      Provider<UbntBleManager> ubntBleManagerProvider) {
    return new FactoryStateScanDialogFragment_MembersInjector(wifiManagerProvider, scanPermissionsResolverProvider, ubntBleManagerProvider);
  }

  @Override
  public void injectMembers(FactoryStateScanDialogFragment instance) {
    // Injects in this fixed order, calling get() once per provider per call, so scoping depends on
    // each provider's binding.
    injectWifiManager(instance, wifiManagerProvider.get());
    injectScanPermissionsResolver(instance, scanPermissionsResolverProvider.get());
    injectUbntBleManager(instance, ubntBleManagerProvider.get());
  }

  public static void injectWifiManager(FactoryStateScanDialogFragment instance,
      UbntWifiManager wifiManager) {
    // A direct field write that works because the fragment's field is package-private and in the
    // same package.
    instance.wifiManager = wifiManager;
  }

  public static void injectScanPermissionsResolver(FactoryStateScanDialogFragment instance,
      SetupScanPermissionsResolver scanPermissionsResolver) {
    instance.scanPermissionsResolver = scanPermissionsResolver;
  }

  public static void injectUbntBleManager(FactoryStateScanDialogFragment instance,
      UbntBleManager ubntBleManager) {
    instance.ubntBleManager = ubntBleManager;
  }
}
