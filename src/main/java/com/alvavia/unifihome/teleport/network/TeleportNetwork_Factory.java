/*
 * Builds TeleportNetwork objects for Dagger from two providers, one for the app Lifecycle and one
 * for a ConnectivityMonitor. create stores both providers. get() resolves them in that order and
 * passes the values to newInstance, which calls the TeleportNetwork constructor directly.
 */
package com.alvavia.unifihome.teleport.network;

import androidx.lifecycle.Lifecycle;

import com.alvavia.unifihome.teleport.network.connectivity.ConnectivityMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeleportNetwork_Factory implements Factory<TeleportNetwork> {
  private final Provider<Lifecycle> appLifecycleProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public TeleportNetwork_Factory(Provider<Lifecycle> appLifecycleProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.appLifecycleProvider = appLifecycleProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public TeleportNetwork get() {
    // Both providers are queried again on every call, so each get() constructs a new
    // TeleportNetwork around whatever instances those providers return.
    return newInstance(appLifecycleProvider.get(), connectivityMonitorProvider.get());
  }

  public static TeleportNetwork_Factory create(Provider<Lifecycle> appLifecycleProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new TeleportNetwork_Factory(appLifecycleProvider, connectivityMonitorProvider);
  }

  public static TeleportNetwork newInstance(Lifecycle appLifecycle,
      ConnectivityMonitor connectivityMonitor) {
    return new TeleportNetwork(appLifecycle, connectivityMonitor);
  }
}
