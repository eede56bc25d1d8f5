/*
 * Maps the JSON "extenders" and "router" objects to pairing items keyed by string.
 */
package com.alvavia.unifihome.network.pojo

import com.fasterxml.jackson.annotation.JsonProperty

data class PojoPairing(
    @JsonProperty("extenders")
    val mExtenders: Map<String, PojoPairingItem>?,
    @JsonProperty("router")
    val mRouters: Map<String, PojoPairingItem>?
) {
    fun hasExtenders(): Boolean {
        // A null extender map and an empty one both count as none.
        return mExtenders?.isNotEmpty() ?: false
    }
}
