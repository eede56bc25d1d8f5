/*
 * Declares the Dagger and Hilt component tree that supplies dependencies to the application, its
 * activities, fragments, views, view models and the VPN service. The root SingletonC lists the
 * application-wide modules and, through small builder modules, owns two child components:
 * ActivityRetainedC and ServiceC. ActivityRetainedC owns ActivityC and ViewModelC, ActivityC owns
 * FragmentC and ViewC, and FragmentC owns ViewWithFragmentC, so each child can use every binding
 * of its ancestors. A child can only be built once its parent exists, because its builder is taken
 * from the parent graph. Which Android classes can be injected is fixed by the injector interfaces
 * each component extends.
 */
package com.alvavia.unifihome;

import com.alvavia.unifihome.activity.ConfigureExtenderActivity_GeneratedInjector;
import com.alvavia.unifihome.activity.RouterActivity_GeneratedInjector;
import com.alvavia.unifihome.activity.Setup3rdPartyActivity_GeneratedInjector;
import com.alvavia.unifihome.activity.Setup3rdPartyBleScanActivity_GeneratedInjector;
import com.alvavia.unifihome.activity.SetupRouterActivity_GeneratedInjector;
import com.alvavia.unifihome.activity.SiteActivity_GeneratedInjector;
import com.alvavia.unifihome.di.ActivityModule;
import com.alvavia.unifihome.fragment.ConfigureAboutFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.ConfigureExtenderFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.ConfigureFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.ConfigureGeneralFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.ConfigureSupportInfoFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.DeviceAssignVendorFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.GamingWizardDialog_GeneratedInjector;
import com.alvavia.unifihome.fragment.PortForwardingsFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.PrivacyAgreementDialogFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.RouterEnterPINFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.RouterListFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.Setup3rdPartyConfigFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.Setup3rdPartyRoutersFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.SetupExtendersListFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.SetupRouterFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.StaticLeasesFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.TeleportAdoptionDialogFragment_GeneratedInjector;
import com.alvavia.unifihome.fragment.UpdateFragment_GeneratedInjector;
import com.alvavia.unifihome.login.LoginActivity_GeneratedInjector;
import com.alvavia.unifihome.module.BleModule;
import com.alvavia.unifihome.module.UbntModule;
import com.alvavia.unifihome.reporticon.PickDeviceVendorDialogFragment_GeneratedInjector;
import com.alvavia.unifihome.settings.general.timezone.TimeZoneDialogFragment_GeneratedInjector;
import com.alvavia.unifihome.settings.wireless.country.CountriesDialogFragment_GeneratedInjector;
import com.alvavia.unifihome.splash.FactoryStateScanDialogFragment_GeneratedInjector;
import com.alvavia.unifihome.splash.PermissionGrantFragmentDialog_GeneratedInjector;
import com.alvavia.unifihome.splash.SplashActivity_GeneratedInjector;
import com.alvavia.unifihome.splash.SplashViewModel_HiltModules;
import com.alvavia.unifihome.teleport.connect.TeleportConnectFragment_GeneratedInjector;
import com.alvavia.unifihome.teleport.connect.TeleportConnectViewModel_HiltModules;
import com.alvavia.unifihome.teleport.dashboard.TeleportDashboardFragment_GeneratedInjector;
import com.alvavia.unifihome.teleport.dashboard.TeleportDashboardViewModel_HiltModules;
import com.alvavia.unifihome.teleport.network.teleport.TeleportModule;
import com.alvavia.unifihome.teleport.network.vpn.VpnService_GeneratedInjector;
import com.alvavia.unifihome.teleport.session.TeleportContainerViewModel_HiltModules;
import com.alvavia.unifihome.teleport.view.TeleportServiceContainerActivity_GeneratedInjector;
import com.alvavia.unifihome.teleport.view.TeleportServiceContainerFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.account.AccountFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.account.AccountViewModel_HiltModules;
import com.alvavia.unifihome.ui.amplifi_devices.AmplifiDevicesFragmentViewModel_HiltModules;
import com.alvavia.unifihome.ui.client.ClientDetailsFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.dashboard.router.RouterFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesDialog_GeneratedInjector;
import com.alvavia.unifihome.ui.devices.DevicesFragmentViewModel_HiltModules;
import com.alvavia.unifihome.ui.devices.DevicesFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.devices.type.DevicesByTypeFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.groups.add.AddGroupFragmentViewModel_HiltModules;
import com.alvavia.unifihome.ui.groups.add.AddGroupFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.groups.add.GroupEnterNameFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.groups.add.GroupManageRulesFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.groups.add.GroupSelectDeviceFragmentViewModel_HiltModules;
import com.alvavia.unifihome.ui.groups.add.GroupSelectDevicesFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.groups.group.GroupFragmentViewModel_HiltModules;
import com.alvavia.unifihome.ui.groups.group.GroupFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.groups.group.details.GroupDetailsFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.groups.group.devices.GroupDevicesFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.groups.rule.RuleFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.guest.GuestTabFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.guest.network.GuestNetworkFragmentViewModel_HiltModules;
import com.alvavia.unifihome.ui.guest.network.GuestNetworkFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.guest.network.configure.ConfigureGuestNetworkFragmentViewModel_HiltModules;
import com.alvavia.unifihome.ui.guest.network.configure.ConfigureGuestNetworkFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.guest.teleport.TeleportFragmentViewModel_HiltModules;
import com.alvavia.unifihome.ui.guest.teleport.TeleportFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.guest.teleport.client.TeleportClientFragmentViewModel_HiltModules;
import com.alvavia.unifihome.ui.guest.teleport.client.TeleportClientFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.guest.teleport.common.TeleportClientsViewModel_HiltModules;
import com.alvavia.unifihome.ui.iot.IotDashboardFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.iot.ports.IotAdpPortsFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.iot.ports.IotPePortsFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.setup.device.SetupExtenderActivity_GeneratedInjector;
import com.alvavia.unifihome.ui.setup.device.SetupExtenderFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.site.SiteFragmentViewModel_HiltModules;
import com.alvavia.unifihome.ui.site.SiteFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.speedtest.SpeedTestDialogFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.status.HealthTabFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.status.diagnose.DiagnosticsFragmentViewModel_HiltModules;
import com.alvavia.unifihome.ui.status.diagnose.DiagnosticsFragment_GeneratedInjector;
import com.alvavia.unifihome.ui.status.traffic.TrafficFragmentViewModel_HiltModules;
import com.alvavia.unifihome.ui.status.traffic.TrafficFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the nested component and module types and carries no bindings of its own. Dagger reads
 * only the annotations on the nested types.
 */
