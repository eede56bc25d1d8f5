// Stands in for SweetBlue's BleDevice (com.cyritro.sweetblue, not served by any registry): one
// advertising peripheral, connected over android.bluetooth.BluetoothGatt, with a queue that runs one
// GATT operation at a time. Every callback reaches the app on the main thread.
package com.cyritro.sweetblue;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Build;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleDevice {
	/** Client Characteristic Configuration descriptor, written to switch notifications on and off. */
	private static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
	/** ATT payload of the default MTU (23 - 3), the stripe size of autoStripeWrites. */
	private static final int STRIPE_SIZE = 20;

	private enum State { DISCONNECTED, CONNECTING, DISCOVERING_SERVICES, AUTHENTICATING, INITIALIZING, CONNECTED }

	private enum OpKind { WRITE, ENABLE_NOTIFY, DISABLE_NOTIFY }

	/** One queued GATT operation; a write may go out in several stripes. */
	private static final class Op {
		final OpKind kind;
		final UUID charUuid;
		final List<byte[]> stripes;
		final ReadWriteListener writeListener;
		final BleNotify notify;

		Op(OpKind kind, UUID charUuid, List<byte[]> stripes, ReadWriteListener writeListener, BleNotify notify) {
			this.kind = kind;
			this.charUuid = charUuid;
			this.stripes = stripes;
			this.writeListener = writeListener;
			this.notify = notify;
		}
	}

	private final BleManager mManager;
	private final BluetoothDevice mNativeDevice;
	private final String mMacAddress;
	private String mNameNative = "";
	private UUID[] mAdvertisedServices = new UUID[0];

	private State mState = State.DISCONNECTED;
	private BluetoothGatt mGatt;
	private BleTransaction.Auth mAuth;
	private BleTransaction.Init mInit;
	private BleTransaction mRunningTransaction;
	private DeviceConnectListener mConnectListener;

	private final ArrayDeque<Op> mQueue = new ArrayDeque<>();
	private Op mCurrentOp;
	private final Map<UUID, BleNotify> mNotifies = new HashMap<>();
	private final List<NotificationListener> mNotificationListeners = new ArrayList<>();

	BleDevice(BleManager manager, BluetoothDevice nativeDevice, String macAddress) {
		mManager = manager;
		mNativeDevice = nativeDevice;
		mMacAddress = macAddress;
	}

	/** Keeps the latest advertised name and services. */
	void onAdvertisement(String nameNative, UUID[] advertisedServices) {
		if (nameNative != null && !nameNative.isEmpty()) {
			mNameNative = nameNative;
		}
		if (advertisedServices != null) {
			mAdvertisedServices = advertisedServices;
		}
	}

	public String getMacAddress() {
		return mMacAddress;
	}

	/** The name as advertised, "" when the device sent none. */
	public String getName_native() {
		return mNameNative;
	}

	public String getName_normalized() {
		return P_Utils.normalizeDeviceName(mNameNative);
	}

	/** Service UUIDs of the last advertisement; never null. */
	public UUID[] getAdvertisedServices() {
		return mAdvertisedServices.clone();
	}

	boolean isConnectedOrConnecting() {
		return mState != State.DISCONNECTED;
	}

	/**
	 * Connects, discovers services, runs auth then init, and reports the outcome to the listener.
	 * The returned event tells whether the attempt could start at all (isNull() when it did).
	 */
	public DeviceReconnectFilter.ConnectFailEvent connect(BleTransaction.Auth auth, BleTransaction.Init init,
			DeviceConnectListener listener) {
		if (mState != State.DISCONNECTED) {
			return new DeviceReconnectFilter.ConnectFailEvent(this, null);
		}
		if (!mManager.isAny(BleManagerState.ON)) {
			return new DeviceReconnectFilter.ConnectFailEvent(this, "BLE_OFF");
		}
		mAuth = auth;
		mInit = init;
		mConnectListener = listener;
		mState = State.CONNECTING;
		BluetoothGatt gatt;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				gatt = mNativeDevice.connectGatt(mManager.getContext(), false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
			} else {
				gatt = mNativeDevice.connectGatt(mManager.getContext(), false, mGattCallback);
			}
		} catch (SecurityException e) {
			gatt = null;
		}
		if (gatt == null) {
			mState = State.DISCONNECTED;
			return new DeviceReconnectFilter.ConnectFailEvent(this, "NATIVE_CONNECTION_FAILED_IMMEDIATELY");
		}
		mGatt = gatt;
		return new DeviceReconnectFilter.ConnectFailEvent(this, null);
	}

	/** Closes the link at once; queued operations end as CANCELLED_FROM_DISCONNECT. */
	public void disconnect() {
		P_Utils.runOnMain(() -> {
			mState = State.DISCONNECTED;
			mRunningTransaction = null;
			closeGatt();
			cancelQueue();
			mNotifies.clear();
		});
	}

	public void write(BleWrite write, ReadWriteListener listener) {
		List<byte[]> stripes = new ArrayList<>();
		byte[] bytes = write.mBytes;
		// Stripes here are always 20 bytes, whatever MTU the link has negotiated; SweetBlue sizes
		// its stripes by the current MTU minus the 3-byte ATT header.
		if (mManager.getConfig().autoStripeWrites && bytes.length > STRIPE_SIZE) {
			for (int i = 0; i < bytes.length; i += STRIPE_SIZE) {
				stripes.add(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + STRIPE_SIZE)));
			}
		} else {
			stripes.add(bytes);
		}
		enqueue(new Op(OpKind.WRITE, write.mCharUuid, stripes, listener, null));
	}

	public void enableNotify(BleNotify notify) {
		P_Utils.runOnMain(() -> {
			mNotifies.put(notify.mCharUuid, notify);
			NotificationListener listener = notify.getNotificationListener();
			if (listener != null && !mNotificationListeners.contains(listener)) {
				mNotificationListeners.add(listener);
			}
		});
		enqueue(new Op(OpKind.ENABLE_NOTIFY, notify.mCharUuid, null, null, notify));
	}

	public void disableNotify(BleNotify notify) {
		enqueue(new Op(OpKind.DISABLE_NOTIFY, notify.mCharUuid, null, null, notify));
	}

	/** Stops delivering events to this listener. */
	public void popListener_Notification(NotificationListener listener) {
		P_Utils.runOnMain(() -> mNotificationListeners.remove(listener));
	}

	// region queue

	private void enqueue(Op op) {
		P_Utils.runOnMain(() -> {
			mQueue.add(op);
			runNext();
		});
	}

	private void runNext() {
		while (mCurrentOp == null && !mQueue.isEmpty()) {
			Op op = mQueue.poll();
			if (mGatt == null || mState == State.DISCONNECTED || mState == State.CONNECTING
					|| mState == State.DISCOVERING_SERVICES) {
				finish(op, ReadWriteListener.Status.NOT_CONNECTED, null);
				continue;
			}
			BluetoothGattCharacteristic characteristic = findCharacteristic(op.charUuid);
			if (characteristic == null) {
				finish(op, ReadWriteListener.Status.NO_MATCHING_TARGET, null);
				continue;
			}
			mCurrentOp = op;
			if (!start(op, characteristic)) {
				mCurrentOp = null;
				finish(op, ReadWriteListener.Status.FAILED_TO_SEND_OUT, null);
			}
		}
	}

	@SuppressWarnings("deprecation")
	private boolean start(Op op, BluetoothGattCharacteristic characteristic) {
		try {
			if (op.kind == OpKind.WRITE) {
				characteristic.setValue(op.stripes.get(0));
				return mGatt.writeCharacteristic(characteristic);
			}
			boolean enable = op.kind == OpKind.ENABLE_NOTIFY;
			if (!mGatt.setCharacteristicNotification(characteristic, enable)) {
				return false;
			}
			BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD_UUID);
			if (descriptor == null) {
				// Nothing to write on the remote side: the local switch is all there is.
				mCurrentOp = null;
				finish(op, ReadWriteListener.Status.SUCCESS, null);
				return true;
			}
			descriptor.setValue(!enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
					: isIndicateOnly(characteristic) ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
					: BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
			return mGatt.writeDescriptor(descriptor);
		} catch (SecurityException e) {
			return false;
		}
	}

	/** Ends the current operation after the remote side answered it. */
	private void onOpAnswered(UUID charUuid, boolean success) {
		Op op = mCurrentOp;
		if (op == null || !op.charUuid.equals(charUuid)) {
			return;
		}
		if (success && op.kind == OpKind.WRITE && op.stripes.size() > 1) {
			op.stripes.remove(0);
			BluetoothGattCharacteristic characteristic = findCharacteristic(charUuid);
			if (characteristic != null && start(op, characteristic)) {
				return;
			}
			success = false;
		}
		mCurrentOp = null;
		finish(op, success ? ReadWriteListener.Status.SUCCESS : ReadWriteListener.Status.REMOTE_GATT_FAILURE, null);
		runNext();
	}

	private void finish(Op op, ReadWriteListener.Status status, byte[] data) {
		switch (op.kind) {
			case WRITE:
				if (op.writeListener != null) {
					op.writeListener.onEvent(new ReadWriteListener.ReadWriteEvent(this, op.charUuid,
							ReadWriteListener.Type.WRITE, status, data));
				}
				break;
			case ENABLE_NOTIFY:
				deliver(op.notify, ReadWriteListener.Type.ENABLING_NOTIFICATION,
						NotificationListener.Type.ENABLING_NOTIFICATION, status, data);
				break;
			case DISABLE_NOTIFY:
				deliver(op.notify, ReadWriteListener.Type.DISABLING_NOTIFICATION,
						NotificationListener.Type.DISABLING_NOTIFICATION, status, data);
				mNotifies.remove(op.charUuid);
				break;
		}
	}

	private void deliver(BleNotify notify, ReadWriteListener.Type rwType, NotificationListener.Type nType,
			ReadWriteListener.Status status, byte[] data) {
		NotificationListener listener = notify.getNotificationListener();
		if (listener != null) {
			if (mNotificationListeners.contains(listener)) {
				listener.onEvent(new NotificationListener.NotificationEvent(this, notify.mCharUuid, nType,
						NotificationListener.Status.valueOf(status.name()), data));
			}
		} else if (notify.mReadWriteListener != null) {
			notify.mReadWriteListener.onEvent(new ReadWriteListener.ReadWriteEvent(this, notify.mCharUuid, rwType,
					status, data));
		}
	}

	private void cancelQueue() {
		List<Op> cancelled = new ArrayList<>();
		if (mCurrentOp != null) {
			cancelled.add(mCurrentOp);
			mCurrentOp = null;
		}
		cancelled.addAll(mQueue);
		mQueue.clear();
		for (Op op : cancelled) {
			finish(op, ReadWriteListener.Status.CANCELLED_FROM_DISCONNECT, null);
		}
	}

	private BluetoothGattCharacteristic findCharacteristic(UUID uuid) {
		if (mGatt == null) {
			return null;
		}
		for (BluetoothGattService service : mGatt.getServices()) {
			BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
			if (characteristic != null) {
				return characteristic;
			}
		}
		return null;
	}

	private static boolean isIndicateOnly(BluetoothGattCharacteristic characteristic) {
		int properties = characteristic.getProperties();
		return (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
				&& (properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
	}

	// endregion

	// region connection

	private void runTransaction(BleTransaction transaction) {
		mRunningTransaction = transaction;
		transaction.begin(this);
	}

	/** Called by BleTransaction.succeed()/fail(), on the main thread. */
	void onTransactionEnded(BleTransaction transaction, boolean success) {
		if (transaction != mRunningTransaction) {
			return;
		}
		mRunningTransaction = null;
		if (!success) {
			connectionFailed(transaction.getTransactionType() + " transaction failed");
			return;
		}
		if (transaction.getTransactionType() == P_ITransaction.Type.AUTH) {
			runInit();
		} else {
			connected();
		}
	}

	private void runAuth() {
		mState = State.AUTHENTICATING;
		if (mAuth != null) {
			runTransaction(mAuth);
		} else {
			runInit();
		}
	}

	private void runInit() {
		mState = State.INITIALIZING;
		if (mInit != null) {
			runTransaction(mInit);
		} else {
			connected();
		}
	}

	private void connected() {
		mState = State.CONNECTED;
		if (mConnectListener != null) {
			mConnectListener.onEvent(new DeviceConnectListener.ConnectEvent(this, true, null));
		}
	}

	private void connectionFailed(String reason) {
		mState = State.DISCONNECTED;
		mRunningTransaction = null;
		closeGatt();
		cancelQueue();
		mNotifies.clear();
		if (mConnectListener != null) {
			mConnectListener.onEvent(new DeviceConnectListener.ConnectEvent(this, false, reason));
		}
	}

	private void closeGatt() {
		BluetoothGatt gatt = mGatt;
		mGatt = null;
		if (gatt != null) {
			try {
				gatt.disconnect();
				gatt.close();
			} catch (SecurityException ignored) {
			}
		}
	}

	private void onNotification(BluetoothGattCharacteristic characteristic, byte[] value) {
		BleNotify notify = mNotifies.get(characteristic.getUuid());
		if (notify == null) {
			return;
		}
		boolean indication = isIndicateOnly(characteristic);
		deliver(notify, indication ? ReadWriteListener.Type.INDICATION : ReadWriteListener.Type.NOTIFICATION,
				indication ? NotificationListener.Type.INDICATION : NotificationListener.Type.NOTIFICATION,
				ReadWriteListener.Status.SUCCESS, value);
	}

	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			P_Utils.postToMain(() -> {
				if (gatt != mGatt) {
					return;
				}
				if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
					if (mState == State.CONNECTING) {
						mState = State.DISCOVERING_SERVICES;
						boolean started;
						try {
							started = gatt.discoverServices();
						} catch (SecurityException e) {
							started = false;
						}
						if (!started) {
							connectionFailed("DISCOVERING_SERVICES_FAILED");
						}
					}
				} else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
					// A failed or dropped link ends here in connectionFailed, with no new attempt.
					// SweetBlue, by default, retries failed connections through its reconnect
					// filter.
					connectionFailed("DISCONNECTED (gatt status " + status + ")");
				}
			});
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			P_Utils.postToMain(() -> {
				if (gatt != mGatt || mState != State.DISCOVERING_SERVICES) {
					return;
				}
				if (status == BluetoothGatt.GATT_SUCCESS) {
					runAuth();
				} else {
					connectionFailed("DISCOVERING_SERVICES_FAILED (gatt status " + status + ")");
				}
			});
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			UUID uuid = characteristic.getUuid();
			P_Utils.postToMain(() -> {
				if (gatt == mGatt) {
					onOpAnswered(uuid, status == BluetoothGatt.GATT_SUCCESS);
				}
			});
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			UUID uuid = descriptor.getCharacteristic().getUuid();
			P_Utils.postToMain(() -> {
				if (gatt == mGatt) {
					onOpAnswered(uuid, status == BluetoothGatt.GATT_SUCCESS);
				}
			});
		}

		@Override
		@SuppressWarnings("deprecation")
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			byte[] value = characteristic.getValue();
			changed(gatt, characteristic, value != null ? value.clone() : new byte[0]);
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
			changed(gatt, characteristic, value.clone());
		}

		private void changed(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
			P_Utils.postToMain(() -> {
				if (gatt == mGatt) {
					onNotification(characteristic, value);
				}
			});
		}
	};

	// endregion

	@Override
	public String toString() {
		return "BleDevice(" + mMacAddress + ", " + mNameNative + ", " + mState + ")";
	}
}
