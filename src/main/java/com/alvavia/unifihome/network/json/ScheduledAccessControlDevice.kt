/*
 * Represents one device in scheduled access control. Jackson reads and writes it as snake_case
 * JSON, ignores unknown fields, omits null values and leaves macAddress out of the output because
 * its getter is ignored. Android passes it between components as a Parcelable: writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package com.alvavia.unifihome.network.json

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
data class ScheduledAccessControlDevice(@get:JsonIgnore val macAddress: String,
                                        val name: String?,
                                        val tag: Int?,
                                        val dscp: Int?,
                                        val r2rAccessId: String?,
                                        val r2rAccessIdType: String?,
                                        val r2rPause: String?) : Parcelable {

    /**
     * Gives r2rAccessId only when it is non-empty and the type is exactly "Owner"
     * (case-sensitive), otherwise null; so at most one of ownerRouterId and invitedRouterId is
     * non-null.
     */
    val ownerRouterId: String?
        get() = if (!r2rAccessId.isNullOrEmpty() && r2rAccessIdType == TYPE_OWNER) r2rAccessId else null

    val invitedRouterId: String?
        get() = if (!r2rAccessId.isNullOrEmpty() && r2rAccessIdType == TYPE_INVITED) r2rAccessId else null

    override fun describeContents() = 0

    /**
     * Each nullable Int is written as a presence flag, 0 or 1, followed by the value only when
     * present: tag = null writes 0, and tag = 5 writes 1 then 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(macAddress)
        out.writeString(name)
        if (tag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tag)
        }

        if (dscp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dscp.toInt())
        }
        out.writeString(r2rAccessId)
        out.writeString(r2rAccessIdType)
        out.writeString(r2rPause)
    }

    class Creator : Parcelable.Creator<ScheduledAccessControlDevice> {
        override fun createFromParcel(parcel: Parcel): ScheduledAccessControlDevice {
            return ScheduledAccessControlDevice(
                    macAddress = parcel.readString()!!,
                    name = parcel.readString(),
                    tag = if (parcel.readInt() == 0) null else parcel.readInt(),
                    dscp = if (parcel.readInt() == 0) null else parcel.readInt(),
                    r2rAccessId = parcel.readString(),
                    r2rAccessIdType = parcel.readString(),
                    r2rPause = parcel.readString())
        }

        override fun newArray(size: Int): Array<ScheduledAccessControlDevice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledAccessControlDevice> = Creator()

        const val DSCP_NONE = 0
        const val DSCP_STREAMING = 40
        const val DSCP_GAMING = 56

        const val TYPE_OWNER = "Owner"
        const val TYPE_INVITED = "Invited"

        /**
         * Every field except macAddress and name is null, so both router ids resolve to null.
         */
        fun from(macAddress: String, name: String): ScheduledAccessControlDevice {
            return ScheduledAccessControlDevice(macAddress, name, null, null, null, null, null)
        }

    }

}
