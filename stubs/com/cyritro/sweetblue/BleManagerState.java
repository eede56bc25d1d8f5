// Stands in for SweetBlue's BleManagerState (com.cyritro.sweetblue, not served by any registry).
package com.cyritro.sweetblue;

/** States of the manager; ON and SCANNING hold together while a scan runs. */
public enum BleManagerState {
	OFF,
	TURNING_ON,
	ON,
	TURNING_OFF,
	STARTING_SCAN,
	SCANNING
}
