/*
 * Nine stages of the scan view; setState maps each to its visible parts.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs

enum class DfsScanState {
    HIDDEN, AUTO_IDLE, MANUAL_IDLE, AUTO_SCANNING, MANUAL_SCANNING, SUCCESS, ERROR, UNLOCKED, RADAR_DETECTED
}
