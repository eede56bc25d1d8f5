/*
 * Holds whether a DFS scan is needed and the required CAC scan time.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

data class DFSStatus(
    val scanRequired: Boolean,
    val requiredCacScanTime: Int
)
