/*
 * Creates TeleportPrefsDataSource objects, which need no dependencies, so get() calls the
 * no-argument constructor through newInstance.
 */
package com.alvavia.unifihome.teleport.network.teleport.prefs;

import dagger.internal.Factory;

public final class TeleportPrefsDataSource_Factory implements Factory<TeleportPrefsDataSource> {
  @Override
  public TeleportPrefsDataSource get() {
    return newInstance();
  }

  public static TeleportPrefsDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeleportPrefsDataSource newInstance() {
    return new TeleportPrefsDataSource();
  }

  /**
   * create() returns one shared stateless factory, which this holder class builds lazily on first
   * use; JVM class initialization makes that setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final TeleportPrefsDataSource_Factory INSTANCE = new TeleportPrefsDataSource_Factory();
  }
}
