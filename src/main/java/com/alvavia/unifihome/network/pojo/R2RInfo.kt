/*
 * Maps JSON keys onto connection type, state, access type and friendly name; only the access type
 * is declared non-null.
 */
package com.alvavia.unifihome.network.pojo

import com.fasterxml.jackson.annotation.JsonProperty
import com.alvavia.unifihome.network.json.RtClient

data class R2RInfo(
        @JsonProperty("conn_type") val connectionType: RtClient.ConnectionType?,
        @JsonProperty("state") val state: RtClient.RtClientState?,
        @JsonProperty("access_type") val type: String,
        @JsonProperty("friendly_name") val friendlyName: String?
)
