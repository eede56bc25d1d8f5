/*
 * Maps the integer JSON keys tx, rx, max_tx and max_rx and ignores unknown keys. Only tx is
 * read-only; the other three fields can be reassigned.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class UbusTput(
    @JsonProperty("tx") val tx: Int,
    @JsonProperty("rx") var rx: Int,
    @JsonProperty("max_tx") var maxTx: Int,
    @JsonProperty("max_rx") var maxRx: Int
)
