/*
 * Supplies the splash view model: a factory is built from SiteManager, then ViewModelProviders
 * fetches the model scoped to the activity, so calls for the same live activity share one
 * instance.
 */
package com.alvavia.unifihome.splash;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alvavia.unifihome.data.SiteManager;

import dagger.Module;
import dagger.Provides;

@Module
class SplashModule {

    @Provides
    SplashViewModel.Factory vmFactory(SiteManager siteManager) {
        return new SplashViewModel.Factory(siteManager);
    }

    @Provides
    SplashViewModel vm(FragmentActivity activity, SplashViewModel.Factory factory) {
        // The factory is used only when the activity has no SplashViewModel yet; otherwise the
        // existing model is returned.
        return ViewModelProviders.of(activity, factory).get(SplashViewModel.class);
    }
}
