/*
 * Models one remote-access client record as Jackson reads it from JSON. Constructor properties are
 * bound by their annotated keys, and the live status fields (rates, state, uptime, platform) are
 * set afterwards as mutable properties. The nested enums map strings to constants without regard
 * to case through JsonCreator factories, fall back to UNKNOWN, and carry Android resource ids for
 * display. The rate helpers turn byte rates into bit rates and a combined total. equals and
 * hashCode are hand-written over the same property set, so they must change together.
 */
package com.alvavia.unifihome.network.json

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvavia.unifihome.R

/**
 * Only these constructor properties take part in the generated copy and componentN functions, so
 * copy() resets the body properties below to their initial values.
 */
data class RtClient(
        @JsonProperty("id") val id: String?,
        @JsonProperty("friendly_name") val friendlyName: String?,
        @JsonProperty("access_mode") val accessMode: AccessMode,
        @JsonProperty("mac") val mac: String,
        @JsonProperty("pub_ipv4_addr") val publicIp: String?,
        @JsonProperty("ipv4_addr") val ip: String?,
        @JsonProperty("online") val online: Boolean,
        @JsonProperty("conn_type") val connectionType: ConnectionType?,
        @JsonProperty("owner_device_id") val ownerDeviceId: String?,
        @JsonProperty("type") val type: String?,
        @JsonProperty("joined") val joined: Long,
        @JsonProperty("last_seen") val lastSeen: Long?,
        @JsonProperty("duration") val duration: Long?
) {
    /**
     * The body properties are filled by Jackson through their annotated keys after construction
     * and stay null when a key is absent.
     */
    @JsonProperty("rx_rate") var rxRate: Long? = null
    @JsonProperty("state") var state: RtClientState? = null
    @JsonProperty("tx_rate") var txRate: Long? = null
    @JsonProperty("uptime") var uptime: Long? = null
    /**
     * Defaults to UNKNOWN rather than null, so a record without this key still maps to a constant
     * with icons.
     */
    @JsonProperty("platform") var platform: Platform? = Platform.UNKNOWN

    /**
     * The match is exact and case-sensitive, so "owner" or a null type gives false.
     */
    fun isOwner(): Boolean = "Owner" == type

    // Converts the byte rate to bits.
    fun rxRateBits(): Long? = rxRate?.times(8)

    /**
     * Works the same way for the transmit rate, and a null rate stays null.
     */
    fun txRateBits(): Long? = txRate?.times(8)

    /**
     * Missing rates count as zero, so rxRate 100 with a null txRate gives 800 + 0 = 800.
     */
    fun totalTrafficRateBits(): Long {
        return 0L.plus(rxRateBits() ?: 0)
                .plus(txRateBits() ?: 0)
    }

    // Unlike the generated version, this also compares the mutable live-state properties.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RtClient

        if (id != other.id) return false
        if (friendlyName != other.friendlyName) return false
        if (accessMode != other.accessMode) return false
        if (ip != other.ip) return false
        if (publicIp != other.publicIp) return false
        if (joined != other.joined) return false
        if (lastSeen != other.lastSeen) return false
        if (uptime != other.uptime) return false
        if (mac != other.mac) return false
        if (platform != other.platform) return false
        if (online != other.online) return false
        if (connectionType != other.connectionType) return false
        if (rxRate != other.rxRate) return false
        if (txRate != other.txRate) return false
        if (duration != other.duration) return false
        if (state != other.state) return false
        if (ownerDeviceId != other.ownerDeviceId) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Mixes exactly the properties that equals compares, using the multiplier 31 and 0 for null,
     * so equal objects hash equal; keep both lists in step.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (friendlyName?.hashCode() ?: 0)
        result = 31 * result + accessMode.hashCode()
        result = 31 * result + (ip?.hashCode() ?: 0)
        result = 31 * result + (publicIp?.hashCode() ?: 0)
        result = 31 * result + joined.hashCode()
        result = 31 * result + (lastSeen?.hashCode() ?: 0)
        result = 31 * result + (uptime?.hashCode() ?: 0)
        result = 31 * result + mac.hashCode()
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + online.hashCode()
        result = 31 * result + (connectionType?.hashCode() ?: 0)
        result = 31 * result + (rxRate?.hashCode() ?: 0)
        result = 31 * result + (txRate?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (ownerDeviceId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    /**
     * Each constant holds two drawable ids for the client's icon.
     */
    enum class Platform(
            @DrawableRes val smallIcon: Int,
            @DrawableRes val largeIcon: Int
    ) {
        ANDROID(R.drawable.ic_client_android_large, R.drawable.ic_client_android),
        IOS(R.drawable.ic_client_ios_large, R.drawable.ic_client_ios),
        UNKNOWN(R.drawable.ic_client_generic_large, R.drawable.ic_client_generic);

        companion object {
            /**
             * The name is matched without regard to case, so "android" gives ANDROID, while null
             * or any other text gives UNKNOWN instead of throwing.
             */
            @JsonCreator
            @JvmStatic
            fun forName(name: String?): Platform {
                Platform.values().forEach { if (it.name.equals(name, true)) return it }
                return UNKNOWN
            }
        }
    }

    /**
     * FULL and WAN are written out as "Full" and "Wan" when serialized, while reading goes through
     * forName.
     */
    enum class AccessMode {
        @JsonProperty("Full") FULL,
        @JsonProperty("Wan") WAN,
        UNKNOWN;

        companion object {
            @JsonCreator
            @JvmStatic
            fun forName(name: String?): AccessMode {
                // Both "wan" and "WAN" give WAN, and null or an unmatched value gives UNKNOWN.
                AccessMode.values().forEach { if (it.name.equals(name, true)) return it }
                return UNKNOWN
            }
        }
    }

    /**
     * Holds the label resource: the direct-connection text for P2P and the relay text for TURN.
     */
    enum class ConnectionType(
            @StringRes val titleResource: Int
    ) {
        P2P(R.string.vpn_client_info_connection_type_direct),
        TURN(R.string.vpn_client_info_connection_type_relay),
        UNKNOWN(R.string.all_unknown);

        companion object {
            @JsonCreator
            @JvmStatic
            fun forName(name: String?): ConnectionType {
                // For example, "turn" gives TURN, and null gives UNKNOWN.
                ConnectionType.values().forEach { if (it.name.equals(name, true)) return it }
                return UNKNOWN
            }
        }
    }

    /**
     * Each state carries a label, a color resource and a small icon: CONNECTED uses green,
     * RETRY_WAIT and CONNECTING use orange, and the rest use red.
     */
    enum class RtClientState(
            @StringRes val title: Int,
            val color: Int,
            val img: Int
    ) {
        CONNECTED(R.string.rt_state_connected, R.color.amplifi_green_3, R.drawable.ic_teleport_green_small),
        RETRY_WAIT(R.string.rt_state_retry_wait, R.color.amplifi_orange, R.drawable.ic_teleport_orange_small),
        CONNECTING(R.string.rt_state_connecting, R.color.amplifi_orange, R.drawable.ic_teleport_orange_small),
        CLOUD_OFFLINE(R.string.rt_state_cloud_offline, R.color.amplifi_red, R.drawable.ic_teleport_red_small),
        MISCONFIGURED(R.string.rt_state_misconfigured, R.color.amplifi_red, R.drawable.ic_teleport_red_small),
        REMOTE_OFFLINE(R.string.rt_state_remote_offline, R.color.amplifi_red, R.drawable.ic_teleport_red_small),
        UNKNOWN(R.string.rt_state_unknown, R.color.amplifi_red, R.drawable.ic_teleport_red_small);

        companion object {
            @JsonCreator
            @JvmStatic
            fun forName(name: String?): RtClientState {
                // An unlisted state falls back to UNKNOWN, which shares the red color and icon of
                // the offline states.
                RtClientState.values().forEach { if (it.name.equals(name, true)) return it }
                return UNKNOWN
            }
        }
    }
}
