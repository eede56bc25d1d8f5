// Stands in for SweetBlue's ScanFilter (com.cyritro.sweetblue, not served by any registry).
package com.cyritro.sweetblue;

import java.util.Arrays;
import java.util.UUID;

/** Decides for each advertisement whether its device counts as discovered for this scan. */
public interface ScanFilter {
	Please onEvent(ScanEvent e);

	final class ScanEvent {
		private final String mMacAddress;
		private final String mNameNative;
		private final UUID[] mAdvertisedServices;
		private final int mRssi;

		ScanEvent(String macAddress, String nameNative, UUID[] advertisedServices, int rssi) {
			mMacAddress = macAddress;
			mNameNative = nameNative;
			mAdvertisedServices = advertisedServices;
			mRssi = rssi;
		}

		public String name_normalized() {
			return P_Utils.normalizeDeviceName(mNameNative);
		}

		/** Compares MAC addresses in any case, with or without colons. */
		public boolean isFor(String macAddress) {
			return P_Utils.normalizeMacAddress(macAddress).equals(mMacAddress);
		}

		@Override
		public String toString() {
			return "ScanEvent(" + mMacAddress + ", " + mNameNative + ", rssi=" + mRssi + ", "
					+ Arrays.toString(mAdvertisedServices) + ")";
		}
	}

	final class Please {
		private final boolean mAcknowledge;

		private Please(boolean acknowledge) {
			mAcknowledge = acknowledge;
		}

		public static Please acknowledgeIf(boolean condition) {
			return new Please(condition);
		}

		boolean acknowledged() {
			return mAcknowledge;
		}
	}
}
