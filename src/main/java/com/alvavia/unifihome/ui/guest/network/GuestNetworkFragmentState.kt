/*
 * Holds the guest network values a screen displays, with online status derived from the time
 * limit.
 */
package com.alvavia.unifihome.ui.guest.network

import com.alvavia.unifihome.network.msgpack.option.WifiEncryption

/**
 * Immutable state object for GuestNetworkFragment.
 */
data class GuestNetworkFragmentState(
    val guestCount: Int,
    val maxGuestCount: Int,
    val timeLimitSeconds: Int,
    val activeUntil: Long,
    val ssid: String?,
    val networkPassword: String?,
    val encryption: WifiEncryption? = null,
) {
    /**
     * A limit of -1 or any positive value counts as online; 0 and other negatives count as
     * offline.
     */
    val isOnline: Boolean
        get() = timeLimitSeconds == -1 || timeLimitSeconds > 0
}
