// Stands in for SweetBlue's NotificationListener (com.cyritro.sweetblue, not served by any registry).
package com.cyritro.sweetblue;

import java.util.Arrays;
import java.util.UUID;

/** Told about notifications, indications and their set-up for a BleNotify that names this listener. */
public interface NotificationListener {
	void onEvent(NotificationEvent e);

	enum Status {
		SUCCESS,
		NOT_CONNECTED,
		NO_MATCHING_TARGET,
		FAILED_TO_SEND_OUT,
		REMOTE_GATT_FAILURE,
		CANCELLED_FROM_DISCONNECT
	}

	enum Type {
		NOTIFICATION,
		INDICATION,
		ENABLING_NOTIFICATION,
		DISABLING_NOTIFICATION
	}

	final class NotificationEvent {
		private final BleDevice mDevice;
		private final UUID mCharUuid;
		private final Type mType;
		private final Status mStatus;
		private final byte[] mData;

		NotificationEvent(BleDevice device, UUID charUuid, Type type, Status status, byte[] data) {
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
			return "NotificationEvent(" + mDevice.getMacAddress() + ", " + mCharUuid + ", " + mType + ", "
					+ mStatus + ", " + Arrays.toString(mData) + ")";
		}
	}
}
