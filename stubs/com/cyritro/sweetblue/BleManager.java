// Stands in for SweetBlue's BleManager (com.cyritro.sweetblue, not served by any registry): scans with
// android.bluetooth.le.BluetoothLeScanner, keeps the devices found, and answers the state and
// permission questions the app asks before scanning.
package com.cyritro.sweetblue;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.provider.Settings;

import com.cyritro.sweetblue.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps one shared manager, replaced whenever a different application context asks for it. Each
 * startScan adds a filter and listener pair on the main thread and starts a single low-latency
 * native scan of all devices. Each advertisement becomes a ScanEvent that every filter is asked
 * about; the device is cached by normalized MAC and reported as DISCOVERED the first time and
 * REDISCOVERED after that. If the scan cannot start or fails, the UhOh listener gets
 * START_BLE_SCAN_FAILED. The state and permission checks read the adapter and the granted
 * permissions by Android version.
 */
public class BleManager {
	private static BleManager sInstance;

	private final Context mContext;
	private final BluetoothAdapter mAdapter;
	private BleManagerConfig mConfig;
	private UhOhListener mUhOhListener;

	/** One startScan call: its filter (null for all devices) and its listener. */
	private static final class ScanEntry {
		final ScanFilter filter;
		final DiscoveryListener listener;

		ScanEntry(ScanFilter filter, DiscoveryListener listener) {
			this.filter = filter;
			this.listener = listener;
		}
	}

	private final List<ScanEntry> mScans = new ArrayList<>();
	private final Map<String, BleDevice> mDevices = new LinkedHashMap<>();
	private boolean mScanning;

	private BleManager(Context context, BleManagerConfig config) {
		mContext = context.getApplicationContext();
		mConfig = config != null ? config : new BleManagerConfig();
		BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
		mAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
	}

	/** The one manager of the application, made with a default config on first use. */
	public static BleManager get(Context context) {
		return get(context, null);
	}