public final class UbntApplication_HiltComponents {
  /**
   * Private, so the holder is never instantiated and only its nested types are referenced.
   */
  private UbntApplication_HiltComponents() {
  }

  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is built from a retained component and can
   * reach what that component keeps across activity recreation.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC rather than under an activity component. The service component
   * therefore hangs directly off the root and sees only application-wide bindings plus its own.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every FragmentC is created from its host activity's component and
   * inherits that activity's bindings.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC next to the fragment builder module. Views attached directly to an
   * activity get a ViewC, which sits beside FragmentC rather than under it.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views created inside a fragment get a ViewWithFragmentC and can see
   * fragment bindings that a plain ViewC cannot.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC next to the activity builder module. View model components are
   * therefore siblings of ActivityC: they see retained and application bindings, but none from
   * ActivityC or FragmentC.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Component(
    modules = {
      ApplicationContextModule.class,
      BleModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      TeleportModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class,
      UbntModule.class
    }
  )
  @Singleton
  public abstract static class SingletonC implements UbntApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Component that outlives activity recreation, created as a child of SingletonC. Besides the
   * lifecycle module, it installs one KeyModule per Hilt view model. ViewModelC lists a
   * BindsModule for each of the same view models, and the two lists must stay paired, so a view
   * model added here needs its BindsModule added there. The builder modules make ActivityC and
   * ViewModelC its children, and the entry points let Hilt get the activity builder and the
   * retained lifecycle.
   */
  @Subcomponent(
    modules = {
      AccountViewModel_HiltModules.KeyModule.class,
      AddGroupFragmentViewModel_HiltModules.KeyModule.class,
      AmplifiDevicesFragmentViewModel_HiltModules.KeyModule.class,
      ConfigureGuestNetworkFragmentViewModel_HiltModules.KeyModule.class,
      DevicesFragmentViewModel_HiltModules.KeyModule.class,
      DiagnosticsFragmentViewModel_HiltModules.KeyModule.class,
      GroupFragmentViewModel_HiltModules.KeyModule.class,
      GroupSelectDeviceFragmentViewModel_HiltModules.KeyModule.class,
      GuestNetworkFragmentViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      SiteFragmentViewModel_HiltModules.KeyModule.class,
      SplashViewModel_HiltModules.KeyModule.class,
      TeleportClientFragmentViewModel_HiltModules.KeyModule.class,
      TeleportClientsViewModel_HiltModules.KeyModule.class,
      TeleportConnectViewModel_HiltModules.KeyModule.class,
      TeleportContainerViewModel_HiltModules.KeyModule.class,
      TeleportDashboardViewModel_HiltModules.KeyModule.class,
      TeleportFragmentViewModel_HiltModules.KeyModule.class,
      TrafficFragmentViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class
    }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The builder that ActivityRetainedCBuilderModule binds to ActivityRetainedComponentBuilder.
    // It declares no methods of its own, so any inputs come from the inherited interface.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component. Each listed activity injector adds an inject method for that activity,
   * so an activity missing from this list cannot receive members from this graph. Its modules add
   * the app's ActivityModule, Hilt's activity bindings and the default view model factory wiring.
   * Its builder modules make FragmentC and ViewC its children, and its entry points let Hilt fetch
   * view model factories and those child builders from an activity.
   */
  @Subcomponent(
    modules = {
      ActivityModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class
    }
  )
  public abstract static class ActivityC implements ConfigureExtenderActivity_GeneratedInjector,
      RouterActivity_GeneratedInjector,
      Setup3rdPartyActivity_GeneratedInjector,
      Setup3rdPartyBleScanActivity_GeneratedInjector,
      SetupRouterActivity_GeneratedInjector,
      SiteActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TeleportServiceContainerActivity_GeneratedInjector,
      SetupExtenderActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule in the retained component and
    // obtained from there, so an ActivityC cannot exist without a parent ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component, dialog fragments included, created from the host activity's ActivityC.
   * For example, a fragment listed here can be given bindings from FragmentC, ActivityC,
   * ActivityRetainedC and SingletonC along that chain. Its only module makes ViewWithFragmentC its
   * child. Its entry points expose the fragment's default view model factories and that child
   * builder.
   */
  @Subcomponent(
    modules = {
      ViewWithFragmentCBuilderModule.class
    }
  )
  public abstract static class FragmentC implements ConfigureAboutFragment_GeneratedInjector,
      ConfigureExtenderFragment_GeneratedInjector,
      ConfigureFragment_GeneratedInjector,
      ConfigureGeneralFragment_GeneratedInjector,
      ConfigureSupportInfoFragment_GeneratedInjector,
      DeviceAssignVendorFragment_GeneratedInjector,
      GamingWizardDialog_GeneratedInjector,
      PortForwardingsFragment_GeneratedInjector,
      PrivacyAgreementDialogFragment_GeneratedInjector,
      RouterEnterPINFragment_GeneratedInjector,
      RouterListFragment_GeneratedInjector,
      Setup3rdPartyConfigFragment_GeneratedInjector,
      Setup3rdPartyRoutersFragment_GeneratedInjector,
      SetupExtendersListFragment_GeneratedInjector,
      SetupRouterFragment_GeneratedInjector,
      StaticLeasesFragment_GeneratedInjector,
      TeleportAdoptionDialogFragment_GeneratedInjector,
      UpdateFragment_GeneratedInjector,
      PickDeviceVendorDialogFragment_GeneratedInjector,
      TimeZoneDialogFragment_GeneratedInjector,
      CountriesDialogFragment_GeneratedInjector,
      FactoryStateScanDialogFragment_GeneratedInjector,
      PermissionGrantFragmentDialog_GeneratedInjector,
      TeleportConnectFragment_GeneratedInjector,
      TeleportDashboardFragment_GeneratedInjector,
      TeleportServiceContainerFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      ClientDetailsFragment_GeneratedInjector,
      RouterFragment_GeneratedInjector,
      DiscoveredDevicesDialog_GeneratedInjector,
      DevicesFragment_GeneratedInjector,
      DevicesByTypeFragment_GeneratedInjector,
      AddGroupFragment_GeneratedInjector,
      GroupEnterNameFragment_GeneratedInjector,
      GroupManageRulesFragment_GeneratedInjector,
      GroupSelectDevicesFragment_GeneratedInjector,
      GroupFragment_GeneratedInjector,
      GroupDetailsFragment_GeneratedInjector,
      GroupDevicesFragment_GeneratedInjector,
      RuleFragment_GeneratedInjector,
      GuestTabFragment_GeneratedInjector,
      GuestNetworkFragment_GeneratedInjector,
      ConfigureGuestNetworkFragment_GeneratedInjector,
      TeleportFragment_GeneratedInjector,
      TeleportClientFragment_GeneratedInjector,
      IotDashboardFragment_GeneratedInjector,
      IotAdpPortsFragment_GeneratedInjector,
      IotPePortsFragment_GeneratedInjector,
      SetupExtenderFragment_GeneratedInjector,
      SiteFragment_GeneratedInjector,
      SpeedTestDialogFragment_GeneratedInjector,
      HealthTabFragment_GeneratedInjector,
      DiagnosticsFragment_GeneratedInjector,
      TrafficFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule in ActivityC, so each fragment
    // component starts from its activity's component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component created when a Hilt view model is made, as a child of ActivityRetainedC. Each
   * BindsModule here pairs with the KeyModule of the same view model in ActivityRetainedC.
   * HiltViewModelFactory reaches the bound view models through the ViewModelFactoriesEntryPoint
   * this component implements. Because ViewModelC is not below ActivityC, a view model cannot
   * depend on activity-level or fragment-level bindings.
   */
  @Subcomponent(
    modules = {
      AccountViewModel_HiltModules.BindsModule.class,
      AddGroupFragmentViewModel_HiltModules.BindsModule.class,
      AmplifiDevicesFragmentViewModel_HiltModules.BindsModule.class,
      ConfigureGuestNetworkFragmentViewModel_HiltModules.BindsModule.class,
      DevicesFragmentViewModel_HiltModules.BindsModule.class,
      DiagnosticsFragmentViewModel_HiltModules.BindsModule.class,
      GroupFragmentViewModel_HiltModules.BindsModule.class,
      GroupSelectDeviceFragmentViewModel_HiltModules.BindsModule.class,
      GuestNetworkFragmentViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      SiteFragmentViewModel_HiltModules.BindsModule.class,
      SplashViewModel_HiltModules.BindsModule.class,
      TeleportClientFragmentViewModel_HiltModules.BindsModule.class,
      TeleportClientsViewModel_HiltModules.BindsModule.class,
      TeleportConnectViewModel_HiltModules.BindsModule.class,
      TeleportContainerViewModel_HiltModules.BindsModule.class,
      TeleportDashboardViewModel_HiltModules.BindsModule.class,
      TeleportFragmentViewModel_HiltModules.BindsModule.class,
      TrafficFragmentViewModel_HiltModules.BindsModule.class
    }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule in ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views whose context is an activity. It installs no modules and implements no
   * injectors, so it only exposes what ActivityC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for views created inside a fragment. Like ViewC it adds no bindings, but as a child
   * of FragmentC it also reaches fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for Android services, created as a child of SingletonC. The VpnService injector is
   * its only supertype that injects a concrete class, so that is the one service injected through
   * this graph. It sees application bindings but nothing from the activity or fragment components.
   */
  @Subcomponent
  public abstract static class ServiceC implements VpnService_GeneratedInjector, ServiceComponent,
      GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule in SingletonC, so a service
     * component is built straight from the root.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
