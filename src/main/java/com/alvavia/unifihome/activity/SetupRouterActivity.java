/*
 * Runs first-time setup of a router over Bluetooth LE, then moves the phone onto the router's new
 * Wi-Fi and checks that the router is online. onStart connects through connectBleDevice.
 * loadRouterData then reads countries, protocol version, MAC addresses, analytics UUID and
 * firmware, and shows a form fragment. doSetup sends a MessagePack initial-config packet, and
 * onInitialDone leads on through checkTargetWifiOrConnect, waitForRouter, joinSession and
 * checkInet to a result screen. mSetupState, saved with the new SSID and password, tells onResume
 * which stage to re-enter. startNewSetupStep timestamps each stage for SetupAnalyticsHelper, which
 * reads its context back through the Callback getters.
 */
package com.alvavia.unifihome.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.cyritro.sweetblue.BleManager;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.analytics.SetupStep;
import com.alvavia.unifihome.ble.AmpliFi;
import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.databinding.ActivitySetupRouterBinding;
import com.alvavia.unifihome.databinding.ViewToolbarBinding;
import com.alvavia.unifihome.fragment.SetupRouterFragment;
import com.alvavia.unifihome.login.LoginActivity;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.discovery.Version1Packet;
import com.alvavia.unifihome.network.json.InetCheck;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.msgpack.WifiCountries;
import com.alvavia.unifihome.network.msgpack.option.ConfigurationSet;
import com.alvavia.unifihome.network.msgpack.option.DeviceConfigOption;
import com.alvavia.unifihome.network.msgpack.option.DistributedConfigOption;
import com.alvavia.unifihome.network.msgpack.option.InetReason;
import com.alvavia.unifihome.network.msgpack.option.MacAddressRole;
import com.alvavia.unifihome.network.msgpack.option.NetConfigOption;
import com.alvavia.unifihome.network.msgpack.option.NetProtocol;
import com.alvavia.unifihome.network.msgpack.option.SiteConfigOption;
import com.alvavia.unifihome.network.msgpack.option.UiConfigOption;
import com.alvavia.unifihome.network.msgpack.option.UserConfigOption;
import com.alvavia.unifihome.network.msgpack.option.UserRole;
import com.alvavia.unifihome.network.msgpack.option.WifiConfigOption;
import com.alvavia.unifihome.network.pojo.PojoCredentials;
import com.alvavia.unifihome.network.websocket.AllJoynSession;
import com.alvavia.unifihome.network.websocket.WebSocketSession;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.ActivityUtil;
import com.alvavia.unifihome.util.DateUtils;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.ObservablesUtil;
import com.alvavia.unifihome.util.PlatformHelper;
import com.alvavia.unifihome.util.Reactive;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.util.UbntSubscriber;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.util.logger.Logger;
import com.alvavia.unifihome.view.StatusInfo;
import com.alvavia.unifihome.view.UbntToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Implements SetupAnalyticsHelper.Callback so the helper created in the last field can pull the
 * analytics UUID, platform name, setup UUID and firmware version from the getters at the end of
 * the class.
 */
@AndroidEntryPoint
public class SetupRouterActivity extends Hilt_SetupRouterActivity implements SetupAnalyticsHelper.Callback {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onRestoreInstanceState, so a
     * recreated activity resumes the same stage with the same target network.
     */
    private static final String STATE_SETUP_STATE = "setup_state";
    private static final String STATE_NEW_SSID = "new_ssid";
    private static final String STATE_NEW_PASSWORD = "new_password";

    /**
     * Child indexes of the view animator. displayChild shows the up arrow only for PAGE_CONTENT,
     * the form page.
     */
    private static final int PAGE_PROGRESS = 0;
    private static final int PAGE_CONTENT = 1;
    private static final int PAGE_INFO = 2;
    private static final int PAGE_ROUTERS_FLY_PROGRESS = 3;

    /**
     * Passed with the LoginActivity intent in requestLogin and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_LOGIN = 991;

    /**
     * Stage values kept in mSetupState; onResume switches on them to decide what to re-run.
     */
    private static final int SETUP_STATE_INITIAL = 0;
    private static final int SETUP_STATE_STARTED = 1;
    private static final int SETUP_STATE_DONE = 2;
    private static final int SETUP_STATE_VERIFIED = 3;
    /**
     * Stored in mSetupState by both callbacks of waitForNewWifi; onResume answers it with
     * checkTargetWifiOrConnect, so returning from Wi-Fi settings re-checks the connection.
     */
    private static final int SETUP_STEP_SWITCHING_TO_NEW_WIFI = 4;

    /**
     * Generated once per activity instance; returned by getSetupUuid and handed to RouterActivity
     * in launchRouter.
     */
    private final String setupUUID = UUID.randomUUID().toString();

    /**
     * The step whose timing is running. startNewSetupStep traces it when a different step starts
     * or when it is marked unsuccessful.
     */
    private SetupStep currentSetupStep = SetupStep.SETUP_STEP_INITIAL;

    /**
     * Filled by loadRouterData. It gates sending the device name (95) and the SSO check in
     * showInet (24) through ProtocolVersion.supports.
     */
    private int mProtocolVersion;

    /**
     * Set once setAdoptionKey succeeds; signalSsoSetupFinished then skips writing the empty
     * adoption key.
     */
    private boolean adoptionKeyWasSet;

    /**
     * Returns the binding made in onCreate, so it is null if called before onCreate has inflated
     * the layout.
     */
    @Override
    public ViewToolbarBinding getToolbarBinding() {
        return toolbarBinding;
    }

    /**
     * Source-retained IntDef that only lets lint check values assigned to mSetupState; it has no
     * effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SETUP_STATE_INITIAL, SETUP_STATE_STARTED, SETUP_STATE_DONE, SETUP_STATE_VERIFIED})
    private @interface SetupState {
    }

    private ActivitySetupRouterBinding binding;
    private ViewToolbarBinding toolbarBinding;

    /**
     * Firmware version from loadRouterData; stays null when the router reports no firmware info.
     * Exposed through getFwVersion.
     */
    private String fwVersion;
    /**
     * Makes showConnectManually open the Android 10 Wi-Fi panel by itself only the first time;
     * later calls need a button tap.
     */
    private boolean wifiDialogShown;

    @Inject
    LazySodiumAndroid sodiumAndroid;

    /**
     * Set in onBleDeviceConnected. Every allJoyn() call in loadRouterData and doSetup goes through
     * it, so those run only after the BLE connection emitted.
     */
    private AmpliFi ampliFi;
    private Subscription mAmpliFiSubscription;
    /**
     * Shared through replay().refCount(), so the logging subscriber and the caller's subscriber in
     * connectBleDevice use one BLE connection.
     */
    private Observable<AmpliFi> mAmpliFiObservable;

    @Inject
    AmplifiManager amplifiManager;

    /**
     * Guards sendFinishTrace so the completion trace goes out once, even if several paths reach
     * SETUP_STEP_COMPLETED.
     */
    private boolean finishTraceAlreadySent = false;

