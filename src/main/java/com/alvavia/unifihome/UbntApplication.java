/*
 * Process-wide application object that prepares app services when the process starts. Injection
 * happens first, then startup runs in order: Firebase, consent-gated crash reporting, fonts,
 * discovery, the local ActiveAndroid database with a background icon-database refresh, copies of
 * the iperf binaries into private storage, receivers, the BLE manager and WebRTC. The constructor
 * stores the instance in a static field so other code can reach it through getInstance. The Wi-Fi
 * bind and unbind methods share mIsBoundToWifi and mWifiCallback, so a call to unbind undoes
 * whatever the last bind set up.
 */
package com.alvavia.unifihome;

import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyritro.sweetblue.BleManager;
import com.cyritro.sweetblue.BleManagerConfig;
import com.alvavia.ssoandroidconsumer.WebRTCInitializer;
import com.alvavia.unifihome.analytics.NetworkChangeReceiver;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.data.SiteManager;
import com.alvavia.unifihome.db.DeviceEntry;
import com.alvavia.unifihome.db.DevicelistImportModel;
import com.alvavia.unifihome.db.Oui;
import com.alvavia.unifihome.db.TraceEntry;
import com.alvavia.unifihome.db.Vendor;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.fingerprint.DatabaseUpdater;
import com.alvavia.unifihome.network.wifi.WifiBroadcastReceiver;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.AppTimeoutManager;
import com.alvavia.unifihome.util.Preferences;

import dagger.hilt.android.HiltAndroidApp;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import timber.log.Timber;

@HiltAndroidApp
public class UbntApplication extends Hilt_UbntApplication {
    /**
     * Assigned in the constructor, so getInstance works even before onCreate has run.
     */
    private static UbntApplication sInstance;
    /**
     * Legacy database file names that deleteOldDB removes on every start, before ActiveAndroid
     * opens its own database.
     */
    private final String[] OLD_OUI_DATABASES = {
        "oui.db",
        "oui1.db",
    };
    @Inject
    Preferences preferences;
    @Inject
    SiteManager mSiteManager;
    @Inject
    UbntDiscoveryNew mUbntDiscovery;
    @Inject
    ConnectivityManager mConnectivityManager;
    @Inject
    WifiBroadcastReceiver mWifiBroadcastReceiver;
    @Inject
    WifiDiscovery mWifiDiscovery;
    @Inject
    AppTimeoutManager timeoutWorkerHolder;
    @Inject
    AmplifiManager amplifiManager;
    /**
     * Set to true by bindToWiFiNetwork and cleared only by unbindFromWiFiNetwork, whether or not
     * the network ever became available.
     */
    private boolean mIsBoundToWifi = false;
    /**
     * Callback from the latest network request, kept so that unbind can unregister it; it is null
     * when no request is pending.
     */
    private ConnectivityManager.NetworkCallback mWifiCallback;
    public UbntApplication() {
        super();
        sInstance = this;
    }

    @Override
    public void onCreate() {
        // Must run first, because the @Inject fields read by the later setup steps are filled
        // inside the superclass onCreate.
        super.onCreate();
        FirebaseApp.initializeApp(this);
        setupDebugging();
        setupCrashlytics();
        setupLogging();
        setupFonts();
        startServices();
        setupActiveAndroid();
        setupNativeLibraries();
        registerNetworkChangeReceiver();
        setupBleSingleton();
        WebRTCInitializer.initialize(this);
        // From here on, every activity lifecycle event in the app also reaches the
        // AppTimeoutManager instance.
        registerActivityLifecycleCallbacks(timeoutWorkerHolder);
    }

    private void setupDebugging() {
    }

    private void setupLogging() {
    }

