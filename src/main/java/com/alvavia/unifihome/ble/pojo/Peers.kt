/*
 * Keeps a list of peers and tracks the most recently added local one. Found and lost batches from
 * another Peers are applied one peer at a time.
 */
package com.alvavia.unifihome.ble.pojo

class Peers {
    var localPeer: Peer? = null
        private set

    private val peerList: MutableList<Peer> = ArrayList(4)

    /**
     * Returns the live backing list, so callers can change it without updating localPeer.
     */
    fun getPeers() = peerList

    fun addFound(peers: Peers?) {
        peers ?: return

        peers.getPeers().forEach { addPeer(it) }
    }

    fun removeLost(peers: Peers?) {
        peers ?: return

        peers.getPeers().forEach { removePeer(it) }
    }

    fun addPeer(peer: Peer) {
        peerList.add(peer)
        if (peer.isLocal()) {
            localPeer = peer
        }
    }

    fun removePeer(peer: Peer) {
        // Data class equality removes the first equal entry, and removing any local peer sets
        // localPeer back to null.
        peerList.remove(peer)
        if (peer.isLocal()) {
            localPeer = null
        }
    }
}
