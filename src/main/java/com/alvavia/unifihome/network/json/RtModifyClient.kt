/*
 * Builds a partial client-update body: the two factories each set the id plus one change, NON_NULL
 * drops the unset field, and snake_case gives the keys id, friendly_name and access_mode.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
@JsonInclude(JsonInclude.Include.NON_NULL)
class RtModifyClient private constructor(
        val id: String,
        val friendlyName: String? = null,
        val accessMode: RtClient.AccessMode? = null
) {
    companion object {
        fun setFriendlyName(id: String, friendlyName: String): RtModifyClient {
            return RtModifyClient(id, friendlyName = friendlyName)
        }

        /**
         * For example, setAccessMode("x", WAN) serializes as id "x" with access_mode "Wan".
         */
        fun setAccessMode(id: String, accessMode: RtClient.AccessMode): RtModifyClient {
            return RtModifyClient(id, accessMode = accessMode)
        }
    }
}
