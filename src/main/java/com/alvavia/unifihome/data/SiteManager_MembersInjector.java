/*
 * Dagger members injector for SiteManager. It holds one provider per dependency, and injectMembers
 * asks each provider for an instance and writes it straight into the matching SiteManager field,
 * in the order Wi-Fi discovery, Ubnt discovery, SSO manager. The static inject methods do the same
 * single assignment without an injector instance, so those fields must be visible from this
 * package.
 */
package com.alvavia.unifihome.data;

import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteManager_MembersInjector implements MembersInjector<SiteManager> {
  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<UbntDiscoveryNew> mUbntDiscoveryProvider;

  private final Provider<UbntSsoManager> mSsoManagerProvider;

  public SiteManager_MembersInjector(
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<UbntSsoManager> mSsoManagerProvider) {
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.mUbntDiscoveryProvider = mUbntDiscoveryProvider;
    this.mSsoManagerProvider = mSsoManagerProvider;
  }

  public static MembersInjector<SiteManager> create(
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<UbntSsoManager> mSsoManagerProvider) {
    return new SiteManager_MembersInjector(
        mWifiDiscoveryProvider, mUbntDiscoveryProvider, mSsoManagerProvider);
  }

  @Override
  public void injectMembers(SiteManager instance) {
    // get() runs on every injectMembers call, so whether two SiteManager instances share a
    // dependency depends on how the provider is scoped.
    injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    injectMUbntDiscovery(instance, mUbntDiscoveryProvider.get());
    injectMSsoManager(instance, mSsoManagerProvider.get());
  }

  public static void injectMWifiDiscovery(SiteManager instance, WifiDiscovery mWifiDiscovery) {
    // A plain field write with no null check, so a null provider result is stored as it is.
    instance.mWifiDiscovery = mWifiDiscovery;
  }

  public static void injectMUbntDiscovery(SiteManager instance, UbntDiscoveryNew mUbntDiscovery) {
    instance.mUbntDiscovery = mUbntDiscovery;
  }

  public static void injectMSsoManager(SiteManager instance, UbntSsoManager mSsoManager) {
    instance.mSsoManager = mSsoManager;
  }
}
