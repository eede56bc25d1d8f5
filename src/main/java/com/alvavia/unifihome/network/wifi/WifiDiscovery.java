/*
 * Keeps the latest Android Wi-Fi scan list in a BehaviorSubject and offers filtered device streams
 * plus observables that connect to a network and wait until it is joined. The constructor
 * registers a scan-results receiver and starts the first scan. Each scan broadcast replaces the
 * list, drops SSIDs recently passed to configureDone, counts down their ignore periods, emits the
 * list, and schedules the next scan SCAN_INTERVAL seconds later, so scanning repeats for as long
 * as the receiver stays registered. observeRouters and observeExtenders run each emitted list
 * through the static Func1 filters and then getDevices.
 */
package com.alvavia.unifihome.network.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.util.Wifi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

@Singleton
public class WifiDiscovery {

    /**
     * Serves two purposes: the delay in seconds before the next scan, and the number of scan
     * broadcasts during which an SSID given to configureDone stays filtered out.
     */
    private static final int SCAN_INTERVAL = 5; // seconds

    private final Context mApplication;
    private final UbntWifiManager mWifiManager;
    private final ConnectivityManager mConnectivityManager;
    private final WifiBroadcastReceiver mReceiver = new WifiBroadcastReceiver();
    /**
     * Guards registerBroadcastReceiver and unregisterBroadcastReceiver so that repeated calls
     * neither register the receiver twice nor unregister a receiver that Android does not hold,
     * which would throw IllegalArgumentException.
     */
    private boolean mBroadcastReceiverIsRegistered;
    /**
     * Replaced with a new list on each scan broadcast, but flush and configureDone change it in
     * place; the same list object is what the subject emits.
     */
    private List<ScanResult> mScanResults = new ArrayList<>();
    /**
     * Maps an SSID (quotes stripped) to the number of remaining scan broadcasts that drop results
     * with that SSID; an entry is removed when its count reaches zero.
     */
    private final Map<String, Integer> mIgnoreSsidExpire = new HashMap<>();
    /**
     * Seeded with the initial empty list, so a subscriber receives a list immediately, even before
     * the first scan completes.
     */
    private final BehaviorSubject<List<ScanResult>> mWifiScanSubject = BehaviorSubject.create(mScanResults);


    /**
     * Pending delayed rescan; null until the first broadcast, and re-armed only once the previous
     * timer has fired and ended.
     */
    private Subscription scanTimer;

    @Inject
    public WifiDiscovery(
            final Context context,
            final UbntWifiManager wifiManager,
            final ConnectivityManager connectivityManager
    ) {

        this.mApplication = context;
        this.mWifiManager = wifiManager;
        this.mConnectivityManager = connectivityManager;
        // The receiver is registered before the first scan starts, so that scan's results
        // broadcast is not missed.
        registerBroadcastReceiver();
        triggerScan();
    }

    /**
     * Empties the current list in place and re-emits it, so subscribers see no access points until
     * the next broadcast; ignored SSIDs keep their countdowns.
     */
    public void flush() {
        Timber.d("flush");
        mScanResults.clear();
        mWifiScanSubject.onNext(mScanResults);
    }

    public void triggerScan() {
        mWifiManager.startScan();
    }

    /**
     * For example, configureDone("Home") stores Home=5, removes current results whose unquoted
     * SSID is exactly "Home" (case-sensitive), and emits at once. The next five broadcasts also
     * drop it: the filter runs before the decrement, so on the fifth broadcast the entry is used
     * once more and then removed at zero.
     */
    public void configureDone(String ssid) {
        mIgnoreSsidExpire.put(ssid, SCAN_INTERVAL);
        Iterator<ScanResult> iterator = mScanResults.iterator();
        while (iterator.hasNext()) {
            ScanResult scanResult = iterator.next();
            if (scanResult.SSID.replace("\"", "").equals(ssid)) {
                iterator.remove();
            }
        }
        mWifiScanSubject.onNext(mScanResults);
    }

    public Observable<List<ScanResult>> observeWifiAccessPoints() {
        // subscribeOn moves only the subscription step; later lists arrive on the thread that
        // calls onNext, which for scan broadcasts is the receiver's thread.
        return mWifiScanSubject.subscribeOn(Schedulers.io());
    }

