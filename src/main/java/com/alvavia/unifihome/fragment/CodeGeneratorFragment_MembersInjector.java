/*
 * Fills the injected fields of a CodeGeneratorFragment from two providers. injectMembers asks each
 * provider for a value on every call and passes it to UbntFragment_MembersInjector, which sets the
 * bus and Wi-Fi discovery fields of the parent class. Whether instances are shared depends on how
 * the providers themselves are scoped.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeGeneratorFragment_MembersInjector implements MembersInjector<CodeGeneratorFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  public CodeGeneratorFragment_MembersInjector(
      Provider<MainThreadBus> mBusProvider, Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
  }

  public static MembersInjector<CodeGeneratorFragment> create(
      Provider<MainThreadBus> mBusProvider, Provider<WifiDiscovery> mWifiDiscoveryProvider) {
    return new CodeGeneratorFragment_MembersInjector(mBusProvider, mWifiDiscoveryProvider);
  }

  @Override
  public void injectMembers(CodeGeneratorFragment instance) {
    UbntFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
  }
}
