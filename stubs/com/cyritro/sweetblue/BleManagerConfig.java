// Stands in for SweetBlue's BleManagerConfig (com.cyritro.sweetblue, not served by any registry).
package com.cyritro.sweetblue;

public class BleManagerConfig {
	/** Splits a write longer than one ATT payload (20 bytes) into several writes. */
	public boolean autoStripeWrites = true;

	/** On Android 12+, asks only for the Bluetooth permissions, without location. */
	public boolean doNotRequestLocation = false;

	public BleManagerConfig() {
	}
}
