/*
 * Walks the user through the conditions a setup scan needs, in a fixed order: runtime permissions,
 * then location services, then Wi-Fi, then Bluetooth. checkIfCanScan stores two callbacks and
 * requests permissions. A fully granted result starts the chain checkIfLocationEnabled, checkWifi,
 * checkBluetooth, and any failed step shows a dialog or opens a settings screen instead of going
 * on. Leaving for a settings screen pauses the activity, so onResume re-requests permissions while
 * rerunCheckOnResume is set; an already granted request returns at once, and the chain restarts
 * from the top. conditionsCheckFinished runs one of the stored callbacks and clear resets all
 * shared state.
 */
package com.alvavia.unifihome.util

import android.Manifest
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.provider.Settings.Panel.ACTION_WIFI
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cyritro.sweetblue.BleManager
import com.cyritro.sweetblue.utils.Utils
import com.alvavia.unifihome.R
import com.alvavia.unifihome.ble.UbntBleManager
import com.alvavia.unifihome.ble.UbntBleManager.BleScanningStatus.BLE_WRONG_STATE
import com.alvavia.unifihome.ble.UbntBleManager.BleScanningStatus.OK
import timber.log.Timber
import javax.inject.Inject

/**
 * Must be constructed before the activity reaches STARTED, because permissionsLauncher calls
 * registerForActivityResult during construction. The init block subscribes this object to the
 * activity's lifecycle so that onResume is delivered.
 */
class SetupScanPermissionsResolver @Inject constructor(private val activity: FragmentActivity) : DefaultLifecycleObserver {
    /**
     * True while a check is in progress and a return to the activity should restart it. It is set
     * false while an in-app rationale dialog is open, so a resume does not re-request behind that
     * dialog.
     */
    private var rerunCheckOnResume = false
    /**
     * Set when a denied permission has no rationale to show, meaning the system will not prompt
     * again. While either of these flags is set, onResume does not rerun the check.
     */
    private var locationPermissionPermanentlyDenied = false
    private var bluetoothPermissionPermanentlyDenied = false
    private val locManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val wifiManager = activity.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val ubntBleManager = UbntBleManager(BleManager.get(activity))
    /**
     * Set by checkIfCanScan and reset to no-ops by clear, so a finished check cannot call a
     * caller's callback again.
     */
    private var onCanScanCallback: () -> Unit = {}
    private var onCancelScanAttempt: () -> Unit = {}

    init {
        activity.lifecycle.addObserver(this)
    }

    private fun getPermissions(): Array<String> {
        // Bluetooth scan and connect permissions are requested only when Utils.isAndroid12() is
        // true; otherwise only fine location is requested.
        return if (Utils.isAndroid12())
            arrayOf(ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        else arrayOf(ACCESS_FINE_LOCATION)
    }

    private val permissionsLauncher: ActivityResultLauncher<Array<String>> = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsResult ->
        if (arePermissionsGranted(permissionsResult)) {
            checkIfLocationEnabled()
        } else {
            // Example on Android 12: the result {fine location: true, scan: false, connect: false}
            // skips fine location and reaches BLUETOOTH_SCAN. If a rationale is allowed, it shows
            // the Bluetooth request dialog and returns, so connect is never looked at.
            permissionsResult.forEach { (result, isGranted) ->
                if (!isGranted) {
                    val showRationale = shouldShowRequestPermissionRationale(activity, result)
                    when (result) {
                        ACCESS_FINE_LOCATION -> {
                            if (!showRationale) {
                                locationPermissionPermanentlyDenied = true
                                locationPermissionDeniedDialog.show()
                                // return - only show dialog for the first denied permission
                                return@registerForActivityResult
                            }
                            // Cleared so the resume that follows the system prompt does not
                            // re-request while this rationale dialog is open. The dialog's OK
                            // button sets it back.
                            rerunCheckOnResume = false
                            locationPermissionDialog.show()
                            // return - only show dialog for the first denied permission
                            return@registerForActivityResult
                        }
                        BLUETOOTH_SCAN, BLUETOOTH_CONNECT -> {
                            if (!showRationale) {
                                bluetoothPermissionPermanentlyDenied = true
                                bluetoothPermissionDeniedDialog.show()
                                // return - only show dialog for the first denied permission
                                return@registerForActivityResult
                            }
                            rerunCheckOnResume = false
                            bluetoothPermissionDialog.show()
                            // return - only show dialog for the first denied permission
                            return@registerForActivityResult
                        }
                    }
                }
            }
        }
    }