    /**
     * Analytics UUID resolved in loadRouterData; getAnalyticsUuid returns a placeholder while it
     * is null.
     */
    private String deviceAnalyticsUUID;
    /**
     * Both stamps are seconds since the epoch. setupStartedStamp is set once in
     * establishingConnectionSetupTrace. currentStepStartedStamp is reset each time a new step is
     * traced.
     */
    private Long setupStartedStamp;
    private Long currentStepStartedStamp;
    private UbntDevice mDevice;
    private SetupRouterFragment mContentFragment;
    /**
     * Network the phone was on before setup, read from the intent; -1 means none, and
     * returnAndRestoreWifi then skips reconnecting.
     */
    private int previousNetworkId;
    /**
     * When true, leaving or failing opens SiteActivity instead of only finishing or going back.
     */
    private boolean goToSite;
    /**
     * Built from the first discovery packet in waitForRouter. While it is null,
     * launchRouterOrShowWifi opens the site for the original MAC instead of the router screen.
     */
    private UbntDevice mDeviceAfterSetup;

    @Inject
    PasswordManager passwordManager;

    /**
     * Set by joinSession onNext and cleared on its completion or error. checkInet polls through
     * it, and signalSsoSetupFinished calls the action directly when it is null.
     */
    private WebSocketSession mSession;

    /**
     * Country list reported by the router, used by doSetup to choose the country code.
     */
    private WifiCountries mWifiCountries;
    /**
     * Holds the joinSession subscription; that subscription is also bound to the activity
     * lifecycle.
     */
    private Subscription mSubscription;

    /**
     * Target SSID and password from doSetup. They are saved across recreation because
     * checkTargetWifiOrConnect, waitForNewWifi and connectToNewWifi need them after a restart.
     */
    protected String mNewSsid;
    protected String mNewPassword;

    /**
     * Set to true in doSetup just before the initial config is sent.
     */
    protected boolean mAfterInitialSetup;

    /**
     * Current stage; starts at SETUP_STATE_INITIAL, which onResume ignores, and getInt restores it
     * as 0 when the key is absent.
     */
    private @SetupState
    int mSetupState = SETUP_STATE_INITIAL;

    /**
     * Always -1. returnAndRestoreWifi forgets and disconnects only when the current network id
     * equals it.
     */
    private final int setupNetworkId = -1;

    /**
     * Kept so checkInet can cancel a running poll before starting another, for example when Retry
     * on the no-link screen is tapped.
     */
    private Subscription mInetSubscription;
    /**
     * Created in onCreate only when the intent carried a device; connectBleDevice passes it to
     * AmpliFi.observeAmpliFi.
     */
    BleManager bleManager;
    UbntBleManager ubntBleManager;

