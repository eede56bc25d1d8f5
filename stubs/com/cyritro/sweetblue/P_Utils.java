// Part of the SweetBlue stand-in (com.cyritro.sweetblue, not served by any registry): name and MAC
// normalisation, and the main-thread hop every callback takes, as SweetBlue runs on the main thread.
package com.cyritro.sweetblue;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

final class P_Utils {
	private static Handler sMainHandler;

	private P_Utils() {
	}

	/** "aabbccddeeff", "aa-bb-..." and "AA:BB:..." all give "AA:BB:CC:DD:EE:FF". */
	static String normalizeMacAddress(String mac) {
		if (mac == null) {
			return "";
		}
		String hex = mac.replace(":", "").replace("-", "").toUpperCase(Locale.US);
		if (hex.length() != 12) {
			return mac.toUpperCase(Locale.US);
		}
		StringBuilder out = new StringBuilder(17);
		for (int i = 0; i < 12; i += 2) {
			if (i > 0) {
				out.append(':');
			}
			out.append(hex, i, i + 2);
		}
		return out.toString();
	}

	/** Lower case, trimmed, spaces as underscores: "Mesh Router HD " gives "mesh_router_hd". */
	static String normalizeDeviceName(String name) {
		if (name == null) {
			return "";
		}
		return name.toLowerCase(Locale.US).trim().replace(' ', '_');
	}

	/** Always posts it to the main thread, as Bluetooth stack callbacks come from a binder thread. */
	static synchronized void postToMain(Runnable runnable) {
		if (sMainHandler == null || sMainHandler.getLooper() != Looper.getMainLooper()) {
			sMainHandler = new Handler(Looper.getMainLooper());
		}
		sMainHandler.post(runnable);
	}

	/** Runs at once on the main thread, else posts it there. */
	static synchronized void runOnMain(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
			return;
		}
		if (sMainHandler == null || sMainHandler.getLooper() != Looper.getMainLooper()) {
			sMainHandler = new Handler(Looper.getMainLooper());
		}
		sMainHandler.post(runnable);
	}
}
