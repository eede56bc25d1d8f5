/*
 * Fills the injectable fields of a Setup3rdPartyActivity from ten providers held since
 * construction. Each injectMembers call asks every provider for one value and writes it into the
 * activity. The seven fields set by UbntActivity's injector go through that class's static
 * setters. The other three go through this class's own static setters, which assign
 * package-visible fields directly. The providers are the only state kept, so one injector can fill
 * any number of activity instances.
 */
package com.alvavia.unifihome.activity;

import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.data.RouterManager;
import com.alvavia.unifihome.data.SiteManager;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.SetupScanPermissionsResolver;
import com.goterl.lazysodium.LazySodiumAndroid;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base-class fields through UbntActivity's injector first, then the fields declared on
 * this activity.
 */
public final class Setup3rdPartyActivity_MembersInjector implements MembersInjector<Setup3rdPartyActivity> {
  /**
   * Providers are stored rather than values, so each injectMembers call gets its values at that
   * moment. Whether a get() returns a fresh or a shared instance depends on the provider's
   * binding, not on this class.
   */
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<UbntDiscoveryNew> mUbntDiscoveryProvider;

  private final Provider<SiteManager> mSiteManagerProvider;

  private final Provider<UbntWifiManager> mWifiManagerProvider;

  private final Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider;

  private final Provider<RouterManager> routerManagerProvider;

  private final Provider<UbntBleManager> mUbntBleManagerProvider;

  private final Provider<AmplifiManager> amplifiManagerProvider;

  private final Provider<LazySodiumAndroid> sodiumAndroidProvider;

  /**
   * Only stores the providers. None is called until injectMembers runs, so building the injector
   * resolves nothing.
   */
  public Setup3rdPartyActivity_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<UbntBleManager> mUbntBleManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider,
      Provider<LazySodiumAndroid> sodiumAndroidProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.mUbntDiscoveryProvider = mUbntDiscoveryProvider;
    this.mSiteManagerProvider = mSiteManagerProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
    this.mSetupScanPermissionsResolverProvider = mSetupScanPermissionsResolverProvider;
    this.routerManagerProvider = routerManagerProvider;
    this.mUbntBleManagerProvider = mUbntBleManagerProvider;
    this.amplifiManagerProvider = amplifiManagerProvider;
    this.sodiumAndroidProvider = sodiumAndroidProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order. Adding a
   * dependency means changing both signatures and the injectMembers body together.
   */
  public static MembersInjector<Setup3rdPartyActivity> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<UbntBleManager> mUbntBleManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider,
      Provider<LazySodiumAndroid> sodiumAndroidProvider) {
    return new Setup3rdPartyActivity_MembersInjector(mBusProvider, mWifiDiscoveryProvider, mUbntDiscoveryProvider, mSiteManagerProvider, mWifiManagerProvider, mSetupScanPermissionsResolverProvider, routerManagerProvider, mUbntBleManagerProvider, amplifiManagerProvider, sodiumAndroidProvider);
  }

  @Override
  public void injectMembers(Setup3rdPartyActivity instance) {
    // The base-class fields are written first, in this fixed order, through UbntActivity's
    // injector. Each line calls its provider exactly once per injection.
    UbntActivity_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntActivity_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMUbntDiscovery(instance, mUbntDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMSiteManager(instance, mSiteManagerProvider.get());
    UbntActivity_MembersInjector.injectMWifiManager(instance, mWifiManagerProvider.get());
    UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, mSetupScanPermissionsResolverProvider.get());
    UbntActivity_MembersInjector.injectRouterManager(instance, routerManagerProvider.get());
    // These last three are written by this class's own setters, after all base-class fields are
    // set.
    injectMUbntBleManager(instance, mUbntBleManagerProvider.get());
    injectAmplifiManager(instance, amplifiManagerProvider.get());
    injectSodiumAndroid(instance, sodiumAndroidProvider.get());
  }

  /**
   * Plain field write with no check. Whatever the provider returned is stored as is.
   */
  public static void injectMUbntBleManager(Setup3rdPartyActivity instance, UbntBleManager mUbntBleManager) {
    instance.mUbntBleManager = mUbntBleManager;
  }

  public static void injectAmplifiManager(Setup3rdPartyActivity instance, AmplifiManager amplifiManager) {
    instance.amplifiManager = amplifiManager;
  }

  /**
   * Being public and static, this setter can be called without an injector instance. It sets the
   * LazySodiumAndroid field the same way injectMembers does.
   */
  public static void injectSodiumAndroid(Setup3rdPartyActivity instance, LazySodiumAndroid sodiumAndroid) {
    instance.sodiumAndroid = sodiumAndroid;
  }
}
