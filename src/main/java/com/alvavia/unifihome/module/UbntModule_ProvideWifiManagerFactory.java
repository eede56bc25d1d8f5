/*
 * Factory that gives Dagger the WifiManager system service. It takes the Context from its provider
 * on each get and passes it to the module's lookup.
 */
package com.alvavia.unifihome.module;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UbntModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final UbntModule module;

  private final Provider<Context> applicationProvider;

  public UbntModule_ProvideWifiManagerFactory(UbntModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WifiManager get() {
    // The provider is read on every call and nothing is cached here, so each get repeats the
    // service lookup.
    return provideWifiManager(module, applicationProvider.get());
  }

  public static UbntModule_ProvideWifiManagerFactory create(UbntModule module,
      Provider<Context> applicationProvider) {
    return new UbntModule_ProvideWifiManagerFactory(module, applicationProvider);
  }

  public static WifiManager provideWifiManager(UbntModule instance, Context application) {
    // Throws a NullPointerException if getSystemService yields null for the Wi-Fi service.
    return Preconditions.checkNotNullFromProvides(instance.provideWifiManager(application));
  }
}
