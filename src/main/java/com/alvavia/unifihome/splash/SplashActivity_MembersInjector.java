/*
 * Fills the injected fields of a SplashActivity from nine Providers. The constructor, or the
 * static create method that wraps it, only stores the providers, and no value is fetched until
 * injectMembers runs. injectMembers then calls get on each provider once and passes the result to
 * a setter. The first seven values go through the static setters of UbntActivity_MembersInjector.
 * The last two, for amplifiManager and ubntBleManager, go through this class's own setters, which
 * assign the fields directly.
 */
package com.alvavia.unifihome.splash;

import com.alvavia.unifihome.activity.UbntActivity_MembersInjector;
import com.alvavia.unifihome.ble.UbntBleManager;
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

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * There is one provider per injected field. Which object each get returns, and whether it is
   * shared, is decided by the binding behind the provider, not here.
   */
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<UbntDiscoveryNew> mUbntDiscoveryProvider;

  private final Provider<SiteManager> mSiteManagerProvider;

  private final Provider<UbntWifiManager> mWifiManagerProvider;

  private final Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider;

  private final Provider<RouterManager> routerManagerProvider;

  private final Provider<AmplifiManager> amplifiManagerProvider;

  private final Provider<UbntBleManager> ubntBleManagerProvider;

  public SplashActivity_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider, Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider,
      Provider<UbntBleManager> ubntBleManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.mUbntDiscoveryProvider = mUbntDiscoveryProvider;
    this.mSiteManagerProvider = mSiteManagerProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
    this.mSetupScanPermissionsResolverProvider = mSetupScanPermissionsResolverProvider;
    this.routerManagerProvider = routerManagerProvider;
    this.amplifiManagerProvider = amplifiManagerProvider;
    this.ubntBleManagerProvider = ubntBleManagerProvider;
  }

  /**
   * Same as calling the constructor with the providers in the same order; it gives a static way to
   * build the injector.
   */
  public static MembersInjector<SplashActivity> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider, Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider,
      Provider<UbntBleManager> ubntBleManagerProvider) {
    return new SplashActivity_MembersInjector(mBusProvider, mWifiDiscoveryProvider, mUbntDiscoveryProvider, mSiteManagerProvider, mWifiManagerProvider, mSetupScanPermissionsResolverProvider, routerManagerProvider, amplifiManagerProvider, ubntBleManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call to injectMembers asks every provider again, so injecting the same activity twice
    // replaces its fields with whatever the providers return the second time.
    UbntActivity_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntActivity_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMUbntDiscovery(instance, mUbntDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMSiteManager(instance, mSiteManagerProvider.get());
    UbntActivity_MembersInjector.injectMWifiManager(instance, mWifiManagerProvider.get());
    UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, mSetupScanPermissionsResolverProvider.get());
    UbntActivity_MembersInjector.injectRouterManager(instance, routerManagerProvider.get());
    injectAmplifiManager(instance, amplifiManagerProvider.get());
    injectUbntBleManager(instance, ubntBleManagerProvider.get());
  }

  /**
   * Static, so the field can be set without building the injector. It writes the field directly,
   * so amplifiManager must stay accessible from this package, and a null instance throws
   * NullPointerException.
   */
  public static void injectAmplifiManager(SplashActivity instance,
      AmplifiManager amplifiManager) {
    instance.amplifiManager = amplifiManager;
  }

  /**
   * Works like injectAmplifiManager for the ubntBleManager field; the value is stored as given,
   * null included.
   */
  public static void injectUbntBleManager(SplashActivity instance, UbntBleManager ubntBleManager) {
    instance.ubntBleManager = ubntBleManager;
  }
}
