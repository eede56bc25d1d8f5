/*
 * Adapts TeleportModule's teleportApi method to a Dagger Factory. get() resolves an OkHttpClient
 * and calls the module method through the static teleportApi helper. The module is held directly
 * rather than through a provider, so the same module object serves every call.
 */
package com.alvavia.unifihome.teleport.network.teleport;

import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TeleportModule_TeleportApiFactory implements Factory<TeleportApi> {
  private final TeleportModule module;

  private final Provider<OkHttpClient> clientProvider;

  public TeleportModule_TeleportApiFactory(TeleportModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public TeleportApi get() {
    return teleportApi(module, clientProvider.get());
  }

  public static TeleportModule_TeleportApiFactory create(TeleportModule module,
      Provider<OkHttpClient> clientProvider) {
    return new TeleportModule_TeleportApiFactory(module, clientProvider);
  }

  public static TeleportApi teleportApi(TeleportModule instance, OkHttpClient client) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers of
    // TeleportApi never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.teleportApi(client));
  }
}
