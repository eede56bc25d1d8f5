/*
 * Factory that returns the module's LazySodiumAndroid; get delegates to the static provideSodium
 * helper.
 */
package com.alvavia.unifihome.module;

import com.goterl.lazysodium.LazySodiumAndroid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UbntModule_ProvideSodiumFactory implements Factory<LazySodiumAndroid> {
  private final UbntModule module;

  public UbntModule_ProvideSodiumFactory(UbntModule module) {
    this.module = module;
  }

  @Override
  public LazySodiumAndroid get() {
    // Each call builds a new SodiumAndroid and wrapper, since this class keeps no instance.
    return provideSodium(module);
  }

  public static UbntModule_ProvideSodiumFactory create(UbntModule module) {
    return new UbntModule_ProvideSodiumFactory(module);
  }

  public static LazySodiumAndroid provideSodium(UbntModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSodium());
  }
}
