/*
 * Dagger members injector that fills this fragment's injected fields. The bus and Wi-Fi discovery
 * fields are set through the base fragment's injector helpers, and passwordManager is assigned
 * directly.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Setup3rdPartyConfigFragment_MembersInjector implements MembersInjector<Setup3rdPartyConfigFragment> {
  /**
   * Providers are resolved only inside injectMembers, so each injection calls get() afresh on each
   * of them.
   */
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<PasswordManager> passwordManagerProvider;

  public Setup3rdPartyConfigFragment_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<PasswordManager> passwordManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.passwordManagerProvider = passwordManagerProvider;
  }

  public static MembersInjector<Setup3rdPartyConfigFragment> create(
      Provider<MainThreadBus> mBusProvider, Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<PasswordManager> passwordManagerProvider) {
    return new Setup3rdPartyConfigFragment_MembersInjector(mBusProvider, mWifiDiscoveryProvider, passwordManagerProvider);
  }

  @Override
  public void injectMembers(Setup3rdPartyConfigFragment instance) {
    // Base-class fields are filled first, then the fragment's own password manager.
    UbntFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    injectPasswordManager(instance, passwordManagerProvider.get());
  }

  /**
   * Writes the field directly, which works because passwordManager has package visibility in the
   * same package.
   */
  public static void injectPasswordManager(Setup3rdPartyConfigFragment instance,
      PasswordManager passwordManager) {
    instance.passwordManager = passwordManager;
  }
}
