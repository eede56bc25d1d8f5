/*
 * Fills the injected fields of a Setup3rdPartyRoutersFragment from three providers held since
 * construction. create and the constructor take the same providers. injectMembers asks each
 * provider for a value on every call. It hands the two inherited fields to
 * UbntFragment_MembersInjector, then sets amplifiManager through injectAmplifiManager.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fields that Setup3rdPartyRoutersFragment declares, together with those of
 * UbntFragment, which it inherits.
 */
public final class Setup3rdPartyRoutersFragment_MembersInjector implements MembersInjector<Setup3rdPartyRoutersFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<AmplifiManager> amplifiManagerProvider;

  public Setup3rdPartyRoutersFragment_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<AmplifiManager> amplifiManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.amplifiManagerProvider = amplifiManagerProvider;
  }

  public static MembersInjector<Setup3rdPartyRoutersFragment> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<AmplifiManager> amplifiManagerProvider) {
    return new Setup3rdPartyRoutersFragment_MembersInjector(mBusProvider, mWifiDiscoveryProvider, amplifiManagerProvider);
  }

  @Override
  public void injectMembers(Setup3rdPartyRoutersFragment instance) {
    // Inherited fields are set first, then the fragment's own.
    UbntFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    injectAmplifiManager(instance, amplifiManagerProvider.get());
  }

  /**
   * Writes the package-private field directly; being static, it needs no injector instance.
   */
  public static void injectAmplifiManager(Setup3rdPartyRoutersFragment instance, AmplifiManager amplifiManager) {
    instance.amplifiManager = amplifiManager;
  }
}
