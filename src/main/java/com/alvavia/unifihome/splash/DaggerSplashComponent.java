/*
 * Wires the splash screen's dependencies and hands out its SplashViewModel. The Builder collects
 * an ActivityModule and the parent UbntComponent, which are required, and an optional
 * SplashModule. initialize then chains providers: activity from ActivityModule, SiteManager from
 * the parent component, the view-model factory from SplashModule using the SiteManager, and the
 * view model from SplashModule using the activity and the factory. The activity, factory and
 * view-model providers are wrapped in DoubleCheck, so each value is created on its first get and
 * reused for the life of this component.
 */
package com.alvavia.unifihome.splash;

import androidx.fragment.app.FragmentActivity;

import com.alvavia.unifihome.component.UbntComponent;
import com.alvavia.unifihome.data.SiteManager;
import com.alvavia.unifihome.di.ActivityModule;
import com.alvavia.unifihome.di.ActivityModule_ActivityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<FragmentActivity> activityProvider;

  /**
   * Not wrapped in DoubleCheck. Each get on this provider asks the parent component again.
   */
  private com_alvavia_unifihome_component_UbntComponent_siteManager siteManagerProvider;

  private Provider<SplashViewModel.Factory> vmFactoryProvider;

  private Provider<SplashViewModel> vmProvider;

  private DaggerSplashComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order matters. Each provider must be set before a later provider takes it as an
   * argument, and reordering would pass null into the factories.
   */
  private void initialize(final Builder builder) {
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.siteManagerProvider = new com_alvavia_unifihome_component_UbntComponent_siteManager(builder.ubntComponent);
    this.vmFactoryProvider =
        DoubleCheck.provider(
            SplashModule_VmFactoryFactory.create(
                builder.splashModule, siteManagerProvider));
    this.vmProvider =
        DoubleCheck.provider(
            SplashModule_VmFactory.create(
                builder.splashModule, activityProvider, vmFactoryProvider));
  }

  @Override
  public SplashViewModel vm() {
    // The first call builds the view model and the chain behind it. Later calls return the same
    // instance.
    return vmProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private SplashModule splashModule;

    private UbntComponent ubntComponent;

    private Builder() {}

    /**
     * A missing SplashModule is filled with a default instance. A missing ActivityModule or
     * UbntComponent makes checkBuilderRequirement throw IllegalStateException.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(ubntComponent, UbntComponent.class);
      return new DaggerSplashComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument is rejected here with a NullPointerException, so build only checks for
      // modules that were never set.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder ubntComponent(UbntComponent ubntComponent) {
      this.ubntComponent = Preconditions.checkNotNull(ubntComponent);
      return this;
    }
  }

  private static class com_alvavia_unifihome_component_UbntComponent_siteManager implements Provider<SiteManager> {
    private final UbntComponent ubntComponent;

    com_alvavia_unifihome_component_UbntComponent_siteManager(UbntComponent ubntComponent) {
      this.ubntComponent = ubntComponent;
    }

    @Override
    public SiteManager get() {
      // A null SiteManager from the parent component fails here with a NullPointerException
      // carrying this message, rather than later inside the view model.
      return Preconditions.checkNotNull(
          ubntComponent.siteManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
