/*
 * Creates TeleportSession objects for Dagger. get() resolves a Teleport from the stored provider
 * and passes it to the TeleportSession constructor through newInstance. create just stores that
 * provider.
 */
package com.alvavia.unifihome.teleport.session;

import com.alvavia.unifihome.teleport.network.teleport.Teleport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeleportSession_Factory implements Factory<TeleportSession> {
  private final Provider<Teleport> teleportProvider;

  public TeleportSession_Factory(Provider<Teleport> teleportProvider) {
    this.teleportProvider = teleportProvider;
  }

  @Override
  public TeleportSession get() {
    return newInstance(teleportProvider.get());
  }

  public static TeleportSession_Factory create(Provider<Teleport> teleportProvider) {
    return new TeleportSession_Factory(teleportProvider);
  }

  public static TeleportSession newInstance(Teleport teleport) {
    return new TeleportSession(teleport);
  }
}
