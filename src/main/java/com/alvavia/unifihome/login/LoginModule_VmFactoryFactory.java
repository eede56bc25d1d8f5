/*
 * Adapts LoginModule.vmFactory to Dagger's Provider interface, producing the
 * LoginViewModel.Factory rather than the model itself. get resolves the SSO delegate from its
 * provider and hands it to the module through proxyVmFactory. Each get builds a new factory, and
 * the DoubleCheck wrapper in DaggerLoginComponent keeps one.
 */
package com.alvavia.unifihome.login;

import com.alvavia.unifihome.activity.UbntSsoActivityDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_VmFactoryFactory implements Factory<LoginViewModel.Factory> {
  private final LoginModule module;

  private final Provider<UbntSsoActivityDelegate> ssoDelegateProvider;

  public LoginModule_VmFactoryFactory(LoginModule module,
      Provider<UbntSsoActivityDelegate> ssoDelegateProvider) {
    this.module = module;
    this.ssoDelegateProvider = ssoDelegateProvider;
  }

  @Override
  public LoginViewModel.Factory get() {
    return provideInstance(module, ssoDelegateProvider);
  }

  public static LoginViewModel.Factory provideInstance(LoginModule module,
      Provider<UbntSsoActivityDelegate> ssoDelegateProvider) {
    return proxyVmFactory(module, ssoDelegateProvider.get());
  }

  public static LoginModule_VmFactoryFactory create(LoginModule module,
      Provider<UbntSsoActivityDelegate> ssoDelegateProvider) {
    return new LoginModule_VmFactoryFactory(module, ssoDelegateProvider);
  }

  public static LoginViewModel.Factory proxyVmFactory(LoginModule instance,
      UbntSsoActivityDelegate delegate) {
    // Null is rejected here with a NullPointerException, because the provided type is not marked
    // Nullable.
    return Preconditions.checkNotNull(instance.vmFactory(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
