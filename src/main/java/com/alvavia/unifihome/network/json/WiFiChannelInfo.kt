/*
 * Jackson maps a channel's JSON object into WiFiChannelInfo and skips unknown keys. The four raw
 * DFS fields stay private. At construction, buildDFS folds them into the single nullable dfs
 * value. It is non-null only when radar is true, all three DFS numbers are present and the state
 * index fits DFSState.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import timber.log.Timber

@JsonIgnoreProperties(ignoreUnknown = true)
data class WiFiChannelInfo(
        @param:JsonProperty("chan")
        val channel: Int,

        @param:JsonProperty("mhz")
        val freq: Int,

        @param:JsonProperty("tx_power")
        val power: Int,

        @param:JsonProperty("width")
        val width: Int,

        @param:JsonProperty("radar")
        private val radar: Boolean = false,

        @param:JsonProperty("dfs_state")
        private val state: Int? = null,

        @param:JsonProperty("dfs_time")
        private val stateTime: Int? = null,

        @param:JsonProperty("dfs_cac_time")
        private val checkTime: Int? = null
) {

    data class DFSInfo(val state: DFSState, val stateTime: Int, val checkTime: Int) {
        // Ordinal order matches the numeric "dfs_state" value
        enum class DFSState {
            USABLE,

            UNAVAILABLE,

            AVAILABLE
        }
    }

    /**
     * Computed once at construction. Because it is declared in the body, it is left out of equals,
     * hashCode, toString and copy.
     */
    val dfs: DFSInfo? = buildDFS(radar, state, stateTime, checkTime)
}

private fun buildDFS(radar: Boolean, state: Int?, stateTime: Int?, checkTime: Int?): WiFiChannelInfo.DFSInfo? {
    if (radar) {
        if (state == null || stateTime == null || checkTime == null) {
            Timber.e("Radar was reported but some dfs properties are missing")
            return null
        }
        // The state must fall in 0 until values().size, which is 0..2. For example, dfs_state 2
        // maps to AVAILABLE, while 3 or -1 is logged and gives null.
        if (state < 0 || state >= WiFiChannelInfo.DFSInfo.DFSState.values().size) {
            Timber.e("Unsupported DFS state reported $state")
            return null
        }
        return WiFiChannelInfo.DFSInfo(WiFiChannelInfo.DFSInfo.DFSState.values()[state], stateTime, checkTime)
    }
    // Without radar, dfs is null even if the other DFS fields were sent.
    return null
}
