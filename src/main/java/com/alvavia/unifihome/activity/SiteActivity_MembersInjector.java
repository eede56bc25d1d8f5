/*
 * Fills every injected field of a SiteActivity from eleven providers it holds from construction.
 * injectMembers calls get() on each provider only when it runs, not when the injector is built. It
 * passes each value to the static setter of the class that declares the field: seven go through
 * UbntActivity_MembersInjector, three through UbntSsoActivity_MembersInjector, and the last
 * through this class's own injectDiscoveredDevicesViewModelFactory. Reusing the base-class setters
 * keeps one place that knows how each inherited field is written.
 */
package com.alvavia.unifihome.activity;

import com.alvavia.unifihome.data.RouterManager;
import com.alvavia.unifihome.data.SiteManager;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesViewModel;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.SetupScanPermissionsResolver;
import com.alvavia.unifihome.util.UserAvatarHelperImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SiteActivity: the UbntActivity and UbntSsoActivity fields first, then its own.
 */
public final class SiteActivity_MembersInjector implements MembersInjector<SiteActivity> {
  /**
   * Providers are kept rather than values so that each injectMembers call asks again; whether that
   * yields a shared or a fresh object is up to the provider.
   */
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

  private final Provider<DiscoveredDevicesViewModel.Factory> discoveredDevicesViewModelFactoryProvider;

  /**
   * Only stores the providers without calling them, so building the injector creates none of the
   * dependencies.
   */
  public SiteActivity_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<UbntSsoManager> mSsoManagerProvider,
      Provider<UserAvatarHelperImpl> mAvatarHelperProvider,
      Provider<UbntSsoActivityDelegate> mSsoActivityDelegateProvider,
      Provider<DiscoveredDevicesViewModel.Factory> discoveredDevicesViewModelFactoryProvider) {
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
    this.discoveredDevicesViewModelFactoryProvider = discoveredDevicesViewModelFactoryProvider;
  }

  /**
   * Static factory used in place of the constructor; it returns the interface type so callers
   * depend only on MembersInjector.
   */
  public static MembersInjector<SiteActivity> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<UbntSsoManager> mSsoManagerProvider,
      Provider<UserAvatarHelperImpl> mAvatarHelperProvider,
      Provider<UbntSsoActivityDelegate> mSsoActivityDelegateProvider,
      Provider<DiscoveredDevicesViewModel.Factory> discoveredDevicesViewModelFactoryProvider) {
    return new SiteActivity_MembersInjector(mBusProvider, mWifiDiscoveryProvider, mUbntDiscoveryProvider, mSiteManagerProvider, mWifiManagerProvider, mSetupScanPermissionsResolverProvider, routerManagerProvider, mSsoManagerProvider, mAvatarHelperProvider, mSsoActivityDelegateProvider, discoveredDevicesViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SiteActivity instance) {
    // Each get() runs once per injection; an exception from any provider stops the chain and
    // leaves every later field, including the view-model factory, unset.
    UbntActivity_MembersInjector.injectMBus(instance, mBusProvider.get());
    UbntActivity_MembersInjector.injectMWifiDiscovery(instance, mWifiDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMUbntDiscovery(instance, mUbntDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMSiteManager(instance, mSiteManagerProvider.get());
    UbntActivity_MembersInjector.injectMWifiManager(instance, mWifiManagerProvider.get());
    UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, mSetupScanPermissionsResolverProvider.get());
    UbntActivity_MembersInjector.injectRouterManager(instance, routerManagerProvider.get());
    UbntSsoActivity_MembersInjector.injectMSsoManager(instance, mSsoManagerProvider.get());
    UbntSsoActivity_MembersInjector.injectMAvatarHelper(instance, mAvatarHelperProvider.get());
    UbntSsoActivity_MembersInjector.injectMSsoActivityDelegate(instance, mSsoActivityDelegateProvider.get());
    // The only field SiteActivity declares itself, so it is written through this class's own
    // setter rather than a base-class one.
    injectDiscoveredDevicesViewModelFactory(instance, discoveredDevicesViewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so discoveredDevicesViewModelFactory must stay visible to this
   * package; making it private would break this setter. Public and static so another injector can
   * reuse it, the way this class reuses the UbntActivity setters.
   */
  public static void injectDiscoveredDevicesViewModelFactory(SiteActivity instance, DiscoveredDevicesViewModel.Factory discoveredDevicesViewModelFactory) {
    instance.discoveredDevicesViewModelFactory = discoveredDevicesViewModelFactory;
  }
}
