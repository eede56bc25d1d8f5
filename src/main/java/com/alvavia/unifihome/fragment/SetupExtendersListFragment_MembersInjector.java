/*
 * Fills the injected fields of a SetupExtendersListFragment from three providers held since
 * construction. create and the constructor take the same providers. injectMembers asks each
 * provider for a value on every call. It hands the two inherited fields to
 * UbntFragment_MembersInjector, then sets mUbntBleManager through injectMUbntBleManager.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fields that SetupExtendersListFragment declares, together with those of UbntFragment,
 * which it inherits.
 */
public final class SetupExtendersListFragment_MembersInjector implements MembersInjector<SetupExtendersListFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<UbntBleManager> mUbntBleManagerProvider;

  public SetupExtendersListFragment_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntBleManager> mUbntBleManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.mUbntBleManagerProvider = mUbntBleManagerProvider;
  }

  public static MembersInjector<SetupExtendersListFragment> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntBleManager> mUbntBleManagerProvider) {
    return new SetupExtendersListFragment_MembersInjector(mBusProvider, mWifiDiscoveryProvider, mUbntBleManagerProvider);
  }

  @Override
  public void injectMembers(SetupExtendersListFragment instance) {
    // Inherited fields are set first, then mUbntBleManager.
    UbntFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    injectMUbntBleManager(instance, mUbntBleManagerProvider.get());
  }

  /**
   * Writes the package-private field directly; being static, it needs no injector instance.
   */
  public static void injectMUbntBleManager(SetupExtendersListFragment instance, UbntBleManager mUbntBleManager) {
    instance.mUbntBleManager = mUbntBleManager;
  }
}
