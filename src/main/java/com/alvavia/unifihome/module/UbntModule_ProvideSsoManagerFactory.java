/*
 * Factory that returns the UbntSsoManager from the module; get delegates to the static
 * provideSsoManager helper.
 */
package com.alvavia.unifihome.module;

import com.alvavia.unifihome.network.sso.UbntSsoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UbntModule_ProvideSsoManagerFactory implements Factory<UbntSsoManager> {
  private final UbntModule module;

  public UbntModule_ProvideSsoManagerFactory(UbntModule module) {
    this.module = module;
  }

  @Override
  public UbntSsoManager get() {
    return provideSsoManager(module);
  }

  public static UbntModule_ProvideSsoManagerFactory create(UbntModule module) {
    return new UbntModule_ProvideSsoManagerFactory(module);
  }

  public static UbntSsoManager provideSsoManager(UbntModule instance) {
    // Throws a NullPointerException if the static getInstance returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSsoManager());
  }
}
