/*
 * Holds the values of the JSON keys "A" and "M", either of which may be null, and ignores any
 * other keys.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SrpPacket1(
        @JsonProperty("A")
        val a: String?,
        @JsonProperty("M")
        val m: String?
)
