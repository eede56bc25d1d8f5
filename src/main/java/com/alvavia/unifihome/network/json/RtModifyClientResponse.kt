/*
 * Holds the reply to a client update, reduced to its success flag.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonProperty

data class RtModifyClientResponse(
        @JsonProperty("success") val success: Boolean
)
