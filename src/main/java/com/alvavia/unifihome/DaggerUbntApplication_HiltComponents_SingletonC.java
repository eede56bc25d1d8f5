/*
 * Wires the application's object graph as a tree of nested Dagger Hilt components: one singleton
 * root, an activity-retained level under it, then activity, fragment, view, view-model and service
 * levels, each built from its parent through a small builder class. Each level holds providers
 * that construct a type on demand by switching on an integer id, and scoped bindings are wrapped
 * so the first instance is cached for the life of that component object. Inject methods copy
 * provider results into fields of Android classes, superclass fields first. Components must be
 * built top-down, because a child takes its parents' instances, and the root cannot be built
 * without an application context module.
 */
package com.alvavia.unifihome;

import android.app.Activity;
import android.app.Service;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.cyritro.sweetblue.BleManager;
import com.alvavia.unifihome.activity.ConfigureExtenderActivity;
import com.alvavia.unifihome.activity.ConfigureExtenderActivity_MembersInjector;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.activity.RouterActivity_MembersInjector;
import com.alvavia.unifihome.activity.Setup3rdPartyActivity;
import com.alvavia.unifihome.activity.Setup3rdPartyActivity_MembersInjector;
import com.alvavia.unifihome.activity.Setup3rdPartyBleScanActivity;
import com.alvavia.unifihome.activity.Setup3rdPartyBleScanActivity_MembersInjector;
import com.alvavia.unifihome.activity.SetupRouterActivity;
import com.alvavia.unifihome.activity.SetupRouterActivity_MembersInjector;
import com.alvavia.unifihome.activity.SiteActivity;
import com.alvavia.unifihome.activity.SiteActivity_MembersInjector;
import com.alvavia.unifihome.activity.UbntActivity_MembersInjector;
import com.alvavia.unifihome.activity.UbntSsoActivityDelegate;
import com.alvavia.unifihome.activity.UbntSsoActivityDelegate_Factory;
import com.alvavia.unifihome.activity.UbntSsoActivityDelegate_MembersInjector;
import com.alvavia.unifihome.activity.UbntSsoActivity_MembersInjector;
import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.data.AmplifiManager_Factory;
import com.alvavia.unifihome.data.AmplifiManager_MembersInjector;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.data.RouterManager;
import com.alvavia.unifihome.data.RouterManager_Factory;
import com.alvavia.unifihome.data.RouterManager_MembersInjector;
import com.alvavia.unifihome.data.SiteManager;
import com.alvavia.unifihome.fragment.ConfigureAboutFragment;
import com.alvavia.unifihome.fragment.ConfigureExtenderFragment;
import com.alvavia.unifihome.fragment.ConfigureExtenderFragment_MembersInjector;
import com.alvavia.unifihome.fragment.ConfigureFragment;
import com.alvavia.unifihome.fragment.ConfigureGeneralFragment;
import com.alvavia.unifihome.fragment.ConfigureGeneralFragment_MembersInjector;
import com.alvavia.unifihome.fragment.ConfigureSupportInfoFragment;
import com.alvavia.unifihome.fragment.DeviceAssignVendorFragment;
import com.alvavia.unifihome.fragment.GamingWizardDialog;
import com.alvavia.unifihome.fragment.GamingWizardDialog_MembersInjector;
import com.alvavia.unifihome.fragment.PortForwardingsFragment;
import com.alvavia.unifihome.fragment.PrivacyAgreementDialogFragment;
import com.alvavia.unifihome.fragment.PrivacyAgreementDialogFragment_MembersInjector;
import com.alvavia.unifihome.fragment.RouterEnterPINFragment;
import com.alvavia.unifihome.fragment.RouterListFragment;
import com.alvavia.unifihome.fragment.Setup3rdPartyConfigFragment;
import com.alvavia.unifihome.fragment.Setup3rdPartyConfigFragment_MembersInjector;
import com.alvavia.unifihome.fragment.Setup3rdPartyRoutersFragment;
import com.alvavia.unifihome.fragment.Setup3rdPartyRoutersFragment_MembersInjector;
import com.alvavia.unifihome.fragment.SetupExtendersListFragment;
import com.alvavia.unifihome.fragment.SetupExtendersListFragment_MembersInjector;
import com.alvavia.unifihome.fragment.SetupRouterFragment;
import com.alvavia.unifihome.fragment.StaticLeasesFragment;
import com.alvavia.unifihome.fragment.TeleportAdoptionDialogFragment;
import com.alvavia.unifihome.fragment.TeleportAdoptionDialogFragment_MembersInjector;
import com.alvavia.unifihome.fragment.UbntFragment_MembersInjector;
import com.alvavia.unifihome.fragment.UpdateFragment;
import com.alvavia.unifihome.login.LoginActivity;
import com.alvavia.unifihome.login.LoginActivity_MembersInjector;
import com.alvavia.unifihome.login.LoginViewModel;
import com.alvavia.unifihome.module.BleModule;
import com.alvavia.unifihome.module.BleModule_ProvidesBleManagerFactory;
import com.alvavia.unifihome.module.UbntModule;
import com.alvavia.unifihome.module.UbntModule_LifecycleFactory;
import com.alvavia.unifihome.module.UbntModule_ProvideBusFactory;
import com.alvavia.unifihome.module.UbntModule_ProvideConnectivityManagerFactory;
import com.alvavia.unifihome.module.UbntModule_ProvideSodiumFactory;
import com.alvavia.unifihome.module.UbntModule_ProvideSsoManagerFactory;
import com.alvavia.unifihome.module.UbntModule_ProvideWifiManagerFactory;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.iot.IotDevice;
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.network.wifi.UbntWifiManager_Factory;
import com.alvavia.unifihome.network.wifi.UbntWifiManager_MembersInjector;
import com.alvavia.unifihome.network.wifi.WifiBroadcastReceiver;
import com.alvavia.unifihome.network.wifi.WifiBroadcastReceiver_Factory;
import com.alvavia.unifihome.network.wifi.WifiBroadcastReceiver_MembersInjector;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.reporticon.PickDeviceVendorDialogFragment;
import com.alvavia.unifihome.reporticon.PickDeviceVendorDialogFragment_MembersInjector;
import com.alvavia.unifihome.settings.general.timezone.TimeZoneDialogFragment;
import com.alvavia.unifihome.settings.general.timezone.TimeZoneDialogFragment_MembersInjector;
import com.alvavia.unifihome.settings.wireless.country.CountriesDialogFragment;
import com.alvavia.unifihome.settings.wireless.country.CountriesDialogFragment_MembersInjector;
import com.alvavia.unifihome.splash.FactoryStateScanDialogFragment;
import com.alvavia.unifihome.splash.FactoryStateScanDialogFragment_MembersInjector;
import com.alvavia.unifihome.splash.PermissionGrantFragmentDialog;
import com.alvavia.unifihome.splash.PermissionGrantFragmentDialog_MembersInjector;
import com.alvavia.unifihome.splash.SplashActivity;
import com.alvavia.unifihome.splash.SplashActivity_MembersInjector;
import com.alvavia.unifihome.splash.SplashViewModel;
import com.alvavia.unifihome.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.teleport.connect.TeleportConnectFragment;
import com.alvavia.unifihome.teleport.connect.TeleportConnectFragment_MembersInjector;
import com.alvavia.unifihome.teleport.connect.TeleportConnectViewModel;
import com.alvavia.unifihome.teleport.connect.TeleportConnectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.teleport.dashboard.TeleportDashboardFragment;
import com.alvavia.unifihome.teleport.dashboard.TeleportDashboardViewModel;
import com.alvavia.unifihome.teleport.dashboard.TeleportDashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.teleport.network.TeleportNetwork;
import com.alvavia.unifihome.teleport.network.connectivity.ConnectivityMonitor;
import com.alvavia.unifihome.teleport.network.evostream.Evostream;
import com.alvavia.unifihome.teleport.network.teleport.Teleport;
import com.alvavia.unifihome.teleport.network.teleport.TeleportModule;
import com.alvavia.unifihome.teleport.network.teleport.TeleportModule_TeleportApiFactory;
import com.alvavia.unifihome.teleport.network.teleport.TeleportModule_TeleportOkHttpClientFactory;
import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApi;
import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApiDataSource;
import com.alvavia.unifihome.teleport.network.teleport.prefs.TeleportPrefsDataSource;
import com.alvavia.unifihome.teleport.network.vpn.VpnService;
import com.alvavia.unifihome.teleport.network.vpn.VpnService_MembersInjector;
import com.alvavia.unifihome.teleport.session.TeleportContainerViewModel;
import com.alvavia.unifihome.teleport.session.TeleportContainerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.teleport.session.TeleportRouterDataSource;
import com.alvavia.unifihome.teleport.session.TeleportSession;
import com.alvavia.unifihome.teleport.view.TeleportServiceContainerActivity;
import com.alvavia.unifihome.teleport.view.TeleportServiceContainerFragment;
import com.alvavia.unifihome.ui.account.AccountFragment;
import com.alvavia.unifihome.ui.account.AccountViewModel;
import com.alvavia.unifihome.ui.account.AccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.amplifi_devices.AmplifiDevicesFragmentViewModel;
import com.alvavia.unifihome.ui.amplifi_devices.AmplifiDevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.client.ClientDetailsFragment;
import com.alvavia.unifihome.ui.client.ClientDetailsFragment_MembersInjector;
import com.alvavia.unifihome.ui.client.ClientDetailsViewModel;
import com.alvavia.unifihome.ui.dashboard.router.RouterFragment;
import com.alvavia.unifihome.ui.dashboard.router.RouterFragment_MembersInjector;
import com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesDialog;
import com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesDialog_MembersInjector;
import com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesViewModel;
import com.alvavia.unifihome.ui.devices.DevicesFragment;
import com.alvavia.unifihome.ui.devices.DevicesFragmentViewModel;
import com.alvavia.unifihome.ui.devices.DevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.devices.type.DevicesByTypeFragment;
import com.alvavia.unifihome.ui.devices.type.DevicesByTypeFragment_MembersInjector;
import com.alvavia.unifihome.ui.groups.add.AddGroupFragment;
import com.alvavia.unifihome.ui.groups.add.AddGroupFragmentViewModel;
import com.alvavia.unifihome.ui.groups.add.AddGroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.groups.add.GroupEnterNameFragment;
import com.alvavia.unifihome.ui.groups.add.GroupManageRulesFragment;
import com.alvavia.unifihome.ui.groups.add.GroupManageRulesFragment_MembersInjector;
import com.alvavia.unifihome.ui.groups.add.GroupSelectDeviceFragmentViewModel;
import com.alvavia.unifihome.ui.groups.add.GroupSelectDeviceFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.groups.add.GroupSelectDevicesFragment;
import com.alvavia.unifihome.ui.groups.group.GroupFragment;
import com.alvavia.unifihome.ui.groups.group.GroupFragmentViewModel;
import com.alvavia.unifihome.ui.groups.group.GroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.groups.group.details.GroupDetailsFragment;
import com.alvavia.unifihome.ui.groups.group.details.GroupDetailsFragmentViewModel;
import com.alvavia.unifihome.ui.groups.group.details.GroupDetailsFragment_MembersInjector;
import com.alvavia.unifihome.ui.groups.group.devices.GroupDevicesFragment;
import com.alvavia.unifihome.ui.groups.group.devices.GroupDevicesFragmentViewModel;
import com.alvavia.unifihome.ui.groups.group.devices.GroupDevicesFragment_MembersInjector;
import com.alvavia.unifihome.ui.groups.rule.RuleFragment;
import com.alvavia.unifihome.ui.groups.rule.RuleFragmentViewModel;
import com.alvavia.unifihome.ui.groups.rule.RuleFragment_MembersInjector;
import com.alvavia.unifihome.ui.guest.GuestTabFragment;
import com.alvavia.unifihome.ui.guest.network.GuestNetworkFragment;
import com.alvavia.unifihome.ui.guest.network.GuestNetworkFragmentViewModel;
import com.alvavia.unifihome.ui.guest.network.GuestNetworkFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.guest.network.GuestNetworkFragment_MembersInjector;
import com.alvavia.unifihome.ui.guest.network.configure.ConfigureGuestNetworkFragment;
import com.alvavia.unifihome.ui.guest.network.configure.ConfigureGuestNetworkFragmentViewModel;
import com.alvavia.unifihome.ui.guest.network.configure.ConfigureGuestNetworkFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.guest.teleport.TeleportFragment;
import com.alvavia.unifihome.ui.guest.teleport.TeleportFragmentViewModel;
import com.alvavia.unifihome.ui.guest.teleport.TeleportFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.guest.teleport.TeleportFragment_MembersInjector;
import com.alvavia.unifihome.ui.guest.teleport.client.TeleportClientFragment;
import com.alvavia.unifihome.ui.guest.teleport.client.TeleportClientFragmentViewModel;
import com.alvavia.unifihome.ui.guest.teleport.client.TeleportClientFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.guest.teleport.common.TeleportClientsViewModel;
import com.alvavia.unifihome.ui.guest.teleport.common.TeleportClientsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.iot.IotDashboardFragment;
import com.alvavia.unifihome.ui.iot.IotDashboardFragment_MembersInjector;
import com.alvavia.unifihome.ui.iot.IotDashboardViewModel;
import com.alvavia.unifihome.ui.iot.ports.IotAdpPortsFragment;
import com.alvavia.unifihome.ui.iot.ports.IotAdpPortsFragment_MembersInjector;
import com.alvavia.unifihome.ui.iot.ports.IotPePortsFragment;
import com.alvavia.unifihome.ui.iot.ports.IotPePortsFragment_MembersInjector;
import com.alvavia.unifihome.ui.setup.device.SetupExtenderActivity;
import com.alvavia.unifihome.ui.setup.device.SetupExtenderActivity_MembersInjector;
import com.alvavia.unifihome.ui.setup.device.SetupExtenderFragment;
import com.alvavia.unifihome.ui.site.SiteFragment;
import com.alvavia.unifihome.ui.site.SiteFragmentViewModel;
import com.alvavia.unifihome.ui.site.SiteFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.site.SiteFragment_MembersInjector;
import com.alvavia.unifihome.ui.speedtest.SpeedTestDialogFragment;
import com.alvavia.unifihome.ui.speedtest.SpeedTestDialogFragment_MembersInjector;
import com.alvavia.unifihome.ui.status.HealthTabFragment;
import com.alvavia.unifihome.ui.status.diagnose.DiagnosticsFragment;
import com.alvavia.unifihome.ui.status.diagnose.DiagnosticsFragmentViewModel;
import com.alvavia.unifihome.ui.status.diagnose.DiagnosticsFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.status.traffic.TrafficFragment;
import com.alvavia.unifihome.ui.status.traffic.TrafficFragmentViewModel;
import com.alvavia.unifihome.ui.status.traffic.TrafficFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alvavia.unifihome.ui.status.traffic.TrafficFragment_MembersInjector;
import com.alvavia.unifihome.util.AppTimeoutManager;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.Preferences;
import com.alvavia.unifihome.util.SetupScanPermissionsResolver;
import com.alvavia.unifihome.util.UserAvatarHelperImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds no state and has a private constructor, so the only way in is builder(); every other
 * component is reached from the root that builder returns, through the retained, activity,
 * fragment, view-model and service builders below.
 */
