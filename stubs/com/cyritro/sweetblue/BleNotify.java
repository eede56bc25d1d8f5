// Stands in for SweetBlue's BleNotify (com.cyritro.sweetblue, not served by any registry).
package com.cyritro.sweetblue;

import java.util.UUID;

/**
 * Notifications of one characteristic. Its events go to the NotificationListener when one is set,
 * else to the ReadWriteListener.
 */
public class BleNotify {
	final UUID mCharUuid;
	ReadWriteListener mReadWriteListener;
	private NotificationListener mNotificationListener;

	public BleNotify(UUID charUuid) {
		mCharUuid = charUuid;
	}

	public BleNotify setReadWriteListener(ReadWriteListener listener) {
		mReadWriteListener = listener;
		return this;
	}

	public BleNotify setNotificationListener(NotificationListener listener) {
		mNotificationListener = listener;
		return this;
	}

	public NotificationListener getNotificationListener() {
		return mNotificationListener;
	}
}
