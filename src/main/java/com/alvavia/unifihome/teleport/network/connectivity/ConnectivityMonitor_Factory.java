/*
 * Supplies ConnectivityMonitor objects to Dagger from a Lifecycle provider and an Android
 * ConnectivityManager provider. create stores the two providers. get() resolves them and forwards
 * the values to newInstance, which only calls the constructor.
 */
package com.alvavia.unifihome.teleport.network.connectivity;

import android.net.ConnectivityManager;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityMonitor_Factory implements Factory<ConnectivityMonitor> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectivityMonitor_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    // The lifecycle provider is resolved before the connectivity manager provider, and a new
    // ConnectivityMonitor is constructed on every call.
    return newInstance(lifecycleProvider.get(), connectivityManagerProvider.get());
  }

  public static ConnectivityMonitor_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ConnectivityMonitor_Factory(lifecycleProvider, connectivityManagerProvider);
  }

  public static ConnectivityMonitor newInstance(Lifecycle lifecycle,
      ConnectivityManager connectivityManager) {
    return new ConnectivityMonitor(lifecycle, connectivityManager);
  }
}