public final class DaggerUbntApplication_HiltComponents_SingletonC {
  /**
   * Private so the class is never instantiated; only the static builder() and the nested types are
   * used.
   */
  private DaggerUbntApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call, so modules set on one builder never affect a root built
   * from another builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances for the root component. Only the application context module has to
   * be supplied by the caller; the BLE, teleport and main modules fall back to default-constructed
   * instances inside build() when they were never set.
   */
  public static final class Builder {
    /**
     * Source of the application Context for every root binding that needs one: Wi-Fi discovery,
     * the Wi-Fi and connectivity system services, preferences and the BLE manager. It stays null
     * until set, and build() refuses to continue while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private BleModule bleModule;

    private TeleportModule teleportModule;

    private UbntModule ubntModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null module
     * fails here at the call site rather than later inside build(); the three other module setters
     * behave the same way and all return this for chaining.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder bleModule(BleModule bleModule) {
      this.bleModule = Preconditions.checkNotNull(bleModule);
      return this;
    }

    /**
     * Checks only that the argument is not null and then drops it: no field stores the module and
     * the builder is returned unchanged, so calling this has no effect on the component that
     * build() produces.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder teleportModule(TeleportModule teleportModule) {
      this.teleportModule = Preconditions.checkNotNull(teleportModule);
      return this;
    }

    public Builder ubntModule(UbntModule ubntModule) {
      this.ubntModule = Preconditions.checkNotNull(ubntModule);
      return this;
    }

    /**
     * Throws IllegalStateException when applicationContextModule was never set, because
     * checkBuilderRequirement rejects a null field. The three optional modules are created with
     * their no-argument constructors only when absent, so modules passed in earlier are kept.
     * Since the defaults are written back into the builder's fields, a second build() on the same
     * builder reuses those module objects, yet each call still returns a new SingletonCImpl with
     * its own, separate cache of singletons.
     */
    public UbntApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (bleModule == null) {
        this.bleModule = new BleModule();
      }
      if (teleportModule == null) {
        this.teleportModule = new TeleportModule();
      }
      if (ubntModule == null) {
        this.ubntModule = new UbntModule();
      }
      return new SingletonCImpl(applicationContextModule, bleModule, teleportModule, ubntModule);
    }
  }

  /**
   * Needs nothing beyond the root, so build() can be called at any time and as often as wanted;
   * each call yields a new retained component with its own cached lifecycle, RouterManager and
   * TeleportRouterDataSource, none shared with earlier retained components.
   */
  private static final class ActivityRetainedCBuilder implements UbntApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * No checks are needed because the only input is the root reference fixed at construction.
     */
    @Override
    public UbntApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Creates activity components under one fixed retained component, so all activities built
   * through the same builder share that retained component's RouterManager.
   */
  private static final class ActivityCBuilder implements UbntApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Mutable and never cleared after build(), so a second build() on this builder without a new
     * activity() call would hand the same activity to the new component.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Rejects null with NullPointerException and returns this builder so the call can be chained
     * into build().
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException if activity() was never called, because checkBuilderRequirement
     * rejects the null field.
     */
    @Override
    public UbntApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Bound to one activity component, so every fragment component it builds can reach that
   * activity's cached permission resolver, sign-on delegate and discovered-devices factory.
   */
  private static final class FragmentCBuilder implements UbntApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required input; build() throws IllegalStateException while it is still null.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null is rejected here with NullPointerException, before build() would have to report it.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * The fragment is checked and passed to the new component, which uses it only as the argument
     * of its initialize() step.
     */
    @Override
    public UbntApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Carries the whole parent chain of a fragment component, down to the fragment level, so a view
   * component built here sits below that fragment.
   */
  private static final class ViewWithFragmentCBuilder implements UbntApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Required input; build() throws IllegalStateException while it is still null.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Rejects null with NullPointerException and returns this builder for chaining.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Passes all four parents plus the checked view into the new component.
     */
    @Override
    public UbntApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Same shape as the fragment-bound view builder, but its parent chain stops at an activity
   * component, so no fragment level sits above views built here.
   */
  private static final class ViewCBuilder implements UbntApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Rejects null with NullPointerException; the value is only checked again in build().
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException when view() was never called.
     */
    @Override
    public UbntApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle before build(). It links only to the
   * root and a retained component, not to an activity, so every view-model binding in
   * ViewModelCImpl draws only on singleton and retained-level objects.
   */
  private static final class ViewModelCBuilder implements UbntApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required input; left null, it makes build() throw IllegalStateException.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Rejects null with NullPointerException and returns the builder so both setters can be
     * chained.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both requirements are checked in order, so a builder missing both reports the
     * SavedStateHandle first.
     */
    @Override
    public UbntApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Parented by the root alone, so a service component can see only singleton bindings and never a
   * RouterManager or any activity-level object.
   */
  private static final class ServiceCBuilder implements UbntApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Rejects null with NullPointerException and returns the builder for chaining.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException when service() was never called.
     */
    @Override
    public UbntApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * View component below a fragment. It stores references to its four parents and declares no
   * providers or inject methods of its own in this class.
   */
  private static final class ViewWithFragmentCImpl extends UbntApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * Copies the parent references only; nothing is initialized lazily, so construction cannot
     * fail.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for one fragment. It injects fragments from root singletons, a few activity-level
   * objects and five assisted view-model factories that it caches per fragment component, and it
   * hands out builders for views nested in the fragment.
   */
  private static final class FragmentCImpl extends UbntApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Field initializers run before the constructor body, so this self reference is already set
     * when initialize() passes it to each SwitchingProvider.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Five assisted factory providers follow. Each is cached per fragment component, and each
     * factory reads RouterManager from the retained component only when its create() runs.
     */
    private Provider<ClientDetailsViewModel.Factory> clientDetailsViewModelFactoryProvider;

    private Provider<GroupDetailsFragmentViewModel.Factory> groupDetailsFragmentViewModelFactoryProvider;

    private Provider<GroupDevicesFragmentViewModel.Factory> groupDevicesFragmentViewModelFactoryProvider;

    private Provider<RuleFragmentViewModel.Factory> ruleFragmentViewModelFactoryProvider;

    private Provider<IotDashboardViewModel.Factory> iotDashboardViewModelFactoryProvider;

    /**
     * Stores the three parent references before initialize(), because the providers created there
     * capture them.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      initialize(fragmentParam);

    }

    /**
     * SingleCheck caches the first factory without locking, so two threads racing on the first
     * get() could each build one. The factories carry no fields of their own, so either copy
     * behaves the same. Ids 0 to 4 select the matching case in this class's SwitchingProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      this.clientDetailsViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ClientDetailsViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.groupDetailsFragmentViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<GroupDetailsFragmentViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.groupDevicesFragmentViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<GroupDevicesFragmentViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.ruleFragmentViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<RuleFragmentViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.iotDashboardViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<IotDashboardViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
    }

    /**
     * Delegates to the activity, so a fragment and its host use the same view-model key set; the
     * activity still creates a new ViewModelCBuilder on every call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component as the parent, so views built from it can reach fragment,
     * activity, retained and root bindings.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Each public inject method returns nothing and forwards to a private helper ending in 2; the
     * helper sets the fields and returns the same instance it was given.
     */
    @Override
    public void injectConfigureAboutFragment(ConfigureAboutFragment configureAboutFragment) {
      injectConfigureAboutFragment2(configureAboutFragment);
    }

    @Override
    public void injectConfigureExtenderFragment(
        ConfigureExtenderFragment configureExtenderFragment) {
      injectConfigureExtenderFragment2(configureExtenderFragment);
    }

    @Override
    public void injectConfigureFragment(ConfigureFragment configureFragment) {
      injectConfigureFragment2(configureFragment);
    }

    @Override
    public void injectConfigureGeneralFragment(ConfigureGeneralFragment configureGeneralFragment) {
      injectConfigureGeneralFragment2(configureGeneralFragment);
    }

    @Override
    public void injectConfigureSupportInfoFragment(
        ConfigureSupportInfoFragment configureSupportInfoFragment) {
      injectConfigureSupportInfoFragment2(configureSupportInfoFragment);
    }

    @Override
    public void injectDeviceAssignVendorFragment(
        DeviceAssignVendorFragment deviceAssignVendorFragment) {
      injectDeviceAssignVendorFragment2(deviceAssignVendorFragment);
    }

    @Override
    public void injectGamingWizardDialog(GamingWizardDialog gamingWizardDialog) {
      injectGamingWizardDialog2(gamingWizardDialog);
    }

    @Override
    public void injectPortForwardingsFragment(PortForwardingsFragment portForwardingsFragment) {
      injectPortForwardingsFragment2(portForwardingsFragment);
    }

    @Override
    public void injectPrivacyAgreementDialogFragment(
        PrivacyAgreementDialogFragment privacyAgreementDialogFragment) {
      injectPrivacyAgreementDialogFragment2(privacyAgreementDialogFragment);
    }

    @Override
    public void injectRouterEnterPINFragment(RouterEnterPINFragment routerEnterPINFragment) {
      injectRouterEnterPINFragment2(routerEnterPINFragment);
    }

    @Override
    public void injectRouterListFragment(RouterListFragment routerListFragment) {
      injectRouterListFragment2(routerListFragment);
    }

    @Override
    public void injectSetup3rdPartyConfigFragment(
        Setup3rdPartyConfigFragment setup3rdPartyConfigFragment) {
      injectSetup3rdPartyConfigFragment2(setup3rdPartyConfigFragment);
    }

    @Override
    public void injectSetup3rdPartyRoutersFragment(
        Setup3rdPartyRoutersFragment setup3rdPartyRoutersFragment) {
      injectSetup3rdPartyRoutersFragment2(setup3rdPartyRoutersFragment);
    }

    @Override
    public void injectSetupExtendersListFragment(
        SetupExtendersListFragment setupExtendersListFragment) {
      injectSetupExtendersListFragment2(setupExtendersListFragment);
    }

    @Override
    public void injectSetupRouterFragment(SetupRouterFragment setupRouterFragment) {
      injectSetupRouterFragment2(setupRouterFragment);
    }

    @Override
    public void injectStaticLeasesFragment(StaticLeasesFragment staticLeasesFragment) {
      injectStaticLeasesFragment2(staticLeasesFragment);
    }

    @Override
    public void injectTeleportAdoptionDialogFragment(
        TeleportAdoptionDialogFragment teleportAdoptionDialogFragment) {
      injectTeleportAdoptionDialogFragment2(teleportAdoptionDialogFragment);
    }

    @Override
    public void injectUpdateFragment(UpdateFragment updateFragment) {
      injectUpdateFragment2(updateFragment);
    }

    /**
     * Empty body: the component sets no fields on this fragment, so the call only satisfies the
     * component interface. The same holds for the following empty inject methods through
     * injectTeleportServiceContainerFragment.
     */
    @Override
    public void injectAddGroupFragment(AddGroupFragment addGroupFragment) {
    }

    @Override
    public void injectConfigureGuestNetworkFragment(
        ConfigureGuestNetworkFragment configureGuestNetworkFragment) {
    }

    @Override
    public void injectDevicesFragment(DevicesFragment devicesFragment) {
    }

    @Override
    public void injectDiagnosticsFragment(DiagnosticsFragment diagnosticsFragment) {
    }

    @Override
    public void injectGroupEnterNameFragment(GroupEnterNameFragment groupEnterNameFragment) {
    }

    @Override
    public void injectGroupFragment(GroupFragment groupFragment) {
    }

    @Override
    public void injectGroupSelectDevicesFragment(
        GroupSelectDevicesFragment groupSelectDevicesFragment) {
    }

    @Override
    public void injectGuestTabFragment(GuestTabFragment guestTabFragment) {
    }

    @Override
    public void injectHealthTabFragment(HealthTabFragment healthTabFragment) {
    }

    @Override
    public void injectTeleportClientFragment(TeleportClientFragment teleportClientFragment) {
    }

    @Override
    public void injectTeleportDashboardFragment(TeleportDashboardFragment teleportDashboardFragment) {
    }

    @Override
    public void injectTeleportServiceContainerFragment(
        TeleportServiceContainerFragment teleportServiceContainerFragment) {
    }

    /**
     * Forwards like the others; the helper below sets fields through two different injector
     * classes.
     */
    @Override
    public void injectPickDeviceVendorDialogFragment(
        PickDeviceVendorDialogFragment pickDeviceVendorDialogFragment) {
      injectPickDeviceVendorDialogFragment2(pickDeviceVendorDialogFragment);
    }

    @Override
    public void injectTimeZoneDialogFragment(TimeZoneDialogFragment timeZoneDialogFragment) {
      injectTimeZoneDialogFragment2(timeZoneDialogFragment);
    }

    @Override
    public void injectCountriesDialogFragment(CountriesDialogFragment countriesDialogFragment) {
      injectCountriesDialogFragment2(countriesDialogFragment);
    }

    @Override
    public void injectFactoryStateScanDialogFragment(
        FactoryStateScanDialogFragment factoryStateScanDialogFragment) {
      injectFactoryStateScanDialogFragment2(factoryStateScanDialogFragment);
    }

    @Override
    public void injectPermissionGrantFragmentDialog(
        PermissionGrantFragmentDialog permissionGrantFragmentDialog) {
      injectPermissionGrantFragmentDialog2(permissionGrantFragmentDialog);
    }

    @Override
    public void injectTeleportConnectFragment(TeleportConnectFragment teleportConnectFragment) {
      injectTeleportConnectFragment2(teleportConnectFragment);
    }

    @Override
    public void injectAccountFragment(AccountFragment accountFragment) {
      injectAccountFragment2(accountFragment);
    }

    @Override
    public void injectClientDetailsFragment(ClientDetailsFragment clientDetailsFragment) {
      injectClientDetailsFragment2(clientDetailsFragment);
    }

    @Override
    public void injectRouterFragment(RouterFragment routerFragment) {
      injectRouterFragment2(routerFragment);
    }

    @Override
    public void injectDiscoveredDevicesDialog(DiscoveredDevicesDialog discoveredDevicesDialog) {
      injectDiscoveredDevicesDialog2(discoveredDevicesDialog);
    }

    @Override
    public void injectDevicesByTypeFragment(DevicesByTypeFragment devicesByTypeFragment) {
      injectDevicesByTypeFragment2(devicesByTypeFragment);
    }

    @Override
    public void injectGroupManageRulesFragment(
        GroupManageRulesFragment groupManageRulesFragment) {
      injectGroupManageRulesFragment2(groupManageRulesFragment);
    }

    @Override
    public void injectGroupDetailsFragment(GroupDetailsFragment groupDetailsFragment) {
      injectGroupDetailsFragment2(groupDetailsFragment);
    }

    @Override
    public void injectGroupDevicesFragment(GroupDevicesFragment groupDevicesFragment) {
      injectGroupDevicesFragment2(groupDevicesFragment);
    }

    @Override
    public void injectRuleFragment(RuleFragment ruleFragment) {
      injectRuleFragment2(ruleFragment);
    }

    @Override
    public void injectGuestNetworkFragment(GuestNetworkFragment guestNetworkFragment) {
      injectGuestNetworkFragment2(guestNetworkFragment);
    }

    @Override
    public void injectTeleportFragment(TeleportFragment teleportFragment) {
      injectTeleportFragment2(teleportFragment);
    }

    @Override
    public void injectIotDashboardFragment(IotDashboardFragment iotDashboardFragment) {
      injectIotDashboardFragment2(iotDashboardFragment);
    }

    @Override
    public void injectIotAdpPortsFragment(IotAdpPortsFragment iotAdpPortsFragment) {
      injectIotAdpPortsFragment2(iotAdpPortsFragment);
    }

    @Override
    public void injectIotPePortsFragment(IotPePortsFragment iotPePortsFragment) {
      injectIotPePortsFragment2(iotPePortsFragment);
    }

    @Override
    public void injectSetupExtenderFragment(SetupExtenderFragment setupExtenderFragment) {
      injectSetupExtenderFragment2(setupExtenderFragment);
    }

    @Override
    public void injectSiteFragment(SiteFragment siteFragment) {
      injectSiteFragment2(siteFragment);
    }

    @Override
    public void injectSpeedTestDialogFragment(SpeedTestDialogFragment speedTestDialogFragment) {
      injectSpeedTestDialogFragment2(speedTestDialogFragment);
    }

    @Override
    public void injectTrafficFragment(TrafficFragment trafficFragment) {
      injectTrafficFragment2(trafficFragment);
    }

    /**
     * Every helper that uses UbntFragment_MembersInjector sets both the event bus and Wi-Fi
     * discovery. Both providers are DoubleCheck-wrapped at the root, so all such fragments share
     * the same two objects.
     */
    private ConfigureAboutFragment injectConfigureAboutFragment2(
        ConfigureAboutFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      return instance;
    }

    /**
     * Base-class fields are set first, then the fragment's own; helpers follow the class hierarchy
     * from supertype down, so subclass fields are always set after the base ones in these helpers.
     */
    private ConfigureExtenderFragment injectConfigureExtenderFragment2(
        ConfigureExtenderFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      ConfigureExtenderFragment_MembersInjector.injectAmplifiManager(instance, singletonCImpl.amplifiManagerProvider.get());
      ConfigureExtenderFragment_MembersInjector.injectPasswordManager(instance, singletonCImpl.passwordManagerProvider.get());
      return instance;
    }

    private ConfigureFragment injectConfigureFragment2(ConfigureFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      return instance;
    }

    private ConfigureGeneralFragment injectConfigureGeneralFragment2(
        ConfigureGeneralFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      ConfigureGeneralFragment_MembersInjector.injectPasswordManager(instance, singletonCImpl.passwordManagerProvider.get());
      ConfigureGeneralFragment_MembersInjector.injectAmplifiManager(instance, singletonCImpl.amplifiManagerProvider.get());
      return instance;
    }

    private ConfigureSupportInfoFragment injectConfigureSupportInfoFragment2(
        ConfigureSupportInfoFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      return instance;
    }

    private DeviceAssignVendorFragment injectDeviceAssignVendorFragment2(
        DeviceAssignVendorFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      return instance;
    }

    /**
     * Dialogs of this kind do not use the shared base injector, so they receive only the bus
     * through their own injector class.
     */
    private GamingWizardDialog injectGamingWizardDialog2(GamingWizardDialog instance) {
      GamingWizardDialog_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    private PortForwardingsFragment injectPortForwardingsFragment2(
        PortForwardingsFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      return instance;
    }

    /**
     * Like the gaming dialog, this gets the bus alone and no Wi-Fi discovery.
     */
    private PrivacyAgreementDialogFragment injectPrivacyAgreementDialogFragment2(
        PrivacyAgreementDialogFragment instance) {
      PrivacyAgreementDialogFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    private RouterEnterPINFragment injectRouterEnterPINFragment2(
        RouterEnterPINFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      return instance;
    }

    private RouterListFragment injectRouterListFragment2(RouterListFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      return instance;
    }

    private Setup3rdPartyConfigFragment injectSetup3rdPartyConfigFragment2(
        Setup3rdPartyConfigFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      Setup3rdPartyConfigFragment_MembersInjector.injectPasswordManager(instance, singletonCImpl.passwordManagerProvider.get());
      return instance;
    }

    private Setup3rdPartyRoutersFragment injectSetup3rdPartyRoutersFragment2(
        Setup3rdPartyRoutersFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      Setup3rdPartyRoutersFragment_MembersInjector.injectAmplifiManager(instance, singletonCImpl.amplifiManagerProvider.get());
      return instance;
    }

    private SetupExtendersListFragment injectSetupExtendersListFragment2(
        SetupExtendersListFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      SetupExtendersListFragment_MembersInjector.injectMUbntBleManager(instance, singletonCImpl.ubntBleManagerProvider.get());
      return instance;
    }

    private SetupRouterFragment injectSetupRouterFragment2(SetupRouterFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      return instance;
    }

    private StaticLeasesFragment injectStaticLeasesFragment2(StaticLeasesFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      return instance;
    }

    private TeleportAdoptionDialogFragment injectTeleportAdoptionDialogFragment2(
        TeleportAdoptionDialogFragment instance) {
      TeleportAdoptionDialogFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    private UpdateFragment injectUpdateFragment2(UpdateFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      return instance;
    }

    /**
     * The bus is set through the base injector and again through this dialog's own injector; both
     * calls pass the same singleton bus, so the field ends with that instance either way.
     */
    private PickDeviceVendorDialogFragment injectPickDeviceVendorDialogFragment2(
        PickDeviceVendorDialogFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      PickDeviceVendorDialogFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    /**
     * Receives the bus only, through its own injector class rather than the base one.
     */
    private TimeZoneDialogFragment injectTimeZoneDialogFragment2(
        TimeZoneDialogFragment instance) {
      TimeZoneDialogFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    private CountriesDialogFragment injectCountriesDialogFragment2(
        CountriesDialogFragment instance) {
      CountriesDialogFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    /**
     * Mixes scopes: the Wi-Fi and BLE managers come from the root, while the scan-permissions
     * resolver comes from the host activity component, so the dialog gets the very resolver its
     * activity was given.
     */
    private FactoryStateScanDialogFragment injectFactoryStateScanDialogFragment2(
        FactoryStateScanDialogFragment instance) {
      FactoryStateScanDialogFragment_MembersInjector.injectWifiManager(instance, singletonCImpl.ubntWifiManagerProvider.get());
      FactoryStateScanDialogFragment_MembersInjector.injectScanPermissionsResolver(instance, activityCImpl.setupScanPermissionsResolverProvider.get());
      FactoryStateScanDialogFragment_MembersInjector.injectUbntBleManager(instance, singletonCImpl.ubntBleManagerProvider.get());
      return instance;
    }

    /**
     * Four root singletons and nothing activity-scoped; the order of these calls does not matter
     * because none of them depends on another.
     */
    private PermissionGrantFragmentDialog injectPermissionGrantFragmentDialog2(
        PermissionGrantFragmentDialog instance) {
      PermissionGrantFragmentDialog_MembersInjector.injectAmplifiManager(instance, singletonCImpl.amplifiManagerProvider.get());
      PermissionGrantFragmentDialog_MembersInjector.injectWifiManager(instance, singletonCImpl.ubntWifiManagerProvider.get());
      PermissionGrantFragmentDialog_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      PermissionGrantFragmentDialog_MembersInjector.injectUbntBleManager(instance, singletonCImpl.ubntBleManagerProvider.get());
      return instance;
    }

    /**
     * Receives only the sign-on manager singleton; the matching view model for this screen is
     * reached through the view-model map rather than through a field set here.
     */
    private TeleportConnectFragment injectTeleportConnectFragment2(
        TeleportConnectFragment instance) {
      TeleportConnectFragment_MembersInjector.injectSsoManager(instance, singletonCImpl.provideSsoManagerProvider.get());
      return instance;
    }

    /**
     * A plain base-type fragment: bus and Wi-Fi discovery, nothing else from this component.
     */
    private AccountFragment injectAccountFragment2(AccountFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      return instance;
    }

    /**
     * The assisted factory comes from this fragment component's SingleCheck provider, so injecting
     * a second fragment through the same component hands it the same factory object.
     */
    private ClientDetailsFragment injectClientDetailsFragment2(
        ClientDetailsFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      ClientDetailsFragment_MembersInjector.injectAssistedFactory(instance, clientDetailsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Besides the base fields, it takes preferences and the sign-on manager from the root; nothing
     * here is per activity.
     */
    private RouterFragment injectRouterFragment2(RouterFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      RouterFragment_MembersInjector.injectPreferences(instance, singletonCImpl.preferencesProvider.get());
      RouterFragment_MembersInjector.injectSsoManager(instance, singletonCImpl.provideSsoManagerProvider.get());
      return instance;
    }

    /**
     * Not of the shared base type, so it gets no bus or Wi-Fi discovery, only the BLE manager and
     * the site manager.
     */
    private DiscoveredDevicesDialog injectDiscoveredDevicesDialog2(
        DiscoveredDevicesDialog instance) {
      DiscoveredDevicesDialog_MembersInjector.injectUbntBleManager(instance, singletonCImpl.ubntBleManagerProvider.get());
      DiscoveredDevicesDialog_MembersInjector.injectSiteManager(instance, singletonCImpl.siteManagerProvider.get());
      return instance;
    }

    /**
     * Uses its own injector's bus field, distinct from the base-class bus field name.
     */
    private DevicesByTypeFragment injectDevicesByTypeFragment2(
        DevicesByTypeFragment instance) {
      DevicesByTypeFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    private GroupManageRulesFragment injectGroupManageRulesFragment2(
        GroupManageRulesFragment instance) {
      GroupManageRulesFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    /**
     * The bus is set before the assisted factory; factory id 1 builds group-details view models
     * with the profile id the fragment passes to create().
     */
    private GroupDetailsFragment injectGroupDetailsFragment2(GroupDetailsFragment instance) {
      GroupDetailsFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      GroupDetailsFragment_MembersInjector.injectViewModelAssistedFactory(instance, groupDetailsFragmentViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Gets only its assisted factory, with no bus field set.
     */
    private GroupDevicesFragment injectGroupDevicesFragment2(GroupDevicesFragment instance) {
      GroupDevicesFragment_MembersInjector.injectViewModelAssistedFactory(instance, groupDevicesFragmentViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The rule factory is the only dependency; the initial rule reaches the view model later
     * through create().
     */
    private RuleFragment injectRuleFragment2(RuleFragment instance) {
      RuleFragment_MembersInjector.injectViewModelAssistedFactory(instance, ruleFragmentViewModelFactoryProvider.get());
      return instance;
    }

    private GuestNetworkFragment injectGuestNetworkFragment2(GuestNetworkFragment instance) {
      GuestNetworkFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    private TeleportFragment injectTeleportFragment2(TeleportFragment instance) {
      TeleportFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    /**
     * Receives the IoT dashboard factory only; the MAC address and initial device state are
     * supplied later by create().
     */
    private IotDashboardFragment injectIotDashboardFragment2(IotDashboardFragment instance) {
      IotDashboardFragment_MembersInjector.injectViewModelAssistedFactory(instance, iotDashboardViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Port fragments receive the same root bus under the field name MainBus through their own
     * injectors.
     */
    private IotAdpPortsFragment injectIotAdpPortsFragment2(IotAdpPortsFragment instance) {
      IotAdpPortsFragment_MembersInjector.injectMainBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    private IotPePortsFragment injectIotPePortsFragment2(IotPePortsFragment instance) {
      IotPePortsFragment_MembersInjector.injectMainBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    /**
     * Base-type fragment with bus and Wi-Fi discovery only.
     */
    private SetupExtenderFragment injectSetupExtenderFragment2(SetupExtenderFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      return instance;
    }

    /**
     * Its discovered-devices factory is the activity component's cached one, shared with the host
     * activity, while the BLE and Wi-Fi managers are root singletons.
     */
    private SiteFragment injectSiteFragment2(SiteFragment instance) {
      UbntFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntFragment_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      SiteFragment_MembersInjector.injectUbntBleManager(instance, singletonCImpl.ubntBleManagerProvider.get());
      SiteFragment_MembersInjector.injectMWifiManager(instance, singletonCImpl.ubntWifiManagerProvider.get());
      SiteFragment_MembersInjector.injectDiscoveredDevicesViewModelFactory(instance, activityCImpl.discoveredDevicesViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Bus only, through the dialog's own injector.
     */
    private SpeedTestDialogFragment injectSpeedTestDialogFragment2(
        SpeedTestDialogFragment instance) {
      SpeedTestDialogFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    /**
     * Bus only, through the traffic fragment's own injector.
     */
    private TrafficFragment injectTrafficFragment2(TrafficFragment instance) {
      TrafficFragment_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    /**
     * One provider class serves all five factory bindings, with the id chosen in initialize()
     * selecting the case. get() builds a new factory object on every call, so any caching comes
     * only from the SingleCheck wrapper put around it.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      /**
       * Fixed at construction; an id outside 0 to 4 reaches the default branch and throws
       * AssertionError carrying that id.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      /**
       * The (T) casts are unchecked because of erasure, so a wrong id would surface only as a
       * ClassCastException where the caller uses the value.
       */
      @Override
      public T get() {
        switch (id) {
          case 0: // com.alvavia.unifihome.ui.client.ClientDetailsViewModel.Factory 
          // The anonymous factory holds no fields. RouterManager is fetched when create() runs,
          // not when the factory is built, and because that provider is DoubleCheck-wrapped, every
          // view model created here shares one RouterManager per retained component.
          return (T) new ClientDetailsViewModel.Factory() {
            @Override
            public ClientDetailsViewModel create(String macAddress) {
              return new ClientDetailsViewModel(macAddress, activityRetainedCImpl.routerManagerProvider.get());
            }
          };

          case 1: // com.alvavia.unifihome.ui.groups.group.details.GroupDetailsFragmentViewModel.Factory 
          // Argument order differs from case 0: RouterManager goes first and the profile id
          // second, matching this view model's constructor.
          return (T) new GroupDetailsFragmentViewModel.Factory() {
            @Override
            public GroupDetailsFragmentViewModel create(String profileId) {
              return new GroupDetailsFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get(), profileId);
            }
          };

          case 2: // com.alvavia.unifihome.ui.groups.group.devices.GroupDevicesFragmentViewModel.Factory 
          return (T) new GroupDevicesFragmentViewModel.Factory() {
            @Override
            public GroupDevicesFragmentViewModel create(String profileId) {
              return new GroupDevicesFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get(), profileId);
            }
          };

          case 3: // com.alvavia.unifihome.ui.groups.rule.RuleFragmentViewModel.Factory 
          // initialRule is passed through unchanged; no copy or null check happens on this path.
          return (T) new RuleFragmentViewModel.Factory() {
            @Override
            public RuleFragmentViewModel create(ScheduledAccessControlRule initialRule) {
              return new RuleFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get(), initialRule);
            }
          };

          case 4: // com.alvavia.unifihome.ui.iot.IotDashboardViewModel.Factory 
          // Both caller-supplied values go first and RouterManager last; neither value is checked
          // here before the constructor receives it.
          return (T) new IotDashboardViewModel.Factory() {
            @Override
            public IotDashboardViewModel create(String macAddress, IotDevice initialState) {
              return new IotDashboardViewModel(macAddress, initialState, activityRetainedCImpl.routerManagerProvider.get());
            }
          };

          // Reached only when the component passed an id with no case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for one view model. It holds one provider per view-model type and hands them out
   * through a map keyed by class name. Unlike the other levels, these providers have no
   * DoubleCheck or SingleCheck wrapper, so every get() constructs a fresh view model.
   */
  private static final class ViewModelCImpl extends UbntApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Unwrapped like the other 17 view-model fields, so each get() on it returns a new
     * AccountViewModel.
     */
    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<AddGroupFragmentViewModel> addGroupFragmentViewModelProvider;

    private Provider<AmplifiDevicesFragmentViewModel> amplifiDevicesFragmentViewModelProvider;

    private Provider<ConfigureGuestNetworkFragmentViewModel> configureGuestNetworkFragmentViewModelProvider;

    private Provider<DevicesFragmentViewModel> devicesFragmentViewModelProvider;

    private Provider<DiagnosticsFragmentViewModel> diagnosticsFragmentViewModelProvider;

    private Provider<GroupFragmentViewModel> groupFragmentViewModelProvider;

    private Provider<GroupSelectDeviceFragmentViewModel> groupSelectDeviceFragmentViewModelProvider;

    private Provider<GuestNetworkFragmentViewModel> guestNetworkFragmentViewModelProvider;

    private Provider<SiteFragmentViewModel> siteFragmentViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TeleportClientFragmentViewModel> teleportClientFragmentViewModelProvider;

    private Provider<TeleportClientsViewModel> teleportClientsViewModelProvider;

    private Provider<TeleportConnectViewModel> teleportConnectViewModelProvider;

    private Provider<TeleportContainerViewModel> teleportContainerViewModelProvider;

    private Provider<TeleportDashboardViewModel> teleportDashboardViewModelProvider;

    private Provider<TeleportFragmentViewModel> teleportFragmentViewModelProvider;

    private Provider<TrafficFragmentViewModel> trafficFragmentViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Ids 0 to 17 match the switch cases in this class's SwitchingProvider and follow the same
     * order as the map entries and the activity's key set, sorted by simple class name.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addGroupFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.amplifiDevicesFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.configureGuestNetworkFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.devicesFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.diagnosticsFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.groupFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.groupSelectDeviceFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.guestNetworkFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.siteFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.teleportClientFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.teleportClientsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.teleportConnectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.teleportContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.teleportDashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.teleportFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.trafficFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
    }

    /**
     * Each call builds a new map over the same provider objects, so holding on to an earlier map
     * still gives current providers.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names as strings, and the raw Provider casts widen each
      // typed provider to Provider<ViewModel>. The builder is presized for 18 entries, one per
      // field. A class whose name is not a key finds nothing here, so every view model must appear
      // both in this map and in the activity's getViewModelKeys set.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(18).put("com.alvavia.unifihome.ui.account.AccountViewModel", ((Provider) accountViewModelProvider)).put("com.alvavia.unifihome.ui.groups.add.AddGroupFragmentViewModel", ((Provider) addGroupFragmentViewModelProvider)).put("com.alvavia.unifihome.ui.amplifi_devices.AmplifiDevicesFragmentViewModel", ((Provider) amplifiDevicesFragmentViewModelProvider)).put("com.alvavia.unifihome.ui.guest.network.configure.ConfigureGuestNetworkFragmentViewModel", ((Provider) configureGuestNetworkFragmentViewModelProvider)).put("com.alvavia.unifihome.ui.devices.DevicesFragmentViewModel", ((Provider) devicesFragmentViewModelProvider)).put("com.alvavia.unifihome.ui.status.diagnose.DiagnosticsFragmentViewModel", ((Provider) diagnosticsFragmentViewModelProvider)).put("com.alvavia.unifihome.ui.groups.group.GroupFragmentViewModel", ((Provider) groupFragmentViewModelProvider)).put("com.alvavia.unifihome.ui.groups.add.GroupSelectDeviceFragmentViewModel", ((Provider) groupSelectDeviceFragmentViewModelProvider)).put("com.alvavia.unifihome.ui.guest.network.GuestNetworkFragmentViewModel", ((Provider) guestNetworkFragmentViewModelProvider)).put("com.alvavia.unifihome.ui.site.SiteFragmentViewModel", ((Provider) siteFragmentViewModelProvider)).put("com.alvavia.unifihome.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.alvavia.unifihome.ui.guest.teleport.client.TeleportClientFragmentViewModel", ((Provider) teleportClientFragmentViewModelProvider)).put("com.alvavia.unifihome.ui.guest.teleport.common.TeleportClientsViewModel", ((Provider) teleportClientsViewModelProvider)).put("com.alvavia.unifihome.teleport.connect.TeleportConnectViewModel", ((Provider) teleportConnectViewModelProvider)).put("com.alvavia.unifihome.teleport.session.TeleportContainerViewModel", ((Provider) teleportContainerViewModelProvider)).put("com.alvavia.unifihome.teleport.dashboard.TeleportDashboardViewModel", ((Provider) teleportDashboardViewModelProvider)).put("com.alvavia.unifihome.ui.guest.teleport.TeleportFragmentViewModel", ((Provider) teleportFragmentViewModelProvider)).put("com.alvavia.unifihome.ui.status.traffic.TrafficFragmentViewModel", ((Provider) trafficFragmentViewModelProvider)).build();
    }

    /**
     * Dispatch class for the 18 view-model bindings; it reaches dependencies through the root and
     * retained references it was given, never through an activity.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Each case constructs directly with new, so no member injection happens on view models in
        // this component.
        switch (id) {
          case 0: // com.alvavia.unifihome.ui.account.AccountViewModel 
          // Built from the root's sign-on manager rather than RouterManager, so it needs nothing
          // from the retained level.
          return (T) new AccountViewModel(singletonCImpl.provideSsoManagerProvider.get());

          case 1: // com.alvavia.unifihome.ui.groups.add.AddGroupFragmentViewModel 
          // Cases 1 to 8, 11, 12, 16 and 17 take only the retained RouterManager, so all of these
          // view models in one retained component work on the same RouterManager object.
          return (T) new AddGroupFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get());

          case 2: // com.alvavia.unifihome.ui.amplifi_devices.AmplifiDevicesFragmentViewModel 
          return (T) new AmplifiDevicesFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get());

          case 3: // com.alvavia.unifihome.ui.guest.network.configure.ConfigureGuestNetworkFragmentViewModel 
          return (T) new ConfigureGuestNetworkFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get());

          case 4: // com.alvavia.unifihome.ui.devices.DevicesFragmentViewModel 
          return (T) new DevicesFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get());

          case 5: // com.alvavia.unifihome.ui.status.diagnose.DiagnosticsFragmentViewModel 
          return (T) new DiagnosticsFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get());

          case 6: // com.alvavia.unifihome.ui.groups.group.GroupFragmentViewModel 
          return (T) new GroupFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get());

          case 7: // com.alvavia.unifihome.ui.groups.add.GroupSelectDeviceFragmentViewModel 
          return (T) new GroupSelectDeviceFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get());

          case 8: // com.alvavia.unifihome.ui.guest.network.GuestNetworkFragmentViewModel 
          return (T) new GuestNetworkFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get());

          case 9: // com.alvavia.unifihome.ui.site.SiteFragmentViewModel 
          // Takes two root singletons and nothing from the retained level.
          return (T) new SiteFragmentViewModel(singletonCImpl.ubntBleManagerProvider.get(), singletonCImpl.siteManagerProvider.get());

          case 10: // com.alvavia.unifihome.splash.SplashViewModel 
          // Needs only AmplifiManager; building it for the first time also builds Preferences,
          // which that manager depends on.
          return (T) new SplashViewModel(singletonCImpl.amplifiManagerProvider.get());

          case 11: // com.alvavia.unifihome.ui.guest.teleport.client.TeleportClientFragmentViewModel 
          return (T) new TeleportClientFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get());

          case 12: // com.alvavia.unifihome.ui.guest.teleport.common.TeleportClientsViewModel 
          return (T) new TeleportClientsViewModel(activityRetainedCImpl.routerManagerProvider.get());

          case 13: // com.alvavia.unifihome.teleport.connect.TeleportConnectViewModel 
          // Mixes scopes: session and network are root singletons shared across every activity,
          // while the router data source is cached per retained component and itself wraps that
          // component's RouterManager.
          return (T) new TeleportConnectViewModel(singletonCImpl.teleportSessionProvider.get(), singletonCImpl.teleportNetworkProvider.get(), activityRetainedCImpl.teleportRouterDataSourceProvider.get());

          case 14: // com.alvavia.unifihome.teleport.session.TeleportContainerViewModel 
          // Shares the root TeleportSession with cases 13 and 15, so all three observe one session
          // object.
          return (T) new TeleportContainerViewModel(singletonCImpl.teleportSessionProvider.get());

          case 15: // com.alvavia.unifihome.teleport.dashboard.TeleportDashboardViewModel 
          // Parameter order here is network then session, the reverse of case 13.
          return (T) new TeleportDashboardViewModel(singletonCImpl.teleportNetworkProvider.get(), singletonCImpl.teleportSessionProvider.get());

          case 16: // com.alvavia.unifihome.ui.guest.teleport.TeleportFragmentViewModel 
          return (T) new TeleportFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get());

          case 17: // com.alvavia.unifihome.ui.status.traffic.TrafficFragmentViewModel 
          return (T) new TrafficFragmentViewModel(activityRetainedCImpl.routerManagerProvider.get());

          // Reached only for an id that initialize() never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Level between the root and activities. Its three DoubleCheck providers give one lifecycle, one
   * RouterManager and one TeleportRouterDataSource per retained component, shared by every
   * activity and view-model component built from it.
   */
  private static final class ActivityRetainedCImpl extends UbntApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The central per-retained-component dependency: activities, view models and assisted
     * factories all read it through this field.
     */
    private Provider<RouterManager> routerManagerProvider;

    /**
     * Cached per retained component and built over the RouterManager above, so the two never
     * diverge within one component.
     */
    private Provider<TeleportRouterDataSource> teleportRouterDataSourceProvider;

    /**
     * Initializes all providers before returning, so the component is usable as soon as
     * ActivityRetainedCBuilder.build() returns.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    /**
     * The data source's provider reads routerManagerProvider only inside get(), so both fields are
     * set long before any get() can run and the assignment order here has no functional effect.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      this.routerManagerProvider = DoubleCheck.provider(new SwitchingProvider<RouterManager>(singletonCImpl, activityRetainedCImpl, 1));
      this.teleportRouterDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TeleportRouterDataSource>(singletonCImpl, activityRetainedCImpl, 2));
    }

    /**
     * Each call returns a new builder tied to this retained component, so activities built at
     * different times still share its RouterManager.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * DoubleCheck makes this return the same lifecycle object on every call for this component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Runs once per retained component, because the DoubleCheck wrapper caches the injected
     * RouterManager. The object comes from a no-argument factory method, so these four root
     * singletons arrive as fields after construction rather than through its constructor.
     */
    private RouterManager injectRouterManager(RouterManager instance) {
      RouterManager_MembersInjector.injectSodiumAndroid(instance, singletonCImpl.provideSodiumProvider.get());
      RouterManager_MembersInjector.injectPasswordManager(instance, singletonCImpl.passwordManagerProvider.get());
      RouterManager_MembersInjector.injectSsoManager(instance, singletonCImpl.provideSsoManagerProvider.get());
      RouterManager_MembersInjector.injectWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      return instance;
    }

    /**
     * Dispatch class for the three retained bindings; the retained reference lets case 2 reach the
     * cached RouterManager provider.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Ids 0 to 2 match the numbers passed in initialize().
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Uses the library's lifecycle factory, which takes no input from this graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // com.alvavia.unifihome.data.RouterManager 
          // Construct then field-inject; the injected instance is what DoubleCheck caches, so
          // callers never receive a RouterManager with unset fields.
          return (T) activityRetainedCImpl.injectRouterManager(RouterManager_Factory.newInstance());

          case 2: // com.alvavia.unifihome.teleport.session.TeleportRouterDataSource 
          // Asks this component's cached provider, so the data source wraps the same RouterManager
          // that this component's activities and view models receive.
          return (T) new TeleportRouterDataSource(activityRetainedCImpl.routerManagerProvider.get());

          // Reached only for an id that initialize() never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. It keeps only the root reference, so services injected here share root
   * singletons with the rest of the application.
   */
  private static final class ServiceCImpl extends UbntApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Forwards to the private helper that sets the service's two fields.
     */
    @Override
    public void injectVpnService(VpnService vpnService) {
      injectVpnService2(vpnService);
    }

    /**
     * Evostream and TeleportNetwork are root singletons. Evostream is built on the same Teleport
     * that backs TeleportSession, so the service and the teleport view models work through one
     * Teleport object.
     */
    private VpnService injectVpnService2(VpnService instance) {
      VpnService_MembersInjector.injectEvostream(instance, singletonCImpl.evostreamProvider.get());
      VpnService_MembersInjector.injectNetwork(instance, singletonCImpl.teleportNetworkProvider.get());
      return instance;
    }
  }

  /**
   * Root of the graph, one per Builder.build() call. All 26 bindings here are DoubleCheck-wrapped,
   * so each type is built at most once per root, on its first request, and child components reach
   * them through their singletonCImpl reference.
   */
  private static final class SingletonCImpl extends UbntApplication_HiltComponents.SingletonC {
    /**
     * The four module objects are kept so the SwitchingProvider can call their provide methods;
     * module-based bindings read these fields only when get() runs.
     */
    private final ApplicationContextModule applicationContextModule;

    private final UbntModule ubntModule;

    private final BleModule bleModule;

    private final TeleportModule teleportModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Shared by the application object, the Wi-Fi broadcast receiver, the site manager and every
     * activity that uses the shared activity injector.
     */
    private Provider<UbntDiscoveryNew> ubntDiscoveryNewProvider;

    private Provider<WifiBroadcastReceiver> wifiBroadcastReceiverProvider;

    private Provider<WifiDiscovery> wifiDiscoveryProvider;

    private Provider<SiteManager> siteManagerProvider;

    /**
     * The one bus shared by every activity, fragment and dialog injected anywhere in the graph,
     * and by the broadcast receiver.
     */
    private Provider<MainThreadBus> provideBusProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<AmplifiManager> amplifiManagerProvider;

    private Provider<Preferences> preferencesProvider;

    private Provider<AppTimeoutManager> appTimeoutManagerProvider;

    private Provider<UbntWifiManager> ubntWifiManagerProvider;

    private Provider<TeleportSession> teleportSessionProvider;

    private Provider<PasswordManager> passwordManagerProvider;

    private Provider<TeleportNetwork> teleportNetworkProvider;

    /**
     * The sodium instance goes to RouterManager and to several setup activities; all receive this
     * one object.
     */
    private Provider<LazySodiumAndroid> provideSodiumProvider;

    private Provider<Evostream> evostreamProvider;

    private Provider<Lifecycle> lifecycleProvider;

    private Provider<Teleport> teleportProvider;

    private Provider<WifiManager> provideWifiManagerProvider;

    private Provider<TeleportApiDataSource> teleportApiDataSourceProvider;

    private Provider<TeleportApi> teleportApiProvider;

    /**
     * Used in this class only to build TeleportApi, so it is created on the first TeleportApi
     * request.
     */
    private Provider<OkHttpClient> teleportOkHttpClientProvider;

    private Provider<TeleportPrefsDataSource> teleportPrefsDataSourceProvider;

    private Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private Provider<BleManager> providesBleManagerProvider;

    private Provider<UbntBleManager> ubntBleManagerProvider;

    private Provider<UbntSsoManager> provideSsoManagerProvider;

    /**
     * Stores the four modules, then runs initialize(); providers touch the module fields only
     * during get(), which cannot happen before this constructor returns.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        BleModule bleModuleParam, TeleportModule teleportModuleParam,
        UbntModule ubntModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.ubntModule = ubntModuleParam;
      this.bleModule = bleModuleParam;
      this.teleportModule = teleportModuleParam;
      initialize(applicationContextModuleParam, bleModuleParam, teleportModuleParam, ubntModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final BleModule bleModuleParam, final TeleportModule teleportModuleParam,
        final UbntModule ubntModuleParam) {
      // Assignment order follows dependencies and does not match the ids. Since each provider
      // reads other fields only inside get(), all fields are set before any get() can run, so the
      // order has no functional effect. Swapping two ids would bind the wrong type without a
      // compile error, because the cast in get() is unchecked.
      this.ubntDiscoveryNewProvider = DoubleCheck.provider(new SwitchingProvider<UbntDiscoveryNew>(singletonCImpl, 0));
      this.provideWifiManagerProvider = DoubleCheck.provider(new SwitchingProvider<WifiManager>(singletonCImpl, 4));
      this.provideConnectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityManager>(singletonCImpl, 5));
      this.ubntWifiManagerProvider = DoubleCheck.provider(new SwitchingProvider<UbntWifiManager>(singletonCImpl, 3));
      this.wifiDiscoveryProvider = DoubleCheck.provider(new SwitchingProvider<WifiDiscovery>(singletonCImpl, 2));
      this.provideBusProvider = DoubleCheck.provider(new SwitchingProvider<MainThreadBus>(singletonCImpl, 6));
      this.wifiBroadcastReceiverProvider = DoubleCheck.provider(new SwitchingProvider<WifiBroadcastReceiver>(singletonCImpl, 1));
      this.provideSsoManagerProvider = DoubleCheck.provider(new SwitchingProvider<UbntSsoManager>(singletonCImpl, 8));
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Lifecycle>(singletonCImpl, 10));
      this.connectivityMonitorProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityMonitor>(singletonCImpl, 11));
      this.teleportNetworkProvider = DoubleCheck.provider(new SwitchingProvider<TeleportNetwork>(singletonCImpl, 9));
      this.siteManagerProvider = DoubleCheck.provider(new SwitchingProvider<SiteManager>(singletonCImpl, 7));
      this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 13));
      this.amplifiManagerProvider = DoubleCheck.provider(new SwitchingProvider<AmplifiManager>(singletonCImpl, 12));
      this.appTimeoutManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppTimeoutManager>(singletonCImpl, 14));
      this.provideSodiumProvider = DoubleCheck.provider(new SwitchingProvider<LazySodiumAndroid>(singletonCImpl, 15));
      this.passwordManagerProvider = DoubleCheck.provider(new SwitchingProvider<PasswordManager>(singletonCImpl, 16));
      this.providesBleManagerProvider = DoubleCheck.provider(new SwitchingProvider<BleManager>(singletonCImpl, 18));
      this.ubntBleManagerProvider = DoubleCheck.provider(new SwitchingProvider<UbntBleManager>(singletonCImpl, 17));
      this.teleportOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 23));
      this.teleportApiProvider = DoubleCheck.provider(new SwitchingProvider<TeleportApi>(singletonCImpl, 22));
      this.teleportApiDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TeleportApiDataSource>(singletonCImpl, 21));
      this.teleportPrefsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TeleportPrefsDataSource>(singletonCImpl, 24));
      this.teleportProvider = DoubleCheck.provider(new SwitchingProvider<Teleport>(singletonCImpl, 20));
      this.teleportSessionProvider = DoubleCheck.provider(new SwitchingProvider<TeleportSession>(singletonCImpl, 19));
      this.evostreamProvider = DoubleCheck.provider(new SwitchingProvider<Evostream>(singletonCImpl, 25));
    }

    /**
     * Forwards to the helper that fills eight fields of the application object from root
     * providers.
     */
    @Override
    public void injectUbntApplication(UbntApplication ubntApplication) {
      injectUbntApplication2(ubntApplication);
    }

    /**
     * No binding contributes to this set, so callers always receive an empty, immutable set.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call returns a new retained builder, and each of its builds gets a fresh RouterManager
     * cache.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Services get their own builder per call, parented only by this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * UbntWifiManager comes from a no-argument factory and then receives the platform Wi-Fi and
     * connectivity managers as fields; resolving it therefore also creates those two
     * system-service singletons.
     */
    private UbntWifiManager injectUbntWifiManager(UbntWifiManager instance) {
      UbntWifiManager_MembersInjector.injectMWifiManager(instance, provideWifiManagerProvider.get());
      UbntWifiManager_MembersInjector.injectMConnectivityManager(instance, provideConnectivityManagerProvider.get());
      return instance;
    }

    /**
     * Requesting the receiver first can build the whole Wi-Fi chain: WifiDiscovery needs
     * UbntWifiManager, which in turn needs WifiManager and ConnectivityManager.
     */
    private WifiBroadcastReceiver injectWifiBroadcastReceiver(WifiBroadcastReceiver instance) {
      WifiBroadcastReceiver_MembersInjector.injectMUbntDiscovery(instance, ubntDiscoveryNewProvider.get());
      WifiBroadcastReceiver_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
      WifiBroadcastReceiver_MembersInjector.injectMBus(instance, provideBusProvider.get());
      return instance;
    }

    /**
     * Preferences arrive both through the constructor in case 12 and through this field; the
     * provider is DoubleCheck-wrapped, so both are the same instance.
     */
    private AmplifiManager injectAmplifiManager(AmplifiManager instance) {
      AmplifiManager_MembersInjector.injectPreferences(instance, preferencesProvider.get());
      return instance;
    }

    /**
     * Resolving these eight providers creates most of the root graph, including SiteManager, which
     * pulls in the sign-on manager, TeleportNetwork, ConnectivityMonitor and Lifecycle.
     */
    private UbntApplication injectUbntApplication2(UbntApplication instance) {
      UbntApplication_MembersInjector.injectMUbntDiscovery(instance, ubntDiscoveryNewProvider.get());
      UbntApplication_MembersInjector.injectMWifiBroadcastReceiver(instance, wifiBroadcastReceiverProvider.get());
      UbntApplication_MembersInjector.injectMWifiDiscovery(instance, wifiDiscoveryProvider.get());
      UbntApplication_MembersInjector.injectMSiteManager(instance, siteManagerProvider.get());
      UbntApplication_MembersInjector.injectMConnectivityManager(instance, provideConnectivityManagerProvider.get());
      UbntApplication_MembersInjector.injectAmplifiManager(instance, amplifiManagerProvider.get());
      UbntApplication_MembersInjector.injectPreferences(instance, preferencesProvider.get());
      UbntApplication_MembersInjector.injectTimeoutWorkerHolder(instance, appTimeoutManagerProvider.get());
      return instance;
    }

    /**
     * Single dispatch class for all 26 root bindings. get() constructs a new object each time, and
     * only the DoubleCheck wrapper from initialize() turns it into a singleton; calling a raw
     * SwitchingProvider directly would bypass that cache.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Ids match the numbers passed in initialize(); the unchecked (T) cast means a mismatched
        // id would fail only later, with a ClassCastException where the value is used.
        switch (id) {
          case 0: // com.alvavia.unifihome.network.discovery.UbntDiscoveryNew 
          // Takes no dependencies, so it can be created at any point without building anything
          // else.
          return (T) new UbntDiscoveryNew();

          case 1: // com.alvavia.unifihome.network.wifi.WifiBroadcastReceiver 
          return (T) singletonCImpl.injectWifiBroadcastReceiver(WifiBroadcastReceiver_Factory.newInstance());

          case 2: // com.alvavia.unifihome.network.wifi.WifiDiscovery 
          // The application context is read from the module on every call rather than through a
          // provider, so it is never cached by this graph.
          return (T) new WifiDiscovery(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.ubntWifiManagerProvider.get(), singletonCImpl.provideConnectivityManagerProvider.get());

          case 3: // com.alvavia.unifihome.network.wifi.UbntWifiManager 
          return (T) singletonCImpl.injectUbntWifiManager(UbntWifiManager_Factory.newInstance());

          case 4: // android.net.wifi.WifiManager 
          // System services come from the module with the application context, so they do not
          // depend on any activity.
          return (T) UbntModule_ProvideWifiManagerFactory.provideWifiManager(singletonCImpl.ubntModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // android.net.ConnectivityManager 
          return (T) UbntModule_ProvideConnectivityManagerFactory.provideConnectivityManager(singletonCImpl.ubntModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.alvavia.unifihome.util.MainThreadBus 
          return (T) UbntModule_ProvideBusFactory.provideBus(singletonCImpl.ubntModule);

          case 7: // com.alvavia.unifihome.data.SiteManager 
          // Depends on four singletons; asking for it first builds TeleportNetwork, which in turn
          // needs Lifecycle and ConnectivityMonitor, both created on demand.
          return (T) new SiteManager(singletonCImpl.wifiDiscoveryProvider.get(), singletonCImpl.ubntDiscoveryNewProvider.get(), singletonCImpl.provideSsoManagerProvider.get(), singletonCImpl.teleportNetworkProvider.get());

          case 8: // com.alvavia.unifihome.network.sso.UbntSsoManager 
          // Built by the module with no context and no other binding, so it has no dependencies
          // inside this graph.
          return (T) UbntModule_ProvideSsoManagerFactory.provideSsoManager(singletonCImpl.ubntModule);

          case 9: // com.alvavia.unifihome.teleport.network.TeleportNetwork 
          // ConnectivityMonitor receives the same Lifecycle object, since both cases read
          // lifecycleProvider.
          return (T) new TeleportNetwork(singletonCImpl.lifecycleProvider.get(), singletonCImpl.connectivityMonitorProvider.get());

          case 10: // androidx.lifecycle.Lifecycle 
          return (T) UbntModule_LifecycleFactory.lifecycle(singletonCImpl.ubntModule);

          case 11: // com.alvavia.unifihome.teleport.network.connectivity.ConnectivityMonitor 
          // Shares ConnectivityManager with UbntWifiManager and WifiDiscovery; all three hold the
          // one cached system-service object.
          return (T) new ConnectivityMonitor(singletonCImpl.lifecycleProvider.get(), singletonCImpl.provideConnectivityManagerProvider.get());

          case 12: // com.alvavia.unifihome.data.AmplifiManager 
          // Preferences is resolved before the factory call, so the new manager never sees a null
          // preferences argument from this path.
          return (T) singletonCImpl.injectAmplifiManager(AmplifiManager_Factory.newInstance(singletonCImpl.preferencesProvider.get()));

          case 13: // com.alvavia.unifihome.util.Preferences 
          // Preferences, PasswordManager and AmplifiManager all read from this single instance
          // within one root.
          return (T) new Preferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // com.alvavia.unifihome.util.AppTimeoutManager 
          // Uses the same Lifecycle object as TeleportNetwork and ConnectivityMonitor.
          return (T) new AppTimeoutManager(singletonCImpl.lifecycleProvider.get());

          case 15: // com.goterl.lazysodium.LazySodiumAndroid 
          return (T) UbntModule_ProvideSodiumFactory.provideSodium(singletonCImpl.ubntModule);

          case 16: // com.alvavia.unifihome.data.PasswordManager 
          // Shares the cached Preferences with AmplifiManager.
          return (T) new PasswordManager(singletonCImpl.preferencesProvider.get());

          case 17: // com.alvavia.unifihome.ble.UbntBleManager 
          // Wraps the library BLE manager from case 18, so both exist once per root.
          return (T) new UbntBleManager(singletonCImpl.providesBleManagerProvider.get());

          case 18: // com.cyritro.sweetblue.BleManager 
          // The BLE library manager is created by the BLE module from the application context.
          return (T) BleModule_ProvidesBleManagerFactory.providesBleManager(singletonCImpl.bleModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.alvavia.unifihome.teleport.session.TeleportSession 
          // First request builds the chain Session, Teleport, TeleportApiDataSource, TeleportApi,
          // OkHttpClient, plus TeleportPrefsDataSource.
          return (T) new TeleportSession(singletonCImpl.teleportProvider.get());

          case 20: // com.alvavia.unifihome.teleport.network.teleport.Teleport 
          // Combines the API data source and the preferences data source; Evostream and
          // TeleportSession both receive this one object.
          return (T) new Teleport(singletonCImpl.teleportApiDataSourceProvider.get(), singletonCImpl.teleportPrefsDataSourceProvider.get());

          case 21: // com.alvavia.unifihome.teleport.network.teleport.api.TeleportApiDataSource 
          return (T) new TeleportApiDataSource(singletonCImpl.teleportApiProvider.get());

          case 22: // com.alvavia.unifihome.teleport.network.teleport.api.TeleportApi 
          // The module builds the API over the teleport OkHttpClient from case 23.
          return (T) TeleportModule_TeleportApiFactory.teleportApi(singletonCImpl.teleportModule, singletonCImpl.teleportOkHttpClientProvider.get());

          case 23: // okhttp3.OkHttpClient 
          // Built from the teleport module alone, with no context and no other binding.
          return (T) TeleportModule_TeleportOkHttpClientFactory.teleportOkHttpClient(singletonCImpl.teleportModule);

          case 24: // com.alvavia.unifihome.teleport.network.teleport.prefs.TeleportPrefsDataSource 
          // Takes no arguments here, so it draws on nothing else in this graph.
          return (T) new TeleportPrefsDataSource();

          case 25: // com.alvavia.unifihome.teleport.network.evostream.Evostream 
          // Shares the cached Teleport with TeleportSession, so the service and session sides act
          // on one Teleport object.
          return (T) new Evostream(singletonCImpl.teleportProvider.get());

          // Reached only for an id that initialize() never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for one activity. It keeps the activity, caches four activity-level objects and two
   * assisted factories, and injects activity classes with a mix of root, retained and activity
   * bindings.
   */
  private static final class ActivityCImpl extends UbntApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Used only to derive the FragmentActivity in case 1 of the SwitchingProvider below.
     */
    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    /**
     * SingleCheck caching means every class injected through this activity component receives the
     * same factory, including SiteFragment through its fragment component.
     */
    private Provider<DiscoveredDevicesViewModel.Factory> discoveredDevicesViewModelFactoryProvider;

    private Provider<LoginViewModel.Factory> loginViewModelFactoryProvider;

    /**
     * SingleCheck caches it per activity component; the permission resolver is its only consumer
     * in this class.
     */
    private Provider<FragmentActivity> provideFragmentActivityProvider;

    /**
     * DoubleCheck gives one resolver per activity, shared by the activity's base fields and by the
     * factory-state scan dialog injected through a fragment component.
     */
    private Provider<SetupScanPermissionsResolver> setupScanPermissionsResolverProvider;

    private Provider<UbntSsoActivityDelegate> ubntSsoActivityDelegateProvider;

    private Provider<UserAvatarHelperImpl> userAvatarHelperImplProvider;

    /**
     * Stores parents and the activity before initialize(), because case 1 reads the activity
     * field.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      initialize(activityParam);

    }

    /**
     * FragmentActivity and both factories use SingleCheck, while the resolver, avatar helper and
     * sign-on delegate use DoubleCheck; all six are cached per activity component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      this.provideFragmentActivityProvider = SingleCheck.provider(new SwitchingProvider<FragmentActivity>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      this.setupScanPermissionsResolverProvider = DoubleCheck.provider(new SwitchingProvider<SetupScanPermissionsResolver>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.userAvatarHelperImplProvider = DoubleCheck.provider(new SwitchingProvider<UserAvatarHelperImpl>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
      this.ubntSsoActivityDelegateProvider = DoubleCheck.provider(new SwitchingProvider<UbntSsoActivityDelegate>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      this.discoveredDevicesViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<DiscoveredDevicesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
      this.loginViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<LoginViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 5));
    }

    /**
     * Pairs the 18 keys with a fresh ViewModelCBuilder on each call; that builder is parented by
     * this activity's retained component, so view models created through it share that component's
     * RouterManager.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Each key comes from that view model's key-module factory; the set is presized for 18 entries
     * to match the map in ViewModelCImpl.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(18).add(AccountViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddGroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AmplifiDevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ConfigureGuestNetworkFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DiagnosticsFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GroupSelectDeviceFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GuestNetworkFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SiteFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TeleportClientFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TeleportClientsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TeleportConnectViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TeleportContainerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TeleportDashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TeleportFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TrafficFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Returns a new builder each call; unlike getHiltInternalFactoryFactory it attaches no key
     * set, and the caller must still set the handle and lifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Fragment components built here receive this activity component, so they can read its cached
     * resolver and discovered-devices factory.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View components built here sit directly under the activity, with no fragment level.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Forwards to a private helper that sets fields and returns the instance; the other activity
     * inject methods follow the same pattern.
     */
    @Override
    public void injectConfigureExtenderActivity(ConfigureExtenderActivity configureExtenderActivity) {
      injectConfigureExtenderActivity2(configureExtenderActivity);
    }

    @Override
    public void injectRouterActivity(RouterActivity routerActivity) {
      injectRouterActivity2(routerActivity);
    }

    @Override
    public void injectSetup3rdPartyActivity(Setup3rdPartyActivity setup3rdPartyActivity) {
      injectSetup3rdPartyActivity2(setup3rdPartyActivity);
    }

    @Override
    public void injectSetup3rdPartyBleScanActivity(
        Setup3rdPartyBleScanActivity setup3rdPartyBleScanActivity) {
      injectSetup3rdPartyBleScanActivity2(setup3rdPartyBleScanActivity);
    }

    @Override
    public void injectSetupRouterActivity(SetupRouterActivity setupRouterActivity) {
      injectSetupRouterActivity2(setupRouterActivity);
    }

    @Override
    public void injectSiteActivity(SiteActivity siteActivity) {
      injectSiteActivity2(siteActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectSetupExtenderActivity(SetupExtenderActivity setupExtenderActivity) {
      injectSetupExtenderActivity2(setupExtenderActivity);
    }

    /**
     * Empty body: this activity receives no fields from the component.
     */
    @Override
    public void injectTeleportServiceContainerActivity(
        TeleportServiceContainerActivity teleportServiceContainerActivity) {
    }

    /**
     * In every helper that uses UbntActivity_MembersInjector, the same seven base fields are set
     * first and in the same order; here the subclass then adds sign-on, password and sodium
     * singletons.
     */
    private ConfigureExtenderActivity injectConfigureExtenderActivity2(
        ConfigureExtenderActivity instance) {
      UbntActivity_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntActivity_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      UbntActivity_MembersInjector.injectMUbntDiscovery(instance, singletonCImpl.ubntDiscoveryNewProvider.get());
      UbntActivity_MembersInjector.injectMSiteManager(instance, singletonCImpl.siteManagerProvider.get());
      UbntActivity_MembersInjector.injectMWifiManager(instance, singletonCImpl.ubntWifiManagerProvider.get());
      UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, setupScanPermissionsResolverProvider.get());
      UbntActivity_MembersInjector.injectRouterManager(instance, activityRetainedCImpl.routerManagerProvider.get());
      ConfigureExtenderActivity_MembersInjector.injectMSsoManager(instance, singletonCImpl.provideSsoManagerProvider.get());
      ConfigureExtenderActivity_MembersInjector.injectMPasswordManager(instance, singletonCImpl.passwordManagerProvider.get());
      ConfigureExtenderActivity_MembersInjector.injectSodiumAndroid(instance, singletonCImpl.provideSodiumProvider.get());
      return instance;
    }

    /**
     * Created by a no-argument factory and then given the sign-on manager and preferences;
     * DoubleCheck in initialize() makes this happen once per activity component.
     */
    private UbntSsoActivityDelegate injectUbntSsoActivityDelegate(
        UbntSsoActivityDelegate instance) {
      UbntSsoActivityDelegate_MembersInjector.injectMSsoManager(instance, singletonCImpl.provideSsoManagerProvider.get());
      UbntSsoActivityDelegate_MembersInjector.injectPreferences(instance, singletonCImpl.preferencesProvider.get());
      return instance;
    }

    /**
     * Three levels of fields: the shared activity base, then the sign-on base with avatar helper
     * and delegate, then the router activity's own four fields.
     */
    private RouterActivity injectRouterActivity2(RouterActivity instance) {
      UbntActivity_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntActivity_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      UbntActivity_MembersInjector.injectMUbntDiscovery(instance, singletonCImpl.ubntDiscoveryNewProvider.get());
      UbntActivity_MembersInjector.injectMSiteManager(instance, singletonCImpl.siteManagerProvider.get());
      UbntActivity_MembersInjector.injectMWifiManager(instance, singletonCImpl.ubntWifiManagerProvider.get());
      UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, setupScanPermissionsResolverProvider.get());
      UbntActivity_MembersInjector.injectRouterManager(instance, activityRetainedCImpl.routerManagerProvider.get());
      UbntSsoActivity_MembersInjector.injectMSsoManager(instance, singletonCImpl.provideSsoManagerProvider.get());
      UbntSsoActivity_MembersInjector.injectMAvatarHelper(instance, userAvatarHelperImplProvider.get());
      UbntSsoActivity_MembersInjector.injectMSsoActivityDelegate(instance, ubntSsoActivityDelegateProvider.get());
      RouterActivity_MembersInjector.injectPreferences(instance, singletonCImpl.preferencesProvider.get());
      RouterActivity_MembersInjector.injectPasswordManager(instance, singletonCImpl.passwordManagerProvider.get());
      RouterActivity_MembersInjector.injectAmplifiManager(instance, singletonCImpl.amplifiManagerProvider.get());
      RouterActivity_MembersInjector.injectDiscoveredDevicesViewModelFactory(instance, discoveredDevicesViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the BLE manager, AmplifiManager and the sodium instance shared with
     * RouterManager.
     */
    private Setup3rdPartyActivity injectSetup3rdPartyActivity2(Setup3rdPartyActivity instance) {
      UbntActivity_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntActivity_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      UbntActivity_MembersInjector.injectMUbntDiscovery(instance, singletonCImpl.ubntDiscoveryNewProvider.get());
      UbntActivity_MembersInjector.injectMSiteManager(instance, singletonCImpl.siteManagerProvider.get());
      UbntActivity_MembersInjector.injectMWifiManager(instance, singletonCImpl.ubntWifiManagerProvider.get());
      UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, setupScanPermissionsResolverProvider.get());
      UbntActivity_MembersInjector.injectRouterManager(instance, activityRetainedCImpl.routerManagerProvider.get());
      Setup3rdPartyActivity_MembersInjector.injectMUbntBleManager(instance, singletonCImpl.ubntBleManagerProvider.get());
      Setup3rdPartyActivity_MembersInjector.injectAmplifiManager(instance, singletonCImpl.amplifiManagerProvider.get());
      Setup3rdPartyActivity_MembersInjector.injectSodiumAndroid(instance, singletonCImpl.provideSodiumProvider.get());
      return instance;
    }

    /**
     * Adds only the BLE manager on top of the seven base fields.
     */
    private Setup3rdPartyBleScanActivity injectSetup3rdPartyBleScanActivity2(
        Setup3rdPartyBleScanActivity instance) {
      UbntActivity_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntActivity_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      UbntActivity_MembersInjector.injectMUbntDiscovery(instance, singletonCImpl.ubntDiscoveryNewProvider.get());
      UbntActivity_MembersInjector.injectMSiteManager(instance, singletonCImpl.siteManagerProvider.get());
      UbntActivity_MembersInjector.injectMWifiManager(instance, singletonCImpl.ubntWifiManagerProvider.get());
      UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, setupScanPermissionsResolverProvider.get());
      UbntActivity_MembersInjector.injectRouterManager(instance, activityRetainedCImpl.routerManagerProvider.get());
      Setup3rdPartyBleScanActivity_MembersInjector.injectMUbntBleManager(instance, singletonCImpl.ubntBleManagerProvider.get());
      return instance;
    }

    /**
     * Same sign-on base fields as the router and site activities, followed by password,
     * AmplifiManager and sodium.
     */
    private SetupRouterActivity injectSetupRouterActivity2(SetupRouterActivity instance) {
      UbntActivity_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntActivity_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      UbntActivity_MembersInjector.injectMUbntDiscovery(instance, singletonCImpl.ubntDiscoveryNewProvider.get());
      UbntActivity_MembersInjector.injectMSiteManager(instance, singletonCImpl.siteManagerProvider.get());
      UbntActivity_MembersInjector.injectMWifiManager(instance, singletonCImpl.ubntWifiManagerProvider.get());
      UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, setupScanPermissionsResolverProvider.get());
      UbntActivity_MembersInjector.injectRouterManager(instance, activityRetainedCImpl.routerManagerProvider.get());
      UbntSsoActivity_MembersInjector.injectMSsoManager(instance, singletonCImpl.provideSsoManagerProvider.get());
      UbntSsoActivity_MembersInjector.injectMAvatarHelper(instance, userAvatarHelperImplProvider.get());
      UbntSsoActivity_MembersInjector.injectMSsoActivityDelegate(instance, ubntSsoActivityDelegateProvider.get());
      SetupRouterActivity_MembersInjector.injectPasswordManager(instance, singletonCImpl.passwordManagerProvider.get());
      SetupRouterActivity_MembersInjector.injectAmplifiManager(instance, singletonCImpl.amplifiManagerProvider.get());
      SetupRouterActivity_MembersInjector.injectSodiumAndroid(instance, singletonCImpl.provideSodiumProvider.get());
      return instance;
    }

    /**
     * The discovered-devices factory here is the same SingleCheck-cached object that SiteFragment
     * gets through a fragment component of this activity.
     */
    private SiteActivity injectSiteActivity2(SiteActivity instance) {
      UbntActivity_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntActivity_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      UbntActivity_MembersInjector.injectMUbntDiscovery(instance, singletonCImpl.ubntDiscoveryNewProvider.get());
      UbntActivity_MembersInjector.injectMSiteManager(instance, singletonCImpl.siteManagerProvider.get());
      UbntActivity_MembersInjector.injectMWifiManager(instance, singletonCImpl.ubntWifiManagerProvider.get());
      UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, setupScanPermissionsResolverProvider.get());
      UbntActivity_MembersInjector.injectRouterManager(instance, activityRetainedCImpl.routerManagerProvider.get());
      UbntSsoActivity_MembersInjector.injectMSsoManager(instance, singletonCImpl.provideSsoManagerProvider.get());
      UbntSsoActivity_MembersInjector.injectMAvatarHelper(instance, userAvatarHelperImplProvider.get());
      UbntSsoActivity_MembersInjector.injectMSsoActivityDelegate(instance, ubntSsoActivityDelegateProvider.get());
      SiteActivity_MembersInjector.injectDiscoveredDevicesViewModelFactory(instance, discoveredDevicesViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Does not use the shared activity injector: it gets only the sign-on delegate and the login
     * factory, and that factory passes the contract straight to the view model with no other
     * dependency.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectSsoDelegate(instance, ubntSsoActivityDelegateProvider.get());
      LoginActivity_MembersInjector.injectAssistedFactory(instance, loginViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Base fields, then AmplifiManager and the BLE manager from the root.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      UbntActivity_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntActivity_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      UbntActivity_MembersInjector.injectMUbntDiscovery(instance, singletonCImpl.ubntDiscoveryNewProvider.get());
      UbntActivity_MembersInjector.injectMSiteManager(instance, singletonCImpl.siteManagerProvider.get());
      UbntActivity_MembersInjector.injectMWifiManager(instance, singletonCImpl.ubntWifiManagerProvider.get());
      UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, setupScanPermissionsResolverProvider.get());
      UbntActivity_MembersInjector.injectRouterManager(instance, activityRetainedCImpl.routerManagerProvider.get());
      SplashActivity_MembersInjector.injectAmplifiManager(instance, singletonCImpl.amplifiManagerProvider.get());
      SplashActivity_MembersInjector.injectUbntBleManager(instance, singletonCImpl.ubntBleManagerProvider.get());
      return instance;
    }

    /**
     * Base fields, then AmplifiManager and the sodium instance.
     */
    private SetupExtenderActivity injectSetupExtenderActivity2(SetupExtenderActivity instance) {
      UbntActivity_MembersInjector.injectMBus(instance, singletonCImpl.provideBusProvider.get());
      UbntActivity_MembersInjector.injectMWifiDiscovery(instance, singletonCImpl.wifiDiscoveryProvider.get());
      UbntActivity_MembersInjector.injectMUbntDiscovery(instance, singletonCImpl.ubntDiscoveryNewProvider.get());
      UbntActivity_MembersInjector.injectMSiteManager(instance, singletonCImpl.siteManagerProvider.get());
      UbntActivity_MembersInjector.injectMWifiManager(instance, singletonCImpl.ubntWifiManagerProvider.get());
      UbntActivity_MembersInjector.injectMSetupScanPermissionsResolver(instance, setupScanPermissionsResolverProvider.get());
      UbntActivity_MembersInjector.injectRouterManager(instance, activityRetainedCImpl.routerManagerProvider.get());
      SetupExtenderActivity_MembersInjector.injectAmplifiManager(instance, singletonCImpl.amplifiManagerProvider.get());
      SetupExtenderActivity_MembersInjector.injectSodiumAndroid(instance, singletonCImpl.provideSodiumProvider.get());
      return instance;
    }

    /**
     * Dispatch class for the six activity bindings; case 1 reads the activity stored on the
     * component, so each activity component builds from its own activity.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
       * Ids 0 to 5 match initialize(); an id outside that range throws AssertionError.
       */
      @Override
      public T get() {
        switch (id) {
          case 0: // com.alvavia.unifihome.util.SetupScanPermissionsResolver 
          // Built from the FragmentActivity that case 1 derives from this component's activity, so
          // each resolver belongs to one activity.
          return (T) new SetupScanPermissionsResolver(activityCImpl.provideFragmentActivityProvider.get());

          case 1: // androidx.fragment.app.FragmentActivity 
          // Derived from the Activity stored when the component was constructed.
          return (T) ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activityCImpl.activity);

          case 2: // com.alvavia.unifihome.util.UserAvatarHelperImpl 
          // The avatar helper needs only the root sign-on manager, yet is cached per activity
          // component.
          return (T) new UserAvatarHelperImpl(singletonCImpl.provideSsoManagerProvider.get());

          case 3: // com.alvavia.unifihome.activity.UbntSsoActivityDelegate 
          // Construct then field-inject, so every class injected through this component receives a
          // delegate whose fields are already set.
          return (T) activityCImpl.injectUbntSsoActivityDelegate(UbntSsoActivityDelegate_Factory.newInstance());

          case 4: // com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesViewModel.Factory 
          // includeAdoption is the only caller-supplied value; the retained RouterManager and the
          // root BLE manager are fetched on each create() call.
          return (T) new DiscoveredDevicesViewModel.Factory() {
            @Override
            public DiscoveredDevicesViewModel create(boolean includeAdoption) {
              return new DiscoveredDevicesViewModel(activityRetainedCImpl.routerManagerProvider.get(), singletonCImpl.ubntBleManagerProvider.get(), includeAdoption);
            }
          };

          case 5: // com.alvavia.unifihome.login.LoginViewModel.Factory 
          // The login factory has no dependencies from the graph; everything the view model needs
          // arrives through the contract passed to create().
          return (T) new LoginViewModel.Factory() {
            @Override
            public LoginViewModel create(LoginViewModel.LoginViewModelContract contract) {
              return new LoginViewModel(contract);
            }
          };

          // Reached only for an id that initialize() never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View component attached directly to an activity; it keeps references to its three parents and
   * declares no providers of its own.
   */
  private static final class ViewCImpl extends UbntApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }
}
