/*
 * Fills a ConfigureGeneralFragment's four injected fields from providers handed in at
 * construction. injectMembers asks each provider for a value on every call and writes it straight
 * to the field. The two inherited fields go through UbntFragment_MembersInjector's static setters.
 * The two declared here use this class's own static setters, which other code can also call
 * directly without building an injector.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fields that ConfigureGeneralFragment declares, together with those of UbntFragment,
 * which it inherits.
 */
public final class ConfigureGeneralFragment_MembersInjector implements MembersInjector<ConfigureGeneralFragment> {
  /**
   * The four providers are held for the injector's lifetime. get() is called once per
   * injectMembers call, so whether fragments share an instance depends on how each provider is
   * scoped.
   */
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<PasswordManager> passwordManagerProvider;

  private final Provider<AmplifiManager> amplifiManagerProvider;

  public ConfigureGeneralFragment_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<PasswordManager> passwordManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.passwordManagerProvider = passwordManagerProvider;
    this.amplifiManagerProvider = amplifiManagerProvider;
  }

  public static MembersInjector<ConfigureGeneralFragment> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<PasswordManager> passwordManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider) {
    return new ConfigureGeneralFragment_MembersInjector(mBusProvider, mWifiDiscoveryProvider, passwordManagerProvider, amplifiManagerProvider);
  }

  @Override
  public void injectMembers(ConfigureGeneralFragment instance) {
    // Inherited fields are set before the subclass's own, so the UbntFragment part is already
    // populated by the time passwordManager and amplifiManager are assigned.
    UbntFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    injectPasswordManager(instance, passwordManagerProvider.get());
    injectAmplifiManager(instance, amplifiManagerProvider.get());
  }

  /**
   * This is a plain field write with no null check. The field must be visible from this package
   * for the assignment to compile.
   */
  public static void injectPasswordManager(ConfigureGeneralFragment instance, PasswordManager passwordManager) {
    instance.passwordManager = passwordManager;
  }

  public static void injectAmplifiManager(ConfigureGeneralFragment instance, AmplifiManager amplifiManager) {
    instance.amplifiManager = amplifiManager;
  }
}
