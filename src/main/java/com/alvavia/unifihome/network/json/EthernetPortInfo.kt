/*
 * Maps the JSON keys link, link_speed, rx_bitrate and tx_bitrate to nullable properties that
 * default to null.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonProperty

data class EthernetPortInfo(
        @JsonProperty("link") var link: Boolean? = null,
        @JsonProperty("link_speed") var linkSpeedMbps: Int? = null,
        @JsonProperty("rx_bitrate") var rxBitrateKbps: Int? = null,
        @JsonProperty("tx_bitrate") var txBitrateKbps: Int? = null
) {

}
