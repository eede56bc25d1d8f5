/*
 * Builds SiteManager objects for dependency injection. get() pulls one value from each of the four
 * providers and passes them to newInstance in constructor order. Each call to get() or newInstance
 * creates a new SiteManager, and each one subscribes to its discovery sources as soon as it is
 * built.
 */
package com.alvavia.unifihome.data;

import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.teleport.network.TeleportNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteManager_Factory implements Factory<SiteManager> {
  private final Provider<WifiDiscovery> wifiDiscoveryProvider;

  private final Provider<UbntDiscoveryNew> ubntDiscoveryNewProvider;

  private final Provider<UbntSsoManager> ubntSsoManagerProvider;

  private final Provider<TeleportNetwork> teleportNetworkProvider;

  public SiteManager_Factory(Provider<WifiDiscovery> wifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> ubntDiscoveryNewProvider,
      Provider<UbntSsoManager> ubntSsoManagerProvider,
      Provider<TeleportNetwork> teleportNetworkProvider) {
    this.wifiDiscoveryProvider = wifiDiscoveryProvider;
    this.ubntDiscoveryNewProvider = ubntDiscoveryNewProvider;
    this.ubntSsoManagerProvider = ubntSsoManagerProvider;
    this.teleportNetworkProvider = teleportNetworkProvider;
  }

  @Override
  public SiteManager get() {
    // Provider order must match the SiteManager constructor: Wi-Fi discovery, local discovery, SSO
    // manager, then tunnel network.
    return newInstance(wifiDiscoveryProvider.get(), ubntDiscoveryNewProvider.get(), ubntSsoManagerProvider.get(), teleportNetworkProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static SiteManager_Factory create(Provider<WifiDiscovery> wifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> ubntDiscoveryNewProvider,
      Provider<UbntSsoManager> ubntSsoManagerProvider,
      Provider<TeleportNetwork> teleportNetworkProvider) {
    return new SiteManager_Factory(wifiDiscoveryProvider, ubntDiscoveryNewProvider, ubntSsoManagerProvider, teleportNetworkProvider);
  }

  public static SiteManager newInstance(WifiDiscovery wifiDiscovery, UbntDiscoveryNew ubntDiscovery,
      UbntSsoManager ssoManager, TeleportNetwork teleportNetwork) {
    return new SiteManager(wifiDiscovery, ubntDiscovery, ssoManager, teleportNetwork);
  }
}
