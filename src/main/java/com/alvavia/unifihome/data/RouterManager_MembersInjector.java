/*
 * Fills four fields of an existing RouterManager from providers. injectMembers calls get() on each
 * provider in a fixed order (sodium, password manager, SSO manager, Wi-Fi discovery) and passes
 * each value to a static inject method that writes it straight into the matching field. The static
 * inject methods can also be called on their own to set a single field.
 */
package com.alvavia.unifihome.data;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouterManager_MembersInjector implements MembersInjector<RouterManager> {
  private final Provider<LazySodiumAndroid> sodiumAndroidProvider;

  private final Provider<PasswordManager> passwordManagerProvider;

  private final Provider<UbntSsoManager> ssoManagerProvider;

  private final Provider<WifiDiscovery> wifiDiscoveryProvider;

  public RouterManager_MembersInjector(Provider<LazySodiumAndroid> sodiumAndroidProvider,
      Provider<PasswordManager> passwordManagerProvider,
      Provider<UbntSsoManager> ssoManagerProvider,
      Provider<WifiDiscovery> wifiDiscoveryProvider) {
    this.sodiumAndroidProvider = sodiumAndroidProvider;
    this.passwordManagerProvider = passwordManagerProvider;
    this.ssoManagerProvider = ssoManagerProvider;
    this.wifiDiscoveryProvider = wifiDiscoveryProvider;
  }

  /**
   * Only wraps the providers; no provider is called until injectMembers runs.
   */
  public static MembersInjector<RouterManager> create(
      Provider<LazySodiumAndroid> sodiumAndroidProvider,
      Provider<PasswordManager> passwordManagerProvider,
      Provider<UbntSsoManager> ssoManagerProvider,
      Provider<WifiDiscovery> wifiDiscoveryProvider) {
    return new RouterManager_MembersInjector(sodiumAndroidProvider, passwordManagerProvider, ssoManagerProvider, wifiDiscoveryProvider);
  }

  @Override
  public void injectMembers(RouterManager instance) {
    // get() is called again on every injection, so whether instances are shared between
    // RouterManager objects depends on each provider's binding.
    injectSodiumAndroid(instance, sodiumAndroidProvider.get());
    injectPasswordManager(instance, passwordManagerProvider.get());
    injectSsoManager(instance, ssoManagerProvider.get());
    injectWifiDiscovery(instance, wifiDiscoveryProvider.get());
  }

  public static void injectSodiumAndroid(RouterManager instance, LazySodiumAndroid sodiumAndroid) {
    // Assigns the field directly, so the RouterManager field must be non-private and reachable
    // from this package; the inject methods below follow the same pattern.
    instance.sodiumAndroid = sodiumAndroid;
  }

  public static void injectPasswordManager(RouterManager instance,
      PasswordManager passwordManager) {
    instance.passwordManager = passwordManager;
  }

  public static void injectSsoManager(RouterManager instance, UbntSsoManager ssoManager) {
    instance.ssoManager = ssoManager;
  }

  public static void injectWifiDiscovery(RouterManager instance, WifiDiscovery wifiDiscovery) {
    instance.wifiDiscovery = wifiDiscovery;
  }
}
