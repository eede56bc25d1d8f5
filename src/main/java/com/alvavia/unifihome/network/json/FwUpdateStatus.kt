/*
 * Models the overall firmware-update state, with a status string and per-node entries keyed by
 * string. Each update query first returns false or an empty map unless the status is idle. It then
 * looks at each node's info.upgrade code to find nodes ready to upgrade. The device-based queries
 * keep only nodes whose MAC matches the main device or one of the given peers. valueOf builds an
 * instance from an untyped map and hands each node entry to FwUpdateNode.valueOf along with its
 * key.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvavia.unifihome.network.UbntDevice
import com.alvavia.unifihome.network.pojo.PojoPeer
import java.io.IOException

@JsonIgnoreProperties(ignoreUnknown = true)
data class FwUpdateStatus constructor(
        @JsonProperty(value = STATUS)
        var status: String? = null,
        @JsonProperty(value = NODES)
        val nodes: Map<String, FwUpdateNode>? = null
) {
    val isUpdateAvailable: Boolean
        get() {
            if (nodes == null) return false
            if (!isIdle) return false
            // Any ready node counts, whether or not it belongs to a known device.
            return nodes.values.any { it.info?.upgrade?.isCodeReadyToUpgrade == true }
        }

    fun isUpdateAvailable(macAddress: String): Boolean {
        if (nodes.isNullOrEmpty()) return false
        if (!isIdle) return false
        // The key must match a map key exactly. For example, "AA:BB" will not find a node stored
        // under "aa:bb".
        return nodes!!.containsKey(macAddress) && nodes[macAddress]?.info?.upgrade?.isCodeReadyToUpgrade === true
    }

    fun isOnlineUpdateAvailable(mainDevice: PojoPeer, peers: List<PojoPeer>): Boolean {
        // The peer MAC list is built before the null and idle checks, so it is built even when the
        // result is false.
        val peersMacAddresses: List<String> = peers.map { it.macAddress }
        if (nodes == null) {
            return false
        }
        if (!isIdle) {
            return false
        }
        val nodesWithUpgrade = nodes.values.filter { it.info?.upgrade != null }
        for (node in nodesWithUpgrade) {
            // MACs are compared with ==, which is case-sensitive, against the main device and
            // every peer.
            if ((node.mac == mainDevice.macAddress || peersMacAddresses.contains(node.mac)) && node.info?.upgrade != null && node.info?.upgrade?.isCodeReadyToUpgrade === true) {
                return true
            }
        }
        return false
    }

    fun getDeviceToAvailableUpdateRevision(mainDevice: PojoPeer, onlineExtenders: List<PojoPeer>): Map<UbntDevice, String> {
        val deviceToAvailableUpdateRevision = mutableMapOf<UbntDevice, String>()
        if (nodes == null) {
            return deviceToAvailableUpdateRevision
        }
        if (!isIdle) {
            return deviceToAvailableUpdateRevision
        }
        for (node in nodes.values) {
            if (node.info?.upgrade == null) continue
            var device: PojoPeer? = null
            // ignoreCase is false, so this is an exact match, the same as the == test used for
            // peers below.
            if (node.mac.equals(mainDevice.macAddress, false)) {
                device = mainDevice
            } else {
                // There is no break, so if several extenders share the node's MAC, the last one in
                // the list is used.
                for (peer in onlineExtenders) {
                    if (peer.macAddress == node.mac) {
                        device = peer
                    }
                }
            }
            if (device != null && node.info?.upgrade?.isCodeReadyToUpgrade === true) {
                // The map key is a new UbntDevice built from the matched peer on each loop.
                val ubntDevice = UbntDevice().with(device)
                // A missing revision is stored as an empty string, so the device still appears in
                // the result.
                deviceToAvailableUpdateRevision[ubntDevice] = node.info?.upgrade?.revision ?: ""
            }
        }
        return deviceToAvailableUpdateRevision
    }

    val isIdle: Boolean get() = FirmwareStatus.isIdle(status)
    val isUpToDate: Boolean get() = FirmwareStatus.isUpToDate(status)
    val isChecking: Boolean get() = FirmwareStatus.isChecking(status)
    val isDownloading: Boolean get() = FirmwareStatus.isDownloading(status)
    val isUpgrading: Boolean get() = FirmwareStatus.isUpgrading(status)

    companion object {
        /* Json keys */
        private const val STATUS = "status"
        private const val NODES = "nodes"

        @JvmStatic
        @Throws(IOException::class)
        fun valueOf(o: Any?): FwUpdateStatus = FwUpdateStatus(
                status = (o as? Map<*, *>)?.let { if (it.containsKey(STATUS) && it[STATUS] is String) it[STATUS] as String else null },
                nodes = (o as? Map<*, *>)?.let {
                    val map = HashMap<String, FwUpdateNode>()
                    // A missing or non-map "nodes" value gives null nodes, while an empty map
                    // gives an empty HashMap. Entries whose key is not a String are skipped.
                    if (it.containsKey(NODES) && it[NODES] is Map<*, *>) {
                        val mapNodes = it[NODES] as Map<*, *>
                        mapNodes.keys.forEach { key ->
                            if (key is String) {
                                map[key] = FwUpdateNode.valueOf(mapNodes[key], key)
                            }
                        }
                        map
                    } else {
                        null
                    }
                }
        )
    }
}
