// Stands in for SweetBlue's DeviceReconnectFilter (com.cyritro.sweetblue, not served by any
// registry); the code uses only its ConnectFailEvent, the answer BleDevice.connect gives at once.
package com.cyritro.sweetblue;

public interface DeviceReconnectFilter {
	final class ConnectFailEvent {
		private final BleDevice mDevice;
		/** Null when the connection attempt was started. */
		private final String mReason;

		ConnectFailEvent(BleDevice device, String reason) {
			mDevice = device;
			mReason = reason;
		}

		/** True when the attempt was started, so no failure is reported here. */
		public boolean isNull() {
			return mReason == null;
		}

		@Override
		public String toString() {
			return "ConnectFailEvent(" + mDevice.getMacAddress() + ", " + (mReason == null ? "NULL" : mReason) + ")";
		}
	}
}