    /**
     * Packs the device, the previous Wi-Fi network id and the goToSite flag under the extras that
     * parseIntent reads, then starts this screen and finishes the caller.
     */
    public static void startAsTop(Activity activity, UbntDevice device, int networkId, boolean goToSite) {
        Intent intent = ActivityUtil.startAsTopIntent(activity, SetupRouterActivity.class);
        intent.putExtra("EXTRA_DEVICE", device);
        intent.putExtra("EXTRA_WIFI_NETWORK_ID", networkId);
        intent.putExtra("EXTRA_GO_TO_SITE", goToSite);
        ActivityUtil.startAndFinish(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent is parsed before super.onCreate so mDevice and the BLE managers exist by the
        // time setupUi and setupToolbar read the platform. The MAC is upper-cased in place.
        parseIntent();
        if (mDevice != null) {
            String mac = mDevice.macAddress();
            mDevice.macAddress(mac.toUpperCase());
            bleManager = BleManager.get(SetupRouterActivity.this);
            ubntBleManager = new UbntBleManager(bleManager);
        }
        super.onCreate(savedInstanceState);
        try {
            // A failure to bind to the Wi-Fi network is only reported through reportBindingCrash;
            // creation goes on.
            UbntApplication.getInstance().bindToWiFiNetwork();
        } catch (Exception e) {
            reportBindingCrash(e, "bindToWifi");
        }
        binding = ActivitySetupRouterBinding.inflate(getLayoutInflater());
        toolbarBinding = ViewToolbarBinding.bind(binding.getRoot().findViewById(R.id.tbContainer));
        setContentView(binding.getRoot());
        // Leaves the toolbar title empty; the status views carry the text.
        mTitle = getResources().getString(R.string.empty_string);
        setupUi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connects only when no live subscription exists, so a repeated onStart does not open a
        // second connection; onStop drops it, so coming back reconnects.
        if (mAmpliFiSubscription == null || mAmpliFiSubscription.isUnsubscribed()) {
            // The returned subscription replaces the logging subscription that connectBleDevice
            // stored in the same field, so onStop cancels the caller's chain.
            mAmpliFiSubscription = connectBleDevice(new Subscriber<AmpliFi>() {
                @Override
                public void onCompleted() {
                    Timber.d("AmpliFi onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    Timber.w(e, "AmpliFi onError");
                    // A connection error or the 30-second timeout shows a warning toast; once the
                    // toast completes, finishOrGoToStart leaves the screen.
                    Toast.toastObservable(SetupRouterActivity.this, R.string.setup_3rd_party_connection_error_android, UbntToast.TYPE_WARNING)
                            .doOnCompleted(SetupRouterActivity.this::finishOrGoToStart)
                            .subscribe();
                }

                @Override
                public void onNext(@Nullable AmpliFi ampliFi) {
                    Timber.d("AmpliFi onNext: %s", ampliFi);
                    onBleDeviceConnected(ampliFi);
                }
            });
        }
    }

    /**
     * Fire-and-forget: it subscribes without handlers. loadRouterData calls it only for AX routers
     * whose protocol supports 95.
     */
    private void sendDeviceNameAndModelToRouter() {
        ampliFi.allJoyn().observeSetPeerCaps()
                .compose(ObservablesUtil.defaultSchedulers())
                .subscribe();
    }

    @Override
    public void onStop() {
        // Unsubscribing releases this chain's share of the refCounted BLE observable.
        if (mAmpliFiSubscription != null && !mAmpliFiSubscription.isUnsubscribed())
            mAmpliFiSubscription.unsubscribe();
        super.onStop();
    }

    /**
     * Stores the connected device and starts loadRouterData, which reads every value it needs
     * through ampliFi.allJoyn().
     */
    private void onBleDeviceConnected(@Nullable AmpliFi ampliFi) {
        this.ampliFi = ampliFi;
        Timber.d("Let's show the form for : " + ampliFi + "!");
        loadRouterData();
    }


    public Subscription connectBleDevice(@NonNull final Subscriber<AmpliFi> subscriber) {
        // bindToLifecycle ends the connection with the activity lifecycle. replay().refCount()
        // keeps one upstream connection while either subscriber is attached and replays the device
        // to late subscribers.
        mAmpliFiObservable = AmpliFi.observeAmpliFi(mDevice.macAddress(), bleManager, sodiumAndroid)
                .compose(this.bindToLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .replay()
                .refCount();
        // An internal logging subscription; it keeps the shared connection alive and records the
        // device once it is found.
        mAmpliFiSubscription = mAmpliFiObservable
                .subscribe(ampliFi -> {
                            Timber.d("AmpliFi onNext connected!");
                            Timber.w("Found AmpliFi device:%s", ampliFi);
                        },
                        throwable -> Timber.w(throwable, "AmpliFi onError"),
                        () -> Timber.d("AmpliFi onCompleted"));

        // The first-item timeout is 30 seconds, and later items use Observable.never(), so only
        // the initial discovery can time out. If no device arrives within 30 seconds, the
        // subscriber gets a TimeoutException in onError.
        return mAmpliFiObservable.timeout(() -> Observable.timer(30, TimeUnit.SECONDS), ampliFi -> Observable.never())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Records the step as a successful transition.
     */
    private void startNewSetupStep(SetupStep step) {
        startNewSetupStep(step, true);
    }

    /**
     * When the step changes, or the current step is marked unsuccessful, traces the step being
     * left with its own and total elapsed seconds. Tracing needs setupStartedStamp, set in
     * establishingConnectionSetupTrace, and SETUP_STEP_INITIAL is never traced. Calling it with
     * the same step and false re-traces that step as failed and restarts its clock.
     */
    private void startNewSetupStep(SetupStep step, boolean wasSuccessful) {
        if (currentSetupStep != step || !wasSuccessful) {
            if (setupStartedStamp != null) {
                Long currentTimeStamp = System.currentTimeMillis() / 1000L;
                if (currentSetupStep != SetupStep.SETUP_STEP_INITIAL) {
                    Long totalElapsedTimeSec = currentTimeStamp - setupStartedStamp;
                    Long localElapsedTimeSec = currentTimeStamp - currentStepStartedStamp;
                    // Local duration is clamped to at least 1 second and total is not: started at
                    // 500, step at 520, now 520 gives local 0 sent as 1 and total 20.
                    sendSetupStepTrace(currentSetupStep, wasSuccessful,
                            localElapsedTimeSec > 1 ? localElapsedTimeSec : 1,
                            totalElapsedTimeSec);
                }

                // Updated after the trace, because sendSetupStepTrace reads this field as the
                // start of the step being reported.
                currentStepStartedStamp = currentTimeStamp;
                Timber.d("sendSetupStepTrace timeStamp - %s", currentTimeStamp);
            }

            Timber.w("STG markSetupStep: " + step.getEventName() + "; previous: " + currentSetupStep);
        }
        // Reaching SETUP_STEP_COMPLETED sends the finish trace even when the step did not change.
        if (step == SetupStep.SETUP_STEP_COMPLETED && !finishTraceAlreadySent) {
            sendFinishTrace();
            finishTraceAlreadySent = true;
        }
        currentSetupStep = step;
    }


    /**
     * Adds the device platform as a log line before recording the exception, so the crash report
     * carries the router type. methodName is not used in the body.
     */
    private void reportBindingCrash(Exception e, String methodName) {
        if (mDevice != null) {
            Object platform = mDevice.platform();
            Logger.logCrashlytics(String.format("Platform: %s", platform != null ? platform : ""));
        }

        Logger.logException(e);
    }

    @Override
    protected void onDestroy() {
        // Releases the Wi-Fi binding; finish also unbinds, so this can run after an unbind already
        // happened.
        UbntApplication.getInstance().unbindFromWiFiNetwork();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the stage and the target network are saved; BLE, session and subscriptions are
        // rebuilt from onStart and onResume.
        outState.putInt(STATE_SETUP_STATE, mSetupState);
        outState.putString(STATE_NEW_SSID, mNewSsid);
        outState.putString(STATE_NEW_PASSWORD, mNewPassword);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this between onStart and onResume, so onResume already sees the restored
        // stage.
        super.onRestoreInstanceState(savedInstanceState);

        mSetupState = savedInstanceState.getInt(STATE_SETUP_STATE);
        mNewSsid = savedInstanceState.getString(STATE_NEW_SSID);
        mNewPassword = savedInstanceState.getString(STATE_NEW_PASSWORD);
    }

    private void parseIntent() {
        // getIntent() is null-checked; without an intent, previousNetworkId keeps its default 0
        // and goToSite stays false.
        Intent intent = getIntent();
        if (intent != null) {
            previousNetworkId = intent.getIntExtra("EXTRA_WIFI_NETWORK_ID", -1);
            // Only fills mDevice when it is still unset.
            if (mDevice == null) {
                mDevice = intent.getParcelableExtra("EXTRA_DEVICE");
            }

            goToSite = intent.getBooleanExtra("EXTRA_GO_TO_SITE", false);
        }
    }

    @Override
    protected void setupUi() {
        setupToolbar();

        showFlyingStatus(R.string.factory_state_conecting_title, getString(R.string.factory_state_connecting_description));
        establishingConnectionSetupTrace();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();

        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // Toolbar navigation goes through onBackPressed, so it gets the same confirmation
            // dialog as the system back key.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
            // AX-platform routers get a green toolbar background.
            if (mDevice != null && mDevice.platform().isAxRouter()) {
                toolbar.setBackgroundColor(getResources().getColor(R.color.generator_button_default_green));
            }
        }
    }

    @Override
    public void onBackPressed() {
        Timber.d("onBackPressed");
        Dialog.ubntDialog(SetupRouterActivity.this)
                .title(R.string.router_setup_cancel_title_android)
                .content(R.string.router_setup_cancel_body_android)
                .positiveText(R.string.router_setup_cancel_positive_android)
                .negativeText(R.string.router_setup_cancel_negative_android)
                .onPositive((dialog, which) -> {
                    markCurrentSetupStepAsIncomplete();
                    returnAndRestoreWifi();
                })
                .show();
    }

    private void markCurrentSetupStepAsIncomplete() {
        startNewSetupStep(currentSetupStep, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("onResume " + mSetupState);
        switch (mSetupState) {
            case SETUP_STATE_INITIAL:
                break;
            case SETUP_STATE_STARTED:
                onInitialDone();
                break;
            case SETUP_STATE_DONE:
                onInitialDone();
                break;
            // Connecting to new Wi-Fi
            case SETUP_STEP_SWITCHING_TO_NEW_WIFI:
                checkTargetWifiOrConnect();
                break;
            // A verified setup shows the done screen again rather than repeating checks.
            case SETUP_STATE_VERIFIED:
                showDone();
                break;
        }
    }

    @Override
    protected void onPause() {
        Timber.d("onPause");
        // Forwards the pause to the status progress view before the activity pauses.
        binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentStatusprogress.onPause();
        super.onPause();
    }

    /**
     * Fills the status view with all three values and switches the animator to the progress page
     * only when another page is shown.
     */
    private void showStatus(int icon, int title, int subtitle) {
        binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentStatusprogress.set(icon, title, subtitle, true);

        if (binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentAnimator != null
                && binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentAnimator.getDisplayedChild() != PAGE_PROGRESS) {
            displayChild(PAGE_PROGRESS);
        }
    }

    private void showStatus(int subtitle) {
        // don't set it by "set()" because it will clear set title
        binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentStatusprogress.setSubtitle(subtitle);

        if (binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentAnimator != null
                && binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentAnimator.getDisplayedChild() != PAGE_PROGRESS) {
            displayChild(PAGE_PROGRESS);
        }
    }

    /**
     * Shows the flying-routers progress with a title and a free-text subtitle.
     */
    private void showFlyingStatus(int title, String subtitle) {

        binding.viewAnimatorStatusProgressContent.viewFlyingProgress.set(title, subtitle);

        if (binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentAnimator != null
                && binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentAnimator.getDisplayedChild() != PAGE_ROUTERS_FLY_PROGRESS) {
            displayChild(PAGE_ROUTERS_FLY_PROGRESS);
        }
    }

    /**
     * Same as showFlyingStatus but with the long progress bar; doSetup uses it while applying
     * settings.
     */
    private void showLongFlyingStatus(int title, String subtitle) {

        binding.viewAnimatorStatusProgressContent.viewFlyingProgress.setWithLongProgressBar(title, subtitle);

        if (binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentAnimator != null
                && binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentAnimator.getDisplayedChild() != PAGE_ROUTERS_FLY_PROGRESS) {
            displayChild(PAGE_ROUTERS_FLY_PROGRESS);
        }
    }

    /**
     * The up arrow shows only on the form page, so progress and info pages hide it.
     */
    private void displayChild(int child) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(child == PAGE_CONTENT);
        }

        binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentAnimator.setDisplayedChild(child);
    }

    /*---------------------------------------------------------------------------------------------
     * LOAD DATA
     *-------------------------------------------------------------------------------------------*/

    private void loadRouterData() {

        // zip waits for all five router reads. Any failure except the analytics UUID, which is
        // mapped to null, ends in onError, which logs a trace, toasts and leaves. The combiner
        // only stores fields and returns null; onNext starts the trace and shows the form.
        Observable.zip(
                ampliFi.allJoyn().observeGetWifiCountries(),
                ampliFi.allJoyn().observeProtocolVersion(),
                ampliFi.allJoyn().observeGetMacAddresses(),
                ampliFi.allJoyn().observeAnalyticsUUID().onErrorReturn(throwable -> null), // a missing UUID is not an error here
                ampliFi.allJoyn().observeFirmwareInfo(),
                (wifiCountries, protocolVersion, macAddresses, wifiUuid, firmwareInfo) -> {

                    mWifiCountries = wifiCountries;
                    mProtocolVersion = protocolVersion;
                    deviceAnalyticsUUID = wifiUuid;

                    if (firmwareInfo != null) {
                        fwVersion = firmwareInfo.getCurrentVersion();
                    }
                    // take the primary mac address reported by the router
                    String realMac = macAddresses.getMacAddressByRole(MacAddressRole.Primary);
                    if (mDevice != null) {
                        mDevice.macAddress(realMac);
                    }
                    // A UUID stored earlier for this MAC wins over the router's value; otherwise
                    // the router's UUID is stored for next time. Router reports U1 and none
                    // stored: U1 is used and saved. Next run with U2: U1 is kept.
                    String macSpecificUUID = amplifiManager.getGeneratedAnalytics(realMac);
                    if (macSpecificUUID != null) {
                        deviceAnalyticsUUID = macSpecificUUID;
                    } else if (deviceAnalyticsUUID != null) {
                        amplifiManager.putGeneratedAnalytics(realMac, deviceAnalyticsUUID);
                    }

                    // With no UUID from either source, routers supporting 108 get an error trace
                    // with protocol, platform and firmware and keep a null UUID. Older routers get
                    // a random UUID, stored per MAC so later setups reuse it.
                    if (deviceAnalyticsUUID == null) {

                        boolean wifiUUIDSupported = ProtocolVersion.supports(protocolVersion, 108);

                        if (wifiUUIDSupported) {
                            String additionalInfo = " on Proto " + protocolVersion;
                            if (mDevice != null) additionalInfo += " @ " + mDevice.platform().name();
                            if (firmwareInfo != null && firmwareInfo.getCurrentVersion() != null) {
                                additionalInfo += " fw: " + firmwareInfo.getCurrentVersion();
                            }

                            Exception exception = new Exception(new StringBuilder("Can't get WiFi UUID")
                                    .append(additionalInfo).toString());
                            logSetupErrorTrace(exception, currentSetupStep.getEventName(), "wifi_uuid_fetch");
                        } else {
                            deviceAnalyticsUUID = UUID.randomUUID().toString();
                            amplifiManager.putGeneratedAnalytics(realMac, deviceAnalyticsUUID);
                        }
                    }

                    if (ProtocolVersion.supports(mProtocolVersion, 95) && this.mDevice.platform().isAxRouter()) {
                        sendDeviceNameAndModelToRouter();
                    }
                    return null;
                })
                .compose(ObservablesUtil.defaultSchedulers())
                .subscribe(new UbntSubscriber<Object>("loadRouterData", "SetupRouterActivity") {

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        logSetupErrorTrace(error, "initial", "load_router_data");
                        Toast.toastObservable(SetupRouterActivity.this, R.string.wifi_connect_failed_android, UbntToast.TYPE_DANGER)
                                .doOnCompleted(SetupRouterActivity.this::finishOrGoToStart)
                                .subscribe();
                    }

                    @Override
                    public void onNext(Object some) {
                        super.onNext(some);
                        sendStartTrace();
                        showContent();
                    }
                });
    }

    /**
     * The stamp is set only once, so repeated calls keep the original setup start for
     * total-duration traces.
     */
    private void establishingConnectionSetupTrace() {
        if (setupStartedStamp == null) {
            setupStartedStamp = System.currentTimeMillis() / 1000L;
        }

        startNewSetupStep(SetupStep.SETUP_STEP_ESTABLISHING_CONNECTION);
    }

    /**
     * The fragment is created and committed once; later calls only switch the animator page. The
     * platform is passed so the form can match the router type.
     */
    private void showContent() {
        displayChild(PAGE_CONTENT);

        if (mContentFragment == null) {
            mContentFragment = SetupRouterFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.view_animator_statusprogress_content_content, mContentFragment)
                    .commit();
            if (mDevice != null) {
                mContentFragment.updateWithPlatform(mDevice.platform());
            }
        }
    }


