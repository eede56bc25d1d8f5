/*
 * Fills a ConfigureExtenderActivity's injected fields from ten providers. injectMembers first sets
 * seven shared fields through UbntActivity_MembersInjector's static setters. It then sets the
 * three fields this activity declares through this class's own static methods. The providers are
 * only stored at construction, and each is asked for a value once per injectMembers call, so how
 * long an injected object lives depends on its provider.
 */
package com.alvavia.unifihome.activity;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.data.RouterManager;
import com.alvavia.unifihome.data.SiteManager;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.SetupScanPermissionsResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigureExtenderActivity_MembersInjector
    implements MembersInjector<ConfigureExtenderActivity> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<UbntDiscoveryNew> mUbntDiscoveryProvider;

  private final Provider<SiteManager> mSiteManagerProvider;

  private final Provider<UbntWifiManager> mWifiManagerProvider;

  private final Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider;

  private final Provider<RouterManager> routerManagerProvider;

  private final Provider<UbntSsoManager> mSsoManagerProvider;

  private final Provider<PasswordManager> mPasswordManagerProvider;

  private final Provider<LazySodiumAndroid> sodiumAndroidProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public ConfigureExtenderActivity_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider, Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider, Provider<UbntSsoManager> mSsoManagerProvider,
      Provider<PasswordManager> mPasswordManagerProvider,
      Provider<LazySodiumAndroid> sodiumAndroidProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.mUbntDiscoveryProvider = mUbntDiscoveryProvider;
    this.mSiteManagerProvider = mSiteManagerProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
    this.mSetupScanPermissionsResolverProvider = mSetupScanPermissionsResolverProvider;
    this.routerManagerProvider = routerManagerProvider;
    this.mSsoManagerProvider = mSsoManagerProvider;
    this.mPasswordManagerProvider = mPasswordManagerProvider;
    this.sodiumAndroidProvider = sodiumAndroidProvider;
  }

  /**
   * Builds the same injector as the constructor, typed as
   * MembersInjector<ConfigureExtenderActivity>.
   */
  public static MembersInjector<ConfigureExtenderActivity> create(
      Provider<MainThreadBus> mBusProvider, Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider, Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider, Provider<UbntSsoManager> mSsoManagerProvider,
      Provider<PasswordManager> mPasswordManagerProvider,
      Provider<LazySodiumAndroid> sodiumAndroidProvider) {
    return new ConfigureExtenderActivity_MembersInjector(mBusProvider, mWifiDiscoveryProvider,
        mUbntDiscoveryProvider, mSiteManagerProvider, mWifiManagerProvider,
        mSetupScanPermissionsResolverProvider, routerManagerProvider, mSsoManagerProvider,
        mPasswordManagerProvider, sodiumAndroidProvider);
  }

  @Override
  public void injectMembers(ConfigureExtenderActivity instance) {
    // The shared fields are written before the activity's own. A provider that throws stops the
    // sequence and leaves every later field unset.
    UbntActivity_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntActivity_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMUbntDiscovery(instance, mUbntDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMSiteManager(instance, mSiteManagerProvider.get());
    UbntActivity_MembersInjector.injectMWifiManager(instance, mWifiManagerProvider.get());
    UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, mSetupScanPermissionsResolverProvider.get());
    UbntActivity_MembersInjector.injectRouterManager(instance, routerManagerProvider.get());
    // These three calls write fields declared in ConfigureExtenderActivity itself.
    injectMSsoManager(instance, mSsoManagerProvider.get());
    injectMPasswordManager(instance, mPasswordManagerProvider.get());
    injectSodiumAndroid(instance, sodiumAndroidProvider.get());
  }

  /**
   * Assigns directly with no null check. The target field must not be private, since this class
   * writes it from outside the activity; the same applies to the two methods below.
   */
  public static void injectMSsoManager(ConfigureExtenderActivity instance,
      UbntSsoManager mSsoManager) {
    instance.mSsoManager = mSsoManager;
  }

  public static void injectMPasswordManager(ConfigureExtenderActivity instance,
      PasswordManager mPasswordManager) {
    instance.mPasswordManager = mPasswordManager;
  }

  /**
   * Replaces any LazySodiumAndroid the activity already holds.
   */
  public static void injectSodiumAndroid(ConfigureExtenderActivity instance,
      LazySodiumAndroid sodiumAndroid) {
    instance.sodiumAndroid = sodiumAndroid;
  }
}
