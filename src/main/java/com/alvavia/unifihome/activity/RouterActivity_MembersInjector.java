/*
 * Holds one Provider per injected field of RouterActivity and turns each into a field write:
 * injectMembers calls get on each provider once and passes the value to a static setter. It uses
 * UbntActivity_MembersInjector and UbntSsoActivity_MembersInjector for the fields they own, and
 * the four setters at the bottom for the rest. The providers are fixed at construction, so one
 * injector can fill any number of activities, each getting whatever its provider returns at that
 * moment. create is only a static path to the constructor, and the public setters let a single
 * field be set without building the whole injector.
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
import com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesViewModel;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.Preferences;
import com.alvavia.unifihome.util.SetupScanPermissionsResolver;
import com.alvavia.unifihome.util.UserAvatarHelperImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects RouterActivity: the UbntActivity and UbntSsoActivity fields first, then its own.
 */
public final class RouterActivity_MembersInjector implements MembersInjector<RouterActivity> {
  /**
   * Providers are kept in the same order as the constructor parameters and the writes in
   * injectMembers; none is read until injectMembers runs.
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

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PasswordManager> passwordManagerProvider;

  private final Provider<AmplifiManager> amplifiManagerProvider;

  private final Provider<DiscoveredDevicesViewModel.Factory> discoveredDevicesViewModelFactoryProvider;

  /**
   * Stores the fourteen providers as given, without checks, so a null provider passes here and
   * fails only later with a NullPointerException when injectMembers calls get on it.
   */
  public RouterActivity_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<UbntSsoManager> mSsoManagerProvider,
      Provider<UserAvatarHelperImpl> mAvatarHelperProvider,
      Provider<UbntSsoActivityDelegate> mSsoActivityDelegateProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PasswordManager> passwordManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider,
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
    this.preferencesProvider = preferencesProvider;
    this.passwordManagerProvider = passwordManagerProvider;
    this.amplifiManagerProvider = amplifiManagerProvider;
    this.discoveredDevicesViewModelFactoryProvider = discoveredDevicesViewModelFactoryProvider;
  }

  /**
   * Returns a new injector on each call, holding the same fourteen providers; the parameters are
   * positional, but each has its own Provider type, so a swapped pair fails to compile rather than
   * wiring the wrong object.
   */
  public static MembersInjector<RouterActivity> create(Provider<MainThreadBus> mBusProvider,
      Provider<WifiDiscovery> mWifiDiscoveryProvider,
      Provider<UbntDiscoveryNew> mUbntDiscoveryProvider,
      Provider<SiteManager> mSiteManagerProvider,
      Provider<UbntWifiManager> mWifiManagerProvider,
      Provider<SetupScanPermissionsResolver> mSetupScanPermissionsResolverProvider,
      Provider<RouterManager> routerManagerProvider,
      Provider<UbntSsoManager> mSsoManagerProvider,
      Provider<UserAvatarHelperImpl> mAvatarHelperProvider,
      Provider<UbntSsoActivityDelegate> mSsoActivityDelegateProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PasswordManager> passwordManagerProvider,
      Provider<AmplifiManager> amplifiManagerProvider,
      Provider<DiscoveredDevicesViewModel.Factory> discoveredDevicesViewModelFactoryProvider) {
    return new RouterActivity_MembersInjector(mBusProvider, mWifiDiscoveryProvider, mUbntDiscoveryProvider, mSiteManagerProvider, mWifiManagerProvider, mSetupScanPermissionsResolverProvider, routerManagerProvider, mSsoManagerProvider, mAvatarHelperProvider, mSsoActivityDelegateProvider, preferencesProvider, passwordManagerProvider, amplifiManagerProvider, discoveredDevicesViewModelFactoryProvider);
  }

  /**
   * Fills every field on each call, so injecting the same activity twice reads every provider
   * again and overwrites the earlier values.
   */
  @Override
  public void injectMembers(RouterActivity instance) {
    // Fields owned by UbntActivity_MembersInjector and UbntSsoActivity_MembersInjector are written
    // through their static setters, which accept this RouterActivity instance; each get runs just
    // before its own write.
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
    // If any get throws, injection stops there: fields written above keep their new values and
    // those below stay as they were.
    injectPreferences(instance, preferencesProvider.get());
    injectPasswordManager(instance, passwordManagerProvider.get());
    injectAmplifiManager(instance, amplifiManagerProvider.get());
    injectDiscoveredDevicesViewModelFactory(instance, discoveredDevicesViewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must be visible from this package
   * and passing null simply leaves it null.
   */
  public static void injectPreferences(RouterActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPasswordManager(RouterActivity instance, PasswordManager passwordManager) {
    instance.passwordManager = passwordManager;
  }

  public static void injectAmplifiManager(RouterActivity instance, AmplifiManager amplifiManager) {
    instance.amplifiManager = amplifiManager;
  }

  /**
   * Like the other setters, this one can be called on its own, for example to give an activity a
   * different factory without going through the providers.
   */
  public static void injectDiscoveredDevicesViewModelFactory(RouterActivity instance, DiscoveredDevicesViewModel.Factory discoveredDevicesViewModelFactory) {
    instance.discoveredDevicesViewModelFactory = discoveredDevicesViewModelFactory;
  }
}
