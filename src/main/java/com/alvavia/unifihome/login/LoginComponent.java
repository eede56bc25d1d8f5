/*
 * Declares a Dagger component built from ActivityModule and LoginModule that depends on
 * UbntComponent; its one inject method fills a LoginActivity's injectable members.
 */
package com.alvavia.unifihome.login;

import com.alvavia.unifihome.component.UbntComponent;
import com.alvavia.unifihome.di.ActivityModule;

import dagger.Component;

@Component(
    modules = {
        ActivityModule.class,
        LoginModule.class
    },
    dependencies = {
        UbntComponent.class
    }
)
public interface LoginComponent {
    void inject(LoginActivity loginActivity);
}
