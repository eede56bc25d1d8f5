/*
 * onCreate reads the device from the intent extra and finishes if there is none. Only on a fresh
 * start does it record the start time, trace the start, mark the BLE-connecting step and show the
 * routers page. The public tracing methods share three timing fields, all in whole seconds: the
 * setup start, the running step and that step's start. After recreation from saved state, onCreate
 * sets none of them, so the start stamp stays null and the totals fall back to zero or one second.
 */
package com.alvavia.unifihome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.analytics.SetupStep;
import com.alvavia.unifihome.ble.AmpliFi;
import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.databinding.ActivitySetup3rdpartyBinding;
import com.alvavia.unifihome.databinding.ViewToolbarBinding;
import com.alvavia.unifihome.fragment.Setup3rdPartyRoutersFragment;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.util.PlatformHelper;
import com.alvavia.unifihome.util.logger.Logger;

import java.util.UUID;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Sets up a router of this product, found in factory state over BLE, as a mesh point of the
 * user's third-party router: its pages pick the third-party Wi-Fi (Setup3rdPartyRoutersFragment)
 * and send its password (Setup3rdPartyConfigFragment) over BLE. The setup is traced like the
 * router setup wizard.
 */
@AndroidEntryPoint
public class Setup3rdPartyActivity extends Hilt_Setup3rdPartyActivity
        implements BleActivityInterface, SetupAnalyticsHelper.Callback {

    /**
     * Key under which start stores the device and onCreate reads it back; both must use this same
     * key.
     */
    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";

    @Inject
    UbntBleManager mUbntBleManager;

    @Inject
    AmplifiManager amplifiManager;

    @Inject
    LazySodiumAndroid sodiumAndroid;

    private ActivitySetup3rdpartyBinding binding;

    private UbntDevice mDevice;

    /**
     * One id ties every trace of this setup together.
     */
    private final String setupUUID = UUID.randomUUID().toString();
    private SetupStep currentSetupStep;
    private Long setupStartedStamp;
    private Long currentStepStartedStamp;

    private final SetupAnalyticsHelper setupAnalyticsHelper = new SetupAnalyticsHelper(this);

    public static void start(Activity activity, UbntDevice device) {
        Intent intent = new Intent(activity, Setup3rdPartyActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        activity.startActivity(intent);
    }

    @Override
    public ViewToolbarBinding getToolbarBinding() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device may be missing from the intent, in which case mDevice stays null and the
        // activity finishes below.
        Intent intent = getIntent();
        if (intent != null) {
            mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
        }

        // The layout is set before the device check, so setupUi runs even on the path that
        // finishes at once.
        binding = ActivitySetup3rdpartyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupUi();

        if (mDevice == null) {
            Timber.w("No device to set up");
            finish();
            return;
        }

        // Only on a fresh start: after recreation the fragment manager restores the shown page
        // itself, and replacing it here would reset that page and restart the trace.
        if (savedInstanceState == null) {
            setupStartedStamp = System.currentTimeMillis() / 1000L;
            setupAnalyticsHelper.traceSetupStart(setupStartedStamp);
            markCurrentStep(SetupStep.SETUP_STEP_3RD_PARTY_CONNECTING_TO_BLE);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, Setup3rdPartyRoutersFragment.newInstance(mDevice))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Connects to the device over BLE; the caller's subscription keeps the connection open.
     */
    @Override
    public Subscription connectBleDevice(Subscriber<AmpliFi> bleConnectedSubscriber) {
        // Uses the mDevice set in onCreate and delivers each result on the main thread, so the
        // subscriber can update views.
        return AmpliFi.observeAmpliFi(mDevice.macAddress(), mUbntBleManager.mBleManager, sodiumAndroid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bleConnectedSubscriber);
    }

    /**
     * Ends the running step (traced with its duration) and starts the given one. Marking the
     * running step again changes nothing.
     */
    public void markCurrentStep(@NonNull SetupStep step) {
        // For example, say the setup started at second 90 and step A was marked at second 100.
        // Marking step B at second 130 traces A with start 100, duration 30 and total 40, and
        // makes B the running step from 130.
        if (currentSetupStep == step) {
            return;
        }
        long now = System.currentTimeMillis() / 1000L;
        // On the first call there is no running step, so nothing is traced and only the new step
        // and its start are stored.
        if (currentSetupStep != null && currentStepStartedStamp != null) {
            long total = setupStartedStamp != null ? now - setupStartedStamp : 0L;
            setupAnalyticsHelper.traceSetupStep(currentSetupStep.getEventName(), currentStepStartedStamp,
                    now - currentStepStartedStamp, total, true);
        }
        currentSetupStep = step;
        currentStepStartedStamp = now;
    }

    /**
     * Traces an error in the running step.
     */
    public void logSetupErrorTrace(Throwable error, String code) {
        Logger.logException(error);
        // Errors reported before any step is marked go under the stage initial.
        String stage = currentSetupStep != null ? currentSetupStep.getEventName() : "initial";
        setupAnalyticsHelper.traceSetupError(stage, code, error.getMessage());
    }

    public void logSetupCompleteTrace() {
        long now = System.currentTimeMillis() / 1000L;
        // The total is at least 1 s, and it is 1 when the start stamp was never set.
        long totalDuration = setupStartedStamp != null ? Math.max(1L, now - setupStartedStamp) : 1L;
        setupAnalyticsHelper.traceSetupComplete(now, totalDuration);
    }

    @NonNull
    @Override
    public String getSetupUuid() {
        return setupUUID;
    }

    @NonNull
    @Override
    public String getAnalyticsUuid() {
        // Falls back to the placeholder both when there is no device and when the manager returns
        // null for its MAC address.
        String uuid = mDevice != null ? amplifiManager.getGeneratedAnalytics(mDevice.macAddress()) : null;
        return uuid == null ? "not_available_yet" : uuid;
    }

    @NonNull
    @Override
    public String getFwVersion() {
        return "not_available_yet";
    }

    @NonNull
    @Override
    public String getPlatformName() {
        // Falls back when there is no device or when the platform has no known name.
        String name = mDevice != null ? PlatformHelper.platformNameByPlatform(mDevice.platform()) : null;
        return name != null ? name : "not_initialized";
    }
}
