/*
 * Supplies SiteFragmentViewModel to Dagger. The factory stores two providers, and each get() takes
 * a value from both and hands them to newInstance, which calls the view model's constructor.
 * create wraps the providers into a factory.
 */
package com.alvavia.unifihome.ui.site;

import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.data.SiteManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteFragmentViewModel_Factory implements Factory<SiteFragmentViewModel> {
  private final Provider<UbntBleManager> ubntBleManagerProvider;

  private final Provider<SiteManager> siteManagerProvider;

  public SiteFragmentViewModel_Factory(Provider<UbntBleManager> ubntBleManagerProvider,
      Provider<SiteManager> siteManagerProvider) {
    this.ubntBleManagerProvider = ubntBleManagerProvider;
    this.siteManagerProvider = siteManagerProvider;
  }

  @Override
  public SiteFragmentViewModel get() {
    // Both providers are asked on every call, so each get() builds a new view model.
    return newInstance(ubntBleManagerProvider.get(), siteManagerProvider.get());
  }

  public static SiteFragmentViewModel_Factory create(
      Provider<UbntBleManager> ubntBleManagerProvider,
      Provider<SiteManager> siteManagerProvider) {
    return new SiteFragmentViewModel_Factory(ubntBleManagerProvider, siteManagerProvider);
  }

  public static SiteFragmentViewModel newInstance(UbntBleManager ubntBleManager,
      SiteManager siteManager) {
    return new SiteFragmentViewModel(ubntBleManager, siteManager);
  }
}
