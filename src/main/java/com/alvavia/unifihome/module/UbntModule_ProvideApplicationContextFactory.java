/*
 * Supplies the UbntApplication to the Dagger graph by calling the module's
 * provideApplicationContext on every get(). It needs no other dependency, so no provider is held.
 * A null return from the module becomes a NullPointerException through checkNotNull, as the
 * message states.
 */
package com.alvavia.unifihome.module;

import com.alvavia.unifihome.UbntApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UbntModule_ProvideApplicationContextFactory implements Factory<UbntApplication> {
  private final UbntModule module;

  public UbntModule_ProvideApplicationContextFactory(UbntModule module) {
    this.module = module;
  }

  @Override
  public UbntApplication get() {
    return provideInstance(module);
  }

  public static UbntApplication provideInstance(UbntModule module) {
    return proxyProvideApplicationContext(module);
  }

  public static UbntModule_ProvideApplicationContextFactory create(UbntModule module) {
    return new UbntModule_ProvideApplicationContextFactory(module);
  }

  public static UbntApplication proxyProvideApplicationContext(UbntModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