	/** As get(Context); a given config replaces the current one. */
	public static synchronized BleManager get(Context context, BleManagerConfig config) {
		if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
			sInstance = new BleManager(context, config);
		} else if (config != null) {
			sInstance.mConfig = config;
		}
		return sInstance;
	}

	Context getContext() {
		return mContext;
	}

	BleManagerConfig getConfig() {
		return mConfig;
	}

	public void setListener_UhOh(UhOhListener listener) {
		mUhOhListener = listener;
	}

	// region scanning

	public void startScan(DiscoveryListener listener) {
		startScan(null, listener);
	}

	/** Adds a scan; devices the filter acknowledges are reported to the listener. */
	public void startScan(ScanFilter filter, DiscoveryListener listener) {
		P_Utils.runOnMain(() -> {
			for (int i = mScans.size() - 1; i >= 0; i--) {
				if (mScans.get(i).listener == listener && mScans.get(i).filter == filter) {
					mScans.remove(i);
				}
			}
			mScans.add(new ScanEntry(filter, listener));
			startNativeScan();
		});
	}

	/** Ends every scan. */
	public void stopScan() {
		P_Utils.runOnMain(() -> {
			mScans.clear();
			stopNativeScan();
		});
	}

	/** Ends the scans started with this filter; scanning stops when none is left. */
	public void stopScan(ScanFilter filter) {
		P_Utils.runOnMain(() -> {
			for (int i = mScans.size() - 1; i >= 0; i--) {
				if (mScans.get(i).filter == filter) {
					mScans.remove(i);
				}
			}
			if (mScans.isEmpty()) {
				stopNativeScan();
			}
		});
	}

	private void startNativeScan() {
		if (mScanning) {
			return;
		}
		BluetoothLeScanner scanner = mAdapter != null && mAdapter.isEnabled() ? mAdapter.getBluetoothLeScanner() : null;
		if (scanner == null) {
			uhOh("Bluetooth is off or has no LE scanner");
			return;
		}
		ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
		try {
			scanner.startScan(null, settings, mScanCallback);
			mScanning = true;
		} catch (SecurityException e) {
			uhOh(e.toString());
		}
	}

	private void stopNativeScan() {
		if (!mScanning) {
			return;
		}
		mScanning = false;
		BluetoothLeScanner scanner = mAdapter != null ? mAdapter.getBluetoothLeScanner() : null;
		if (scanner != null) {
			try {
				scanner.stopScan(mScanCallback);
			} catch (SecurityException | IllegalStateException ignored) {
			}
		}
	}

	private void uhOh(String detail) {
		if (mUhOhListener != null) {
			mUhOhListener.onEvent(new UhOhListener.UhOhEvent(UhOhListener.UhOh.START_BLE_SCAN_FAILED, detail));
		}
	}

	private final ScanCallback mScanCallback = new ScanCallback() {
		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			P_Utils.runOnMain(() -> onAdvertisement(result));
		}

		@Override
		public void onBatchScanResults(List<ScanResult> results) {
			P_Utils.runOnMain(() -> {
				for (ScanResult result : results) {
					onAdvertisement(result);
				}
			});
		}

		@Override
		public void onScanFailed(int errorCode) {
			P_Utils.runOnMain(() -> {
				mScanning = false;
				uhOh("scan failed with error " + errorCode);
			});
		}
	};

	private void onAdvertisement(ScanResult result) {
		if (!mScanning) {
			return;
		}
		BluetoothDevice nativeDevice = result.getDevice();
		String mac = P_Utils.normalizeMacAddress(nativeDevice.getAddress());
		ScanRecord record = result.getScanRecord();
		String name = record != null ? record.getDeviceName() : null;
		if (name == null) {
			try {
				name = nativeDevice.getName();
			} catch (SecurityException ignored) {
			}
		}
		UUID[] services = new UUID[0];
		List<ParcelUuid> serviceUuids = record != null ? record.getServiceUuids() : null;
		if (serviceUuids != null) {
			services = new UUID[serviceUuids.size()];
			for (int i = 0; i < services.length; i++) {
				services[i] = serviceUuids.get(i).getUuid();
			}
		}
		ScanFilter.ScanEvent scanEvent = new ScanFilter.ScanEvent(mac, name, services, result.getRssi());
		List<DiscoveryListener> listeners = new ArrayList<>();
		for (ScanEntry entry : mScans) {
			if (entry.filter == null || entry.filter.onEvent(scanEvent).acknowledged()) {
				listeners.add(entry.listener);
			}
		}
		if (listeners.isEmpty()) {
			return;
		}
		BleDevice device;
		DiscoveryListener.LifeCycle lifeCycle;
		synchronized (mDevices) {
			device = mDevices.get(mac);
			lifeCycle = device == null ? DiscoveryListener.LifeCycle.DISCOVERED : DiscoveryListener.LifeCycle.REDISCOVERED;
			if (device == null) {
				device = new BleDevice(this, nativeDevice, mac);
				mDevices.put(mac, device);
			}
		}
		device.onAdvertisement(name, services);
		DiscoveryListener.DiscoveryEvent event = new DiscoveryListener.DiscoveryEvent(device, lifeCycle);
		for (DiscoveryListener listener : listeners) {
			listener.onEvent(event);
		}
	}

	// endregion

	// region devices

	/** The devices discovered so far, in order of discovery. */
	public List<BleDevice> getDevices_List() {
		synchronized (mDevices) {
			return new ArrayList<>(mDevices.values());
		}
	}

	/** Forgets the devices that are not connected; the next advertisement discovers them again. */
	public void removeAllDevicesFromCache() {
		synchronized (mDevices) {
			mDevices.values().removeIf(device -> !device.isConnectedOrConnecting());
		}
	}

	// endregion

	// region state and permissions

	public boolean isBleSupported() {
		return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
	}

	/** Android 12+: BLUETOOTH_SCAN and BLUETOOTH_CONNECT granted; before: BLUETOOTH and BLUETOOTH_ADMIN. */
	public boolean areBluetoothPermissionsEnabled() {
		if (Utils.isAndroid12()) {
			return isGranted(Manifest.permission.BLUETOOTH_SCAN) && isGranted(Manifest.permission.BLUETOOTH_CONNECT);
		}
		return isGranted(Manifest.permission.BLUETOOTH) && isGranted(Manifest.permission.BLUETOOTH_ADMIN);
	}

	public boolean isAny(BleManagerState... states) {
		int adapterState = mAdapter != null ? mAdapter.getState() : BluetoothAdapter.STATE_OFF;
		for (BleManagerState state : states) {
			switch (state) {
				case OFF:
					if (adapterState == BluetoothAdapter.STATE_OFF) return true;
					break;
				case TURNING_ON:
					if (adapterState == BluetoothAdapter.STATE_TURNING_ON) return true;
					break;
				case ON:
					if (adapterState == BluetoothAdapter.STATE_ON) return true;
					break;
				case TURNING_OFF:
					if (adapterState == BluetoothAdapter.STATE_TURNING_OFF) return true;
					break;
				case SCANNING:
					if (adapterState == BluetoothAdapter.STATE_ON && mScanning) return true;
					break;
				case STARTING_SCAN:
					// A scan starts within startScan itself, so this state never lasts.
					break;
			}
		}
		return false;
	}

	/** True when the manifest asks for fine or coarse location (always before Android 6). */
	public boolean isLocationEnabledForScanning_byManifestPermissions() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}
		try {
			PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),
					PackageManager.GET_PERMISSIONS);
			List<String> requested = info.requestedPermissions != null
					? Arrays.asList(info.requestedPermissions) : new ArrayList<>();
			return requested.contains(Manifest.permission.ACCESS_FINE_LOCATION)
					|| requested.contains(Manifest.permission.ACCESS_COARSE_LOCATION);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Android 10+ scans need fine location; Android 6 to 9 coarse or fine. */
	public boolean isLocationEnabledForScanning_byRuntimePermissions() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
		}
		return isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/** True when location services are on (always before Android 6). */
	public boolean isLocationEnabledForScanning_byOsServices() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}
		LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		if (locationManager == null) {
			return false;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			return locationManager.isLocationEnabled();
		}
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	private boolean isGranted(String permission) {
		return mContext.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
				== PackageManager.PERMISSION_GRANTED;
	}

	/** Asks the user to switch Bluetooth on; the answer comes to onActivityResult with this code. */
	public void turnOnWithIntent(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
	}

	/**
	 * Requests the scan permissions: on Android 12+ BLUETOOTH_SCAN and BLUETOOTH_CONNECT (plus fine
	 * location unless doNotRequestLocation), before that fine and coarse location.
	 */
	public void turnOnLocationWithIntent_forPermissions(Activity activity, int requestCode) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return;
		}
		List<String> permissions = new ArrayList<>();
		if (Utils.isAndroid12()) {
			permissions.add(Manifest.permission.BLUETOOTH_SCAN);
			permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
			if (!mConfig.doNotRequestLocation) {
				permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
			}
		} else {
			permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
			permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
		}
		activity.requestPermissions(permissions.toArray(new String[0]), requestCode);
	}

	/** Opens the location settings; the return comes to onActivityResult with this code. */
	public void turnOnLocationWithIntent_forOsServices(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
	}

	// endregion
}
