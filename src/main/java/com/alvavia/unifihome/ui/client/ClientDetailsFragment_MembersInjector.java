/*
 * Fills the injectable fields of a ClientDetailsFragment. injectMembers takes one value from each
 * of three providers. It passes the bus and Wi-Fi discovery to the UbntFragment injector's static
 * setters for the fields declared there. It then sets the fragment's own assistedFactory field.
 */
package com.alvavia.unifihome.ui.client;

import com.alvavia.unifihome.fragment.UbntFragment_MembersInjector;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientDetailsFragment_MembersInjector implements MembersInjector<ClientDetailsFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  /**
   * Supplies a ClientDetailsViewModel.Factory rather than the view model itself, because building
   * that view model needs a clientId string that Dagger does not provide.
   */
  private final Provider<ClientDetailsViewModel.Factory> assistedFactoryProvider;

  public ClientDetailsFragment_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<ClientDetailsViewModel.Factory> assistedFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<ClientDetailsFragment> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<ClientDetailsViewModel.Factory> assistedFactoryProvider) {
    return new ClientDetailsFragment_MembersInjector(mBusProvider, mWifiDiscoveryProvider, assistedFactoryProvider);
  }

  @Override
  public void injectMembers(ClientDetailsFragment instance) {
    // Fields handled by the UbntFragment injector are set first, then the one field this class
    // handles.
    UbntFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null factory from the provider would be
   * stored as is.
   */
  public static void injectAssistedFactory(ClientDetailsFragment instance,
      ClientDetailsViewModel.Factory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
