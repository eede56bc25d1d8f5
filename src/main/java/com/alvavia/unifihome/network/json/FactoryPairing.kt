/*
 * Maps the JSON key peer_id to a nullable peerId string.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonProperty

data class FactoryPairing(
        @JsonProperty("peer_id") val peerId: String?)
