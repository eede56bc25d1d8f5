// Stands in for SweetBlue's DeviceConnectListener (com.cyritro.sweetblue, not served by any registry).
package com.cyritro.sweetblue;

/** Told when a connection, with its auth and init transactions, has succeeded or failed. */
public interface DeviceConnectListener {
	void onEvent(ConnectEvent e);

	final class ConnectEvent {
		private final BleDevice mDevice;
		private final boolean mSuccess;
		private final String mReason;

		ConnectEvent(BleDevice device, boolean success, String reason) {
			mDevice = device;
			mSuccess = success;
			mReason = reason;
		}

		public boolean wasSuccess() {
			return mSuccess;
		}

		/** This stand-in never reconnects by itself, so a failure is always final. */
		public boolean isRetrying() {
			return false;
		}

		@Override
		public String toString() {
			return "ConnectEvent(" + mDevice.getMacAddress() + ", " + (mSuccess ? "SUCCESS" : "FAILED: " + mReason) + ")";
		}
	}
}
