/*
 * Maps the "leases" array of a JSON object and ignores other keys. Equality and hashing use the
 * array's elements, compared by each Lease's own equals, rather than the array reference.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class UbusBrLan(
    @JsonProperty("leases")
    val leases: Array<Lease>
) {
    // leases are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UbusBrLan

        if (!leases.contentEquals(other.leases)) return false

        return true
    }

    /**
     * A content-based hash keeps hashCode consistent with the content-based equals above.
     */
    override fun hashCode(): Int {
        return leases.contentHashCode()
    }
}
