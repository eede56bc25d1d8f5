/*
 * Builds partial update requests for a scheduled access control rule. They are serialized in
 * snake_case, with null fields dropped so only the set values are sent, and the id is never
 * written. The companion creates instances either from a single enabled flag or by diffing two
 * versions of one rule, and the hand-written equality compares the weekDays array by content.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

/**
 * Request to modify a scheduled access control rule.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
data class ModifyScheduledAccessControlRule
    private constructor(@JsonIgnore val id: String,
                        val description: String? = null,
                        val enabled: Boolean? = null,
                        val startTime: String? = null,
                        val duration: String? = null,
                        val weekDays: IntArray? = null) {

    companion object {
        /**
         * Only enabled is set, so passing null leaves every serialized field null and the body
         * becomes an empty object.
         */
        fun enabled(id: String, enabled: Boolean?) = ModifyScheduledAccessControlRule(id, enabled = enabled)

        /**
         * A field is kept only when it differs: a description going from "Gate" to "Front gate" is
         * sent as "Front gate", while an unchanged startTime stays null and is omitted.
         */
        fun diff(old: ScheduledAccessControlRule, new: ScheduledAccessControlRule): ModifyScheduledAccessControlRule {
            // Diffing two different rules is refused before any field is compared.
            if (old.id != new.id) {
                throw IllegalArgumentException("Rule ids do not match")
            }
            return ModifyScheduledAccessControlRule(old.id,
                    getDiffOrNull(old.description, new.description),
                    getDiffOrNull(old.enabled, new.enabled),
                    getDiffOrNull(old.startTime, new.startTime),
                    getDiffOrNull(old.duration, new.duration),
                    getDiffOrNull(old.weekDays, new.weekDays))
        }

        /**
         * A change from a value to null also yields null, so a diff cannot clear a field.
         */
        private fun <T> getDiffOrNull(old: T, new: T): T? =
                if (old == new) {
                    null
                } else {
                    new
                }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ModifyScheduledAccessControlRule

        if (id != other.id) return false
        if (description != other.description) return false
        if (startTime != other.startTime) return false
        if (duration != other.duration) return false
        // Arrays need contentEquals here, because plain != would compare references.
        if (weekDays != null) {
            if (other.weekDays == null) return false
            if (!weekDays.contentEquals(other.weekDays)) return false
        } else if (other.weekDays != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (weekDays?.contentHashCode() ?: 0)
        return result
    }
}
