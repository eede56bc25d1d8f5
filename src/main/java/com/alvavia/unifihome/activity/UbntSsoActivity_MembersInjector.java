/*
 * Populates the fields of a UbntSsoActivity from ten Providers. injectMembers first fills the
 * seven fields that UbntActivity_MembersInjector's static methods accept this instance for, then
 * assigns the three fields set here: the SSO manager, the avatar helper and the SSO delegate. Each
 * Provider is read once per injectMembers call, and the static setters are plain field assignments
 * that can also be called one at a time.
 */
package com.alvavia.unifihome.activity;

import com.alvavia.unifihome.data.RouterManager;
import com.alvavia.unifihome.data.SiteManager;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.SetupScanPermissionsResolver;
import com.alvavia.unifihome.util.UserAvatarHelperImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UbntSsoActivity_MembersInjector implements MembersInjector<UbntSsoActivity> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<UbntDiscoveryNew> mUbntDiscoveryProvider;

  private final Provider<SiteManager> mSiteManagerProvider;

  private final Provider<UbntWifiManager> mWifiManagerProvider;

  private final Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider;

  private final Provider<RouterManager> routerManagerProvider;

  private final Provider<UbntSsoManager> mSsoManagerProvider;

  private final Provider<UserAvatarHelperImpl> mAvatarHelperProvider;

  private final Provider<UbntSsoActivityDelegate> mSsoActivityDelegateProvider;

  /**
   * The argument order matches create and must stay in step with it. Each Provider is only stored
   * here, so nothing is resolved until injectMembers runs.
   */
  public UbntSsoActivity_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<UbntSsoManager> mSsoManagerProvider,
      Provider<UserAvatarHelperImpl> mAvatarHelperProvider,
      Provider<UbntSsoActivityDelegate> mSsoActivityDelegateProvider) {
    this.mBusProvider = mBusProvider;
    this.mWifiDiscoveryProvider = mWifiDiscoveryProvider;
    this.mUbntDiscoveryProvider = mUbntDiscoveryProvider;
    this.mSiteManagerProvider = mSiteManagerProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
    this.mSetupScanPermissionsResolverProvider = mSetupScanPermissionsResolverProvider;
    this.routerManagerProvider = routerManagerProvider;
    this.mSsoManagerProvider = mSsoManagerProvider;
    this.mAvatarHelperProvider = mAvatarHelperProvider;
    this.mSsoActivityDelegateProvider = mSsoActivityDelegateProvider;
  }

  public static MembersInjector<UbntSsoActivity> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<UbntSsoManager> mSsoManagerProvider,
      Provider<UserAvatarHelperImpl> mAvatarHelperProvider,
      Provider<UbntSsoActivityDelegate> mSsoActivityDelegateProvider) {
    return new UbntSsoActivity_MembersInjector(mBusProvider, mWifiDiscoveryProvider, mUbntDiscoveryProvider, mSiteManagerProvider, mWifiManagerProvider, mSetupScanPermissionsResolverProvider, routerManagerProvider, mSsoManagerProvider, mAvatarHelperProvider, mSsoActivityDelegateProvider);
  }

  @Override
  public void injectMembers(UbntSsoActivity instance) {
    // The inherited fields are set through UbntActivity_MembersInjector rather than assigned here.
    // None of the ten assignments depends on another in the shown code.
    UbntActivity_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntActivity_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMUbntDiscovery(instance, mUbntDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMSiteManager(instance, mSiteManagerProvider.get());
    UbntActivity_MembersInjector.injectMWifiManager(instance, mWifiManagerProvider.get());
    UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, mSetupScanPermissionsResolverProvider.get());
    UbntActivity_MembersInjector.injectRouterManager(instance, routerManagerProvider.get());
    // The delegate object comes whole from its own Provider. This injector does not fill the
    // delegate's own fields.
    injectMSsoManager(instance, mSsoManagerProvider.get());
    injectMAvatarHelper(instance, mAvatarHelperProvider.get());
    injectMSsoActivityDelegate(instance, mSsoActivityDelegateProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package.
   */
  public static void injectMSsoManager(UbntSsoActivity instance, UbntSsoManager mSsoManager) {
    instance.mSsoManager = mSsoManager;
  }

  public static void injectMAvatarHelper(UbntSsoActivity instance,
      UserAvatarHelperImpl mAvatarHelper) {
    instance.mAvatarHelper = mAvatarHelper;
  }

  public static void injectMSsoActivityDelegate(UbntSsoActivity instance,
      UbntSsoActivityDelegate mSsoActivityDelegate) {
    instance.mSsoActivityDelegate = mSsoActivityDelegate;
  }
}
