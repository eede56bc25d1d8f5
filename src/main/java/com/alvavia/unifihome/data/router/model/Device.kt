/*
 * Wraps a peer with its client info and its Ethernet ports.
 */
package com.alvavia.unifihome.data.router.model

import com.alvavia.unifihome.network.pojo.PojoClientInfo
import com.alvavia.unifihome.network.pojo.PojoPeer

class Device(
        val device: PojoPeer,
        val clientsInfo: List<PojoClientInfo>,
        val ports: List<EthernetPort>) : Comparable<Device> {

    /**
     * Sorting compares only the peers' name() values, so clients and ports play no part and equal
     * names compare as 0.
     */
    override fun compareTo(o: Device) = this.device.name().compareTo(o.device.name())
}
