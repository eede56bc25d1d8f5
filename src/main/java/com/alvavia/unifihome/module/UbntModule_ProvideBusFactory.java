/*
 * Factory that returns the MainThreadBus from the module; get delegates to the static provideBus
 * helper.
 */
package com.alvavia.unifihome.module;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UbntModule_ProvideBusFactory implements Factory<MainThreadBus> {
  private final UbntModule module;

  public UbntModule_ProvideBusFactory(UbntModule module) {
    this.module = module;
  }

  @Override
  public MainThreadBus get() {
    // Calls the module each time, so a fresh bus comes back unless the caller caches it.
    return provideBus(module);
  }

  public static UbntModule_ProvideBusFactory create(UbntModule module) {
    return new UbntModule_ProvideBusFactory(module);
  }

  public static MainThreadBus provideBus(UbntModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBus());
  }
}