    /**
     * Each emitted scan list is reduced to setup routers and converted into a deduplicated
     * UbntDevice list.
     */
    public Observable<List<UbntDevice>> observeRouters() {
        Timber.d("observeRouters");
        return mWifiScanSubject
                .map(getRouter())
                .map(getDevices())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Routers also pass the extender filter. onBackpressureLatest keeps only the newest list when
     * a downstream consumer falls behind.
     */
    public Observable<List<UbntDevice>> observeExtenders() {
        Timber.d("observeExtenders");
        return mWifiScanSubject
                .map(getExtendersAndWannaBeExtenders())
                .map(getDevices())
                .subscribeOn(Schedulers.io())
                .onBackpressureLatest();
    }

    /**
     * Completes at once if the SSID is already connected. Otherwise it listens for network-state
     * broadcasts before asking to connect, completes on the first one that reports the SSID, and
     * emits an error if the connect request itself returns false. A null oldPassword selects the
     * open-network connect.
     */
    public Observable<Void> observeConnectToAccessPoint(final String ssid, final String oldPassword) {
        Timber.d("observeConnectToAccessPoint " + ssid);
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                Timber.d("observeConnectToAccessPoint call " + subscriber);

                if (mWifiManager.isConnectedToSsid(ssid)) {
                    Timber.d("allready connected");
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                } else {
                    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            Timber.d("observeConnectToAccessPoint broadcastReceiver " + intent);
                            Timber.d("broadcast onReceive action: " + intent.getAction());
                            NetworkInfo networkInfo = null;
                            if (intent.hasExtra(WifiManager.EXTRA_NETWORK_INFO)) {
                                networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                                Timber.d("broadcast onReceive networkInfo " + networkInfo);
                            }
                            if (mWifiManager.isConnectedToSsid(networkInfo, ssid)) {
                                Timber.d("YES! We are connected to SSID: " + ssid);
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onCompleted();
                                } else {
                                    Timber.d("observeConnectToAccessPoint broadcastReceiver isUnsubscribed");
                                }
                            } else {
                                Timber.d("No, we aren't connected to " + ssid );
                            }
                        }
                    };
                    mApplication.registerReceiver(broadcastReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
                    // Ties the receiver's lifetime to the subscription: unsubscribing unregisters
                    // it, so every subscription to this observable registers its own receiver.
                    subscriber.add(Subscriptions.create(() -> mApplication.unregisterReceiver(broadcastReceiver)));

                    // The receiver is already registered at this point, so a connection that
                    // succeeds quickly still produces a broadcast that this subscription receives.
                    if (oldPassword != null) {
                        if (!mWifiManager.connectToSsid(ssid, oldPassword) && !subscriber.isUnsubscribed()) {
                            subscriber.onError(new Throwable("Failed to connect to WiFi"));
                        }
                    } else {
                        if (!mWifiManager.connectToOpenSsid(ssid) && !subscriber.isUnsubscribed()) {
                            subscriber.onError(new Throwable("Failed to connect to WiFi"));
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as the SSID variant but for a configured network id. Connected state is checked
     * through isConnectedToNetwork, both before connecting and on each network-state broadcast.
     */
    public Observable<Void> observeConnectToAccessPoint(final int networkId) {
        Timber.d("observeConnectToAccessPoint " + networkId);
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                Timber.d("observeConnectToAccessPoint call " + subscriber);

                mConnectivityManager.getActiveNetworkInfo();

                if (mWifiManager.isConnectedToNetwork(networkId)) {
                    Timber.d("YES! isConnectedToNetwork: " + networkId);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                } else {
                    Timber.d("NO: isConnectedToNetwork: " + networkId + " == FALSE ");

                    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            Timber.d("observeConnectToAccessPoint broadcastReceiver " + intent);
                            if (mWifiManager.isConnectedToNetwork(intent, networkId)) {
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onCompleted();
                                } else {
                                    Timber.d("observeConnectToAccessPoint broadcastReceiver isUnsubscribed");
                                }
                            }
                        }
                    };
                    mApplication.registerReceiver(broadcastReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
                    // Unregisters this per-subscription receiver when the subscriber is
                    // unsubscribed.
                    subscriber.add(Subscriptions.create(() -> mApplication.unregisterReceiver(broadcastReceiver)));

                    // The connect request comes after registration, so a state change right after
                    // the request cannot be missed.
                    if (!mWifiManager.connectToNetwork(networkId) && !subscriber.isUnsubscribed()) {
                        subscriber.onError(new Throwable("Failed to connect to WiFi"));
                    }
                }
            }
        });
    }

    /**
     * Both calls are idempotent. After unregistering, no more broadcasts arrive and no new timer
     * is scheduled, so the periodic scan stops once any pending timer fires.
     */
    public void registerBroadcastReceiver() {
        if (!mBroadcastReceiverIsRegistered) {
            mApplication.registerReceiver(mReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            mBroadcastReceiverIsRegistered = true;
        }
    }

    public void unregisterBroadcastReceiver() {
        if (mBroadcastReceiverIsRegistered) {
            mApplication.unregisterReceiver(mReceiver);
            mBroadcastReceiverIsRegistered = false;
        }
    }

    /**
     * Drives the scan loop: results, then filtering, then countdown, then emission, then the next
     * scan timer.
     */
    private class WifiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                mScanResults = mWifiManager.getScanResults();
            } catch (SecurityException e) {
                mScanResults = new ArrayList<>();
            }
            // Removes each result whose quote-stripped SSID matches an ignored key. Keys are
            // distinct, so a result matches at most one key and is removed at most once.
            Iterator<ScanResult> iterator = mScanResults.iterator();
            while (iterator.hasNext()) {
                ScanResult scanResult = iterator.next();
                for (String ssid : mIgnoreSsidExpire.keySet()) {
                    if (scanResult.SSID.replace("\"", "").equals(ssid)) {
                        iterator.remove();
                    }
                }
            }
            // One tick per broadcast. A count of 5 drops to 0 after five broadcasts, and the entry
            // is then removed.
            Iterator<Map.Entry<String, Integer>> expiryIterator = mIgnoreSsidExpire.entrySet().iterator();
            while (expiryIterator.hasNext()) {
                Map.Entry<String, Integer> entry = expiryIterator.next();
                entry.setValue(entry.getValue() - 1);
                if (entry.getValue() == 0) {
                    expiryIterator.remove();
                }
            }
            mWifiScanSubject.onNext(mScanResults);

            // A timer that has fired has completed and ended, so a new one is created; while one
            // is pending, further broadcasts do not add another.
            if (scanTimer == null || scanTimer.isUnsubscribed()) {
                scanTimer = Observable.timer(SCAN_INTERVAL, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(aLong -> triggerScan());
            }
        }

    }

    /**
     * Case-insensitive exact match on the raw SSID, with quotes not stripped, unlike
     * configureDone. A null ssid throws NullPointerException only when the function is applied.
     */
    public static Func1<List<ScanResult>, List<ScanResult>> getBySsid(final String ssid) {
        return scanResults -> {
            final String upperSsid = ssid.toUpperCase();
            final List<ScanResult> result = new ArrayList<>();
            for (ScanResult scanResult : scanResults) {
                String upperScanSsid = scanResult.SSID.toUpperCase();
                if (upperScanSsid.equals(upperSsid)) {
                    result.add(scanResult);
                }
            }
            return result;
        };
    }

    /**
     * Keeps scan order and returns a new list; the input is not modified.
     */
    public static Func1<List<ScanResult>, List<ScanResult>> getRouter() {
        return scanResults -> {
            final List<ScanResult> result = new ArrayList<>();
            for (final ScanResult scanResult : scanResults) {
                if (Wifi.isSetupRouter(scanResult)) {
                    result.add(scanResult);
                }
            }
            return result;
        };
    }

    /**
     * A result is added once even if both checks would match, because the router check runs only
     * when the extender check fails.
     */
    public static Func1<List<ScanResult>, List<ScanResult>> getExtendersAndWannaBeExtenders() {
        return scanResults -> {
            final List<ScanResult> result = new ArrayList<>();
            for (final ScanResult scanResult : scanResults) {
                if (Wifi.isSetupExtender(scanResult)) {
                    result.add(scanResult);
                } else if (Wifi.isSetupRouter(scanResult)) {
                    result.add(scanResult);
                }
            }
            return result;
        };
    }

    /**
     * Duplicates collapse according to UbntDevice equality in the HashSet, so the output order
     * does not follow the scan order.
     */
    public static Func1<List<ScanResult>, List<UbntDevice>> getDevices() {
        return scanResults -> {
            final Set<UbntDevice> devices = new HashSet<>();
            for (final ScanResult scanResult : scanResults) {
                devices.add(new UbntDevice().with(scanResult));
            }
            return new ArrayList<>(devices);
        };
    }

}
