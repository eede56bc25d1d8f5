/*
 * Factory that returns the module's process Lifecycle; get delegates to the static lifecycle
 * helper.
 */
package com.alvavia.unifihome.module;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UbntModule_LifecycleFactory implements Factory<Lifecycle> {
  private final UbntModule module;

  public UbntModule_LifecycleFactory(UbntModule module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    return lifecycle(module);
  }

  public static UbntModule_LifecycleFactory create(UbntModule module) {
    return new UbntModule_LifecycleFactory(module);
  }

  public static Lifecycle lifecycle(UbntModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.lifecycle());
  }
}
