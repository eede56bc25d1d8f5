/*
 * Builds the app's shared services once and hands them to activities, fragments, dialogs, adapters
 * and data classes. A Builder must be given a non-null UbntModule before build(), whose private
 * constructor then runs initialize to wire one provider per service. Each provider is wrapped in
 * DoubleCheck, so the first get() creates the object and every later get() on this component
 * returns that same object. The application context from the module is the root; it feeds the
 * system Wi-Fi and connectivity managers, the SSO manager and Preferences, which in turn feed
 * UbntWifiManager, WifiDiscovery, SiteManager and WifiBroadcastReceiver. Each public inject
 * overload forwards to a private inject method that sets fields on an object created elsewhere,
 * and four accessors expose the shared instances directly.
 */
package com.alvavia.unifihome.component;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.UbntApplication_MembersInjector;
import com.alvavia.unifihome.activity.UbntActivity;
import com.alvavia.unifihome.activity.UbntActivity_MembersInjector;
import com.alvavia.unifihome.activity.UbntSsoActivity;
import com.alvavia.unifihome.activity.UbntSsoActivityDelegate;
import com.alvavia.unifihome.activity.UbntSsoActivityDelegate_MembersInjector;
import com.alvavia.unifihome.activity.UbntSsoActivity_MembersInjector;
import com.alvavia.unifihome.adapter.ClientListAdapter;
import com.alvavia.unifihome.adapter.ClientListAdapter_MembersInjector;
import com.alvavia.unifihome.adapter.DeviceModelSearchAdapter;
import com.alvavia.unifihome.adapter.DeviceModelSearchAdapter_MembersInjector;
import com.alvavia.unifihome.adapter.FamilyAdapter;
import com.alvavia.unifihome.adapter.FamilyAdapter_MembersInjector;
import com.alvavia.unifihome.adapter.PortForwardingAdapter;
import com.alvavia.unifihome.adapter.PortForwardingAdapter_MembersInjector;
import com.alvavia.unifihome.adapter.ProfileAddDeviceAdapter;
import com.alvavia.unifihome.adapter.ProfileAddDeviceAdapter_MembersInjector;
import com.alvavia.unifihome.adapter.ProfileDeviceAdapter;
import com.alvavia.unifihome.adapter.ProfileDeviceAdapter_MembersInjector;
import com.alvavia.unifihome.adapter.RouterListAdapter;
import com.alvavia.unifihome.adapter.RouterListAdapter_MembersInjector;
import com.alvavia.unifihome.adapter.ScheduleAdapter;
import com.alvavia.unifihome.adapter.ScheduleAdapter_MembersInjector;
import com.alvavia.unifihome.adapter.SiteListAdapter;
import com.alvavia.unifihome.adapter.SiteListAdapter_MembersInjector;
import com.alvavia.unifihome.adapter.StaticLeaseAdapter;
import com.alvavia.unifihome.adapter.StaticLeaseAdapter_MembersInjector;
import com.alvavia.unifihome.adapter.UbntDiscoveryListAdapter;
import com.alvavia.unifihome.adapter.UbntDiscoveryListAdapter_MembersInjector;
import com.alvavia.unifihome.adapter.UpdateListAdapter;
import com.alvavia.unifihome.adapter.UpdateListAdapter_MembersInjector;
import com.alvavia.unifihome.data.RouterManager;
import com.alvavia.unifihome.data.RouterManager_MembersInjector;
import com.alvavia.unifihome.data.SiteManager;
import com.alvavia.unifihome.data.SiteManager_Factory;
import com.alvavia.unifihome.data.SiteManager_MembersInjector;
import com.alvavia.unifihome.data.router.RouterImpl;
import com.alvavia.unifihome.data.router.RouterImpl_MembersInjector;
import com.alvavia.unifihome.fragment.CodeGeneratorFragment;
import com.alvavia.unifihome.fragment.GamingWizardDialog;
import com.alvavia.unifihome.fragment.GamingWizardDialog_MembersInjector;
import com.alvavia.unifihome.fragment.PrivacyAgreementDialogFragment;
import com.alvavia.unifihome.fragment.PrivacyAgreementDialogFragment_MembersInjector;
import com.alvavia.unifihome.fragment.RouterListFragment;
import com.alvavia.unifihome.fragment.SiteFragment;
import com.alvavia.unifihome.fragment.TeleportAdoptionDialogFragment;
import com.alvavia.unifihome.fragment.TeleportAdoptionDialogFragment_MembersInjector;
import com.alvavia.unifihome.fragment.TeleportOfferDialog;
import com.alvavia.unifihome.fragment.TeleportOfferDialog_MembersInjector;
import com.alvavia.unifihome.fragment.UbntFragment;
import com.alvavia.unifihome.fragment.UbntFragment_MembersInjector;
import com.alvavia.unifihome.fragment.VPNClientFragment;
import com.alvavia.unifihome.module.UbntModule;
import com.alvavia.unifihome.module.UbntModule_PreferencesFactory;
import com.alvavia.unifihome.module.UbntModule_ProvideApplicationContextFactory;
import com.alvavia.unifihome.module.UbntModule_ProvideBusFactory;
import com.alvavia.unifihome.module.UbntModule_ProvideConnectivityManagerFactory;
import com.alvavia.unifihome.module.UbntModule_ProvideSsoManagerFactory;
import com.alvavia.unifihome.module.UbntModule_ProvideWifiManagerFactory;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew_Factory;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.sso.WebRtcSession;
import com.alvavia.unifihome.network.sso.WebRtcSession_MembersInjector;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.network.wifi.UbntWifiManager_Factory;
import com.alvavia.unifihome.network.wifi.WifiBroadcastReceiver;
import com.alvavia.unifihome.network.wifi.WifiBroadcastReceiver_Factory;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.network.wifi.WifiDiscovery_Factory;
import com.alvavia.unifihome.reporticon.PickDeviceVendorDialogFragment;
import com.alvavia.unifihome.reporticon.PickDeviceVendorDialogFragment_MembersInjector;
import com.alvavia.unifihome.settings.general.timezone.TimeZoneDialogFragment;
import com.alvavia.unifihome.settings.general.timezone.TimeZoneDialogFragment_MembersInjector;
import com.alvavia.unifihome.settings.wireless.country.CountriesDialogFragment;
import com.alvavia.unifihome.settings.wireless.country.CountriesDialogFragment_MembersInjector;
import com.alvavia.unifihome.speedtest.SpeedtestDialog;
import com.alvavia.unifihome.speedtest.SpeedtestDialog_MembersInjector;
import com.alvavia.unifihome.splash.FactoryStateScanDialog;
import com.alvavia.unifihome.splash.FactoryStateScanDialog_MembersInjector;
import com.alvavia.unifihome.splash.PermissionGrantDialog;
import com.alvavia.unifihome.splash.PermissionGrantDialog_MembersInjector;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.Preferences;
import com.alvavia.unifihome.view.UbntWebViewClient;
import com.alvavia.unifihome.view.UbntWebViewClient_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUbntComponent implements UbntComponent {
  /**
   * Each provider field is assigned exactly once in initialize and read afterwards by the
   * accessors and inject methods; none is reassigned, so all consumers of a type share one
   * instance.
   */
  private Provider<Preferences> preferencesProvider;

  private Provider<UbntApplication> provideApplicationContextProvider;

  /**
   * The most widely used provider: nearly every inject method below sets a bus field from it, so
   * all those objects receive the same MainThreadBus instance.
   */
  private Provider<MainThreadBus> provideBusProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<UbntSsoManager> provideSsoManagerProvider;

  private Provider<WifiManager> provideWifiManagerProvider;

  /**
   * Backs siteManager() and the site-manager fields set on the application and activities, so
   * these all refer to one SiteManager.
   */
  private Provider<SiteManager> siteManagerProvider;

  private Provider<UbntDiscoveryNew> ubntDiscoveryNewProvider;

  private Provider<UbntWifiManager> ubntWifiManagerProvider;

  private Provider<WifiBroadcastReceiver> wifiBroadcastReceiverProvider;

  /**
   * Shared by the application, activities, fragments, several data classes and the factory-state
   * dialog; its first get() also builds UbntWifiManager and both system managers it depends on.
   */
  private Provider<WifiDiscovery> wifiDiscoveryProvider;

  /**
   * Only reachable through Builder.build, which has already ensured ubntModule is non-null before
   * initialize reads it.
   */
  private DaggerUbntComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call starts a fresh Builder; every component built from one holds its own separate set of
   * single instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Takes no inputs and no module, so it can come first; later providers for the receiver and
    // SiteManager reuse this one.
    this.ubntDiscoveryNewProvider =
        DoubleCheck.provider(UbntDiscoveryNew_Factory.create());
    // Root of the chain: the module supplies the application object that the Wi-Fi, connectivity,
    // SSO and Preferences providers all draw from.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(UbntModule_ProvideApplicationContextFactory.create(builder.ubntModule));
    // Both system managers read from the same application provider, so they are obtained from one
    // application object.
    this.provideWifiManagerProvider =
        DoubleCheck.provider(
            UbntModule_ProvideWifiManagerFactory.create(
                builder.ubntModule, provideApplicationContextProvider));
    this.provideConnectivityManagerProvider =
        DoubleCheck.provider(
            UbntModule_ProvideConnectivityManagerFactory.create(
                builder.ubntModule, provideApplicationContextProvider));
    // Needs both system managers, which is why it follows them.
    this.ubntWifiManagerProvider =
        DoubleCheck.provider(
            UbntWifiManager_Factory.create(
                provideWifiManagerProvider, provideConnectivityManagerProvider));
    // Worked order: if wifiManager() is called first, it creates the application object,
    // WifiManager, ConnectivityManager and UbntWifiManager; a later first get() here then creates
    // only WifiDiscovery and reuses those three.
    this.wifiDiscoveryProvider =
        DoubleCheck.provider(
            WifiDiscovery_Factory.create(
                provideApplicationContextProvider,
                ubntWifiManagerProvider,
                provideConnectivityManagerProvider));
    // Depends on the module alone; it is placed here only because the receiver below needs it.
    this.provideBusProvider =
        DoubleCheck.provider(UbntModule_ProvideBusFactory.create(builder.ubntModule));
    // Combines the discovery object, WifiDiscovery and the bus, so it must come after all three
    // have been assigned.
    this.wifiBroadcastReceiverProvider =
        DoubleCheck.provider(
            WifiBroadcastReceiver_Factory.create(
                ubntDiscoveryNewProvider, wifiDiscoveryProvider, provideBusProvider));
    this.provideSsoManagerProvider =
        DoubleCheck.provider(
            UbntModule_ProvideSsoManagerFactory.create(
                builder.ubntModule, provideApplicationContextProvider));
    // The instance returned by siteManager() comes from this factory, which receives the discovery
    // objects and the SSO manager directly.
    this.siteManagerProvider =
        DoubleCheck.provider(
            SiteManager_Factory.create(
                wifiDiscoveryProvider, ubntDiscoveryNewProvider, provideSsoManagerProvider));
    // Nothing in initialize depends on Preferences, so it is last; it is read only by
    // preferences() and the SSO activity delegate.
    this.preferencesProvider =
        DoubleCheck.provider(
            UbntModule_PreferencesFactory.create(
                builder.ubntModule, provideApplicationContextProvider));
  }

  @Override
  public void inject(UbntApplication ubntApplication) {
    injectUbntApplication(ubntApplication);
  }

  @Override
  public void inject(UbntActivity ubntActivity) {
    injectUbntActivity(ubntActivity);
  }

  @Override
  public void inject(UbntSsoActivity ubntActivity) {
    injectUbntSsoActivity(ubntActivity);
  }

  @Override
  public void inject(UbntSsoActivityDelegate ubntSsoActivityDelegate) {
    injectUbntSsoActivityDelegate(ubntSsoActivityDelegate);
  }

  @Override
  public void inject(UbntFragment ubntFragment) {
    injectUbntFragment(ubntFragment);
  }

  @Override
  public void inject(SiteFragment ubntFragment) {
    injectSiteFragment(ubntFragment);
  }

  @Override
  public void inject(TimeZoneDialogFragment timeZoneDialogFragment) {
    injectTimeZoneDialogFragment(timeZoneDialogFragment);
  }

  @Override
  public void inject(CountriesDialogFragment countriesDialogFragment) {
    injectCountriesDialogFragment(countriesDialogFragment);
  }

  @Override
  public void inject(UbntWebViewClient webViewClient) {
    injectUbntWebViewClient(webViewClient);
  }

  @Override
  public void inject(SiteListAdapter siteListAdapter) {
    injectSiteListAdapter(siteListAdapter);
  }

  @Override
  public void inject(ClientListAdapter clientListAdapter) {
    injectClientListAdapter(clientListAdapter);
  }

  @Override
  public void inject(UbntDiscoveryListAdapter ubntDiscoveryListAdapter) {
    injectUbntDiscoveryListAdapter(ubntDiscoveryListAdapter);
  }

  @Override
  public void inject(StaticLeaseAdapter staticLeaseAdapter) {
    injectStaticLeaseAdapter(staticLeaseAdapter);
  }

  @Override
  public void inject(PortForwardingAdapter portForwardingAdapter) {
    injectPortForwardingAdapter(portForwardingAdapter);
  }

  @Override
  public void inject(UpdateListAdapter updateListAdapter) {
    injectUpdateListAdapter(updateListAdapter);
  }

  @Override
  public void inject(FamilyAdapter familyAdapter) {
    injectFamilyAdapter(familyAdapter);
  }

  @Override
  public void inject(ScheduleAdapter scheduleAdapter) {
    injectScheduleAdapter(scheduleAdapter);
  }

  @Override
  public void inject(ProfileDeviceAdapter profileDeviceAdapter) {
    injectProfileDeviceAdapter(profileDeviceAdapter);
  }

  @Override
  public void inject(ProfileAddDeviceAdapter profileAddDeviceAdapter) {
    injectProfileAddDeviceAdapter(profileAddDeviceAdapter);
  }

  @Override
  public void inject(RouterListAdapter routerListAdapter) {
    injectRouterListAdapter(routerListAdapter);
  }

  @Override
  public void inject(DeviceModelSearchAdapter deviceModelSearchAdapter) {
    injectDeviceModelSearchAdapter(deviceModelSearchAdapter);
  }

  @Override
  public void inject(SiteManager siteManager) {
    injectSiteManager(siteManager);
  }

  @Override
  public void inject(RouterManager routerManager) {
    injectRouterManager(routerManager);
  }

  @Override
  public void inject(RouterImpl routerImpl) {
    injectRouterImpl(routerImpl);
  }

  @Override
  public void inject(WebRtcSession webRtcSession) {
    injectWebRtcSession(webRtcSession);
  }

  @Override
  public void inject(UbntSsoManager ubntSsoManager) {
  }

  @Override
  public void inject(TeleportAdoptionDialogFragment teleportAdoptionDialogFragment) {
    injectTeleportAdoptionDialogFragment(teleportAdoptionDialogFragment);
  }

  @Override
  public void inject(TeleportOfferDialog teleportOfferDialog) {
    injectTeleportOfferDialog(teleportOfferDialog);
  }

  @Override
  public void inject(GamingWizardDialog gamingWizardDialog) {
    injectGamingWizardDialog(gamingWizardDialog);
  }

  @Override
  public void inject(PrivacyAgreementDialogFragment privacyAgreementDialogFragment) {
    injectPrivacyAgreementDialogFragment(privacyAgreementDialogFragment);
  }

  @Override
  public void inject(VPNClientFragment vpnClientFragment) {
    injectVPNClientFragment(vpnClientFragment);
  }

  @Override
  public void inject(CodeGeneratorFragment codeGeneratorFragment) {
    injectCodeGeneratorFragment(codeGeneratorFragment);
  }

  @Override
  public void inject(RouterListFragment routerListFragment) {
    injectRouterListFragment(routerListFragment);
  }

  @Override
  public void inject(PickDeviceVendorDialogFragment pickDeviceVendorDialogFragment) {
    injectPickDeviceVendorDialogFragment(pickDeviceVendorDialogFragment);
  }

  @Override
  public void inject(SpeedtestDialog speedtestDialog) {
    injectSpeedtestDialog(speedtestDialog);
  }

  @Override
  public void inject(PermissionGrantDialog permissionGrantDialog) {
    injectPermissionGrantDialog(permissionGrantDialog);
  }

  @Override
  public void inject(FactoryStateScanDialog factoryStateScanDialog) {
    injectFactoryStateScanDialog(factoryStateScanDialog);
  }

  @Override
  public Preferences preferences() {
    return preferencesProvider.get();
  }

  @Override
  public SiteManager siteManager() {
    return siteManagerProvider.get();
  }

  @Override
  public UbntSsoManager ssoManager() {
    return provideSsoManagerProvider.get();
  }

  @Override
  public UbntWifiManager wifiManager() {
    return ubntWifiManagerProvider.get();
  }

  /**
   * Worked order on a fresh component: the discovery object is built first; the receiver's get()
   * then creates WifiDiscovery, the application object, both system managers, UbntWifiManager and
   * the bus; the WifiDiscovery get() below reuses the instance the receiver already holds, so both
   * fields refer to one object. The return value is ignored by inject.
   */
  private UbntApplication injectUbntApplication(UbntApplication instance) {
    UbntApplication_MembersInjector.injectMUbntDiscovery(instance, ubntDiscoveryNewProvider.get());
    UbntApplication_MembersInjector.injectMWifiBroadcastReceiver(
        instance, wifiBroadcastReceiverProvider.get());
    UbntApplication_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
    UbntApplication_MembersInjector.injectMSiteManager(instance, siteManagerProvider.get());
    UbntApplication_MembersInjector.injectMConnectivityManager(
        instance, provideConnectivityManagerProvider.get());
    return instance;
  }

  /**
   * Fills the five base activity fields; injectUbntSsoActivity repeats these same calls, so a
   * field added here must be added there too.
   */
  private UbntActivity injectUbntActivity(UbntActivity instance) {
    UbntActivity_MembersInjector.injectMBus(instance, provideBusProvider.get());
    UbntActivity_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMUbntDiscovery(instance, ubntDiscoveryNewProvider.get());
    UbntActivity_MembersInjector.injectMSiteManager(instance, siteManagerProvider.get());
    UbntActivity_MembersInjector.injectMWifiManager(instance, ubntWifiManagerProvider.get());
    return instance;
  }

  /**
   * Fills every UbntActivity field first, through the UbntActivity setters, and then the SSO
   * manager field of the subclass.
   */
  private UbntSsoActivity injectUbntSsoActivity(UbntSsoActivity instance) {
    UbntActivity_MembersInjector.injectMBus(instance, provideBusProvider.get());
    UbntActivity_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
    UbntActivity_MembersInjector.injectMUbntDiscovery(instance, ubntDiscoveryNewProvider.get());
    UbntActivity_MembersInjector.injectMSiteManager(instance, siteManagerProvider.get());
    UbntActivity_MembersInjector.injectMWifiManager(instance, ubntWifiManagerProvider.get());
    UbntSsoActivity_MembersInjector.injectMSsoManager(instance, provideSsoManagerProvider.get());
    return instance;
  }

  /**
   * The first Preferences get() here creates the Preferences instance; the SSO manager comes from
   * the same provider used by SiteManager.
   */
  private UbntSsoActivityDelegate injectUbntSsoActivityDelegate(
      UbntSsoActivityDelegate instance) {
    UbntSsoActivityDelegate_MembersInjector.injectMSsoManager(
        instance, provideSsoManagerProvider.get());
    UbntSsoActivityDelegate_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    return instance;
  }

  /**
   * Base fragment wiring; SiteFragment, VPNClientFragment, CodeGeneratorFragment and
   * RouterListFragment are filled with these same two setters.
   */
  private UbntFragment injectUbntFragment(UbntFragment instance) {
    UbntFragment_MembersInjector.injectMBus(instance, provideBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
    return instance;
  }

  private SiteFragment injectSiteFragment(SiteFragment instance) {
    UbntFragment_MembersInjector.injectMBus(instance, provideBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
    return instance;
  }

  /**
   * This dialog, the country dialog, the web view client and the adapters below receive only the
   * bus, all the same MainThreadBus instance.
   */
  private TimeZoneDialogFragment injectTimeZoneDialogFragment(TimeZoneDialogFragment instance) {
    TimeZoneDialogFragment_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private CountriesDialogFragment injectCountriesDialogFragment(
      CountriesDialogFragment instance) {
    CountriesDialogFragment_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private UbntWebViewClient injectUbntWebViewClient(UbntWebViewClient instance) {
    UbntWebViewClient_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private SiteListAdapter injectSiteListAdapter(SiteListAdapter instance) {
    SiteListAdapter_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private ClientListAdapter injectClientListAdapter(ClientListAdapter instance) {
    ClientListAdapter_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private UbntDiscoveryListAdapter injectUbntDiscoveryListAdapter(
      UbntDiscoveryListAdapter instance) {
    UbntDiscoveryListAdapter_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private StaticLeaseAdapter injectStaticLeaseAdapter(StaticLeaseAdapter instance) {
    StaticLeaseAdapter_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private PortForwardingAdapter injectPortForwardingAdapter(
      PortForwardingAdapter instance) {
    PortForwardingAdapter_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private UpdateListAdapter injectUpdateListAdapter(UpdateListAdapter instance) {
    UpdateListAdapter_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private FamilyAdapter injectFamilyAdapter(FamilyAdapter instance) {
    FamilyAdapter_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private ScheduleAdapter injectScheduleAdapter(ScheduleAdapter instance) {
    ScheduleAdapter_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private ProfileDeviceAdapter injectProfileDeviceAdapter(
      ProfileDeviceAdapter instance) {
    ProfileDeviceAdapter_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private ProfileAddDeviceAdapter injectProfileAddDeviceAdapter(
      ProfileAddDeviceAdapter instance) {
    ProfileAddDeviceAdapter_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private RouterListAdapter injectRouterListAdapter(RouterListAdapter instance) {
    RouterListAdapter_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * This adapter's setter is named injectBus rather than injectMBus, so its field name differs
   * from the other adapters'.
   */
  private DeviceModelSearchAdapter injectDeviceModelSearchAdapter(
      DeviceModelSearchAdapter instance) {
    DeviceModelSearchAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Sets the same three services the SiteManager factory receives, so an externally created
   * SiteManager ends up with the same collaborators as the shared one.
   */
  private SiteManager injectSiteManager(SiteManager instance) {
    SiteManager_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
    SiteManager_MembersInjector.injectMUbntDiscovery(instance, ubntDiscoveryNewProvider.get());
    SiteManager_MembersInjector.injectMSsoManager(instance, provideSsoManagerProvider.get());
    return instance;
  }

  /**
   * Receives the two discovery objects but no SSO manager, unlike SiteManager.
   */
  private RouterManager injectRouterManager(RouterManager instance) {
    RouterManager_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
    RouterManager_MembersInjector.injectMUbntDiscovery(instance, ubntDiscoveryNewProvider.get());
    return instance;
  }

  /**
   * The single WifiDiscovery field is the only one set here.
   */
  private RouterImpl injectRouterImpl(RouterImpl instance) {
    RouterImpl_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
    return instance;
  }

  /**
   * The SSO manager given here is the one returned by ssoManager().
   */
  private WebRtcSession injectWebRtcSession(WebRtcSession instance) {
    WebRtcSession_MembersInjector.injectMSsoManager(instance, provideSsoManagerProvider.get());
    return instance;
  }

  private TeleportAdoptionDialogFragment injectTeleportAdoptionDialogFragment(
      TeleportAdoptionDialogFragment instance) {
    TeleportAdoptionDialogFragment_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus only, the same MainThreadBus instance as the other dialogs.
   */
  private TeleportOfferDialog injectTeleportOfferDialog(TeleportOfferDialog instance) {
    TeleportOfferDialog_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private GamingWizardDialog injectGamingWizardDialog(GamingWizardDialog instance) {
    GamingWizardDialog_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private PrivacyAgreementDialogFragment injectPrivacyAgreementDialogFragment(
      PrivacyAgreementDialogFragment instance) {
    PrivacyAgreementDialogFragment_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Goes through the UbntFragment setters, so only the base fragment's two fields are set.
   */
  private VPNClientFragment injectVPNClientFragment(VPNClientFragment instance) {
    UbntFragment_MembersInjector.injectMBus(instance, provideBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
    return instance;
  }

  private CodeGeneratorFragment injectCodeGeneratorFragment(CodeGeneratorFragment instance) {
    UbntFragment_MembersInjector.injectMBus(instance, provideBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
    return instance;
  }

  /**
   * Same two base fragment fields as the other fragment subclasses.
   */
  private RouterListFragment injectRouterListFragment(RouterListFragment instance) {
    UbntFragment_MembersInjector.injectMBus(instance, provideBusProvider.get());
    UbntFragment_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
    return instance;
  }

  private PickDeviceVendorDialogFragment injectPickDeviceVendorDialogFragment(
      PickDeviceVendorDialogFragment instance) {
    PickDeviceVendorDialogFragment_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  private SpeedtestDialog injectSpeedtestDialog(SpeedtestDialog instance) {
    SpeedtestDialog_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Receives UbntWifiManager before the bus; if neither exists yet, the first get() builds the
   * Wi-Fi chain from the application object up.
   */
  private PermissionGrantDialog injectPermissionGrantDialog(PermissionGrantDialog instance) {
    PermissionGrantDialog_MembersInjector.injectWifiManager(instance, ubntWifiManagerProvider.get());
    PermissionGrantDialog_MembersInjector.injectMBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The WifiDiscovery get() reuses the UbntWifiManager obtained on the line before, so both fields
   * share one Wi-Fi manager.
   */
  private FactoryStateScanDialog injectFactoryStateScanDialog(FactoryStateScanDialog instance) {
    FactoryStateScanDialog_MembersInjector.injectWifiManager(instance, ubntWifiManagerProvider.get());
    FactoryStateScanDialog_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
    return instance;
  }

  /**
   * Holds the module until build(); no other input is needed to create the component.
   */
  public static final class Builder {
    private UbntModule ubntModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the module's class if ubntModule was never called;
     * otherwise each call builds a new component with its own single instances.
     */
    public UbntComponent build() {
      if (ubntModule == null) {
        throw new IllegalStateException(UbntModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUbntComponent(this);
    }

    /**
     * Rejects null with a NullPointerException from checkNotNull; a later call replaces an earlier
     * module, and the builder is returned for chaining.
     */
    public Builder ubntModule(UbntModule ubntModule) {
      this.ubntModule = Preconditions.checkNotNull(ubntModule);
      return this;
    }
  }
}
