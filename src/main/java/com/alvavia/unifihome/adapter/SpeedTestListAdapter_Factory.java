/*
 * Supplies SpeedTestListAdapter for dependency injection. There are no dependencies, so get simply
 * constructs a new adapter on each call.
 */
package com.alvavia.unifihome.adapter;

import dagger.internal.Factory;

public final class SpeedTestListAdapter_Factory implements Factory<SpeedTestListAdapter> {
  private static final SpeedTestListAdapter_Factory INSTANCE = new SpeedTestListAdapter_Factory();

  @Override
  public SpeedTestListAdapter get() {
    return provideInstance();
  }

  public static SpeedTestListAdapter provideInstance() {
    return new SpeedTestListAdapter();
  }

  public static SpeedTestListAdapter_Factory create() {
    // With nothing to hold, one shared factory instance serves every caller.
    return INSTANCE;
  }

  public static SpeedTestListAdapter newSpeedTestListAdapter() {
    return new SpeedTestListAdapter();
  }
}
