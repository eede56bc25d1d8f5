/*
 * Writes the seven services that UbntActivity declares into an activity instance. The providers
 * are held from construction and asked for values only when injectMembers runs, once per field per
 * injection. Each field has its own static setter that assigns it directly, so filling the fields
 * needs no reflection and no order beyond the one injectMembers uses.
 */
package com.alvavia.unifihome.activity;

import com.alvavia.unifihome.data.RouterManager;
import com.alvavia.unifihome.data.SiteManager;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.SetupScanPermissionsResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for UbntActivity. Subclass injectors call its static methods to fill
 * the seven base-class fields.
 */
public final class UbntActivity_MembersInjector implements MembersInjector<UbntActivity> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<UbntDiscoveryNew> mUbntDiscoveryProvider;

  private final Provider<SiteManager> mSiteManagerProvider;

  private final Provider<UbntWifiManager> mWifiManagerProvider;

  private final Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider;

  private final Provider<RouterManager> routerManagerProvider;

  /**
   * Stores the providers without calling them; no dependency is created until injection.
   */
  public UbntActivity_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.mUbntDiscoveryProvider = mUbntDiscoveryProvider;
    this.mSiteManagerProvider = mSiteManagerProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
    this.mSetupScanPermissionsResolverProvider = mSetupScanPermissionsResolverProvider;
    this.routerManagerProvider = routerManagerProvider;
  }

  /**
   * Static factory returning the interface type; it does the same as the constructor.
   */
  public static MembersInjector<UbntActivity> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider) {
    return new UbntActivity_MembersInjector(mBusProvider, mWifiDiscoveryProvider, mUbntDiscoveryProvider, mSiteManagerProvider, mWifiManagerProvider, mSetupScanPermissionsResolverProvider, routerManagerProvider);
  }

  /**
   * Used when an instance is injected as UbntActivity itself; SiteActivity's injector calls the
   * static setters and never goes through this method.
   */
  @Override
  public void injectMembers(UbntActivity instance) {
    // Fields are written in declaration order; a provider that throws stops the sequence and
    // leaves the remaining fields null.
    injectMBus(instance, mBusProvider.get());
    injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    injectMUbntDiscovery(instance, mUbntDiscoveryProvider.get());
    injectMSiteManager(instance, mSiteManagerProvider.get());
    injectMWifiManager(instance, mWifiManagerProvider.get());
    injectMSetupScanPermissionsResolver(instance, mSetupScanPermissionsResolverProvider.get());
    injectRouterManager(instance, routerManagerProvider.get());
  }

  /**
   * Direct field write: the target fields are protected, and this class shares their package,
   * which lets it reach them. Making a field private would break this setter and every subclass
   * injector that calls it.
   */
  public static void injectMBus(UbntActivity instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMWifiDiscovery(UbntActivity instance, WifiDiscovery mWifiDiscovery) {
    instance.mWifiDiscovery = mWifiDiscovery;
  }

  public static void injectMUbntDiscovery(UbntActivity instance, UbntDiscoveryNew mUbntDiscovery) {
    instance.mUbntDiscovery = mUbntDiscovery;
  }

  public static void injectMSiteManager(UbntActivity instance, SiteManager mSiteManager) {
    instance.mSiteManager = mSiteManager;
  }

  public static void injectMWifiManager(UbntActivity instance, UbntWifiManager mWifiManager) {
    instance.mWifiManager = mWifiManager;
  }

  public static void injectMSetupScanPermissionsResolver(UbntActivity instance, SetupScanPermissionsResolver mSetupScanPermissionsResolver) {
    instance.mSetupScanPermissionsResolver = mSetupScanPermissionsResolver;
  }

  public static void injectRouterManager(UbntActivity instance, RouterManager routerManager) {
    instance.routerManager = routerManager;
  }
}
