/*
 * Shows a full-screen, non-cancelable setup dialog with four switch rows: Wi-Fi, Bluetooth,
 * location and the privacy agreement. The Next button is enabled only when every requirement is
 * met. Each switch is read from the system or from the stored privacy flag, and each row's click
 * starts the matching system screen, enable request or permission request, then recomputes the
 * button through updateFinishButtonState. Later changes come back through Otto bus events for
 * Wi-Fi, a Bluetooth broadcast receiver on the application context, onLocationPermissionResult and
 * refreshWidgetState from the owner. dismiss undoes the bus registration and the receiver.
 */
package com.alvavia.unifihome.splash;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyritro.sweetblue.BleManager;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.event.WifiStateChangedEvent;
import com.alvavia.unifihome.fragment.PrivacyAgreementDialogFragment;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.util.MainThreadBus;

import javax.inject.Inject;

import timber.log.Timber;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class PermissionGrantDialog extends AppCompatDialog {

    /**
     * Fragment tag used both to show the privacy agreement and to look it up again, so a second
     * copy is not added while one is showing.
     */
    private static final String TAG_PRIVACY_CONFIRM = "privacy_confirm";

    /**
     * Fine location is the one permission whose grant state, denial state and rationale this
     * dialog queries.
     */
    private static final String LOCATION_PERMISSION_NAME = Manifest.permission.ACCESS_FINE_LOCATION;

    @BindView(R.id.permission_grant_dialog_next_button)
    Button nextButton;
    @BindView(R.id.permission_grant_dialog_exit_button)
    TextView exitButton;
    @BindView(R.id.permission_dialog_legal_subtitle)
    TextView legalDescription;
    @BindView(R.id.permission_grant_wifi_switch)
    SwitchCompat wifiSwitch;
    @BindView(R.id.permission_grant_ble_switch)
    SwitchCompat bleSwitch;
    @BindView(R.id.permission_grant_legal_switch)
    SwitchCompat legalSwitch;
    @BindView(R.id.permission_grant_geo_switch)
    SwitchCompat geoSwitch;
    @BindView(R.id.geo_item)
    View geoSwitchItem;
    @BindView(R.id.ble_item)
    View bleSwitchItem;
    @BindView(R.id.wifi_item)
    View wifiSwitchItem;
    @BindView(R.id.legal_item)
    View legalSwitchItem;

    @Inject
    UbntWifiManager wifiManager;
    @Inject
    MainThreadBus mBus;

    /**
     * Obtained from the context in the public constructor; ubntBleManager wraps it for the BLE
     * status checks and enable requests.
     */
    BleManager bleManager;
    UbntBleManager ubntBleManager;

    /**
     * Stays true until the first onLocationPermissionResult, so app settings open automatically at
     * most once, on the first permanently denied result.
     */
    private boolean firstTimePermissionCheck = true;
    /**
     * Last value reported by the owner; the location row uses it to send the user to app settings
     * instead of asking again.
     */
    private boolean permanentlyDenied;
    /**
     * Prevents double registration, since attachStateListener runs from both the constructor and
     * onStart, and prevents unregistering twice in dismiss.
     */
    private boolean receiverRegistered;


    /**
     * The owner is set only for an Activity context; with any other context getOwnerActivity
     * returns null, and only onSkip handles that case.
     */
    private PermissionGrantDialog(Context context, int theme) {
        super(context, theme);

        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    /**
     * Order matters: the BLE wrapper and injection must come before setupUi, which reads
     * ubntBleManager and wifiManager, and ButterKnife.bind must follow setContentView and precede
     * setupUi, which touches the bound views.
     */
    public PermissionGrantDialog(Context context) {
        this(context, R.style.BottomDialogsNoAnimation);
        bleManager = BleManager.get(context);
        ubntBleManager = new UbntBleManager(bleManager);

        UbntApplication.getInstance().getUbntComponent().inject(this);

        Timber.d("Creating PermissionGrantDialog");
        setContentView(R.layout.fragment_permission_grant_dialog);
        ButterKnife.bind(this);
        setupUi();
        setCancelable(false);

        getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.BottomDialogsNoAnimation);
        // The receiver is registered on the application context and is unregistered again in
        // dismiss.
        attachStateListener();
    }

    /**
     * Bus registration lasts only while shown, and re-attaching the receiver covers a dialog shown
     * again after dismiss removed it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mBus.register(this);
        attachStateListener();
    }

    @Override
    public void dismiss() {
        // Unregister failures are only logged, so the receiver below is still removed.
        super.dismiss();
        try {
            mBus.unregister(this);
        } catch (Exception e) {
            Timber.e(e, "Failed to unsubscribe Otto");
        }
        if (receiverRegistered) {
            receiverRegistered = false;
            UbntApplication.getInstance().unregisterReceiver(mReceiver);
        }
    }

    /**
     * Re-reads the real Wi-Fi state instead of trusting the event, keeping the switch and the Next
     * button in step with the system.
     */
    @Subscribe
    public void onWifiStateChanged(WifiStateChangedEvent e) {
        wifiSwitch.setChecked(wifiManager.isEnabled());
        updateFinishButtonState();
    }

    /**
     * Any NetworkInfo posted on the bus triggers the same resync as a Wi-Fi state event.
     */
    @Subscribe
    public void onNetworkInfo(NetworkInfo i) {
        Timber.w("Got info: " + i);
        wifiSwitch.setChecked(wifiManager.isEnabled());
        updateFinishButtonState();
    }

    /**
     * Called by the owner after a location permission request. For example, the first call with
     * (false, true) opens app settings; a later call with (false, true) only records the flag,
     * because firstTimePermissionCheck is already false.
     */
    public void onLocationPermissionResult(boolean granted, boolean permanentlyDenied) {
        adjustLocatonSwitchAppearance();
        Timber.w("permission granted: " + granted + ", permanently denied: " + permanentlyDenied);
        this.permanentlyDenied = permanentlyDenied;

        if (permanentlyDenied && firstTimePermissionCheck) {
            openApplicationSettings(getOwnerActivity());
        }

        firstTimePermissionCheck = false;
    }

    /**
     * Opens this app's system details screen, where the user can grant a permanently denied
     * permission.
     */
    private void openApplicationSettings(Activity owner) {
        owner.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", owner.getPackageName(), null)));
    }

    /**
     * A failure to start the Bluetooth settings screen is only logged, so the dialog stays usable.
     */
    private void openBluetoothSettings(Activity owner) {
        try {
            owner.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @OnClick(R.id.permission_grant_dialog_exit_button)
    public void onSkip() {
        // With an owner, every activity of the task is finished and the process ends; without one,
        // only this dialog closes.
        Activity owner = getOwnerActivity();
        if (owner != null) {
            owner.finishAffinity();
            System.exit(0);
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.permission_grant_dialog_next_button)
    public void onContinue() {
        // This dialog is dismissed only once the scan dialog is shown, so the screen is never left
        // without a dialog in between.
        FactoryStateScanDialog scanDialog = new FactoryStateScanDialog(getOwnerActivity(), false);
        scanDialog.setOnShowListener(dialogInterface -> PermissionGrantDialog.this.dismiss());
        scanDialog.show();
    }

    /**
     * Location counts twice: both the runtime permission and the system location service must be
     * on. For example, permission granted with location services off keeps Next disabled.
     */
    private void updateFinishButtonState() {
        final boolean isBleActivated = isBleOn();
        boolean isWifiActivated = wifiManager.isEnabled();
        boolean isLocationPermissionGranted = isLocationPermissionGranted();
        boolean isLocationSystemServiceEnabled = isLocationEnabled();
        boolean isPrivacyAccepted = AmplifiManager.privacyUserAccepted();
        boolean isAllowedToGoNext = (isBleActivated && isWifiActivated
                && isLocationPermissionGranted && isPrivacyAccepted && isLocationSystemServiceEnabled);

        Timber.d("updateFinishButtonState bleOn: " + isBleActivated + ", wifiOn: " +
                isWifiActivated + "; permissionGranted: " + isLocationPermissionGranted
                + "; location enabled: " + isLocationSystemServiceEnabled + "; privacyAccepted: " +
                isPrivacyAccepted + "; allowToContinue: " + isAllowedToGoNext);

        nextButton.setEnabled(isAllowedToGoNext);
    }

    /**
     * Lets the owner re-read every state after the user comes back from a settings screen or
     * request this dialog started.
     */
    public void refreshWidgetState() {
        setupUi();
        updateFinishButtonState();
    }

    /**
     * Each call re-sets the row click listeners, replacing any set by an earlier call.
     */
    private void setupUi() {
        initializeLegalHTML();
        wifiSwitch.setChecked(wifiManager.isEnabled());
        bleSwitch.setChecked(isBleOn());
        geoSwitch.setChecked(isLocationPermissionGranted() && isLocationEnabled());
        legalSwitch.setChecked(AmplifiManager.privacyUserAccepted());

        adjustLocatonSwitchAppearance();

        wifiSwitchItem.setOnClickListener(view -> {
            // On Android 10 and later the switch is flipped before any real change; the actual
            // Wi-Fi state corrects it later through the bus events.
            wifiSwitch.setChecked(!wifiSwitch.isChecked());
            // From Android 10 apps can no longer toggle Wi-Fi, so the system panel is shown instead
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getOwnerActivity().startActivity(new Intent(Settings.Panel.ACTION_WIFI));
            } else {
                wifiManager.setEnabled(!wifiManager.isEnabled());
            }

            updateFinishButtonState();
        });

        bleSwitchItem.setOnClickListener(view -> {
            // The intended state is taken before the switch is resynced, so the switch only ever
            // shows the real BLE state. Turning on while BLE is off sends an enable request, and
            // every other case opens Bluetooth settings instead.
            boolean newState = !bleSwitch.isChecked();
            bleSwitch.setChecked(isBleOn());
            if (newState && !isBleOn()) {
                ubntBleManager.turnOn(getOwnerActivity(), UbntBleManager.REQUEST_CODE_ENABLE_BLE);
            } else {
                bleSwitch.setChecked(isBleOn());
                openBluetoothSettings(getOwnerActivity());
            }

            updateFinishButtonState();
        });

        geoSwitchItem.setOnClickListener(view -> {

            // Checks run in a fixed order: location services off first, then a permanently denied
            // permission, then a request to turn the switch off, all of which lead to system
            // screens; only the remaining case asks the permission through SplashActivity, whose
            // result returns via onLocationPermissionResult.
            boolean newState = !geoSwitch.isChecked();

            geoSwitch.setChecked(newState);

            Timber.d("GEO switch ON :: location: " + isLocationEnabled() + "; granted: " + isLocationPermissionGranted() + "; permanently denied: " + this.permanentlyDenied);

            if (!isLocationEnabled()) {
                ubntBleManager.turnOnForLocationService(getOwnerActivity(), UbntBleManager.REQUEST_CODE_ENABLE_LOCATION);
            } else if (!isLocationPermissionGranted() && this.permanentlyDenied) {
                openApplicationSettings(getOwnerActivity());
            } else if (!newState) {
                openApplicationSettings(getOwnerActivity());
            } else {
                ((SplashActivity) getOwnerActivity()).requestLocationPermission();
            }

            updateFinishButtonState();
        });

        legalSwitchItem.setOnClickListener(view -> {
            // Turning on stores acceptance at once. Turning off does not clear it here; the
            // privacy dialog's decline listener removes it.
            boolean newState = !legalSwitch.isChecked();
            legalSwitch.setChecked(newState);

            if (newState) {
                AmplifiManager.putPrivacyUserAccepted();
            } else {
                showPrivacyDialog();
            }
            updateFinishButtonState();
        });

    }

    /**
     * Resyncs the location switch from the permission and the location service, then recomputes
     * Next; the first line only logs the permission state.
     */
    private void adjustLocatonSwitchAppearance() {
        Timber.d("adjustLocatonSwitchAppearance denied: " + isLocationPermissionDenied() + "; granted: " +
                isLocationPermissionGranted() + "; rationale: " + shouldShowLocationPermissionRationale());
        geoSwitch.setChecked(isLocationPermissionGranted() && isLocationEnabled());
        updateFinishButtonState();
    }

    /**
     * BLE counts as on for every scanning status except not-supported and wrong-state.
     */
    private boolean isBleOn() {
        final UbntBleManager.BleScanningStatus scanningStatus = ubntBleManager.getScanningStatus();
        return scanningStatus != UbntBleManager.BleScanningStatus.BLE_NOT_SUPPORTED
                && scanningStatus != UbntBleManager.BleScanningStatus.BLE_WRONG_STATE;
    }

    /**
     * Reads the system-wide location toggle, which is separate from the app's permission.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        return LocationManagerCompat.isLocationEnabled(locationManager);
    }

    private boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(getContext(),
                LOCATION_PERMISSION_NAME) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Used only for logging in adjustLocatonSwitchAppearance.
     */
    private boolean isLocationPermissionDenied() {
        return ContextCompat.checkSelfPermission(getContext(),
                LOCATION_PERMISSION_NAME) == PackageManager.PERMISSION_DENIED;
    }

    private boolean shouldShowLocationPermissionRationale() {
        return ActivityCompat.shouldShowRequestPermissionRationale(getOwnerActivity(), LOCATION_PERMISSION_NAME);
    }

    /**
     * The subtitle string is parsed as HTML, and LinkMovementMethod makes its links tappable.
     */
    private void initializeLegalHTML() {
        Resources res = getContext().getResources();
        legalDescription.setText(Html.fromHtml(res.getString(R.string.permission_dialog_legal_subtitle)));
        legalDescription.setLinksClickable(true);
        legalDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Turning-off counts as off and turning-on counts as on, so the switch flips when a change
     * starts; any other state, including the ERROR default, is ignored.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Timber.w("BLE OFF");
                        bleSwitch.setChecked(false);
                        updateFinishButtonState();
                        break;
                    case BluetoothAdapter.STATE_ON:
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Timber.w("BLE ON");
                        bleSwitch.setChecked(true);
                        updateFinishButtonState();
                        break;
                }
            }
        }
    };

    /**
     * The receiver is registered on the application context and listens only for Bluetooth adapter
     * state changes.
     */
    private void attachStateListener() {
        if (receiverRegistered) return;
        receiverRegistered = true;
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        UbntApplication.getInstance().registerReceiver(mReceiver, intentFilter);
    }

    /**
     * True only when a fragment with the tag exists, is a PrivacyAgreementDialogFragment, and its
     * dialog is showing.
     */
    private boolean isPrivacyDialogShowing() {
        Fragment privacyDialog = ((FragmentActivity) getOwnerActivity()).getSupportFragmentManager().findFragmentByTag(TAG_PRIVACY_CONFIRM);
        if (privacyDialog != null && privacyDialog instanceof PrivacyAgreementDialogFragment) {
            PrivacyAgreementDialogFragment dialog = (PrivacyAgreementDialogFragment) privacyDialog;
            return (dialog.getDialog() != null && dialog.getDialog().isShowing());
        }
        return false;
    }

    private void showPrivacyDialog() {
        // Declining clears both the stored acceptance and the switch; accepting sets both. Each
        // path then recomputes Next.
        if (isPrivacyDialogShowing()) return;
        new PrivacyAgreementDialogFragment()
                .withDeclineListener(() -> {
                    AmplifiManager.removePrivacyUserAccepted();
                    legalSwitch.setChecked(false);
                    updateFinishButtonState();
                })
                .withAcceptListener(() -> {
                    legalSwitch.setChecked(true);
                    AmplifiManager.putPrivacyUserAccepted();
                    updateFinishButtonState();
                })
                .show(((FragmentActivity) getOwnerActivity()).getSupportFragmentManager(), TAG_PRIVACY_CONFIRM);
    }
}
