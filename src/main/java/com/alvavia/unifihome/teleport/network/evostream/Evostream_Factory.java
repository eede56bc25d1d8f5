/*
 * Creates Evostream objects for Dagger by resolving a Teleport from the stored provider and
 * passing it to the Evostream constructor through newInstance.
 */
package com.alvavia.unifihome.teleport.network.evostream;

import com.alvavia.unifihome.teleport.network.teleport.Teleport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Evostream_Factory implements Factory<Evostream> {
  private final Provider<Teleport> teleportProvider;

  public Evostream_Factory(Provider<Teleport> teleportProvider) {
    this.teleportProvider = teleportProvider;
  }

  @Override
  public Evostream get() {
    // A new Evostream is built on each call, while the Teleport it receives is whatever the
    // provider returns.
    return newInstance(teleportProvider.get());
  }

  public static Evostream_Factory create(Provider<Teleport> teleportProvider) {
    return new Evostream_Factory(teleportProvider);
  }

  public static Evostream newInstance(Teleport teleport) {
    return new Evostream(teleport);
  }
}