    /**
     * Not cancelable, so the user must choose. Enable leaves for location settings, and the check
     * resumes from onResume on return; Dismiss ends the attempt as cancelled.
     */
    private val turnOnDialog by lazy {
        Dialog.ubntDialog(activity)
            .title("Location services not enabled")
            .content("Android 6+ requires location services for full pairing functionality")
            .positiveText(R.string.all_action_enable)
            .negativeText(R.string.label_new3_dismiss_android)
            .cancelable(false)
            .onPositive { materialDialog, _ ->
                materialDialog.dismiss()
                activity.startActivity(Intent(ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .onNegative { materialDialog, _ ->
                materialDialog.dismiss()
                conditionsCheckFinished(false)
            }
            .build()
    }

    /**
     * OK launches the system request again and re-arms the resume rerun, so coming back from that
     * prompt runs the whole check again.
     */
    private fun getPermissionDialog(@StringRes title: Int, @StringRes message: Int, @DrawableRes icon: Int) =
        Dialog.ubntDialog(activity)
            .title(title)
            .iconRes(icon)
            .content(message)
            .cancelable(false)
            .positiveText(android.R.string.ok)
            .cancelable(false)
            .onPositive { _, _ ->
                requestPermissions()
                rerunCheckOnResume = true
            }
            .build()

    private val locationPermissionDialog by lazy {
        getPermissionDialog(
            R.string.location_permission_request_title,
            R.string.location_permission_request_description,
            R.drawable.location_off
        )
    }

    private val bluetoothPermissionDialog by lazy {
        getPermissionDialog(
            R.string.bluetooth_permission_request_title,
            R.string.bluetooth_permission_request_description,
            R.drawable.ic_bluetooth_permission_denied
        )
    }

    /**
     * Used when the system will no longer prompt. OK clears both permanent-denial flags so
     * onResume may rerun, then opens this app's details screen so the user can grant the
     * permission there by hand.
     */
    private fun getPermissionDeniedDialog(@StringRes title: Int, @StringRes message: Int, @DrawableRes icon: Int) =
        Dialog.ubntDialog(activity)
            .title(title)
            .iconRes(icon)
            .content(message)
            .contentColorRes(R.color.ubnt_new3_red2)
            .positiveText(android.R.string.ok)
            .negativeText(R.string.label_new3_dismiss_android)
            .cancelable(false)
            .onPositive { materialDialog, _ ->
                materialDialog.dismiss()
                rerunCheckOnResume = true
                locationPermissionPermanentlyDenied = false
                bluetoothPermissionPermanentlyDenied = false
                activity.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    ).addFlags(FLAG_ACTIVITY_NEW_TASK)
                        .setData(Uri.fromParts("package", activity.packageName, null))
                )
            }
            .onNegative { materialDialog, _ ->
                materialDialog.dismiss()
                conditionsCheckFinished(false)
            }
            .build()

    private val locationPermissionDeniedDialog by lazy {
        getPermissionDeniedDialog(
            R.string.location_permission_denied_title,
            R.string.location_permission_denied_description,
            R.drawable.location_off
        )
    }

    private val bluetoothPermissionDeniedDialog by lazy {
        getPermissionDeniedDialog(
            R.string.bluetooth_permission_request_title,
            R.string.bluetooth_permission_denied_description,
            R.drawable.ic_bluetooth_permission_denied
        )
    }

    /**
     * On Android 10 and later the Wi-Fi panel is opened; below that, Wi-Fi is switched on
     * directly. Neither branch continues the chain itself; checkWifi dismisses this dialog and
     * moves on only when a later rerun finds Wi-Fi enabled.
     */
    private val wifiTurnOnDialog by lazy {
        Dialog.ubntDialog(activity)
            .title(R.string.label_new3_do_you_want_to_enable_wifi_android)
            .content(R.string.label_new3_the_application_requires_wifi_connection_android)
            .positiveText(R.string.all_action_enable)
            .negativeText(R.string.label_new3_dismiss_android)
            .onPositive { _, _ ->
                if (SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.startActivity(Intent(ACTION_WIFI))
                } else {
                    @Suppress("DEPRECATION") // SDK_INT check above
                    wifiManager.isWifiEnabled = true
                }
            }
            .onNegative { _, _ ->
                conditionsCheckFinished(false)
            }
            .build()
    }

    /**
     * Passes only if every requested permission was granted. For example, {fine location: true,
     * scan: false} fails.
     */
    private fun arePermissionsGranted(permissionsResult: Map<String, @JvmSuppressWildcards Boolean>) =
        permissionsResult.values.all { isGranted -> isGranted }

    private fun checkIfLocationEnabled() {
        if (isLocationTurnedOn()) {
            // Dismissing here takes down a dialog left from an earlier pass once location has been
            // turned on.
            turnOnDialog.dismiss()
            checkWifi()
        } else {
            turnOnDialog.show()
        }
    }

    private fun checkWifi() {
        if (wifiManager.isWifiEnabled) {
            wifiTurnOnDialog.dismiss()
            checkBluetooth()
        } else {
            wifiTurnOnDialog.show()
        }
    }

    private fun checkBluetooth() {
        // Only BLE_WRONG_STATE keeps the check open: turnOn asks for Bluetooth to be enabled with
        // REQUEST_CODE_ENABLE_BLE, and the check continues on the next resume. Any status other
        // than the two handled ones is logged and treated as ready.
        when (val bluetoothStatus = ubntBleManager.scanningStatus) {
            BLE_WRONG_STATE -> {
                ubntBleManager.turnOn(activity, UbntBleManager.REQUEST_CODE_ENABLE_BLE)
            }
            OK -> {
                conditionsCheckFinished(true)
            }
            else -> {
                Timber.e("Unexpected BleScanningStatus: $bluetoothStatus")
                conditionsCheckFinished(true)
            }
        }
    }

    /**
     * Whether the network or GPS location provider is enabled
     */
    @Suppress("DEPRECATION")
    private fun isLocationTurnedOn(): Boolean {
        // If either provider query throws SecurityException, the result falls back to the network
        // provider alone.
        return try {
            locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: SecurityException) {
            Timber.d(ex, "Exception while checking for Location status on Android %s", SDK_INT)
            locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }

    private fun requestPermissions() {
        permissionsLauncher.launch(getPermissions())
    }

    /**
     * Public entry point. A new call replaces the callbacks of any check still in progress, and
     * the default cancel callback does nothing.
     */
    fun checkIfCanScan(onCanScanCallback: () -> Unit, onCancelScanAttempt: () -> Unit = {}) {
        rerunCheckOnResume = true
        this.onCanScanCallback = onCanScanCallback
        this.onCancelScanAttempt = onCancelScanAttempt
        requestPermissions()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!rerunCheckOnResume) {
            return
        }
        // Skipped after a permanent denial, because requesting again would come back denied
        // without a prompt and reopen the denied dialog on every resume.
        if (locationPermissionPermanentlyDenied || bluetoothPermissionPermanentlyDenied) {
            return
        }
        requestPermissions()
    }

    /**
     * Reports the outcome once, then clears the state so later resumes stop rerunning the check.
     */
    private fun conditionsCheckFinished(readyForScan: Boolean) {
        if (readyForScan) {
            onCanScanCallback()
        } else {
            onCancelScanAttempt()
        }
        clear()
    }

    private fun clear() {
        rerunCheckOnResume = false
        locationPermissionPermanentlyDenied = false
        bluetoothPermissionPermanentlyDenied = false
        onCanScanCallback = {}
        onCancelScanAttempt = {}
    }
}
