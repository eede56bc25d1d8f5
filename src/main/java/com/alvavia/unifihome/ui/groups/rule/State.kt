/*
 * Mirrors a rule in an editable form that keeps an end time instead of the rule's duration. from
 * converts a rule by asking it for its end time, and toRule converts back by computing the span
 * from start to end. Because of this, a round trip keeps the start time and the length of the
 * window. Times are "HH:MM" strings parsed through ScheduledAccessControlRule.getHoursAndMinutes.
 */
package com.alvavia.unifihome.ui.groups.rule

import com.alvavia.unifihome.network.json.ScheduledAccessControlRule

data class State(
    val id: String,
    val description: String?,
    val startTime: String,
    val endTime: String,
    val enabled: Boolean,
    val weekDays: List<Int>
)
{
    /**
     * Re-pads the parsed start time, and falls back to "00:00" when it can't be parsed.
     */
    val fromText: String get() =
        ScheduledAccessControlRule.getHoursAndMinutes(startTime)?.let {
            "%02d:%02d".format(it.first, it.second)
        } ?: "00:00"

    fun toRule() = ScheduledAccessControlRule(
        id = id,
        description = description,
        enabled = enabled,
        startTime = startTime,
        duration = computeDuration(),
        weekDays = weekDays.toIntArray()
    )

    private fun computeDuration(): String
    {
        val startTime = ScheduledAccessControlRule.getHoursAndMinutes(startTime)
        val endTime = ScheduledAccessControlRule.getHoursAndMinutes(endTime)
        if (startTime != null && endTime != null) {
            // For example, start 22:30 is 1350 minutes and end 01:15 is 75, so the duration is
            // (1440 + 75 - 1350) % 1440 = 165, giving "02:45". Equal times give "00:00".
            val startMinutes = startTime.first * 60 + startTime.second
            val endMinutes = endTime.first * 60 + endTime.second
            // Wraps around midnight when the end lies before the start
            val durationMinutes = (1440 + endMinutes - startMinutes) % 1440
            val durationHours = durationMinutes / 60
            val durationDecimalMinutes = durationMinutes % 60
            return "%02d:%02d".format(durationHours, durationDecimalMinutes)
        }

        // If either time is unparseable, the duration is zero.
        return "00:00"
    }

    companion object
    {
        fun from(rule: ScheduledAccessControlRule): State
        {
            return State(
                id = rule.id,
                description = rule.description,
                startTime = rule.startTime,
                endTime = rule.getEndTime(),
                enabled = rule.enabled,
                weekDays = rule.weekDays.toList()
            )
        }
    }
}
