/*
 * Builds the object graph that LoginComponent describes and fills a LoginActivity with its SSO
 * delegate and view model. Each binding is wrapped in DoubleCheck, so within one component the
 * activity, delegate, view-model factory and view model are each created once and reused. In
 * particular, the delegate injected into the activity is the same one the view-model factory
 * received. The Builder checks its required parts before the constructor runs initialize.
 */
package com.alvavia.unifihome.login;

import androidx.fragment.app.FragmentActivity;

import com.alvavia.unifihome.activity.UbntSsoActivityDelegate;
import com.alvavia.unifihome.component.UbntComponent;
import com.alvavia.unifihome.di.ActivityModule;
import com.alvavia.unifihome.di.ActivityModule_ActivityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<FragmentActivity> activityProvider;

  private Provider<LoginViewModel> vmProvider;

  private Provider<LoginViewModel.Factory> vmFactoryProvider;

  private Provider<UbntSsoActivityDelegate> ssoDelegateProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies. The activity feeds the delegate, the delegate feeds the
   * view-model factory, and the vm provider needs both the activity and the factory, so each
   * provider must exist before the next is created.
   */
  private void initialize(final Builder builder) {
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.ssoDelegateProvider = DoubleCheck.provider(LoginModule_SsoDelegateFactory.create(builder.loginModule, activityProvider));
    this.vmFactoryProvider = DoubleCheck.provider(LoginModule_VmFactoryFactory.create(builder.loginModule, ssoDelegateProvider));
    this.vmProvider = DoubleCheck.provider(LoginModule_VmFactory.create(builder.loginModule, activityProvider, vmFactoryProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectSsoDelegate(instance, ssoDelegateProvider.get());
    // Getting the vm resolves the factory, which reuses the cached delegate already injected on
    // the line above.
    LoginActivity_MembersInjector.injectVm(instance, vmProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ActivityModule activityModule;

    private UbntComponent ubntComponent;

    private Builder() {
    }

    public LoginComponent build() {
      // LoginModule has a no-argument default, so it is optional. The other two must be set, or
      // checkBuilderRequirement throws IllegalStateException.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(ubntComponent, UbntComponent.class);
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // checkNotNull makes a null argument fail here with a NullPointerException rather than later
      // in build.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder ubntComponent(UbntComponent ubntComponent) {
      this.ubntComponent = Preconditions.checkNotNull(ubntComponent);
      return this;
    }
  }
}
