// Stands in for SweetBlue's ReadWriteListener (com.cyritro.sweetblue, not served by any registry).
package com.cyritro.sweetblue;

import java.util.Arrays;
import java.util.UUID;

/** Told the outcome of a write, and of notification set-up when a BleNotify has no NotificationListener. */
public interface ReadWriteListener {
	void onEvent(ReadWriteEvent e);

	enum Status {
		SUCCESS,
		NOT_CONNECTED,
		NO_MATCHING_TARGET,
		FAILED_TO_SEND_OUT,
		REMOTE_GATT_FAILURE,
		CANCELLED_FROM_DISCONNECT
	}

	enum Type {
		WRITE,
		NOTIFICATION,
		INDICATION,
		/** Polled in place of a notification; this stand-in does not poll, so never reported. */
		PSUEDO_NOTIFICATION,
		ENABLING_NOTIFICATION,
		DISABLING_NOTIFICATION
	}

	final class ReadWriteEvent {
		private final BleDevice mDevice;
		private final UUID mCharUuid;
		private final Type mType;
		private final Status mStatus;
		private final byte[] mData;

		ReadWriteEvent(BleDevice device, UUID charUuid, Type type, Status status, byte[] data) {
			mDevice = device;
			mCharUuid = charUuid;
			mType = type;
			mStatus = status;
			mData = data != null ? data : new byte[0];
		}

		public Status status() {
			return mStatus;
		}

		public Type type() {
			return mType;
		}

		public byte[] data() {
			return mData;
		}

		@Override
		public String toString() {
			return "ReadWriteEvent(" + mDevice.getMacAddress() + ", " + mCharUuid + ", " + mType + ", "
					+ mStatus + ", " + Arrays.toString(mData) + ")";
		}
	}
}
