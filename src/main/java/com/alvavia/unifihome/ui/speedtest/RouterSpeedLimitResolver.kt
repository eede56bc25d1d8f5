/*
 * Finds a router's top speed-test limit as the smaller of a platform cap and the WAN link speed.
 * Each source uses only its first emission and a default if it completes empty. combineLatest
 * emits their minimum once both sources have a value. Subscription runs on the given scheduler,
 * which is io by default.
 */
package com.alvavia.unifihome.ui.speedtest

import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.network.PlatformModification
import com.alvavia.unifihome.network.json.EthernetPortInfo
import rx.Observable
import rx.Scheduler
import rx.schedulers.Schedulers
import kotlin.math.min

object RouterSpeedLimitResolver {

    @JvmOverloads
    @JvmStatic
    fun getMaxSpeedLimit(router: Router, scheduler: Scheduler = Schedulers.io()): Observable<Int> {

        val platformModificationLimit = getPlatformModificationLimit(router)
        val linkSpeedLimit = getLinkSpeedLimit(router)

        // For example, a 2.5G platform (2,560,000) with a 1000 Mbps link (1,024,000) yields
        // 1,024,000.
        return Observable.combineLatest(platformModificationLimit, linkSpeedLimit) {
            platformModificationLimit, ethernetSpeedLimit -> min(platformModificationLimit, ethernetSpeedLimit)
        }.subscribeOn(scheduler)
    }

    private fun getPlatformModificationLimit(router: Router): Observable<Int> {
        return router.platformModification
            .limit(1)
            .map {
                when (it) {
                    is PlatformModification.US25G, is PlatformModification.WW25G-> Limit.GBPS2_5
                    else -> Limit.GBPS1
                }
            }
            .defaultIfEmpty(Limit.GBPS1)
    }

    private fun getLinkSpeedLimit(router: Router): Observable<Int> {
        return router.ethernetPortInfo
            .limit(1)
            .map { getWanSpeedLimit(it) }
            .defaultIfEmpty(Limit.NO_LIMIT)
    }

    internal fun getWanSpeedLimit(ethernetPortsMap: Map<String, Map<String, EthernetPortInfo>>): Int {
        // Takes the lowest limit across all devices; an empty map gives NO_LIMIT.
        return ethernetPortsMap.values.map { getDeviceWanSpeedLimit(it) }.minOrNull() ?: Limit.NO_LIMIT
    }

    fun getDeviceWanSpeedLimit(ethernetDevicePortsMap: Map<String, EthernetPortInfo>): Int {
        // The eth-0 link speed is scaled by 1024, so 1000 Mbps gives 1,024,000, which equals
        // GBPS1. A missing port or speed gives NO_LIMIT.
        return ethernetDevicePortsMap["eth-0"]?.linkSpeedMbps?.times(1024) ?: Limit.NO_LIMIT
    }

    /**
     * These values use the same scale as the link speeds, Mbps times 1024.
     */
    private object Limit {
        const val NO_LIMIT = Int.MAX_VALUE
        const val GBPS1 = 1024*1000
        const val GBPS2_5 = 2560*1000
    }
}
