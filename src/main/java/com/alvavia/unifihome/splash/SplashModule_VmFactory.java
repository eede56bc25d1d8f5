/*
 * Provides the splash view model on each get by pulling the current activity and view model
 * factory from their providers and passing them to SplashModule.vm. proxyVm takes the factory as
 * Object and casts it to SplashViewModel.Factory. It rejects a null result with the message shown,
 * so callers never receive null. create and the constructor only store the module and the two
 * providers.
 */
package com.alvavia.unifihome.splash;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_VmFactory implements Factory<SplashViewModel> {
    private final SplashModule module;
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<SplashViewModel.Factory> factoryProvider;

    public SplashModule_VmFactory(SplashModule module, Provider<FragmentActivity> activityProvider,
                                  Provider<SplashViewModel.Factory> factoryProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public SplashViewModel get() {
        return provideInstance(module, activityProvider, factoryProvider);
    }

    /**
     * Both providers are asked again on every call; nothing is cached here.
     */
    public static SplashViewModel provideInstance(SplashModule module, Provider<FragmentActivity> activityProvider, Provider<SplashViewModel.Factory> factoryProvider) {
        return proxyVm(module, activityProvider.get(), factoryProvider.get());
    }

    public static SplashModule_VmFactory create(SplashModule module, Provider<FragmentActivity> activityProvider, Provider<SplashViewModel.Factory> factoryProvider) {
        return new SplashModule_VmFactory(module, activityProvider, factoryProvider);
    }

    public static SplashViewModel proxyVm(SplashModule instance, FragmentActivity activity, Object factory) {
        // A null from the module method raises an exception instead of being returned.
        return Preconditions.checkNotNull(instance.vm(activity, (SplashViewModel.Factory) factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