    /*---------------------------------------------------------------------------------------------
     * SETUP
     *-------------------------------------------------------------------------------------------*/

    public void doSetup(String ssid, String password, String deviceName, String adminPassword) {
        // Marks the start of applying settings; the previous step, normally the form, is traced as
        // successful.
        startNewSetupStep(SetupStep.SETUP_STEP_INITIAL_SETUP_APPLYING);

        // Remove all occurrences of our SSID
        mWifiManager.removeSsid(ssid);

        // Setup state to started
        mSetupState = SETUP_STATE_STARTED;

        // Store UI params
        mNewSsid = ssid;
        // Stored before sending so a recreated activity can still join the new network.
        mNewPassword = password;

        showLongFlyingStatus(R.string.label_new_router_applying_settings_network, "");

        // Country order: phone country if the router lists it, else US if listed, else the first
        // listed, else YY. Phone DE with [US, CA] gives US; with [CA, MX] gives CA; an empty list
        // gives YY.
        final String countryCode;
        String phoneCountry = Util.getCountry();
        if (mWifiCountries.getCountries().contains(phoneCountry)) {
            countryCode = phoneCountry;
        } else if (mWifiCountries.getCountries().size() > 0) {
            if (mWifiCountries.getCountries().contains("US")) {
                countryCode = "US";
            } else {
                countryCode = mWifiCountries.getCountries().get(0);
            }
        } else {
            countryCode = "YY";
        }

        final String timezone = Util.getTimeZone();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(byteArrayOutputStream);
        // Layout: a 2-array holding a 1-entry map with the last-update timestamp, then a 6-entry
        // map of configuration sets. Each map header count must equal the keys that follow (site
        // 3, device 3, wifi 2, network 1, users 1 with a nested 2, ui 1). Adding an option without
        // raising its header would misalign every later key.
        try {

            // Prepare set initial packet
            packer.packArrayHeader(2)
                    // LastUpdate Timestamp
                    .packMapHeader(1)
                    .packInt(DistributedConfigOption.LastUpdateTimestamp.getValue())
                    .packLong(System.currentTimeMillis() * 1000)

                    // Site Config
                    .packMapHeader(6)
                    .packInt(ConfigurationSet.SiteConfig.getValue())
                    .packMapHeader(3)
                    .packInt(SiteConfigOption.FwUpdateChannelInitial.getValue())
                    .packString("stable")
                    .packInt(SiteConfigOption.Country.getValue())
                    .packString(countryCode)
                    .packInt(SiteConfigOption.ZoneName.getValue())
                    .packString(timezone)

                    // Device Config
                    .packInt(ConfigurationSet.DeviceConfig.getValue())
                    .packMapHeader(3)
                    .packInt(DeviceConfigOption.Country.getValue())
                    .packString(countryCode)
                    .packInt(DeviceConfigOption.ZoneName.getValue())
                    .packString(timezone)
                    .packInt(DeviceConfigOption.FriendlyName.getValue())
                    .packString(deviceName)

                    // Wifi Config
                    .packInt(ConfigurationSet.WifiConfig.getValue())
                    .packMapHeader(2)
                    .packInt(WifiConfigOption.Ssid.getValue())
                    .packString(ssid)
                    .packInt(WifiConfigOption.Password.getValue())
                    .packString(password)

                    // Network Config
                    .packInt(ConfigurationSet.NetworkConfig.getValue())
                    .packMapHeader(1)
                    .packInt(NetConfigOption.WanType.getValue())
                    .packInt(NetProtocol.Dhcp.getValue())

                    // Users Config
                    .packInt(ConfigurationSet.UsersConfig.getValue())
                    .packMapHeader(1)
                    .packString("admin")
                    .packMapHeader(2)
                    .packInt(UserConfigOption.Password.getValue())
                    .packString(adminPassword != null ? adminPassword : password)
                    .packInt(UserConfigOption.Role.getValue())
                    .packInt(UserRole.Admin.getValue())

                    // Ui Config
                    .packInt(ConfigurationSet.UiConfig.getValue())
                    .packMapHeader(1)
                    .packInt(UiConfigOption.ClockType.getValue())
                    .packInt(DateUtils.is24hClock(this) ? 24 : 12);

            // Closing flushes the packer's buffer into the stream; toByteArray before this could
            // miss trailing bytes.
            packer.close();

            // Logs the packed bytes.
            Util.logByteArray(byteArrayOutputStream.toByteArray());

        } catch (IOException e) {
            Timber.e(e, "Failed to pack MessagePacker for observeSetInitialConfig");
        }

        // Stores the admin password (or the Wi-Fi password when admin is null, matching the
        // packet) under the primary MAC. joinSession and launchRouter read it back as credentials.
        passwordManager.putPassword(mDevice.macAddress(), adminPassword != null ? adminPassword : password);

        mAfterInitialSetup = true;

        // The config call is bounded at 45 seconds. isDone makes onInitialDone run once, whether
        // onNext, onCompleted or onError comes first; onNext followed by onCompleted would
        // otherwise run it twice.
        ampliFi.allJoyn().observeSetInitialConfig(byteArrayOutputStream.toByteArray())
                .timeout(45, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {

                    private boolean isDone;

                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted setInitialConfig ");
                        if (!isDone) {
                            isDone = true;
                            onInitialDone();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Timber.d("onError setInitialConfig " + error);
                        // ignore exception TimeoutException
                        if (!(error instanceof TimeoutException)) {
                            logSetupErrorTrace(error, SetupStep.SETUP_STEP_INITIAL_SETUP_APPLYING.getEventName(), "initial_config");
                        }
                        if (!isDone) {
                            isDone = true;
                            onInitialDone();
                        }
                    }

                    @Override
                    public void onNext(Void some) {
                        Timber.d("call " + "setInitialConfig");
                        if (!isDone) {
                            isDone = true;
                            onInitialDone();
                        }
                    }
                });
    }

