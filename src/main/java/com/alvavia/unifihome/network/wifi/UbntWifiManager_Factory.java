/*
 * Builds UbntWifiManager instances: get() calls the empty constructor, then asks each Provider for
 * a WifiManager and a ConnectivityManager and assigns them through the members injector's static
 * setters. The providers are consulted on every get(), so whether the managers are shared depends
 * on how they are bound.
 */
package com.alvavia.unifihome.network.wifi;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UbntWifiManager_Factory implements Factory<UbntWifiManager> {
  private final Provider<WifiManager> mWifiManagerProvider;

  private final Provider<ConnectivityManager> mConnectivityManagerProvider;

  public UbntWifiManager_Factory(
      Provider<WifiManager> mWifiManagerProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider) {
    this.mWifiManagerProvider = mWifiManagerProvider;
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
  }

  @Override
  public UbntWifiManager get() {
    // Construction comes before injection, so the instance's fields stay null until the two lines
    // below run.
    UbntWifiManager instance = newInstance();
    UbntWifiManager_MembersInjector.injectMWifiManager(instance, mWifiManagerProvider.get());
    UbntWifiManager_MembersInjector.injectMConnectivityManager(instance, mConnectivityManagerProvider.get());
    return instance;
  }

  public static UbntWifiManager_Factory create(
      Provider<WifiManager> mWifiManagerProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider) {
    return new UbntWifiManager_Factory(mWifiManagerProvider, mConnectivityManagerProvider);
  }

  /**
   * Returns a bare instance with no fields set; callers must inject both managers before use.
   */
  public static UbntWifiManager newInstance() {
    return new UbntWifiManager();
  }
}
