/*
 * Supplies fully injected RouterManager instances through Dagger's Factory interface. get() builds
 * one with the no-argument constructor, then sets its four dependencies through
 * RouterManager_MembersInjector. The providers are stored at construction and queried on every
 * get() call.
 */
package com.alvavia.unifihome.data;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouterManager_Factory implements Factory<RouterManager> {
  /**
   * There is one provider per injected member, listed in the order get() applies them.
   */
  private final Provider<LazySodiumAndroid> sodiumAndroidProvider;

  private final Provider<PasswordManager> passwordManagerProvider;

  private final Provider<UbntSsoManager> ssoManagerProvider;

  private final Provider<WifiDiscovery> wifiDiscoveryProvider;

  public RouterManager_Factory(
      Provider<LazySodiumAndroid> sodiumAndroidProvider,
      Provider<PasswordManager> passwordManagerProvider,
      Provider<UbntSsoManager> ssoManagerProvider,
      Provider<WifiDiscovery> wifiDiscoveryProvider) {
    this.sodiumAndroidProvider = sodiumAndroidProvider;
    this.passwordManagerProvider = passwordManagerProvider;
    this.ssoManagerProvider = ssoManagerProvider;
    this.wifiDiscoveryProvider = wifiDiscoveryProvider;
  }

  @Override
  public RouterManager get() {
    // Each call creates a new RouterManager and calls each provider once. Injection happens after
    // construction, so the constructor cannot rely on these members.
    RouterManager instance = newInstance();
    RouterManager_MembersInjector.injectSodiumAndroid(
        instance, sodiumAndroidProvider.get());
    RouterManager_MembersInjector.injectPasswordManager(
        instance, passwordManagerProvider.get());
    RouterManager_MembersInjector.injectSsoManager(
        instance, ssoManagerProvider.get());
    RouterManager_MembersInjector.injectWifiDiscovery(
        instance, wifiDiscoveryProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static RouterManager_Factory create(
      Provider<LazySodiumAndroid> sodiumAndroidProvider,
      Provider<PasswordManager> passwordManagerProvider,
      Provider<UbntSsoManager> ssoManagerProvider,
      Provider<WifiDiscovery> wifiDiscoveryProvider) {
    return new RouterManager_Factory(
        sodiumAndroidProvider,
        passwordManagerProvider,
        ssoManagerProvider,
        wifiDiscoveryProvider);
  }

  /**
   * Returns a RouterManager with no members set; only get() injects them.
   */
  public static RouterManager newInstance() {
    return new RouterManager();
  }
}
