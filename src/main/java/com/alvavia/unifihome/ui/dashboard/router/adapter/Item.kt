/*
 * Wraps either a device or a peer as one adapter entry, each with its value and whether it is the
 * last entry; a main device is a peer that also carries internet check and status results.
 */
package com.alvavia.unifihome.ui.dashboard.router.adapter

import com.alvavia.unifihome.network.UbntDevice
import com.alvavia.unifihome.network.json.InetCheck
import com.alvavia.unifihome.network.msgpack.option.InetStatus
import com.alvavia.unifihome.network.pojo.PojoPeer

sealed class Item<T>(val value: T, val isLast: Boolean) {

    class UbntDeviceItem(item: UbntDevice, isLast: Boolean) : Item<UbntDevice>(item, isLast)

    open class PeerItem(item: PojoPeer, isLast: Boolean, val hops: Int?)
        : Item<PojoPeer>(item, isLast)

    class MainDevice(item: PojoPeer, isLast: Boolean, hops: Int?, val inetCheck: InetCheck, val inetStatus: InetStatus)
        : PeerItem(item, isLast, hops)

}
