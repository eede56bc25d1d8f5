// Stands in for SweetBlue's utils.Utils (com.cyritro.sweetblue, not served by any registry).
package com.cyritro.sweetblue.utils;

import android.os.Build;

public final class Utils {
	private Utils() {
	}

	/** True from Android 12 (API 31), where BLE needs BLUETOOTH_SCAN/CONNECT instead of location. */
	public static boolean isAndroid12() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
	}
}
