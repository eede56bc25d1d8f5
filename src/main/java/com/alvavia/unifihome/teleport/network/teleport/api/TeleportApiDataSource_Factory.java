/*
 * Produces TeleportApiDataSource objects for Dagger. On each get() it resolves a TeleportApi from
 * its provider and hands it to the constructor through newInstance. create just stores that
 * provider.
 */
package com.alvavia.unifihome.teleport.network.teleport.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeleportApiDataSource_Factory implements Factory<TeleportApiDataSource> {
  private final Provider<TeleportApi> apiProvider;

  public TeleportApiDataSource_Factory(Provider<TeleportApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TeleportApiDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static TeleportApiDataSource_Factory create(Provider<TeleportApi> apiProvider) {
    return new TeleportApiDataSource_Factory(apiProvider);
  }

  public static TeleportApiDataSource newInstance(TeleportApi api) {
    return new TeleportApiDataSource(api);
  }
}
