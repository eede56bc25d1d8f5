/*
 * Factory that gives Dagger the ConnectivityManager system service. It takes the Context from its
 * provider on each get and passes it to the module's lookup.
 */
package com.alvavia.unifihome.module;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UbntModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final UbntModule module;

  private final Provider<Context> applicationProvider;

  public UbntModule_ProvideConnectivityManagerFactory(UbntModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The provider is read on every call and nothing is cached here, so each get repeats the
    // service lookup.
    return provideConnectivityManager(module, applicationProvider.get());
  }

  public static UbntModule_ProvideConnectivityManagerFactory create(UbntModule module,
      Provider<Context> applicationProvider) {
    return new UbntModule_ProvideConnectivityManagerFactory(module, applicationProvider);
  }

  public static ConnectivityManager provideConnectivityManager(UbntModule instance,
      Context application) {
    // Throws a NullPointerException if getSystemService yields null for the connectivity service.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(application));
  }
}
