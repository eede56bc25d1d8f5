/*
 * Sets the injected fields of a RouterFragment from four providers. injectMembers takes one value
 * from each provider per call. It assigns the bus and Wi-Fi discovery through the UbntFragment
 * injector's static setters. It then sets the fragment's preferences and ssoManager fields through
 * this class's own static setters. Every injection queries the providers again, so whether
 * fragments share these objects depends on the bindings behind the providers.
 */
package com.alvavia.unifihome.ui.dashboard.router;

import com.alvavia.unifihome.fragment.UbntFragment_MembersInjector;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing is created until injectMembers runs.
 */
public final class RouterFragment_MembersInjector implements MembersInjector<RouterFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<UbntSsoManager> ssoManagerProvider;

  public RouterFragment_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<Preferences> preferencesProvider, Provider<UbntSsoManager> ssoManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.preferencesProvider = preferencesProvider;
    this.ssoManagerProvider = ssoManagerProvider;
  }

  public static MembersInjector<RouterFragment> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider, Provider<Preferences> preferencesProvider,
      Provider<UbntSsoManager> ssoManagerProvider) {
    return new RouterFragment_MembersInjector(mBusProvider, mWifiDiscoveryProvider, preferencesProvider, ssoManagerProvider);
  }

  @Override
  public void injectMembers(RouterFragment instance) {
    // Fields handled by the UbntFragment injector come first, then the two fields this class sets
    // itself.
    UbntFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSsoManager(instance, ssoManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null from the provider is stored as is.
   */
  public static void injectPreferences(RouterFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Same direct assignment as injectPreferences, applied to the ssoManager field.
   */
  public static void injectSsoManager(RouterFragment instance, UbntSsoManager ssoManager) {
    instance.ssoManager = ssoManager;
  }
}
