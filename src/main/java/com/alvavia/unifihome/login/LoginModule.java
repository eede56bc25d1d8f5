/*
 * Supplies the login view model and what it needs: a delegate made from the activity, a factory
 * holding that delegate, and the model itself.
 */
package com.alvavia.unifihome.login;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alvavia.unifihome.activity.UbntSsoActivityDelegate;

import dagger.Module;
import dagger.Provides;

@Module
class LoginModule {
    @Provides
    LoginViewModel vm(FragmentActivity activity, LoginViewModel.Factory factory) {
        // The model is scoped to the activity, so an existing instance is returned if the activity
        // holds one, and the factory is used only to create a new one.
        return ViewModelProviders.of(activity, factory).get(LoginViewModel.class);
    }

    @Provides
    LoginViewModel.Factory vmFactory(UbntSsoActivityDelegate delegate) {
        return new LoginViewModel.Factory(delegate);
    }

    @Provides
    UbntSsoActivityDelegate ssoDelegate(FragmentActivity activity) {
        return UbntSsoActivityDelegate.onCreate(activity);
    }
}
