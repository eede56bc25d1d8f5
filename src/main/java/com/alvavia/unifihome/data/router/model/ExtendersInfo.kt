package com.alvavia.unifihome.data.router.model

import com.alvavia.unifihome.network.json.RegisteredNodeList
import com.alvavia.unifihome.network.msgpack.PeerList
import com.alvavia.unifihome.network.pojo.PojoPeer
import kotlin.jvm.JvmStatic

data class ExtendersInfo(val peersOnline: List<PojoPeer>, val peersOffline: List<PojoPeer>) {

  companion object {
    @JvmStatic
    fun create(
            peerList: PeerList?,
            registeredNodeList: RegisteredNodeList?,
            isStandalone: Boolean): ExtendersInfo {
      // Only do the logic on peer list and registered node list for mesh mode.
      if (isStandalone || (peerList == null && registeredNodeList == null)) {
        // Standalone mode, or having neither list, always yields no extenders at all.
        return ExtendersInfo(emptyList(), emptyList())
      }

      val peerMacs = hashSetOf<String>()
      val onlineNodes = mutableListOf<PojoPeer>()
      val offlineNodes = mutableListOf<PojoPeer>()

      // Online extenders come only from the live peer list, and only when the registered list is
      // also present.
      if (peerList != null && registeredNodeList != null) {
        // Loop through all peers and update their platform name/modification from
        // registered node list
        for (peer in peerList.peers) {
          if (peer.isExtender()) {
            val registeredNode = registeredNodeList.getPeer(peer.macAddress())
            if (registeredNode != null) {
              // Platform fields are copied into the peer object in place, so the caller's peer
              // list is changed too.
              peer.platformName(registeredNode.platformName())
              peer.platformModification(registeredNode.platformModification())
            }
            val mac: String = peer.macAddress()
            // Remembered so a registered node already seen online is not also reported as offline.
            peerMacs.add(mac)

            onlineNodes.add(peer)
          }
        }
      }

      // Without a peer list every registered extender counts as offline.
      if (registeredNodeList != null) {
        val allRegisteredNodess = registeredNodeList.nodes()
        for (node in allRegisteredNodess
                .values) {
          if (node.isExtender() && !peerMacs.contains(node.macAddress())) { // Check if the registered node is not in the above peer list.
            offlineNodes.add(node)
          }
        }
      }
      return ExtendersInfo(onlineNodes, offlineNodes)
    }
  }
}
