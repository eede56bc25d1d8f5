/*
 * Wraps TeleportModule's teleportOkHttpClient method as a Dagger Factory with no dependencies of
 * its own. get() simply delegates to the static helper using the stored module.
 */
package com.alvavia.unifihome.teleport.network.teleport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class TeleportModule_TeleportOkHttpClientFactory implements Factory<OkHttpClient> {
  private final TeleportModule module;

  public TeleportModule_TeleportOkHttpClientFactory(TeleportModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return teleportOkHttpClient(module);
  }

  public static TeleportModule_TeleportOkHttpClientFactory create(TeleportModule module) {
    return new TeleportModule_TeleportOkHttpClientFactory(module);
  }

  public static OkHttpClient teleportOkHttpClient(TeleportModule instance) {
    // A null client from the module fails here with an exception instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.teleportOkHttpClient());
  }
}
