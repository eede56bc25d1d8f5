/*
 * Wraps a SweetBlue BleManager to scan for BLE devices and hand subscribers lists of nearby
 * devices in factory state. Each discovery event in onEvent stamps the device's MAC with the
 * current time, copies the manager's device list and pushes it through a PublishSubject.
 * observeFactoryStateBle starts the scan and filters each pushed list down to factory-state
 * devices seen within the last ten seconds. Scanning stops on the first event that arrives once no
 * subscriber is left. getScanningStatus reports the first unmet precondition for scanning, with
 * different checks before and on Android 12.
 */
package com.alvavia.unifihome.ble;

import android.app.Activity;

import com.cyritro.sweetblue.BleDevice;
import com.cyritro.sweetblue.BleManager;
import com.cyritro.sweetblue.BleManagerState;
import com.cyritro.sweetblue.DiscoveryListener;
import com.cyritro.sweetblue.utils.Utils;
import com.alvavia.unifihome.network.DeviceType;
import com.alvavia.unifihome.util.PlatformHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

@Singleton
public class UbntBleManager implements DiscoveryListener {

    public static final int REQUEST_CODE_ENABLE_BLE = 42;
    public static final int REQUEST_CODE_ENABLE_LOCATION = 43;
    public static final int REQUEST_CODE_ENABLE_RUNTIME_PERMISSION = 44;

    /**
     * Recency window used by deviceSeenRecently; a device whose last discovery event is older than
     * this is left out of emitted lists.
     */
    private static final Long DEVICE_PURGE_TIMEOUT_MILLIS = 10000L;

    public BleManager mBleManager;

    private List<BleDevice> mBleDevices = new ArrayList<>();
    private final PublishSubject<List<BleDevice>> mNotifyPublishSubject = PublishSubject.create();
    private final HashMap<String, Long> mDevicesLastSeen = new HashMap<>();

    @Inject
    public UbntBleManager(BleManager bleManager) {
        mBleManager = bleManager;

        mBleManager.setListener_UhOh(event -> Timber.w("UhOh: " + event));
    }

    /**
     * Compares the stored timestamp against now minus the window: seen at 100000 ms with now at
     * 105000 gives 100000 > 95000, true; with now at 111000 it gives 100000 > 101000, false. A MAC
     * with no event yet yields null and so false.
     */
    private boolean deviceSeenRecently(String macAddress) {
        Long lastTimeSeen = mDevicesLastSeen.get(macAddress);
        return lastTimeSeen != null &&
                lastTimeSeen > (System.currentTimeMillis() - DEVICE_PURGE_TIMEOUT_MILLIS);
    }

    public void refresh() {
        mBleManager.removeAllDevicesFromCache();
    }

    public Observable<List<BleDevice>> observeFactoryStateBle() {
        startScan();
        // The filter runs on each pushed list, so a stale device drops out only when a later
        // discovery event triggers a new emission; distinctUntilChanged then suppresses a filtered
        // list equal to the previous one.
        return mNotifyPublishSubject.map(bleDevices -> {
            List<BleDevice> ubntFactoryStateBleDevices = new ArrayList<>();
            for (BleDevice bleDevice : bleDevices) {
                if (isAmpliFiFactoryState(bleDevice) && deviceSeenRecently(bleDevice.getMacAddress())) {
                    ubntFactoryStateBleDevices.add(bleDevice);
                }
            }
            return ubntFactoryStateBleDevices;
        })
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io());
    }

    private void startScan() {
        mBleManager.startScan(this);
    }

    @Override
    public void onEvent(DiscoveryEvent e) {
        // The stamp is stored before the list is pushed, so the device that raised this event
        // already passes the recency check.
        mDevicesLastSeen.put(e.macAddress(), System.currentTimeMillis());
        mBleDevices = mBleManager.getDevices_List();
        notifyObservers();
    }

    private void notifyObservers() {
        // With no subscriber the list is dropped and scanning stops; only a new call to
        // observeFactoryStateBle starts it again.
        if (mNotifyPublishSubject.hasObservers()) {
            mNotifyPublishSubject.onNext(mBleDevices);
        } else {
            mBleManager.stopScan();
        }
    }

    /**
     * Checks run in order and the first failure wins: support, then Bluetooth permissions on
     * Android 12, then adapter state, then, below Android 12 only, manifest location permission,
     * runtime location permission and OS location services. Example: Android 11, adapter on,
     * permissions granted, location services off gives LOCATION_SERVICE_DISABLED.
     */
    public BleScanningStatus getScanningStatus() {
        if (!mBleManager.isBleSupported()) {
            return BleScanningStatus.BLE_NOT_SUPPORTED;
        }

        if (Utils.isAndroid12() && !mBleManager.areBluetoothPermissionsEnabled()) {
            return BleScanningStatus.RUNTIME_BLE_PERMISSION_MISSING;
        }

        if (!mBleManager.isAny(BleManagerState.ON, BleManagerState.STARTING_SCAN, BleManagerState.SCANNING)) {
            return BleScanningStatus.BLE_WRONG_STATE;
        }

        if (!Utils.isAndroid12() && !mBleManager.isLocationEnabledForScanning_byManifestPermissions()) {
            return BleScanningStatus.MANIFEST_PERMISSION_MISSING;
        }

        if (!Utils.isAndroid12() && !mBleManager.isLocationEnabledForScanning_byRuntimePermissions()) {
            return BleScanningStatus.RUNTIME_LOCATION_PERMISSION_MISSING;
        }

        if (!Utils.isAndroid12() && !mBleManager.isLocationEnabledForScanning_byOsServices()) {
            return BleScanningStatus.LOCATION_SERVICE_DISABLED;
        }

        return BleScanningStatus.OK;
    }

    public void turnOn(Activity activity, int code) {
        mBleManager.turnOnWithIntent(activity, code);
    }

    public void turnOnForPermissions(Activity activity, int code) {
        mBleManager.turnOnLocationWithIntent_forPermissions(activity, code);
    }

    public void turnOnForLocationService(Activity activity, int code) {
        mBleManager.turnOnLocationWithIntent_forOsServices(activity, code);
    }

    public boolean isBlePermissionGranted() {
        return mBleManager.areBluetoothPermissionsEnabled();
    }

    public static DeviceType getUbntBleDeviceType(BleDevice bleDevice) {
        return PlatformHelper.deviceTypeByBleDevice(bleDevice);
    }

    private static boolean isAmpliFiFactoryState(BleDevice device) {
        return PlatformHelper.isAmpliFiFactoryState(device);
    }

    public enum BleScanningStatus {
        BLE_NOT_SUPPORTED,
        BLE_WRONG_STATE,
        MANIFEST_PERMISSION_MISSING,
        RUNTIME_LOCATION_PERMISSION_MISSING,
        RUNTIME_BLE_PERMISSION_MISSING,
        LOCATION_SERVICE_DISABLED,
        OK
    }
}
