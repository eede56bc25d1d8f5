/*
 * Runs a BLE scan for routers in factory state while the screen is resumed, and moves on to the
 * third-party setup once exactly one is seen. scan() keeps its single subscription in
 * mScanSubscription. stopScan() cancels it, and both onPause and every new scan call stopScan()
 * first, so at most one scan runs at a time. Each emitted device list is narrowed to routers, and
 * the first list holding exactly one router starts Setup3rdPartyActivity and finishes this screen.
 * With no such list within 30 seconds, the retry state is shown.
 */
package com.alvavia.unifihome.activity;

import android.os.Bundle;
import android.view.View;

import com.cyritro.sweetblue.BleDevice;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.databinding.DialogFactoryStateScanBinding;
import com.alvavia.unifihome.databinding.ViewToolbarBinding;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.util.PlatformHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * First step of the setup from a third-party router: scans over BLE for a router of this product
 * in factory state and, when exactly one is found, goes on to Setup3rdPartyActivity with it.
 */
@AndroidEntryPoint
public class Setup3rdPartyBleScanActivity extends Hilt_Setup3rdPartyBleScanActivity {

    /**
     * Upper bound on one scan attempt, in seconds. The timer starts again on every scan() call,
     * including a tap on Try again.
     */
    private static final long BLE_SCANNING_TIMEOUT = 30; // seconds

    @Inject
    UbntBleManager mUbntBleManager;

    private DialogFactoryStateScanBinding binding;
    private Subscription mScanSubscription;

    @Override
    public ViewToolbarBinding getToolbarBinding() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogFactoryStateScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupUi();

        binding.factoryStateAnimation.setVisibility(View.GONE);
        binding.factoryStateImage.setVisibility(View.VISIBLE);
        // Try again restarts the scan from the scanning state. Skip only closes this screen,
        // without starting any setup.
        binding.tryAgainButton.setOnClickListener(v -> scan());
        binding.factoryStateSkipButton.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scan runs only while the screen is in front.
        scan();
    }

    @Override
    protected void onPause() {
        stopScan();
        super.onPause();
    }

    private void showScanning() {
        binding.factoryStateTitle.setText(R.string.factory_state_scanning_title);
        binding.factoryStateDescription.setText(R.string.factory_state_scanning_description);
        binding.tryAgainButton.setVisibility(View.INVISIBLE);
        binding.factoryStateProgress.setVisibility(View.VISIBLE);
        binding.factoryStateProgressDescription.setVisibility(View.VISIBLE);
    }

    private void showRetry() {
        binding.factoryStateTitle.setText(R.string.router_setup_device_not_found_title);
        binding.factoryStateDescription.setText(R.string.router_setup_device_not_found_description);
        binding.factoryStateProgress.setVisibility(View.INVISIBLE);
        binding.factoryStateProgressDescription.setVisibility(View.INVISIBLE);
        binding.tryAgainButton.setVisibility(View.VISIBLE);
    }

    private void scan() {
        // Cancels any earlier subscription first, so a Try again tap or a second onResume never
        // leaves two scans feeding the same callbacks.
        stopScan();
        showScanning();
        // The chain waits for the first emission holding exactly one router. Lists with none or
        // with two or more routers are ignored, and the scan continues until the timeout. For
        // example, lists with 0, 2 and then 1 routers lead to setup with the single router of the
        // third list.
        mScanSubscription = mUbntBleManager.observeFactoryStateBle()
                .map(bleDevices -> {
                    List<BleDevice> routers = new ArrayList<>();
                    for (BleDevice device : bleDevices) {
                        // Keeps only devices whose platform, as looked up from the BLE device, is
                        // a router.
                        if (PlatformHelper.platformByBleDevice(device).isRouter()) {
                            routers.add(device);
                        }
                    }
                    return routers;
                })
                .filter(routers -> routers.size() == 1)
                .first()
                .timeout(BLE_SCANNING_TIMEOUT, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(routers -> {
                    // Wraps the single router in a UbntDevice for the next screen, then finishes
                    // so this screen is not left on the back stack.
                    Setup3rdPartyActivity.start(this, new UbntDevice().with(routers.get(0)));
                    finish();
                }, throwable -> {
                    Timber.w(throwable, "Failure listing nearby routers");
                    // Only a timeout switches to the retry state. Any other error is just logged,
                    // and the screen stays in the scanning state with no active scan.
                    if (throwable instanceof TimeoutException) {
                        showRetry();
                    }
                });
    }

    private void stopScan() {
        if (mScanSubscription != null && !mScanSubscription.isUnsubscribed()) {
            mScanSubscription.unsubscribe();
        }
        // Reset after cancelling, so the next call finds no subscription to cancel.
        mScanSubscription = null;
    }
}
