/*
 * Holds one pairing entry's bomrev, platform, trusted and user values, which Jackson fills from
 * the matching JSON keys.
 */
package com.alvavia.unifihome.network.pojo

import com.fasterxml.jackson.annotation.JsonProperty
import com.alvavia.unifihome.network.Platform

class PojoPairingItem(
    @JsonProperty("bomrev")
    val bomrev: String?,
    @JsonProperty("platform")
    val platform: Platform?,
    @JsonProperty("trusted")
    val trusted: Boolean?,
    @JsonProperty("user")
    val user: Boolean?
)
