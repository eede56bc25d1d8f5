/*
 * Dagger factory that builds a new WifiDiscovery on every get() from three providers, each
 * resolved at the time of the call.
 */
package com.alvavia.unifihome.network.wifi;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiDiscovery_Factory implements Factory<WifiDiscovery> {
  private final Provider<Context> applicationProvider;

  private final Provider<UbntWifiManager> wifiManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public WifiDiscovery_Factory(
      Provider<Context> applicationProvider,
      Provider<UbntWifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public WifiDiscovery get() {
    // Each call constructs a fresh instance, which registers a receiver and starts a scan; the
    // @Singleton scope on WifiDiscovery is what prevents repeated construction.
    return newInstance(applicationProvider.get(), wifiManagerProvider.get(), connectivityManagerProvider.get());
  }

  public static WifiDiscovery_Factory create(
      Provider<Context> applicationProvider,
      Provider<UbntWifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new WifiDiscovery_Factory(applicationProvider, wifiManagerProvider, connectivityManagerProvider);
  }

  /**
   * Lets generated code build the object without a factory instance, using the same constructor as
   * get().
   */
  public static WifiDiscovery newInstance(Context context, UbntWifiManager wifiManager,
      ConnectivityManager connectivityManager) {
    return new WifiDiscovery(context, wifiManager, connectivityManager);
  }
}