    /**
     * Overwrites toPath with the asset's bytes and returns true; on any exception it prints the
     * stack trace and returns false instead of throwing.
     */
    private static boolean copyAsset(AssetManager assetManager,
                                     String fromAssetPath, String toPath) {
        try {
            InputStream in = assetManager.open(fromAssetPath);
            // If the file already exists this returns false, and FileOutputStream then truncates
            // it, so an old copy is replaced.
            new File(toPath).createNewFile();
            OutputStream out = new FileOutputStream(toPath);
            copyFile(in, out);
            in.close();
            out.flush();
            out.close();
            return true;
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read so
     * the last partial chunk is not padded; neither stream is closed here.
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    private void setupNativeLibraries() {
        try {
            // Each asset keeps its own name in the files directory, so "iperf3-pie" becomes
            // filesDir + "/iperf3-pie". They are copied again on every start.
            String assets[] = {"iperf3-pie", "iperf37_armv7", "iperf37_x86"};
            String filesdir = getApplicationContext().getFilesDir().getAbsolutePath();
            for (int i = 0; i < assets.length; i++) {
                String fn = assets[i];
                String dest = filesdir + "/" + fn;
                // The boolean result is ignored, so the permission calls below still run even when
                // a copy failed.
                copyAsset(this.getAssets(), fn, dest);
                File destobj = new File(dest);
                destobj.setReadable(true);
                destobj.setExecutable(true);
            }
        } catch (Exception e) {
            Timber.w("Error while initing native libraries: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void setupCrashlytics() {
        // This only turns collection on. onPrivacyAccepted calls it again, so consent given later
        // takes effect without a restart.
        if (amplifiManager.privacyUserAccepted()) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }
    }

    private void setupActiveAndroid() {
        Timber.d("setupActiveAndroid start");
        // Runs before initialize, so the legacy files are removed before the new database is
        // opened.
        deleteOldDB();
        Configuration.Builder configurationBuilder = new Configuration.Builder(this);
        configurationBuilder.addModelClasses(Oui.class);
        configurationBuilder.addModelClasses(DevicelistImportModel.class);
        configurationBuilder.addModelClasses(Vendor.class);
        configurationBuilder.addModelClasses(DeviceEntry.class);
        configurationBuilder.addModelClasses(DevicelistImportModel.DeviceType.class);
        configurationBuilder.addModelClasses(TraceEntry.class);
        Timber.d("setupActiveAndroid calling initialize");
        // Models must be registered and initialized before any of the classes above are queried or
        // saved.
        ActiveAndroid.initialize(configurationBuilder.create());
        Timber.d("setupActiveAndroid finished");
        DatabaseUpdater updater = new DatabaseUpdater();
        // The remote timestamp is fetched on the io scheduler and handled on computation. A
        // failure is only logged, so startup is never blocked or aborted by it.
        updater.fetchResourceStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                        remote -> {
                            handleDatabaseUpdateStatus(remote, updater);
                        },
                        error -> {
                            Timber.w("Online icon database status FETCH onError");
                        }
                );
    }

    private void handleDatabaseUpdateStatus(Long remote, DatabaseUpdater updater) {
        long local = preferences.getIconDatabaseLastUpdated();
        // The update is skipped only when remote is a positive value no newer than local. For
        // example, with local 800, a remote of 500 skips the update while 900 runs it; a null or 0
        // remote always runs it.
        boolean shouldUpdate = !(remote != null && remote > 0 && remote <= local);
        if (!shouldUpdate) {
            Timber.d("Database already updated, no new data there");
        } else {
            // The emitted file URI is passed through flatMap into updateDatabase, so the database
            // is rewritten only after the download succeeds.
            updater.fetchFile()
                    .flatMap(
                            uri -> {
                                return updater.updateDatabase(uri);
                            }
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(
                            // onNext
                            status -> {
                                // Stores the remote timestamp, or the current time if remote is
                                // missing or not positive. A later remote of 0 still triggers an
                                // update, because the check in handleDatabaseUpdateStatus requires
                                // remote greater than 0.
                                preferences.setIconDatabaseLastUpdated(remote != null && remote > 0 ? remote : System.currentTimeMillis());
                                Timber.d("Finished database update: " + status);
                            },
                            // onError
                            error -> {
                                Timber.w("Online icon database setatus FETCH onError");
                            }
                    );
        }
    }

    private void deleteOldDB() {
        for (String old : OLD_OUI_DATABASES) {
            // Resolves the name inside the app's database directory. If the file is missing,
            // delete simply returns false, and that result is ignored.
            File file = getDatabasePath(old);
            try {
                file.delete();
            } catch (SecurityException e) {
            }
        }
    }

    private void setupFonts() {
        // Sets Lato-Regular as the default font for views inflated through ViewPump.
        ViewPump.init(
                ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/Lato-Regular.ttf")
                        .build()))
                .build());
    }

    private void startServices() {
        mUbntDiscovery.start();
    }

    public static UbntApplication getInstance() {
        return sInstance;
    }

    public void bindToWiFiNetwork() {
        Timber.d("bindToWiFiNetwork: " + mIsBoundToWifi);
        // While the flag is set, repeated calls do not issue another network request.
        if (!mIsBoundToWifi) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            mConnectivityManager.requestNetwork(builder.build(), mWifiCallback = new ConnectivityManager.NetworkCallback(){
                @Override
                public void onAvailable(Network network) {
                    // Binds all of the process's new sockets and connections to this Wi-Fi network
                    // once it becomes available.
                    mConnectivityManager.bindProcessToNetwork(network);
                }
            });
        }
        // The flag is set even before onAvailable arrives, so an unbind in that window cancels the
        // pending request.
        mIsBoundToWifi = true;
    }

    public void unbindFromWiFiNetwork() {
        Timber.d("unbindFromWiFiNetwork: " + mIsBoundToWifi);
        if (mIsBoundToWifi) {
            if (mWifiCallback != null) {
                // Unregistering the callback also drops the pending or active request; the field
                // is cleared so it is not unregistered twice.
                mConnectivityManager.unregisterNetworkCallback(mWifiCallback);
                mWifiCallback = null;
            }
            // Passing null restores the system's default network choice for the process.
            mConnectivityManager.bindProcessToNetwork(null);
        } else {
            // Not bound through a request; reset the process default network instead.
            try {
                ConnectivityManager.setProcessDefaultNetwork(null);
            } catch (IllegalStateException e) {
                Timber.e(e, "Android compatibility issue");
            }
        }
        // Cleared in both branches, so the next bind always issues a fresh request.
        mIsBoundToWifi = false;
    }

    /**
     * Called when the privacy policy was accepted by the user.
     */
    public void onPrivacyAccepted() {
        amplifiManager.putPrivacyUserAccepted();
        setupCrashlytics();
    }

    private void registerNetworkChangeReceiver() {
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void setupBleSingleton() {
        BleManagerConfig config = new BleManagerConfig();
        // Both settings must be in the config before BleManager.get receives it at startup.
        config.autoStripeWrites = false;
        config.doNotRequestLocation = true;
        BleManager.get(this, config);
    }
}
