/*
 * Tracks five conditions: Bluetooth usable, Wi-Fi on, fine-location permission granted, location
 * service on and privacy accepted. Each has a switch row, and every path that can change one ends
 * in updateFinishButtonState, which re-reads the system through isAllowedToGoNext. Those paths are
 * row taps, the permission launcher callback, the Bluetooth state broadcast, bus events for Wi-Fi,
 * the privacy dialog listeners and external calls to refreshWidgetState. The bus subscription and
 * the Bluetooth receiver exist only between onStart and onStop. The binding exists only between
 * onCreateView and onDestroyView, so every callback that can arrive late checks it for null first.
 */
package com.alvavia.unifihome.splash;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.databinding.FragmentPermissionGrantDialogBinding;
import com.alvavia.unifihome.event.WifiStateChangedEvent;
import com.alvavia.unifihome.fragment.PrivacyAgreementDialogFragment;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.util.MainThreadBus;

import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Full-screen, non-cancelable gate of the start: the Next button stays disabled until Bluetooth,
 * Wi-Fi, location permission, the location service and privacy acceptance are all on. The outcome
 * goes back to the host as the fragment result "request_code_permission_dialog": "result" 1 to go
 * on, -1 to leave the app.
 */
@AndroidEntryPoint
public class PermissionGrantFragmentDialog extends Hilt_PermissionGrantFragmentDialog {

    /**
     * Public so the host can register its fragment result listener under the same key and compare
     * the returned value against these constants.
     */
    public static final String REQUEST_KEY = "request_code_permission_dialog";
    public static final String RESULT_KEY = "result";
    public static final int RESULT_CONTINUE = 1;
    public static final int RESULT_EXIT = -1;

    /**
     * The same tag is used to add the privacy dialog and to find it again in the parent fragment
     * manager.
     */
    private static final String TAG_PRIVACY_CONFIRM = "privacy_confirm";

    /**
     * Only this permission decides the location switch. The Bluetooth permissions requested on
     * Android 12 and later are judged through the BLE manager's scanning status instead.
     */
    private static final String LOCATION_PERMISSION_NAME = Manifest.permission.ACCESS_FINE_LOCATION;

    @Inject
    AmplifiManager amplifiManager;
    @Inject
    UbntWifiManager wifiManager;
    @Inject
    MainThreadBus mBus;
    @Inject
    UbntBleManager ubntBleManager;

    private FragmentPermissionGrantDialogBinding binding;

    private ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Only the first permission result that reports a permanent denial opens app settings on its
     * own; later results just update the switch.
     */
    private boolean firstTimePermissionCheck = true;
    /**
     * Holds the last value passed in by a permission result and stays false until the first result
     * arrives. The location row reads it to open app settings instead of launching a prompt the
     * system would no longer show.
     */
    private boolean permanentlyDenied;

