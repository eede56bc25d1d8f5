/*
 * Builds request bodies that change one setting of a scheduled access control profile. Each
 * factory sets the id plus a single field, and NON_NULL inclusion leaves the other fields out of
 * the JSON.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Request to modify a scheduled access control profile.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ModifyScheduledAccessControlProfile
    /**
     * The id is ignored when serializing, so only name, paused or devices can appear in the body.
     */
    private constructor(@JsonIgnore val id: String,
                        val name: String? = null,
                        val paused: Boolean? = null,
                        val devices: List<String>? = null) {

    companion object {
        fun name(id: String, name: String) = ModifyScheduledAccessControlProfile(id, name)
        fun paused(id: String, paused: Boolean) = ModifyScheduledAccessControlProfile(id, paused = paused)
        fun devices(id: String, devices: List<String>) = ModifyScheduledAccessControlProfile(id, devices = devices)
    }
}
