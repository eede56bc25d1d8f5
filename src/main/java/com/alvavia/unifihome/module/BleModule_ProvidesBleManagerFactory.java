/*
 * Factory that hands Dagger the module's BleManager, taking the Context from its provider on each
 * get and passing it to the module method.
 */
package com.alvavia.unifihome.module;

import android.content.Context;

import com.cyritro.sweetblue.BleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleModule_ProvidesBleManagerFactory implements Factory<BleManager> {
  private final BleModule module;

  private final Provider<Context> applicationProvider;

  public BleModule_ProvidesBleManagerFactory(BleModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BleManager get() {
    // Each call reads the provider and calls the module method anew; this class keeps no cached
    // result.
    return providesBleManager(module, applicationProvider.get());
  }

  public static BleModule_ProvidesBleManagerFactory create(BleModule module,
      Provider<Context> applicationProvider) {
    return new BleModule_ProvidesBleManagerFactory(module, applicationProvider);
  }

  public static BleManager providesBleManager(BleModule instance, Context application) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesBleManager(application));
  }
}
