/*
 * Dagger members injector that fills the ubntBleManager and siteManager fields of a
 * DiscoveredDevicesDialog. On every call, injectMembers calls get on each provider and hands the
 * results to the static setters. Those setters assign the fields directly, so the fields must be
 * visible within this package.
 */
package com.alvavia.unifihome.ui.device.discovery;

import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.data.SiteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscoveredDevicesDialog_MembersInjector implements MembersInjector<DiscoveredDevicesDialog> {
  private final Provider<UbntBleManager> ubntBleManagerProvider;

  private final Provider<SiteManager> siteManagerProvider;

  public DiscoveredDevicesDialog_MembersInjector(
      Provider<UbntBleManager> ubntBleManagerProvider,
      Provider<SiteManager> siteManagerProvider) {
    this.ubntBleManagerProvider = ubntBleManagerProvider;
    this.siteManagerProvider = siteManagerProvider;
  }

  public static MembersInjector<DiscoveredDevicesDialog> create(
      Provider<UbntBleManager> ubntBleManagerProvider,
      Provider<SiteManager> siteManagerProvider) {
    return new DiscoveredDevicesDialog_MembersInjector(ubntBleManagerProvider, siteManagerProvider);
  }

  @Override
  public void injectMembers(DiscoveredDevicesDialog instance) {
    // The static setters can also be called on their own to set one field without going through
    // the providers.
    injectUbntBleManager(instance, ubntBleManagerProvider.get());
    injectSiteManager(instance, siteManagerProvider.get());
  }

  public static void injectUbntBleManager(DiscoveredDevicesDialog instance,
      UbntBleManager ubntBleManager) {
    instance.ubntBleManager = ubntBleManager;
  }

  public static void injectSiteManager(DiscoveredDevicesDialog instance,
      SiteManager siteManager) {
    instance.siteManager = siteManager;
  }
}
