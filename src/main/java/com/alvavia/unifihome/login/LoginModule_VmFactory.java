/*
 * Adapts LoginModule.vm to Dagger's Provider interface. get resolves the activity and the
 * view-model factory from their providers, then proxyVm passes both to the module method. Nothing
 * is cached here; reuse comes from the DoubleCheck wrapper that DaggerLoginComponent places around
 * the instance made by create.
 */
package com.alvavia.unifihome.login;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_VmFactory implements Factory<LoginViewModel> {
  private final LoginModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<LoginViewModel.Factory> factoryProvider;

  public LoginModule_VmFactory(LoginModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<LoginViewModel.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static LoginViewModel provideInstance(LoginModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<LoginViewModel.Factory> factoryProvider) {
    // The activity provider is read before the factory provider, and both are resolved again on
    // every call.
    return proxyVm(module, activityProvider.get(), factoryProvider.get());
  }

  public static LoginModule_VmFactory create(LoginModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<LoginViewModel.Factory> factoryProvider) {
    return new LoginModule_VmFactory(module, activityProvider, factoryProvider);
  }

  public static LoginViewModel proxyVm(LoginModule instance, FragmentActivity activity,
      LoginViewModel.Factory factory) {
    // A null result from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.vm(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
