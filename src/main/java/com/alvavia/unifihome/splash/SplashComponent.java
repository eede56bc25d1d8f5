/*
 * Builds the splash view model from ActivityModule and SplashModule, using bindings exposed by
 * UbntComponent.
 */
package com.alvavia.unifihome.splash;

import com.alvavia.unifihome.component.UbntComponent;
import com.alvavia.unifihome.di.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, SplashModule.class}, dependencies = UbntComponent.class)
interface SplashComponent {
    SplashViewModel vm();
}
