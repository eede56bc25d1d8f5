/*
 * Fills a SetupRouterActivity's injectable fields from thirteen providers stored at construction.
 * On each injectMembers call, every provider is asked once and its value is written in three
 * groups. Seven fields go through UbntActivity's setters and three sign-in fields through
 * UbntSsoActivity's setters. The last three go through this class's own setters. The providers are
 * the only state held, so one injector can fill many instances.
 */
package com.alvavia.unifihome.activity;

import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.data.RouterManager;
import com.alvavia.unifihome.data.SiteManager;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.SetupScanPermissionsResolver;
import com.alvavia.unifihome.util.UserAvatarHelperImpl;
import com.goterl.lazysodium.LazySodiumAndroid;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SetupRouterActivity: the UbntActivity and UbntSsoActivity fields first, then its own.
 */
public final class SetupRouterActivity_MembersInjector implements MembersInjector<SetupRouterActivity> {
  /**
   * The first seven providers serve the same UbntActivity setters as in the other activity
   * injectors, in the same order.
   */
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<WifiDiscovery> mWifiDiscoveryProvider;

  private final Provider<UbntDiscoveryNew> mUbntDiscoveryProvider;

  private final Provider<SiteManager> mSiteManagerProvider;

  private final Provider<UbntWifiManager> mWifiManagerProvider;

  private final Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider;

  private final Provider<RouterManager> routerManagerProvider;

  /**
   * These three providers feed the sign-in fields set through UbntSsoActivity's injector. Neither
   * Setup3rdPartyActivity's nor Setup3rdPartyBleScanActivity's injector receives them.
   */
  private final Provider<UbntSsoManager> mSsoManagerProvider;

  private final Provider<UserAvatarHelperImpl> mAvatarHelperProvider;

  private final Provider<UbntSsoActivityDelegate> mSsoActivityDelegateProvider;

  /**
   * Providers for the three fields written by this class's own setters at the end of
   * injectMembers.
   */
  private final Provider<PasswordManager> passwordManagerProvider;

  private final Provider<AmplifiManager> amplifiManagerProvider;

  private final Provider<LazySodiumAndroid> sodiumAndroidProvider;

  /**
   * Only stores the thirteen providers. None is called until injectMembers.
   */
  public SetupRouterActivity_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<UbntSsoManager> mSsoManagerProvider,
      Provider<UserAvatarHelperImpl> mAvatarHelperProvider,
      Provider<UbntSsoActivityDelegate> mSsoActivityDelegateProvider,
      Provider<PasswordManager> passwordManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider,
      Provider<LazySodiumAndroid> sodiumAndroidProvider) {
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
    this.passwordManagerProvider = passwordManagerProvider;
    this.amplifiManagerProvider = amplifiManagerProvider;
    this.sodiumAndroidProvider = sodiumAndroidProvider;
  }

  /**
   * Static factory with the constructor's parameter order. Adding a dependency means changing both
   * signatures and the injectMembers body together.
   */
  public static MembersInjector<SetupRouterActivity> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<UbntSsoManager> mSsoManagerProvider,
      Provider<UserAvatarHelperImpl> mAvatarHelperProvider,
      Provider<UbntSsoActivityDelegate> mSsoActivityDelegateProvider,
      Provider<PasswordManager> passwordManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider,
      Provider<LazySodiumAndroid> sodiumAndroidProvider) {
    return new SetupRouterActivity_MembersInjector(mBusProvider, mWifiDiscoveryProvider, mUbntDiscoveryProvider, mSiteManagerProvider, mWifiManagerProvider, mSetupScanPermissionsResolverProvider, routerManagerProvider, mSsoManagerProvider, mAvatarHelperProvider, mSsoActivityDelegateProvider, passwordManagerProvider, amplifiManagerProvider, sodiumAndroidProvider);
  }

  @Override
  public void injectMembers(SetupRouterActivity instance) {
    // Each get() happens here, once per call, so values are resolved when the activity is
    // injected, not when this injector is built.
    UbntActivity_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntActivity_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMUbntDiscovery(instance, mUbntDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMSiteManager(instance, mSiteManagerProvider.get());
    UbntActivity_MembersInjector.injectMWifiManager(instance, mWifiManagerProvider.get());
    UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, mSetupScanPermissionsResolverProvider.get());
    UbntActivity_MembersInjector.injectRouterManager(instance, routerManagerProvider.get());
    // The sign-in manager, avatar helper and sign-in delegate go through UbntSsoActivity's
    // injector, after all UbntActivity fields.
    UbntSsoActivity_MembersInjector.injectMSsoManager(instance, mSsoManagerProvider.get());
    UbntSsoActivity_MembersInjector.injectMAvatarHelper(instance, mAvatarHelperProvider.get());
    UbntSsoActivity_MembersInjector.injectMSsoActivityDelegate(instance, mSsoActivityDelegateProvider.get());
    // PasswordManager, AmplifiManager and LazySodiumAndroid are written last, by this class's own
    // setters.
    injectPasswordManager(instance, passwordManagerProvider.get());
    injectAmplifiManager(instance, amplifiManagerProvider.get());
    injectSodiumAndroid(instance, sodiumAndroidProvider.get());
  }

  /**
   * Plain field write. Being public and static, it lets the same assignment be made without an
   * injector instance.
   */
  public static void injectPasswordManager(SetupRouterActivity instance, PasswordManager passwordManager) {
    instance.passwordManager = passwordManager;
  }

  public static void injectAmplifiManager(SetupRouterActivity instance, AmplifiManager amplifiManager) {
    instance.amplifiManager = amplifiManager;
  }

  /**
   * The same kind of setter as in Setup3rdPartyActivity's injector, here for SetupRouterActivity's
   * own field.
   */
  public static void injectSodiumAndroid(SetupRouterActivity instance, LazySodiumAndroid sodiumAndroid) {
    instance.sodiumAndroid = sodiumAndroid;
  }
}