    /**
     * Marks the config as applied, sets SETUP_STATE_DONE so onResume repeats this path, and starts
     * the switch to the new Wi-Fi.
     */
    private void onInitialDone() {

        startNewSetupStep(SetupStep.SETUP_STEP_INITIAL_SETUP_SUCCESS);
        // Go to state done
        mSetupState = SETUP_STATE_DONE;

        // Reconnect to the new Wi-Fi
        checkTargetWifiOrConnect();

    }

    private void checkTargetWifiOrConnect() {
        // test if already connected to the target ssid
        boolean connected = mNewSsid != null && mWifiManager.isConnectedToSsid(mNewSsid);
        if (connected) {
            // The MAC is normalised for discovery matching, for example aa:bb:cc:dd:ee:ff becomes
            // AABBCCDDEEFF.
            waitForRouter(mDevice.macAddress().toUpperCase().replace(":", ""));
        } else {
            waitForNewWifi();
        }
    }

    /**
     * Waits up to 30 seconds for a scan that contains the new SSID; first() completes after the
     * first non-empty match. Both outcomes set SETUP_STEP_SWITCHING_TO_NEW_WIFI, so a resume
     * re-checks. A match connects automatically and a timeout asks the user to connect by hand.
     */
    private void waitForNewWifi() {
        // Wait till new Wi-Fi is discovered
        mWifiDiscovery.observeWifiAccessPoints()
                .map(WifiDiscovery.getBySsid(mNewSsid))
                .filter(scanResults -> !scanResults.isEmpty())
                .first()
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                // Wait till the WiFI we were setting up was found by the scanner
                .subscribe(new Subscriber<List<ScanResult>>() {

                    @Override
                    public void onCompleted() {
                        startNewSetupStep(SetupStep.SETUP_STEP_SWITCHING_TO_NEW_WIFI);
                        mSetupState = SETUP_STEP_SWITCHING_TO_NEW_WIFI;
                        connectToNewWifi();
                    }

                    @Override
                    public void onError(Throwable e) {
                        startNewSetupStep(SetupStep.SETUP_STEP_SWITCHING_TO_NEW_WIFI);
                        mSetupState = SETUP_STEP_SWITCHING_TO_NEW_WIFI;
                        showConnectManually();
                    }

                    @Override
                    public void onNext(List<ScanResult> scanResults) {
                        Timber.d("waitForNewWifi onNext" + scanResults);
                    }
                });
    }


