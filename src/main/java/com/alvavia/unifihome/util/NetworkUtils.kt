/*
 * Extension on Context that reports whether the active network is connected.
 */
package com.alvavia.unifihome.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * True when an active network is connected, whatever its type.
 */
fun Context.isNetworkAvailable(): Boolean {
    // A missing or unexpected connectivity service gives false, as does having no active network
    // on the next line.
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    @Suppress("DEPRECATION")
    return connectivityManager.activeNetworkInfo?.isConnected == true
}
