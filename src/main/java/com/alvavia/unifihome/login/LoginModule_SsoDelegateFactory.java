/*
 * Adapts LoginModule.ssoDelegate to Dagger's Provider interface. get resolves the activity from
 * its provider and passes it to the module method through proxySsoDelegate. Nothing is cached, so
 * each get calls the module again; DaggerLoginComponent wraps this class in DoubleCheck to reuse
 * one delegate.
 */
package com.alvavia.unifihome.login;

import androidx.fragment.app.FragmentActivity;

import com.alvavia.unifihome.activity.UbntSsoActivityDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_SsoDelegateFactory implements Factory<UbntSsoActivityDelegate> {
  private final LoginModule module;

  private final Provider<FragmentActivity> activityProvider;

  public LoginModule_SsoDelegateFactory(LoginModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public UbntSsoActivityDelegate get() {
    return provideInstance(module, activityProvider);
  }

  public static UbntSsoActivityDelegate provideInstance(LoginModule module,
      Provider<FragmentActivity> activityProvider) {
    return proxySsoDelegate(module, activityProvider.get());
  }

  public static LoginModule_SsoDelegateFactory create(LoginModule module,
      Provider<FragmentActivity> activityProvider) {
    return new LoginModule_SsoDelegateFactory(module, activityProvider);
  }

  public static UbntSsoActivityDelegate proxySsoDelegate(LoginModule instance,
      FragmentActivity activity) {
    // A null result from the module fails here with a NullPointerException carrying this message,
    // because the binding is not marked Nullable.
    return Preconditions.checkNotNull(instance.ssoDelegate(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
