/*
 * Sets a ConfigureExtenderFragment's injected fields from four providers. The bus and Wi-Fi
 * discovery are set through UbntFragment_MembersInjector's setters, and the amplifi and password
 * managers through the two static methods here.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class ConfigureExtenderFragment_MembersInjector implements MembersInjector<ConfigureExtenderFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<AmplifiManager> amplifiManagerProvider;

  private final Provider<PasswordManager> passwordManagerProvider;

  public ConfigureExtenderFragment_MembersInjector(Provider<MainThreadBus> pMBus,
      Provider<WifiDiscovery> pMWifiDiscovery, Provider<AmplifiManager> pAmplifiManager,
      Provider<PasswordManager> pPasswordManager) {
    this.mBusProvider = pMBus;
    this.mWifiDiscoveryProvider = pMWifiDiscovery;
    this.amplifiManagerProvider = pAmplifiManager;
    this.passwordManagerProvider = pPasswordManager;
  }

  public static MembersInjector<ConfigureExtenderFragment> create(Provider<MainThreadBus> pMBus,
      Provider<WifiDiscovery> pMWifiDiscovery, Provider<AmplifiManager> pAmplifiManager,
      Provider<PasswordManager> pPasswordManager) {
    return new ConfigureExtenderFragment_MembersInjector(pMBus, pMWifiDiscovery, pAmplifiManager, pPasswordManager);
  }

  /**
   * Calls get() on each provider every time it injects, so whether instances are shared depends on
   * the providers' scopes. The UbntFragment setters run first.
   */
  @Override
  public void injectMembers(ConfigureExtenderFragment instance) {
    UbntFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    injectAmplifiManager(instance, amplifiManagerProvider.get());
    injectPasswordManager(instance, passwordManagerProvider.get());
  }

  /**
   * Assigns the field directly, so amplifiManager and passwordManager must be visible from this
   * package.
   */
  public static void injectAmplifiManager(ConfigureExtenderFragment instance,
      AmplifiManager amplifiManager) {
    instance.amplifiManager = amplifiManager;
  }

  public static void injectPasswordManager(ConfigureExtenderFragment instance,
      PasswordManager passwordManager) {
    instance.passwordManager = passwordManager;
  }
}