    /**
     * Joins the new network with the stored SSID and password within 20 seconds. Success goes on
     * to router discovery; any error or timeout falls back to the manual-connect screen.
     */
    private void connectToNewWifi() {
        mWifiDiscovery.observeConnectToAccessPoint(mNewSsid, mNewPassword)
                .timeout(20, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("connectToNewWifi onCompleted");

                        waitForRouter(mDevice.macAddress().toUpperCase().replace(":", ""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("connectToNewWifi onError " + e);

                        showConnectManually();
                    }

                    @Override
                    public void onNext(Void some) {
                        Timber.d("connectToNewWifi onNext");
                    }
                });
    }

    /**
     * flush() runs before subscribing. The first discovery result containing the router's MAC must
     * arrive within 10 seconds; otherwise onError shows the manual-connect screen.
     */
    private void waitForRouter(String macAddress) {
        Timber.d("observeRouter: " + macAddress);

        mUbntDiscovery.flush();
        mUbntDiscovery.observerUbntDiscovery()
                .map(UbntDiscoveryNew.getByMac(macAddress))
                .filter(version1Packets -> !version1Packets.isEmpty())
                .first()
                .timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Subscriber<List<Version1Packet>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("observerUbntDiscovery onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("observerUbntDiscovery onError " + e);
                        showConnectManually();
                    }

                    @Override
                    public void onNext(List<Version1Packet> version1Packets) {
                        Timber.d("observerUbntDiscovery onNext " + version1Packets);

                        // Only the first matching packet is used to build the post-setup device.
                        mDeviceAfterSetup = new UbntDevice().with(version1Packets.get(0));

                        joinSession(mDeviceAfterSetup);
                    }
                });
    }

    private void joinSession(UbntDevice device) {
        // Attaches the credentials stored in doSetup under this MAC before the session is opened.
        device.credentials(passwordManager.getCredentials(device.macAddress()));

        // Failures are retried through Reactive.RetryWithDelay(5, 1000) before onError shows the
        // manual-connect screen.
        mSubscription = WebSocketSession.observeSession(device, passwordManager, sodiumAndroid)
                .retryWhen(new Reactive.RetryWithDelay(5, 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Subscriber<WebSocketSession>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("joinSession onCompleted");
                        mSession = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError " + e);
                        mSession = null;
                        showConnectManually();
                    }

                    @Override
                    public void onNext(WebSocketSession webSocketSession) {
                        Timber.d("onNext " + webSocketSession);

                        mSession = webSocketSession;

                        checkInet();
                    }
                });
    }

    private void checkInet() {
        // Polls the router's internet check every 3 seconds through mSession. In-progress results
        // are dropped and distinctUntilChanged passes a result only when it differs from the last
        // one, by InetCheck's own equality. No-link, no-link, green shows the no-link screen once,
        // then handles green.
        showFlyingStatus(R.string.factory_state_finishing_title, "");

        // Cancelling the previous poll keeps retries from stacking parallel polls.
        if (mInetSubscription != null) {
            mInetSubscription.unsubscribe();
        }

        mInetSubscription = Observable.interval(3, TimeUnit.SECONDS)
                .flatMap(aLong -> mSession.getDeviceInterface().getInetCheck())
                .filter(inetCheck -> inetCheck.getInetReason() != InetReason.INET_REASON_IN_PROGRESS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Subscriber<InetCheck>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("checkInet onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError " + e);

                        showConnectManually();
                    }

                    @Override
                    public void onNext(InetCheck inetCheck) {
                        Timber.d("onNext " + inetCheck);

                        showInet(inetCheck);
                    }
                });
    }

    /**
     * Null results are ignored. GREEN verifies setup and goes to the SSO check when the protocol
     * supports 24. RED with no reason also verifies and opens the router. RED with link missing or
     * with an address, DNS, gateway or HTTP failure shows the matching problem screen. Values not
     * listed change nothing.
     */
    private void showInet(InetCheck inetCheck) {
        if (inetCheck == null) {
            return;
        }

        switch (inetCheck.getInetStatus()) {
            case INET_STATUS_GREEN:
                mSetupState = SETUP_STATE_VERIFIED;
                if (ProtocolVersion.supports(mProtocolVersion, 24)) {
                    checkSsoAuthentication();
                } else {
                    // GOOD. WIFI, INET AND DEVICE'S DNS ARE OK. 
                    launchRouterOrShowWifi();
                }
                break;
            case INET_STATUS_RED:
                switch (inetCheck.getInetReason()) {
                    case INET_REASON_NONE:
                        mSetupState = SETUP_STATE_VERIFIED;
                        launchRouterOrShowWifi();
                        break;
                    case INET_REASON_NO_ADDR:
                    case INET_REASON_NO_DNS:
                    case INET_REASON_NO_GW:
                    case INET_REASON_NO_GW_ARP:
                    case INET_REASON_NO_HTTP:
                        showNoInet();
                        break;
                    case INET_REASON_NO_LINK:
                        showNoLink();
                        break;
                }
                break;
        }
    }

    /**
     * If social authentication fails, the error starts LoginActivity and becomes null, so onNext
     * does nothing and onActivityResult continues later. A non-null result registers the device,
     * then opens the router. A registration error shows the done screen instead.
     */
    private void checkSsoAuthentication() {
        mSsoActivityDelegate.observeSocialAuthentication(this)
                .compose(ObservablesUtil.defaultSchedulers())
                .doOnError(throwable -> requestLogin())
                .onErrorReturn(throwable -> null)
                .flatMap(result -> {
                    if (result == null) {
                        return Observable.just(null);
                    } else {
                        return registerDevice(result, mSession)
                                .map(success -> result);
                    }
                })
                .compose(ObservablesUtil.defaultSchedulers())
                .subscribe(new Subscriber<UbntSsoActivityDelegate.SsoResult>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("checkSsoAuthentication onCompleted");

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e, "checkSsoAuthentication onError");
                        showDone();
                    }

                    @Override
                    public void onNext(UbntSsoActivityDelegate.SsoResult result) {
                        Timber.d("checkSsoAuthentication onNext: " + result);
                        if (result != null) {
                            launchRouterOrShowWifi();
                        }
                    }
                });
    }

    /**
     * Shows the new SSID highlighted in the message. The primary button opens the Android 10 Wi-Fi
     * panel unless hasPotentiallyBrokenWifiPanel() is true, otherwise the system Wi-Fi settings.
     * Skip opens the site and finishes.
     */
    private void showConnectManually() {
        CharSequence message = StringUtils.composeSpannable(
                getString(R.string.router_setup_connect_to_message),
                mNewSsid,
                new ForegroundColorSpan(getColor(R.color.ubnt_new3_green3)));

        StatusInfo statusInfo = binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentInfo;

        statusInfo.set(getCheckedIcon(), getString(R.string.inet_check_success_title),
                message);

        statusInfo.setButton(R.string.label_new2_open_wifi_settings_android);
        statusInfo.setOnClickListener(v -> {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasPotentiallyBrokenWifiPanel()) {
                startAndroid10PanelWifi();
            } else {
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
            }
        });
        statusInfo.setSecondaryButton(R.string.all_action_skip);
        statusInfo.setSecondaryOnClickListener(v -> openSite(mDevice.macAddress(), true));

        displayChild(PAGE_INFO);

        // On Android 10 and later the panel opens by itself, but wifiDialogShown limits that to
        // once per activity instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasPotentiallyBrokenWifiPanel()) {
            if(!wifiDialogShown) {
                wifiDialogShown = true;
                startAndroid10PanelWifi();
            }
        }
    }

    /**
     * Traced as the no-cable step. Retry restarts the internet poll. Skip logs a no_cable warning
     * trace, then finishes the adoption-key handshake before opening the router or site.
     */
    private void showNoLink() {
        Timber.d("showNoLink");
        startNewSetupStep(SetupStep.SETUP_STEP_NO_CABLE);

        StatusInfo info = binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentInfo;

        info.set((mDevice != null && mDevice.platform().isAxRouter() ? R.drawable.ic_router_ax_nolink : R.drawable.ic_router_nolink), R.string.inet_check_no_inet_title, R.string.inet_check_no_cable);
        info.setButton(R.string.label_new2_retry_android);
        info.setOnClickListener(v -> checkInet());
        info.setSecondaryButton(R.string.all_action_skip);
        info.setSecondaryOnClickListener((v) -> {
            logSetupErrorTrace(new Exception("no_cable"), SetupStep.SETUP_STEP_COMPLETED.getEventName(), "warning");
            signalSsoSetupFinished(this::launchRouterOrShowWifi);
        });
        info.setRemoteAccessButtonVisible(false);

        displayChild(PAGE_INFO);
    }

    /**
     * Both buttons finish the adoption-key handshake and open the router or site; Skip also logs a
     * no_inet warning trace.
     */
    private void showNoInet() {
        Timber.d("showNoInet");
        startNewSetupStep(SetupStep.SETUP_STEP_NO_INET);

        StatusInfo info = binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentInfo;

        info.set(getCrossIcon(), R.string.inet_check_no_inet_title, R.string.inet_check_no_inet);
        info.setButton(R.string.label_new2_configure_android);
        info.setOnClickListener(v -> signalSsoSetupFinished(this::launchRouterOrShowWifi));
        info.setSecondaryButton(R.string.all_action_skip);
        info.setSecondaryOnClickListener((v) -> {
            logSetupErrorTrace(new Exception("no_inet"), SetupStep.SETUP_STEP_COMPLETED.getEventName(), "warning");
            signalSsoSetupFinished(this::launchRouterOrShowWifi);
        });
        info.setRemoteAccessButtonVisible(false);

        displayChild(PAGE_INFO);
    }

    /**
     * Steps run in order: authenticate, unregister devices already registered to this MAC, fetch
     * an adoption key, and write it to the router. The key request is built first but subscribed
     * only inside the second flatMap, after unregistering emits.
     */
    private Observable<Void> registerDevice(UbntSsoActivityDelegate.SsoResult result, AllJoynSession allJoynSession) {
        Observable<String> receiveAdoptionKey = mSsoManager.observeGetAdoptionKey(mDevice.macAddress())
                .map(adoptionKeyResponse -> adoptionKeyResponse.adoptionKey);
        return mSsoActivityDelegate.observeSsoAuthentication(result)
                .flatMap(ssoUser -> mSsoManager.unregisterRegisteredDevices(mDevice.macAddress()))
                .flatMap(empty -> receiveAdoptionKey)
                .flatMap(adoptionKey -> setAdoptionKey(allJoynSession, adoptionKey));
    }

    /**
     * Reads the protocol version to pick the matching set-adoption-key interface, then writes the
     * key. adoptionKeyWasSet is set on the main thread when the write emits.
     */
    private Observable<Void> setAdoptionKey(AllJoynSession allJoynSession, String adoptionKey) {
        return allJoynSession.getDeviceInterface().getProtocolVersion()
                .map(allJoynSession::getSetAdoptionKeyInterface)
                .flatMap(setAdoptionKeyInterface -> setAdoptionKeyInterface.setAdoptionKey(adoptionKey)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(__ -> adoptionKeyWasSet = true));
    }

    /**
     * Calls the action at once when a key was already set or there is no session. Otherwise it
     * first writes an empty key where supported; errors become null, so the action still runs.
     */
    private void signalSsoSetupFinished(Action0 action) {
        if (adoptionKeyWasSet || mSession == null) {
            action.call();
        } else {
            setEmptyAdoptionKeyIfSupported(mSession)
                    .onErrorReturn(__ -> null)
                    .compose(ObservablesUtil.defaultSchedulers())
                    .compose(bindToLifecycle())
                    .subscribe(__ -> action.call());
        }
    }

    /**
     * Routers whose protocol supports 96 get an empty adoption key; others emit null without a
     * write.
     */
    private Observable<Void> setEmptyAdoptionKeyIfSupported(AllJoynSession allJoynSession) {
        return allJoynSession.getDeviceInterface().getProtocolVersion()
                .map(protocolVersion -> ProtocolVersion.supports(protocolVersion, 96))
                .flatMap(supported -> {
                    if (supported) {
                        Timber.d("setting empty adoption key to finish setup");
                        return setAdoptionKey(allJoynSession, "");
                    } else {
                        Timber.d("empty adoption key not expected, skipping");
                        return Observable.just(null);
                    }
                });
    }

    /**
     * Traced as offering SSO; FROM_SETUP tells LoginActivity it was opened from setup, and its
     * result returns through onActivityResult.
     */
    private void requestLogin() {
        startNewSetupStep(SetupStep.SETUP_STEP_OFFERING_SSO);

        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("FROM_SETUP", true);

        startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The login screen's request code is REQUEST_CODE_LOGIN, and only RESULT_OK moves on; any
        // other result leaves this screen as it is.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {
            launchRouterOrShowWifi();
        }
    }

    /**
     * Success page with the given icon; confirming opens the router or site.
     */
    private void showDone(int icon) {
        Timber.d("showDone");

        StatusInfo info = binding.viewAnimatorStatusProgressContent.viewAnimatorStatusprogressContentInfo;

        info.set(icon, R.string.inet_check_success_title, R.string.inet_check_success_message);
        info.setButton(R.string.all_alert_confirm);
        info.setOnClickListener(v -> launchRouterOrShowWifi());
        info.setSecondaryButton(0);
        info.setRemoteAccessButtonVisible(false);

        displayChild(PAGE_INFO);
    }

    private void showDone() {
        Timber.d("showDone");

        // Uses the platform-specific checked icon.
        showDone(getCheckedIcon());
    }

    /**
     * Router discovery after setup decides the target: the router screen when a device was found,
     * the site for the original MAC otherwise.
     */
    private void launchRouterOrShowWifi() {
        if (mDeviceAfterSetup == null) {
            // Router not found after the setup. Show just the site.
            openSite(mDevice.macAddress());

        } else {
            launchRouter();
        }
    }

    /**
     * Marks setup completed, which sends the finish trace once, then opens the router screen by
     * MAC with no name or setup UUID.
     */
    private void openSite(String macAddress) {
        String platformName = mDevice != null && mDevice.platform() != null ? mDevice.platform().name() : null;
        if (currentSetupStep != SetupStep.SETUP_STEP_COMPLETED) {
            startNewSetupStep(SetupStep.SETUP_STEP_COMPLETED);
        }

        RouterActivity.startAsTop(this, macAddress, null, platformName, null, false, false);
    }

    /**
     * Same as the single-argument form but passes shouldFinish; manual-connect Skip uses true.
     */
    private void openSite(String macAddress, boolean shouldFinish) {
        String platformName = mDevice != null && mDevice.platform() != null ? mDevice.platform().name() : null;
        if (currentSetupStep != SetupStep.SETUP_STEP_COMPLETED) {
            startNewSetupStep(SetupStep.SETUP_STEP_COMPLETED);
        }

        RouterActivity.startAsTop(this, macAddress, null, platformName, null, false, shouldFinish);
    }

    /**
     * Reattaches the stored credentials, completes the setup trace and opens the router screen
     * with the discovered name, platform and setupUUID.
     */
    private void launchRouter() {
        // Find credentials for our device
        PojoCredentials credentials = passwordManager.getCredentials(mDeviceAfterSetup.macAddress());

        mDeviceAfterSetup.credentials(credentials);

        if (currentSetupStep != SetupStep.SETUP_STEP_COMPLETED) {
            startNewSetupStep(SetupStep.SETUP_STEP_COMPLETED);
        }

        RouterActivity.startAsTop(this, mDeviceAfterSetup.macAddress(), mDeviceAfterSetup.friendlyName(), mDeviceAfterSetup.platform().name(), setupUUID, false, false);
    }

    @Override
    public void finish() {
        // Unbinding is wrapped so a failure is only reported and finish still runs.
        try {
            UbntApplication.getInstance().unbindFromWiFiNetwork();
        } catch (Exception e) {
            reportBindingCrash(e, "unbindFromWifi");
        }

        super.finish();
    }

    private void returnAndRestoreWifi() {
        // Forgets and disconnects only when the current network id equals setupNetworkId.
        if (mWifiManager.getNetworkId() == setupNetworkId) {
            mWifiManager.forgetNetworkId(setupNetworkId);
            mWifiManager.disconnect();
        }
        if (previousNetworkId != -1) {
            // Reconnects to the network recorded before setup; the result is not observed.
            mWifiManager.observeConnectToNetwork(previousNetworkId)
                    .subscribe();
        }

        // Ordinary back navigation unless the intent asked to land on the site.
        if (!goToSite) {
            super.onBackPressed();
        } else {
            openSite();
        }
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    /**
     * The first matching platform check wins, so gaming routers are tested before plain instant
     * routers; a missing device or unmatched platform gets the white icon.
     */
    private int getCrossIcon() {
        if (mDevice != null) {
            if (mDevice.platform().isInstantGamingRouter()) {
                return R.drawable.instant_gaming_cross_125x125;
            } else if (mDevice.platform().isInstantRouter()) {
                return R.drawable.instant_cross_125x125;
            } else if (mDevice.platform().isBlackRouter()) {
                return R.drawable.router_black_cross_125x125;
            } else if (mDevice.platform().isAxRouter()) {
                return R.drawable.router_ax_cross_125x125;
            }
        }
        return R.drawable.router_white_cross_125x125;
    }

    /**
     * Same checking order as getCrossIcon, for the success icons.
     */
    private int getCheckedIcon() {
        if (mDevice != null) {
            if (mDevice.platform().isInstantGamingRouter()) {
                return R.drawable.instant_gaming_checked_125x125;
            } else if (mDevice.platform().isInstantRouter()) {
                return R.drawable.instant_checked_125x125;
            } else if (mDevice.platform().isBlackRouter()) {
                return R.drawable.router_black_checked_125x125;
            } else if (mDevice.platform().isAxRouter()) {
                return R.drawable.router_ax_checked_125x125;
            }
        }
        return R.drawable.router_white_checked_125x125;
    }

    /**
     * Exit used after BLE or data-load failures: the site when goToSite is set, otherwise just
     * finish.
     */
    private void finishOrGoToStart() {
        if (goToSite) {
            openSite();
        } else {
            finish();
        }
    }

    private void openSite() {
        SiteActivity.startAsTop(this);
    }

    /**
     * Logs an error trace when the device is missing or its platform has no analytics name, then
     * always sends the start trace with the setup start stamp.
     */
    private void sendStartTrace() {
        if (mDevice == null) {
            logSetupErrorTrace(new Exception("Router passed as null"), "fetch_router_metadata", "load_router_data");
        } else if (mDevice != null && PlatformHelper.platformNameByPlatform(mDevice.platform()) == null) {
            logSetupErrorTrace(new Exception("Unknown router platform: " + mDevice.platform()), "fetch_router_metadata", "load_router_data");
        }
        setupAnalyticsHelper.traceSetupStart(setupStartedStamp);
    }

    /**
     * The parameter shadows the field, but the start time comes from currentStepStartedStamp,
     * which startNewSetupStep has not yet moved to the new step.
     */
    private void sendSetupStepTrace(SetupStep currentSetupStep, boolean wasSuccessful, Long localDuration, Long totalElapsedDuration) {
        setupAnalyticsHelper.traceSetupStep(currentSetupStep.getEventName(), currentStepStartedStamp, localDuration, totalElapsedDuration, wasSuccessful);
    }

    /**
     * Total duration has a floor of 1 second and is 1 when setup never started: start 1000 and now
     * 1000 gives 0, sent as 1.
     */
    private void sendFinishTrace() {
        Long currentTime = System.currentTimeMillis() / 1000L;
        Long totalDuration = setupStartedStamp != null ? currentTime - setupStartedStamp : 1;
        if (totalDuration < 1) {
            totalDuration = 1L;
        }
        setupAnalyticsHelper.traceSetupComplete(currentTime, totalDuration);
    }

    /**
     * Sends each error both to the crash logger and to setup analytics with the given stage and
     * code.
     */
    private void logSetupErrorTrace(Throwable error, String stage, String code) {
        String errorMessage = error.getMessage();
        Logger.logException(error);
        setupAnalyticsHelper.traceSetupError(stage, code, errorMessage);
    }

    @Override
    public String getAnalyticsUuid() {
        // Placeholder until loadRouterData resolves a UUID, or permanently when no UUID could be
        // obtained.
        return deviceAnalyticsUUID == null ? "not_available_yet" : deviceAnalyticsUUID;
    }

    @Override
    public String getPlatformName() {
        // PlatformHelper can return null for an unknown platform; sendStartTrace logs that case.
        return mDevice != null ? PlatformHelper.platformNameByPlatform(mDevice.platform()) : "not_initialized";
    }

    @Override
    public String getSetupUuid() {
        return setupUUID;
    }

    @Override
    public String getFwVersion() {
        return fwVersion;
    }

    /**
     * Created during construction with this activity as its Callback; it is used only from
     * lifecycle callbacks after onCreate, when the fields it reads are set.
     */
    private final SetupAnalyticsHelper setupAnalyticsHelper = new SetupAnalyticsHelper(this);
}
