/*
 * Splits a peer list into routers and extenders using each peer's own flags, building a fresh list
 * on every property read.
 */
package com.alvavia.unifihome.network.pojo

import java.util.ArrayList

data class PojoPeerList(
    val peers: List<PojoPeer>? = null
) {

    val routers: List<PojoPeer>
        get() {
            val routers = ArrayList<PojoPeer>()
            // A null peer list yields an empty list, never null.
            peers ?: return routers

            for (peer in peers) {
                // The two getters filter independently, so a peer with both flags shows up in both
                // lists and one with neither shows up in none.
                if (peer.isRouter) {
                    routers.add(peer)
                }
            }

            return routers
        }


    val extenders: List<PojoPeer>
        get() {
            val extenders = ArrayList<PojoPeer>()
            peers ?: return extenders

            for (peer in peers) {
                if (peer.isExtender) {
                    extenders.add(peer)
                }
            }

            return extenders
        }
}
