/*
 * Full-screen dialog that cannot be cancelled and searches over BLE for a router, with a timed
 * progress bar beside the search. After the permission check passes, a timer subscription fills
 * the bar and a scan subscription filters each device list down to routers. When a list holds
 * exactly one router, router setup opens. When the scan times out and no router was ever seen, a
 * retry block appears and its button reruns the check. Skipping or destroying the view cancels
 * both subscriptions, and each start helper cancels its old subscription before replacing it.
 */
package com.alvavia.unifihome.splash;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.cyritro.sweetblue.BleDevice;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.SetupRouterActivity;
import com.alvavia.unifihome.activity.SiteActivity;
import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.databinding.DialogFactoryStateScanBinding;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.util.PlatformHelper;
import com.alvavia.unifihome.util.SetupScanPermissionsResolver;
import com.alvavia.unifihome.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class FactoryStateScanDialogFragment extends Hilt_FactoryStateScanDialogFragment {
    /**
     * Sets both the scan's Rx timeout and the length of the progress bar, so the two stay in step.
     */
    private static final long BLE_SCANNING_TIMEOUT = 30; // seconds

    @Inject UbntWifiManager wifiManager;

    @Inject SetupScanPermissionsResolver scanPermissionsResolver;
    @Inject UbntBleManager ubntBleManager;
    /**
     * Current BLE scan; null until the first scan and replaced on each retry.
     */
    private Subscription scanSubscription;
    /**
     * Current progress-bar timer; null until the first scan.
     */
    private Subscription timerSubscription;

    private DialogFactoryStateScanBinding binding;

    public static FactoryStateScanDialogFragment newInstance() {
        return new FactoryStateScanDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses and outside taps do not close the dialog; the user leaves through skip or
        // when a router is found.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialogsNoAnimation);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog() returns null when the fragment is not shown as a dialog, hence the check
            // before setting the size again here.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // Every UI helper below reads binding, so none of them may run before this point.
        binding = DialogFactoryStateScanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupUi();

        // Scanning starts as soon as the view exists; the try-again button calls the same method.
        scanWithBtCheck();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so no late tick or scan result touches the binding after the view
        // is gone.
        unsubscribeBleScan();
        unsubscribeTimer();
        super.onDestroyView();
    }

    private void unsubscribeTimer() {
        // Does nothing when no timer was started or it already ended; a failure to unsubscribe is
        // logged rather than thrown.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            try {
                timerSubscription.unsubscribe();
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
    }

    public void onSkipScanButton() {
        unsubscribeTimer();
        unsubscribeBleScan();

        // Both subscriptions are cancelled first so neither can start setup after leaving for the
        // site screen.
        SiteActivity.startAsTop(requireActivity());
    }

    private void setupUi() {
        // The animation runs on API 29 and above; older versions show the static image instead.
        boolean isBleAnimationAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (isBleAnimationAvailable) {
            binding.factoryStateImage.setVisibility(View.GONE);
            binding.factoryStateAnimation.setImageAssetsFolder("routers_floating");
            binding.factoryStateAnimation.playAnimation();
        } else {
            binding.factoryStateAnimation.setVisibility(View.GONE);
            binding.factoryStateImage.setVisibility(View.VISIBLE);
        }

        binding.tryAgainButton.setOnClickListener(it -> {
            scanWithBtCheck();
        });

        binding.factoryStateSkipButton.setOnClickListener(it -> {
            onSkipScanButton();
        });
    }

    private void showRetryBlock() {
        binding.factoryStateTitle.setText(R.string.router_setup_device_not_found_title);
        binding.factoryStateDescription.setText(R.string.router_setup_device_not_found_description);

        binding.factoryStateProgress.setVisibility(View.INVISIBLE);
        binding.factoryStateProgressDescription.setVisibility(View.INVISIBLE);
        binding.tryAgainButton.setVisibility(View.VISIBLE);
    }

    private void hideRetryBlock() {
        binding.factoryStateTitle.setText(R.string.factory_state_scanning_title);
        binding.factoryStateDescription.setText(R.string.factory_state_scanning_description);

        binding.tryAgainButton.setVisibility(View.INVISIBLE);
        binding.factoryStateProgress.setVisibility(View.VISIBLE);
        binding.factoryStateProgressDescription.setVisibility(View.VISIBLE);
    }

    private void startScanningProgressBar() {
        // Cancels any earlier timer so a retry does not run two timers that both advance the bar.
        unsubscribeTimer();

        final ProgressBar progressBar = binding.factoryStateProgress;
        final long subscriptionIntervalMs = 100;
        final long timeoutMs = 1000 * BLE_SCANNING_TIMEOUT;

        progressBar.setProgress(0);
        // Each tick adds 10, so the bar fills after all ticks have been taken
        progressBar.setMax((int) ((timeoutMs + 1000) / 10));

        // With the 30 s timeout, timeoutMs + 1000 is 31000, so the bar's max is 3100 and take
        // allows 310 ticks at 100 ms. That is 31 s, which covers the scan timeout plus the 1 s
        // delay on results.
        timerSubscription = Observable
            .interval(subscriptionIntervalMs, TimeUnit.MILLISECONDS)
            .onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
            .take((int) ((timeoutMs + 1000) / subscriptionIntervalMs))
            .subscribe(i -> {
                // Caps the bar at its max even if extra ticks arrive.
                if (progressBar.getProgress() < progressBar.getMax()) {
                    progressBar.setProgress(progressBar.getProgress() + 10);
                }
            }, e -> {
            });
    }

    private void scanWithBtCheck() {

        // The first callback starts a scan run and the second shows the retry block. Both return
        // Unit.INSTANCE because Kotlin function types that return Unit need a value from Java.
        scanPermissionsResolver.checkIfCanScan(() -> {
            hideRetryBlock();
            startScanningProgressBar();
            scanBle();
            return Unit.INSTANCE;
        }, () -> {
            showRetryBlock();
            return Unit.INSTANCE;
        });
    }

    private void scanBle() {
        // A new flag for each run, shared by the filtering step and the error handler. It is set
        // when any router appears in any list, even one with several routers.
        AtomicBoolean isBleFactoryStateFound = new AtomicBoolean(false);

        // Drops the previous scan so only one scan feeds the UI.
        unsubscribeBleScan();

        // Each emitted device list is reduced to routers. The timeout raises TimeoutException if
        // no list arrives within 30 s. Each result is delayed 1 s and then handled on the main
        // thread.
        scanSubscription = ubntBleManager
            .observeFactoryStateBle()
            .map(bleDevices -> {
                Timber.w("Got a list of all devices: " + bleDevices.size() + " => " + String.valueOf(bleDevices));

                List<BleDevice> filteredDevices = new ArrayList<>();
                for (BleDevice device : bleDevices) {
                    if (PlatformHelper.platformByBleDevice(device).isRouter()) {
                        isBleFactoryStateFound.set(true);
                        filteredDevices.add(device);
                    }
                }

                return filteredDevices;
            })
            .timeout(BLE_SCANNING_TIMEOUT, TimeUnit.SECONDS)
            .delay(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bleDevices -> {
                // Only a list with exactly one router starts setup. For example, a list with two
                // routers does nothing and waits for the next emission, but it has already set the
                // flag, so a later timeout does not show the retry block.
                if (bleDevices.size() == 1) {
                    final BleDevice bleFactoryStateDevice = bleDevices.get(0);
                    if (bleFactoryStateDevice != null) {
                        // Both subscriptions are cancelled before moving on so the timer and the
                        // scan stop with the dialog.
                        unsubscribeTimer();
                        unsubscribeBleScan();
                        SetupRouterActivity.startAsTop(
                            requireActivity(),
                            new UbntDevice().with(bleFactoryStateDevice),
                            wifiManager.getNetworkId(),
                            true);
                    }
                }
            }, throwable -> {
                // Once a router has been seen, errors are only logged and the retry block stays hidden
                if (!isBleFactoryStateFound.get()) {
                    Timber.w(throwable, "Failure listing nearby AmpliFis");

                    // Only a timeout shows the retry block; other errors before any router was
                    // seen are just logged.
                    if (throwable instanceof TimeoutException) {
                        showRetryBlock();
                    }
                } else {
                    Timber.w(throwable, "This error should be ignored");
                }
            });
    }

    private void unsubscribeBleScan() {
        // Same guard as unsubscribeTimer: no-op when null or already ended, and failures are
        // logged.
        if (scanSubscription != null && !scanSubscription.isUnsubscribed()) {
            try {
                scanSubscription.unsubscribe();
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
    }

    @Override
    public int getTheme() {
        // The same style used for the window animations in onCreateDialog.
        return R.style.BottomDialogsNoAnimation;
    }
}
