/*
 * Models one scheduled access control rule that Jackson maps to and from snake_case JSON, such as
 * start_time and week_days, and that Android can pass between components as a Parcelable. The
 * schedule is a start time and a duration, both "HH:MM" strings, plus an array of week-day
 * numbers. getHoursAndMinutes parses those strings, and the end-time and title methods add them,
 * wrapping past midnight. Creator rebuilds a rule from a parcel in the same field order that
 * writeToParcel uses.
 */
package com.alvavia.unifihome.network.json

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ScheduledAccessControlRule(
        @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
        val id: String,
        val description: String?,
        val enabled: Boolean,
        val startTime: String,
        val duration: String,
        val weekDays: IntArray
) : Parcelable {

    /**
     * Fields are written in a fixed order that Creator.createFromParcel reads back in the same
     * order, and the boolean travels as the int 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(startTime)
        parcel.writeString(duration)
        parcel.writeIntArray(weekDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    // weekDays is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScheduledAccessControlRule

        if (id != other.id) return false
        if (description != other.description) return false
        if (enabled != other.enabled) return false
        if (startTime != other.startTime) return false
        if (duration != other.duration) return false
        if (!weekDays.contentEquals(other.weekDays)) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, and hashes the array by content, so equal rules
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + weekDays.contentHashCode()
        return result
    }

    /**
     * Adds start and duration with a minute carry and wraps the hour at 24. For 23:45 plus 01:30,
     * minutes are 75 % 60 = 15, the carry is 1, and hours are (23 + 1 + 1) % 24 = 1, giving (1,
     * 15). If either string fails to parse, the result is (0, 0).
     */
    fun getToHoursMinutes(): Pair<Int, Int> {
        val fromHoursMinutes = getHoursAndMinutes(startTime)
        val durationHoursMinutes = getHoursAndMinutes(duration)
        if (fromHoursMinutes == null || durationHoursMinutes == null) return Pair(0, 0)

        val minutes = (fromHoursMinutes.second + durationHoursMinutes.second) % 60
        val extraHours = (fromHoursMinutes.second + durationHoursMinutes.second) / 60
        val hours = (fromHoursMinutes.first + durationHoursMinutes.first + extraHours) % 24
        return Pair(hours, minutes)
    }

    fun getEndTime(): String {
        return String.format("%02d:%02d", getToHoursMinutes().first, getToHoursMinutes().second)
    }

    /**
     * Formats the start and end as "HH:MM - HH:MM" with the same arithmetic as getToHoursMinutes,
     * so the createNew defaults, 21:00 plus 10:00, give "21:00 - 07:00". Returns an empty string
     * if either time does not split into exactly two parts.
     */
    fun getTitle(): String {
        val fromHoursMinutes = getHoursAndMinutes(startTime)
        val durationHoursMinutes = getHoursAndMinutes(duration)
        if (fromHoursMinutes == null || durationHoursMinutes == null) return ""

        val minutes = (fromHoursMinutes.second + durationHoursMinutes.second) % 60
        val extraHours = (fromHoursMinutes.second + durationHoursMinutes.second) / 60
        val hours = (fromHoursMinutes.first + durationHoursMinutes.first + extraHours) % 24

        return String.format("%02d:%02d - %02d:%02d", fromHoursMinutes.first, fromHoursMinutes.second,
                hours, minutes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledAccessControlRule> = Creator()

        /**
         * The nanosecond clock value is reduced modulo Int.MAX_VALUE, so it fits in an Int before
         * toInt converts it.
         */
        fun generateId(profileId: String): String {
            return profileId + "." + (System.nanoTime() % Int.MAX_VALUE).toInt().toString()
        }

        /**
         * A new rule is enabled, starts at 21:00, lasts ten hours and runs on days 1 to 5. A null
         * profileId adds no prefix before the dot.
         */
        fun createNew(profileId: String? = null): ScheduledAccessControlRule {
            return ScheduledAccessControlRule(generateId(profileId ?: ""), null, true, "21:00",
                    "10:00", intArrayOf(1, 2, 3 , 4 , 5))
        }

        fun from(profileRule: ProfileRule): ScheduledAccessControlRule {
            return ScheduledAccessControlRule(profileRule.mDainisId, profileRule.mDescription,
                    profileRule.mEnabled, profileRule.mStartTime, profileRule.mDuration, profileRule.mWeekDays)
        }

        /**
         * Returns null unless the input splits into exactly two parts at colons. A non-numeric
         * part makes toInt throw NumberFormatException.
         */
        fun getHoursAndMinutes(input: String): Pair<Int, Int>? {
            val time = input.split(":").toTypedArray()
            if (time.size != 2) return null
            return Pair(time[0].toInt(), time[1].toInt())
        }
    }

    class Creator : Parcelable.Creator<ScheduledAccessControlRule> {
        /**
         * The !! assertions throw NullPointerException if a string read for a non-null field comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): ScheduledAccessControlRule {
            return ScheduledAccessControlRule(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createIntArray()!!)
        }

        override fun newArray(size: Int): Array<ScheduledAccessControlRule?> {
            return arrayOfNulls(size)
        }
    }
}
