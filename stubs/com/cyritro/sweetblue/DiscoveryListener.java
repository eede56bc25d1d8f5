// Stands in for SweetBlue's DiscoveryListener (com.cyritro.sweetblue, not served by any registry).
package com.cyritro.sweetblue;

/** Told about each device a scan finds (first sighting) and sees again (later advertisements). */
public interface DiscoveryListener {
	void onEvent(DiscoveryEvent e);

	enum LifeCycle {
		DISCOVERED,
		REDISCOVERED
	}

	final class DiscoveryEvent {
		private final BleDevice mDevice;
		private final LifeCycle mLifeCycle;

		DiscoveryEvent(BleDevice device, LifeCycle lifeCycle) {
			mDevice = device;
			mLifeCycle = lifeCycle;
		}

		public BleDevice device() {
			return mDevice;
		}

		public LifeCycle lifeCycle() {
			return mLifeCycle;
		}

		public String macAddress() {
			return mDevice.getMacAddress();
		}

		/** Compares MAC addresses in any case, with or without colons. */
		public boolean isFor(String macAddress) {
			return P_Utils.normalizeMacAddress(macAddress).equals(macAddress());
		}

		@Override
		public String toString() {
			return "DiscoveryEvent(" + macAddress() + ", " + mLifeCycle + ")";
		}
	}
}
