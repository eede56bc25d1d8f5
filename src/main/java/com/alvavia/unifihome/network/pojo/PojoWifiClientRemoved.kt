/*
 * Describes a removed Wi-Fi client by its MAC and a reason. Jackson can fill it through the
 * annotated constructor parameters, or fromMap can build it from a plain string map.
 */
package com.alvavia.unifihome.network.pojo

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import kotlin.jvm.JvmStatic

data class PojoWifiClientRemoved(@param:JsonProperty("mac") val mac: String?, @param:JsonProperty("reason") val reason: ClientRemoveReason?) {

    enum class ClientRemoveReason {
        NOP_TIMEOUT,
        FULL_SYNC,
        TIMEOUT,
        COUNTRY,
        UNSPECIFIED;

        companion object {
            @JsonCreator
            fun fromString(str: String?): ClientRemoveReason {
                for (reason in ClientRemoveReason.values()) {
                    // Matches only the exact lowercase name: "timeout" gives TIMEOUT, but
                    // "TIMEOUT", null or an unknown string falls through to UNSPECIFIED.
                    if (reason.name.lowercase() == str) {
                        return reason
                    }
                }

                return UNSPECIFIED
            }
        }
    }

    companion object {

        @JvmStatic
        fun fromMap(clientRemovedObject: Map<String, String>): PojoWifiClientRemoved {

            return PojoWifiClientRemoved(
                    clientRemovedObject["mac"],
                    ClientRemoveReason.fromString(clientRemovedObject["reason"])
            )
        }
    }
}
