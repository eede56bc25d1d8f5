/*
 * A full-screen, non-cancelable dialog that scans over Bluetooth LE for routers in factory state
 * while a progress bar fills. Construction injects dependencies, binds views, then starts the
 * progress timer and the scan. Each device list from the scan is cut down to router platforms.
 * When exactly one router remains, the scan stops and router setup opens one second later. If the
 * scan times out with no router seen, the dialog shows a retry block when fromWizard is set and
 * otherwise goes to the start screen. The skip button cancels both the timer and the scan, then
 * goes to the site screen or the start screen.
 */
package com.alvavia.unifihome.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.cyritro.sweetblue.BleDevice;
import com.cyritro.sweetblue.BleManager;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.activity.SetupRouterActivity;
import com.alvavia.unifihome.activity.SiteActivity;
import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.start.StartActivity;
import com.alvavia.unifihome.util.PlatformHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class FactoryStateScanDialog extends AppCompatDialog {

    /**
     * The value is in seconds. It sets the scan's inactivity timeout and the length of the
     * progress timer.
     */
    private final static long WIFI_SCANNING_TIMEOUT = 30;


    @BindView(R.id.factory_state_animation)
    LottieAnimationView lottie;

    @BindView(R.id.factory_state_image)
    ImageView legacyContent;

    @BindView(R.id.factory_state_progress)
    ProgressBar progressBar;

    @BindView(R.id.factory_state_progress_description)
    TextView progressDescription;

    @BindView(R.id.factory_state_title)
    TextView title;

    @BindView(R.id.factory_state_description)
    TextView description;

    @BindView(R.id.try_again_button)
    View tryAgainButton;

    /**
     * The current BLE scan. It is unsubscribed when skip is pressed or when a single router is
     * found.
     */
    private Subscription scanSubscription;
    /**
     * Drives the progress bar. startScanningProgressBar cancels any running timer before it
     * replaces this one.
     */
    private Subscription timerSubscription;


    /**
     * Supplies the network id passed to router setup.
     */
    @Inject
    UbntWifiManager wifiManager;
    @Inject
    protected WifiDiscovery mWifiDiscovery;


    // decides where skipping leads and whether a scan timeout shows the retry block
    boolean fromWizard;


    /**
     * The order is required. The private constructor applies the theme and owner activity first.
     * The BLE managers must exist before setupUi starts scanning. Injection must happen before any
     * scan result reads wifiManager. ButterKnife.bind must follow setContentView so the views
     * exist, and setupUi needs those bound views.
     */
    public FactoryStateScanDialog(Context context, boolean fromWizard) {
        this(context, R.style.BottomDialogsNoAnimation);
        this.fromWizard = fromWizard;
        bleManager = BleManager.get(context);
        ubntBleManager = new UbntBleManager(bleManager);

        UbntApplication.getInstance().getUbntComponent().inject(this);
        Timber.w("Creating FactoryStateScanDialog");
        setContentView(R.layout.dialog_factory_state_scan);
        ButterKnife.bind(this);
        setupUi();
        // Back and outside taps do not close the dialog. The user leaves it through skip or
        // through the navigation that follows a scan.
        setCancelable(false);
        getWindow().setWindowAnimations(R.style.BottomDialogsNoAnimation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Shared by the public constructor. The owner activity is set only for an Activity context,
     * and every navigation call below passes getOwnerActivity.
     */
    private FactoryStateScanDialog(Context context, int themeResId) {
        super(context, themeResId);

        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    /**
     * Each subscription is unsubscribed only if it exists and is still active. Failures are logged
     * and not rethrown, so navigation still happens.
     */
    @OnClick(R.id.factory_state_skip_button)
    public void onSkipScanButton() {

        if (timerSubscription != null) {
            if (!timerSubscription.isUnsubscribed()) {
                try {
                    timerSubscription.unsubscribe();
                } catch (Exception e) {
                    Timber.w(e, "Failure stopping progress bar timer");
                }
            }
        }

        if (scanSubscription != null) {
            if (!scanSubscription.isUnsubscribed()) {
                try {
                    scanSubscription.unsubscribe();
                } catch (Exception e) {
                    Timber.w(e, "error unsubscribing scan");
                }
            }
        }

        if (fromWizard) {
            SiteActivity.startAsTop(getOwnerActivity());
        } else {
            StartActivity.startAsTop(getOwnerActivity());
        }
    }

    private void setupUi() {
        // On API level Q or newer, the Lottie animation plays using images from the
        // routers_floating assets folder. Older versions hide it and show the static image
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            legacyContent.setVisibility(View.GONE);
            lottie.setImageAssetsFolder("routers_floating");
            lottie.playAnimation();
        } else {
            lottie.setVisibility(View.GONE);
            legacyContent.setVisibility(View.VISIBLE);
        }

        // Retry goes through the Bluetooth status check instead of calling doScan directly, so a
        // disabled adapter or missing permission is handled first.
        tryAgainButton.setOnClickListener(view -> scanWithBtCheck());

        // The timer starts just before the scan so the bar and the scan timeout begin together.
        startScanningProgressBar();

        doScan();
    }

    /**
     * Swaps the scanning texts for the not-found texts and replaces the progress views with the
     * retry button. INVISIBLE keeps their layout space, so the layout does not jump.
     */
    private void showRetryBlock() {
        title.setText(R.string.router_setup_device_not_found_title);
        description.setText(R.string.router_setup_device_not_found_description);
        progressBar.setVisibility(View.INVISIBLE);
        progressDescription.setVisibility(View.INVISIBLE);
        tryAgainButton.setVisibility(View.VISIBLE);
    }

    private void hideRetryBlock() {
        title.setText(R.string.factory_state_scanning_title);
        description.setText(R.string.factory_state_scanning_description);
        tryAgainButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressDescription.setVisibility(View.VISIBLE);
    }

    /**
     * Worked numbers: a tick every 100 ms, take(30 * 10 + 10) gives 310 ticks, and each tick adds
     * 10. The bar reaches the maximum of 3100 after 31 seconds, one second past the scan timeout.
     */
    private void startScanningProgressBar() {
        if (timerSubscription != null) {
            if (!timerSubscription.isUnsubscribed()) {
                timerSubscription.unsubscribe();
            }
        }

        progressBar.setProgress(0);
        progressBar.setMax(3100);

        // The empty error handler keeps RxJava from raising OnErrorNotImplementedException if the
        // interval fails.
        timerSubscription = Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                // + 1 sec
                .take((int) WIFI_SCANNING_TIMEOUT * 10 + 10)
                .subscribe(
                        onNext -> {
                            // The guard stops progress at the maximum.
                            if (progressBar.getProgress() < progressBar.getMax()) {
                                progressBar.setProgress(progressBar.getProgress() + 10);
                            }
                        },
                        onError -> {
                        });
    }

    // region BT logic
    BleManager bleManager;
    UbntBleManager ubntBleManager;

    /**
     * Returns false only for BLE_NOT_SUPPORTED and BLE_WRONG_STATE. Every other status counts as
     * on.
     */
    private boolean isBleOn(){
            UbntBleManager.BleScanningStatus bleScanningStatus = ubntBleManager.getScanningStatus();
            if (bleScanningStatus == UbntBleManager.BleScanningStatus.BLE_NOT_SUPPORTED ||
                    bleScanningStatus == UbntBleManager.BleScanningStatus.BLE_WRONG_STATE) {
                return false;
            }
            return true;
    }

    /**
     * BLE_WRONG_STATE asks to turn Bluetooth on with request code 42. RUNTIME_PERMISSION_MISSING
     * asks for permissions with code 44. Both return without scanning. Only OK resets the UI and
     * restarts the timer and the scan, and any other status does nothing.
     */
    private void scanWithBtCheck() {
            UbntBleManager.BleScanningStatus bleScanningStatus = ubntBleManager.getScanningStatus();
            switch (bleScanningStatus) {
                case BLE_WRONG_STATE:
                    // result is delivered to the owner activity's onActivityResult
                    ubntBleManager.turnOn(getOwnerActivity(), 42);
                    return;
                case RUNTIME_PERMISSION_MISSING:
                    // result is delivered to the owner activity
                    ubntBleManager.turnOnForPermissions(getOwnerActivity(), 44);
                    return;
            }
            if (bleScanningStatus == UbntBleManager.BleScanningStatus.OK) {
                hideRetryBlock();
                startScanningProgressBar();
                doScan();
            }
    }
    // endregion

    private void doScan() {
        Timber.w( "doScan started ..");

        scanBle();
    }

    /**
     * foundRouter is set inside map, off the main thread, and read in the error handler on the
     * main thread. The AtomicBoolean makes the write visible across threads. Once any list
     * contains a router, the flag stays true.
     */
    private void scanBle() {

        AtomicBoolean foundRouter = new AtomicBoolean(false);

        // The timeout fires when 30 seconds pass without a new list, counted from subscription or
        // from the previous list. It then sends a TimeoutException to the error handler.
        scanSubscription = ubntBleManager.observeFactoryStateBle()
                .map(devices -> {
                            Timber.w("Got a list of all devices: " + devices.size() + " => " + devices);
                            final List<BleDevice> routers = new ArrayList<>();
                            for (BleDevice device : devices) {
                                if (PlatformHelper.platformByBleDevice(device).isRouter()) {
                                    foundRouter.set(true);
                                    routers.add(device);
                                }
                            }
                            return routers;
                        }
                )
                .timeout(WIFI_SCANNING_TIMEOUT, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (devices) -> {
                            Timber.d("onNext " + devices);
                            for (BleDevice d:devices) {
                                Timber.w("Found one device: " + new UbntDevice().with(d));
                            }
                            // Only exactly one router starts setup. Lists with zero or several
                            // routers leave the scan running until the next list arrives.
                            if (devices.size() == 1) {
                                // Unsubscribing inside onNext stops further lists and cancels the
                                // pending timeout.
                                if (scanSubscription != null && !scanSubscription.isUnsubscribed()) {
                                    scanSubscription.unsubscribe();
                                }
                                BleDevice resultDevice = devices.get(0);
                                if (resultDevice != null) {
                                    PlatformHelper.platformByBleDevice(resultDevice);
                                    // After a one-second delay on the main thread, router setup
                                    // starts with the found device, the current network id and
                                    // true.
                                    Observable.timer(1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            (a) -> {
                                                UbntDevice d = new UbntDevice().with(resultDevice);
                                                SetupRouterActivity.startAsTop(getOwnerActivity(), d, wifiManager.getNetworkId(), true);
                                            }
                                    );

                                }
                            }
                        },
                        (e) -> {
                            // With no router seen, only a TimeoutException changes the UI. In
                            // wizard mode it shows the retry block, and otherwise it goes to the
                            // start screen. Other errors are only logged. If a router was seen,
                            // for example when several routers kept the scan running until it
                            // timed out, the error is only logged.
                            if (!foundRouter.get()) {
                                Timber.w(e, "Failure listing nearby AmpliFis");
                                if (e instanceof TimeoutException) {
                                    if (fromWizard) {
                                        showRetryBlock();
                                    } else {
                                        StartActivity.startAsTop(getOwnerActivity());
                                    }
                                }
                            } else {
                                Timber.w(e, "This error should be ignored");
                            }
                        },
                        () -> {
                            // Completion is only logged and does not change the UI.
                            Timber.d("onCompleted");
                        }
                );

    }
}
