/*
 * Dagger factory that builds UbntDiscoveryNew through its no-argument constructor; create returns
 * one shared factory, while each get makes a new instance.
 */
package com.alvavia.unifihome.network.discovery;

import dagger.internal.Factory;

public final class UbntDiscoveryNew_Factory implements Factory<UbntDiscoveryNew> {
  @Override
  public UbntDiscoveryNew get() {
    return newInstance();
  }

  public static UbntDiscoveryNew_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UbntDiscoveryNew newInstance() {
    return new UbntDiscoveryNew();
  }

  /**
   * The holder class delays creating the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final UbntDiscoveryNew_Factory INSTANCE = new UbntDiscoveryNew_Factory();
  }
}
