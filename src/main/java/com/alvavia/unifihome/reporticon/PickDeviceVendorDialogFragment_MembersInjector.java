/*
 * Dagger members injector that fills the fragment's fields by first injecting the UbntFragment
 * base fields and then the fragment's own mBus. Because the subclass declares its own mBus, two
 * bus providers are needed, one for each field.
 */
package com.alvavia.unifihome.reporticon;

import com.alvavia.unifihome.fragment.UbntFragment_MembersInjector;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickDeviceVendorDialogFragment_MembersInjector implements MembersInjector<PickDeviceVendorDialogFragment> {
  /**
   * Supplies the base class's mBus field.
   */
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  /**
   * Supplies the mBus declared in PickDeviceVendorDialogFragment, a separate field from the base
   * class's mBus.
   */
  private final Provider<MainThreadBus> mBusProvider2;

  public PickDeviceVendorDialogFragment_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider, Provider<MainThreadBus> mBusProvider2) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.mBusProvider2 = mBusProvider2;
  }

  public static MembersInjector<PickDeviceVendorDialogFragment> create(
      Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<MainThreadBus> mBusProvider2) {
    return new PickDeviceVendorDialogFragment_MembersInjector(mBusProvider, mWifiDiscoveryProvider, mBusProvider2);
  }

  @Override
  public void injectMembers(PickDeviceVendorDialogFragment instance) {
    // Base class fields are set first, then the subclass field; each provider get() is called once
    // per injection.
    UbntFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    injectMBus(instance, mBusProvider2.get());
  }

  /**
   * Writes the package-visible field directly, which is why mBus in the fragment cannot be
   * private.
   */
  public static void injectMBus(PickDeviceVendorDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
