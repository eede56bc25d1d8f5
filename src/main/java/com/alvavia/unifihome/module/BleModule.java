/*
 * Dagger module giving the graph one BleManager built from the injected Context.
 */
package com.alvavia.unifihome.module;

import android.content.Context;

import com.cyritro.sweetblue.BleManager;
import com.cyritro.sweetblue.BleManagerConfig;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class BleModule {

    @Provides
    @Singleton
    BleManager providesBleManager(Context context) {
        // Striped writes are turned off and the manager does not request location.
        final BleManagerConfig bleManagerConfig = new BleManagerConfig();
        bleManagerConfig.autoStripeWrites = false;
        bleManagerConfig.doNotRequestLocation = true;
        return BleManager.get(context, bleManagerConfig);
    }

}
