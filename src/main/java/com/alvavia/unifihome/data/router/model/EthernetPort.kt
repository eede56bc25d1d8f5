/*
 * Pairs a numbered port on a peer with the clients attached to it.
 */
package com.alvavia.unifihome.data.router.model

import com.alvavia.unifihome.network.pojo.PojoClientInfo
import com.alvavia.unifihome.network.pojo.PojoPeer

data class EthernetPort(
        val clientsInfo: List<PojoClientInfo>,
        val device: PojoPeer,
        val number: Int) : Comparable<EthernetPort> {

    /**
     * Sorts in ascending port order, e.g. port 2 against port 5 gives -3.
     */
    override fun compareTo(o: EthernetPort) = number - o.number
}
