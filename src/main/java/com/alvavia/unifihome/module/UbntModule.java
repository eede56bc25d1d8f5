/*
 * Dagger module supplying app-wide singletons. These are the main-thread event bus, a
 * LazySodiumAndroid wrapper around a new SodiumAndroid, the Wi-Fi and connectivity system services
 * looked up from the injected Context, the shared UbntSsoManager instance, and the process
 * lifecycle tagged with ApplicationLifecycle.
 */
package com.alvavia.unifihome.module;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.goterl.lazysodium.SodiumAndroid;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.teleport.common.di.ApplicationLifecycle;
import com.alvavia.unifihome.util.MainThreadBus;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UbntModule {

    @Provides
    @Singleton
    MainThreadBus provideBus() {
        // the bus must be @Singleton so that you have the same instance
        // of the bus everywhere in the app
        return new MainThreadBus();
    }

    @Provides
    @Singleton
    LazySodiumAndroid provideSodium() {
        SodiumAndroid sodiumAndroid = new SodiumAndroid();
        return new LazySodiumAndroid(sodiumAndroid);
    }

    @Provides
    @Singleton
    WifiManager provideWifiManager(Context context) {
        // The cast matches WIFI_SERVICE; the lookup runs against whatever Context the graph binds.
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    @Provides
    @Singleton
    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    @Singleton
    UbntSsoManager provideSsoManager() {
        // Hands over the existing static instance instead of building a new one.
        return UbntSsoManager.getInstance();
    }

    @ApplicationLifecycle
    @Provides
    @Singleton
    Lifecycle lifecycle() {
        // The lifecycle of the whole process, not of one activity, so observers see the app move
        // between foreground and background.
        return ProcessLifecycleOwner.get().getLifecycle();
    }

}
