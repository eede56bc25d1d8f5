/*
 * Computes the highest speed, in Kbit/s, that a router can test, as the smaller of a cap set by
 * the platform model and the WAN link speed. Each source Observable is cut to its first item, with
 * a default if it completes empty. combineLatest then takes the minimum, subscribing on the given
 * scheduler.
 */
package com.alvavia.unifihome.speedtest

import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.network.PlatformModification
import com.alvavia.unifihome.network.json.EthernetPortInfo
import rx.Observable
import rx.Scheduler
import rx.schedulers.Schedulers
import kotlin.math.min

object RouterSpeedLimitResolver {

    @JvmStatic
    @JvmOverloads
    fun getMaxSpeedLimit(router: Router, scheduler: Scheduler = Schedulers.io()): Observable<Int> =
            Observable.combineLatest(
                    getPlatformModificationLimit(router),
                    getLinkSpeedLimit(router),
                    { modificationSpeed, linkSpeed ->
                        min(modificationSpeed, linkSpeed)
                    })
                    .subscribeOn(scheduler)

    private fun getPlatformModificationLimit(router: Router): Observable<Int> =
        router.platformModification.limit(1).map {
            // Only the US25G and WW25G modifications raise the cap to 2.5 Gbit/s; any other
            // modification, or none, gives 1 Gbit/s.
            when (it) {
                is PlatformModification.US25G, is PlatformModification.WW25G -> Limit.GBPS2_5
                else -> Limit.GBPS1
            }
        }.defaultIfEmpty(Limit.GBPS1)

    private fun getLinkSpeedLimit(router: Router): Observable<Int> =
        router.ethernetPortInfo.limit(1).map {
            getWanSpeedLimit(it)
        }.defaultIfEmpty(Limit.NO_LIMIT)

    private fun getWanSpeedLimit(deviceToPortInfo: Map<String, Map<String, EthernetPortInfo>>): Int {
        // Takes the slowest device's WAN speed, and an empty map gives NO_LIMIT. For example,
        // devices at 1000 and 100 Mbps give 102400.
        return deviceToPortInfo.values.map {
            getDeviceWanSpeedLimit(it)
        }.minOrNull() ?: Limit.NO_LIMIT
    }

    /**
     * Gets max speed number (in Kbit/s) or [Limit.NO_LIMIT].
     */
    fun getDeviceWanSpeedLimit(ports: Map<String, EthernetPortInfo>): Int {
        // Only port eth-0 counts, so a device without it places no limit.
        val deviceWanSpeed = ports["eth-0"]?.linkSpeedMbps
        return if (deviceWanSpeed == null) {
            Limit.NO_LIMIT
        } else {
            // ethernetPortInfo returns Mbps, speed test is calculated in Kbps
            deviceWanSpeed * 1024
        }
    }

    private object Limit {
        /**
         * MAX_VALUE never wins the min while the other source has a real value.
         */
        const val NO_LIMIT = Integer.MAX_VALUE
        const val GBPS1 = 1024 * 1000
        const val GBPS2_5 = (1024 * 1000 * 2.5).toInt()
    }
}
