// Stands in for SweetBlue's UhOhListener (com.cyritro.sweetblue, not served by any registry).
package com.cyritro.sweetblue;

/** Told about failures of the Bluetooth stack that no other listener reports. */
public interface UhOhListener {
	void onEvent(UhOhEvent e);

	enum UhOh {
		START_BLE_SCAN_FAILED
	}

	final class UhOhEvent {
		private final UhOh mUhOh;
		private final String mDetail;

		UhOhEvent(UhOh uhOh, String detail) {
			mUhOh = uhOh;
			mDetail = detail;
		}

		public UhOh uhOh() {
			return mUhOh;
		}

		@Override
		public String toString() {
			return "UhOhEvent(" + mUhOh + ", " + mDetail + ")";
		}
	}
}
