// Stands in for SweetBlue's BleWrite (com.cyritro.sweetblue, not served by any registry).
package com.cyritro.sweetblue;

import java.util.UUID;

/** Bytes to write to one characteristic. */
public class BleWrite {
	final UUID mCharUuid;
	byte[] mBytes = new byte[0];

	public BleWrite(UUID charUuid) {
		mCharUuid = charUuid;
	}

	public BleWrite setBytes(byte[] bytes) {
		mBytes = bytes != null ? bytes : new byte[0];
		return this;
	}
}
