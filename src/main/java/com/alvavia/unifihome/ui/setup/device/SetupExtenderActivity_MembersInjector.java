/*
 * Fills a SetupExtenderActivity with nine dependencies taken from providers. create or the
 * constructor stores the providers. injectMembers then asks each provider for a value once and
 * hands it on. Seven values are set through the static inject methods of
 * UbntActivity_MembersInjector, and the last two (AmplifiManager and LazySodiumAndroid) through
 * this class's own static setters. Whether a call yields a fresh or shared object depends on how
 * each provider is bound, not on this class.
 */
package com.alvavia.unifihome.ui.setup.device;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.alvavia.unifihome.activity.UbntActivity_MembersInjector;
import com.alvavia.unifihome.data.AmplifiManager;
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
 * Holds one provider per injected field, and no other state; the field order matches the
 * constructor parameter order.
 */
public final class SetupExtenderActivity_MembersInjector implements MembersInjector<SetupExtenderActivity> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<UbntDiscoveryNew> mUbntDiscoveryProvider;

  private final Provider<SiteManager> mSiteManagerProvider;

  private final Provider<UbntWifiManager> mWifiManagerProvider;

  private final Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider;

  private final Provider<RouterManager> routerManagerProvider;

  private final Provider<AmplifiManager> amplifiManagerProvider;

  private final Provider<LazySodiumAndroid> sodiumAndroidProvider;

  /**
   * Parameters are positional. Every provider has a distinct type, so passing them in the wrong
   * order fails to compile instead of silently crossing wires.
   */
  public SetupExtenderActivity_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider, Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider,
      Provider<LazySodiumAndroid> sodiumAndroidProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.mUbntDiscoveryProvider = mUbntDiscoveryProvider;
    this.mSiteManagerProvider = mSiteManagerProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
    this.mSetupScanPermissionsResolverProvider = mSetupScanPermissionsResolverProvider;
    this.routerManagerProvider = routerManagerProvider;
    this.amplifiManagerProvider = amplifiManagerProvider;
    this.sodiumAndroidProvider = sodiumAndroidProvider;
  }

  /**
   * A static factory that only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<SetupExtenderActivity> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider, Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider,
      Provider<LazySodiumAndroid> sodiumAndroidProvider) {
    return new SetupExtenderActivity_MembersInjector(mBusProvider, mWifiDiscoveryProvider, mUbntDiscoveryProvider, mSiteManagerProvider, mWifiManagerProvider, mSetupScanPermissionsResolverProvider, routerManagerProvider, amplifiManagerProvider, sodiumAndroidProvider);
  }

  /**
   * Calling this again on the same activity overwrites every field with whatever the providers
   * return at that moment.
   */
  @Override
  public void injectMembers(SetupExtenderActivity instance) {
    // The seven fields handled by UbntActivity_MembersInjector are set first, and the two fields
    // specific to this activity follow.
    UbntActivity_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntActivity_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMUbntDiscovery(instance, mUbntDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMSiteManager(instance, mSiteManagerProvider.get());
    UbntActivity_MembersInjector.injectMWifiManager(instance, mWifiManagerProvider.get());
    UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, mSetupScanPermissionsResolverProvider.get());
    UbntActivity_MembersInjector.injectRouterManager(instance, routerManagerProvider.get());
    // Only these two fields are set by this class's own static methods.
    injectAmplifiManager(instance, amplifiManagerProvider.get());
    injectSodiumAndroid(instance, sodiumAndroidProvider.get());
  }

  /**
   * Assigns the field directly, so amplifiManager must be reachable from this package.
   */
  public static void injectAmplifiManager(SetupExtenderActivity instance,
      AmplifiManager amplifiManager) {
    instance.amplifiManager = amplifiManager;
  }

  /**
   * Assigns the field directly, so sodiumAndroid must be reachable from this package.
   */
  public static void injectSodiumAndroid(SetupExtenderActivity instance,
      LazySodiumAndroid sodiumAndroid) {
    instance.sodiumAndroid = sodiumAndroid;
  }
}