    /**
     * Keeps registration and unregistration paired, because unregistering a receiver that was
     * never registered throws.
     */
    private boolean receiverRegistered;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only Next and Exit end the gate, never back or an outside tap.
        setCancelable(false);
        // Registered before the fragment starts, as the result API requires.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionsResult);
    }

    @Override
    public int getTheme() {
        // DialogFragment reads this when it builds the dialog. The same style resource is also
        // applied as the window animation style in onCreateDialog.
        return R.style.BottomDialogsNoAnimation;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.BottomDialogsNoAnimation);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("Creating PermissionGrantFragmentDialog");
        // attachToParent is false because the dialog window adds the root view itself.
        binding = FragmentPermissionGrantDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnExit.setOnClickListener(v -> onSkip());
        binding.btnNext.setOnClickListener(v -> onContinue());
        // The switches are filled from the live system state rather than from saved state, so they
        // are correct even after the view is recreated.
        setupUi();
        updateFinishButtonState();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Reapplied on start because the window layout can be reset after the dialog is
            // created.
            dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        }
        // Subscribers and the receiver are added on every start and removed in onStop, so changes
        // that happen while the dialog is stopped reach these listeners only through a later
        // refresh.
        mBus.register(this);
        attachStateListener();
    }

    @Override
    public void onStop() {
        // Listeners are removed in reverse order of onStart and before super.onStop.
        detachStateListener();
        mBus.unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Cleared so the views can be released. The bus handlers, the Bluetooth receiver and the
        // privacy listeners may still run afterwards and check this for null.
        binding = null;
        super.onDestroyView();
    }

    @Subscribe
    public void onWifiStateChanged(WifiStateChangedEvent e) {
        if (binding != null) {
            // The event is not read for its content; the switch is taken from the Wi-Fi manager's
            // current state.
            binding.switchPermissionWifi.setChecked(wifiManager.isEnabled());
            updateFinishButtonState();
        }
    }

    @Subscribe
    public void onNetworkInfo(NetworkInfo i) {
        Timber.w("Got info: " + i);
        if (binding != null) {
            // The network info is only logged. The Wi-Fi switch is re-read from the manager as it
            // is for WifiStateChangedEvent.
            binding.switchPermissionWifi.setChecked(wifiManager.isEnabled());
            updateFinishButtonState();
        }
    }

    /**
     * Re-reads every system state, for example after returning from a settings screen or a
     * permission prompt.
     */
    public void refreshWidgetState() {
        if (binding == null) {
            return;
        }
        setupUi();
        updateFinishButtonState();
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        // Reads the current grant state instead of the result map, so the Bluetooth permissions
        // sent in the same request do not affect this decision.
        boolean granted = isLocationPermissionGranted();
        // Without a rationale to show after a refusal, the system no longer asks.
        boolean deniedForGood = !granted && !shouldShowRequestPermissionRationale(LOCATION_PERMISSION_NAME);
        // Example: on a plain first refusal the rationale is still shown, so deniedForGood is
        // false. On a refusal with the prompt blocked, granted is false and the rationale is
        // false, so deniedForGood is true.
        onLocationPermissionResult(granted, deniedForGood);
    }

    private void onLocationPermissionResult(boolean granted, boolean permanentlyDenied) {
        Timber.w("permission granted: " + granted + ", permanently denied: " + permanentlyDenied);
        this.permanentlyDenied = permanentlyDenied;

        // Opening settings is the only route left once the system stops showing the permission
        // prompt.
        if (permanentlyDenied && firstTimePermissionCheck) {
            openApplicationSettings();
        }

        // Cleared after any result, so only the first result can open settings on its own. For
        // example, a second permanent denial only refreshes the switches.
        firstTimePermissionCheck = false;
        // A full refresh is needed because the Bluetooth permissions granted in the same prompt
        // can change the Bluetooth row too.
        refreshWidgetState();
    }

    private void sendResult(int result) {
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_KEY, result);
        // Delivered through the parent fragment manager, where the host's listener must be
        // registered under REQUEST_KEY to receive it.
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, bundle);
    }

    private void onSkip() {
        // The host ends the whole task and the process on this result.
        sendResult(RESULT_EXIT);
        // The state-loss variant lets the dismissal go through even if the host's state has
        // already been saved, instead of throwing.
        dismissAllowingStateLoss();
    }

    private void onContinue() {
        // Re-checks the live conditions rather than trusting the button's enabled state, which may
        // be stale since the last update.
        if (!isAllowedToGoNext()) {
            return;
        }
        dismissAllowingStateLoss();
        sendResult(RESULT_CONTINUE);
    }

    private boolean isAllowedToGoNext() {
        // All five conditions are required; any one false keeps Next disabled.
        return isBleOn() && wifiManager.isEnabled() && isLocationPermissionGranted()
                && amplifiManager.privacyUserAccepted() && isLocationEnabled();
    }

    private void updateFinishButtonState() {
        if (binding == null) {
            return;
        }
        boolean isAllowedToGoNext = isAllowedToGoNext();
        Timber.d("updateFinishButtonState bleOn: " + isBleOn() + ", wifiOn: " +
                wifiManager.isEnabled() + "; permissionGranted: " + isLocationPermissionGranted()
                + "; location enabled: " + isLocationEnabled() + "; privacyAccepted: " +
                amplifiManager.privacyUserAccepted() + "; allowToContinue: " + isAllowedToGoNext);
        // The button is the only visible gate; onContinue runs the same check again.
        binding.btnNext.setEnabled(isAllowedToGoNext);
    }

    /**
     * Runs again on every refresh, so the click listeners are replaced rather than stacked.
     */
    private void setupUi() {
        initializeLegalHTML();
        // Every switch state is read from the system, never from the previous switch value, so
        // calling setupUi again is idempotent.
        binding.switchPermissionWifi.setChecked(wifiManager.isEnabled());
        binding.switchPermissionBluetooth.setChecked(isBleOn());
        // The switch shows on only when both the permission and the service are on. Together these
        // match two of the five terms in isAllowedToGoNext.
        binding.switchPermissionLocation.setChecked(isLocationPermissionGranted() && isLocationEnabled());
        binding.switchPermissionLegal.setChecked(amplifiManager.privacyUserAccepted());

        // The switches only show the state; a tap anywhere on the row acts.
        binding.switchPermissionWifi.setClickable(false);
        binding.switchPermissionBluetooth.setClickable(false);
        binding.switchPermissionLocation.setClickable(false);
        binding.switchPermissionLegal.setClickable(false);

        binding.containerWifi.setOnClickListener(view -> {
            // From Android 10 apps can no longer toggle Wi-Fi, so the system panel is shown instead
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivitySafely(new Intent(Settings.Panel.ACTION_WIFI));
            } else {
                wifiManager.setEnabled(!wifiManager.isEnabled());
            }
            // On Android 10 and later the panel opens asynchronously, so this read usually still
            // shows the old state. A later Wi-Fi event or refresh corrects it.
            binding.switchPermissionWifi.setChecked(wifiManager.isEnabled());
            updateFinishButtonState();
        });

        binding.containerBluetooth.setOnClickListener(view -> {
            // The status is checked first because a missing runtime permission also makes isBleOn
            // false, and turning the adapter on would not fix that.
            UbntBleManager.BleScanningStatus status = ubntBleManager.getScanningStatus();
            if (status == UbntBleManager.BleScanningStatus.RUNTIME_BLE_PERMISSION_MISSING) {
                // Android 12 and later: scanning needs the nearby-devices permissions first.
                requestPermissions();
            } else if (!isBleOn()) {
                ubntBleManager.turnOn(requireActivity(), UbntBleManager.REQUEST_CODE_ENABLE_BLE);
            } else {
                // Bluetooth cannot be switched off from here, so a tap while it is on sends the
                // user to system settings.
                startActivitySafely(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }
            // Turning Bluetooth on is asynchronous, so this may still show off. The state receiver
            // updates the switch once the adapter changes.
            binding.switchPermissionBluetooth.setChecked(isBleOn());
            updateFinishButtonState();
        });

        binding.containerLocation.setOnClickListener(view -> {
            Timber.d("GEO switch :: location: " + isLocationEnabled() + "; granted: " + isLocationPermissionGranted() + "; permanently denied: " + this.permanentlyDenied);

            // The location service is checked first, because the permission alone does not make
            // the switch count as on.
            if (!isLocationEnabled()) {
                ubntBleManager.turnOnForLocationService(requireActivity(), UbntBleManager.REQUEST_CODE_ENABLE_LOCATION);
            } else if (isLocationPermissionGranted() || this.permanentlyDenied) {
                openApplicationSettings();
            } else {
                requestPermissions();
            }
            // The location switch is not changed here. Its state changes arrive through the
            // permission callback or refreshWidgetState.
            updateFinishButtonState();
        });

        binding.containerLegal.setOnClickListener(view -> {
            // Turning acceptance off is not final until the privacy dialog's decline listener
            // removes it.
            if (!amplifiManager.privacyUserAccepted()) {
                // Accepting needs no dialog; the tap alone stores acceptance and checks the
                // switch.
                amplifiManager.putPrivacyUserAccepted();
                binding.switchPermissionLegal.setChecked(true);
            } else {
                showPrivacyDialog();
            }
            updateFinishButtonState();
        });
    }

    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and later, location and the nearby-device permissions go out in one
            // prompt; before that, only location is requested. Both paths end in
            // onPermissionsResult.
            permissionLauncher.launch(new String[]{LOCATION_PERMISSION_NAME,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT});
        } else {
            permissionLauncher.launch(new String[]{LOCATION_PERMISSION_NAME});
        }
    }

    private void openApplicationSettings() {
        // The package URI selects this app's own details page in system settings.
        startActivitySafely(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null)));
    }

    private void startActivitySafely(Intent intent) {
        try {
            // Failures such as no activity able to handle the intent are logged instead of
            // crashing the dialog.
            startActivity(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private boolean isBleOn() {
        final UbntBleManager.BleScanningStatus scanningStatus = ubntBleManager.getScanningStatus();
        // Any other scanning status counts as Bluetooth on.
        return scanningStatus != UbntBleManager.BleScanningStatus.BLE_NOT_SUPPORTED
                && scanningStatus != UbntBleManager.BleScanningStatus.BLE_WRONG_STATE
                && scanningStatus != UbntBleManager.BleScanningStatus.RUNTIME_BLE_PERMISSION_MISSING;
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        // getSystemService may return null, and that case counts as the location service being
        // off.
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    private boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(requireContext(),
                LOCATION_PERMISSION_NAME) == PackageManager.PERMISSION_GRANTED;
    }

    private void initializeLegalHTML() {
        binding.textLegalDescription.setText(Html.fromHtml(getString(R.string.permission_dialog_legal_subtitle)));
        binding.textLegalDescription.setLinksClickable(true);
        // Links in the formatted text respond to taps only with this movement method set.
        binding.textLegalDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Registered on the application context in attachStateListener. The binding check drops
     * broadcasts that arrive after onDestroyView.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (binding == null || !BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                return;
            }
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // States not listed, including the ERROR default used when the extra is absent, leave
            // the switch unchanged.
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                // The transitional states are treated like their end states, so the switch
                // changes without waiting for the adapter to settle.
                case BluetoothAdapter.STATE_TURNING_OFF:
                    Timber.w("BLE OFF");
                    binding.switchPermissionBluetooth.setChecked(false);
                    updateFinishButtonState();
                    break;
                case BluetoothAdapter.STATE_ON:
                case BluetoothAdapter.STATE_TURNING_ON:
                    Timber.w("BLE ON");
                    binding.switchPermissionBluetooth.setChecked(true);
                    updateFinishButtonState();
                    break;
            }
        }
    };

    private void attachStateListener() {
        if (!receiverRegistered) {
            // The application context is used for both register and unregister, so the pair always
            // matches regardless of the host activity.
            ContextCompat.registerReceiver(requireContext().getApplicationContext(), mReceiver,
                    new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), ContextCompat.RECEIVER_EXPORTED);
            receiverRegistered = true;
        }
    }

    private void detachStateListener() {
        if (receiverRegistered) {
            requireContext().getApplicationContext().unregisterReceiver(mReceiver);
            receiverRegistered = false;
        }
    }

    private boolean isPrivacyDialogShowing() {
        // The lookup uses the parent fragment manager because showPrivacyDialog adds the dialog
        // there.
        Fragment privacyDialog = getParentFragmentManager().findFragmentByTag(TAG_PRIVACY_CONFIRM);
        if (privacyDialog instanceof PrivacyAgreementDialogFragment) {
            PrivacyAgreementDialogFragment dialog = (PrivacyAgreementDialogFragment) privacyDialog;
            // A fragment that is still added but whose dialog is gone or hidden counts as not
            // showing, so a new one may be added.
            return (dialog.getDialog() != null && dialog.getDialog().isShowing());
        }
        return false;
    }

    private void showPrivacyDialog() {
        // Guards against stacking a second privacy fragment under the same tag on repeated taps.
        if (isPrivacyDialogShowing()) return;
        new PrivacyAgreementDialogFragment()
                .withDeclineListener(() -> {
                    amplifiManager.removePrivacyUserAccepted();
                    if (binding != null) {
                        binding.switchPermissionLegal.setChecked(false);
                    }
                    updateFinishButtonState();
                })
                .withAcceptListener(() -> {
                    amplifiManager.putPrivacyUserAccepted();
                    if (binding != null) {
                        binding.switchPermissionLegal.setChecked(true);
                    }
                    updateFinishButtonState();
                })
                .show(getParentFragmentManager(), TAG_PRIVACY_CONFIRM);
    }
}
