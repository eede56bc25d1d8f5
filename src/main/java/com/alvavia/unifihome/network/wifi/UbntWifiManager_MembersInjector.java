/*
 * Fills the two manager fields of an existing UbntWifiManager. injectMembers takes fresh values
 * from both Providers, while the static setters assign a supplied value directly and are also used
 * by the factory. The fields are package-private, so this class must share their package.
 */
package com.alvavia.unifihome.network.wifi;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UbntWifiManager_MembersInjector implements MembersInjector<UbntWifiManager> {
  private final Provider<WifiManager> mWifiManagerProvider;

  private final Provider<ConnectivityManager> mConnectivityManagerProvider;

  public UbntWifiManager_MembersInjector(
      Provider<WifiManager> mWifiManagerProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider) {
    this.mWifiManagerProvider = mWifiManagerProvider;
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
  }

  public static MembersInjector<UbntWifiManager> create(
      Provider<WifiManager> mWifiManagerProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider) {
    return new UbntWifiManager_MembersInjector(mWifiManagerProvider, mConnectivityManagerProvider);
  }

  @Override
  public void injectMembers(UbntWifiManager instance) {
    // The WifiManager is set before the ConnectivityManager; neither setter depends on that order.
    injectMWifiManager(instance, mWifiManagerProvider.get());
    injectMConnectivityManager(instance, mConnectivityManagerProvider.get());
  }

  public static void injectMWifiManager(UbntWifiManager instance, WifiManager mWifiManager) {
    // Plain assignment with no null check, so a null from a provider is stored as it is.
    instance.mWifiManager = mWifiManager;
  }

  public static void injectMConnectivityManager(UbntWifiManager instance, ConnectivityManager mConnectivityManager) {
    instance.mConnectivityManager = mConnectivityManager;
  }
}
