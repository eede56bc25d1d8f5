/*
 * Holds the IPv4 and IPv6 internet check results and merges the two into one status and one
 * reason. valueOf unpacks a MessagePack payload, passes a string payload to the shared Jackson
 * mapper and otherwise falls back to an all-default instance. The getters convert the raw integers
 * into InetStatus and InetReason on every read, and the common getters pick the worse of the two
 * families by a fixed precedence.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.alvavia.unifihome.network.msgpack.MsgPackHelper
import com.alvavia.unifihome.network.msgpack.option.InetReason
import com.alvavia.unifihome.network.msgpack.option.InetStatus
import timber.log.Timber
import java.io.IOException

/**
 * Every property has a default, so Jackson can build an instance from JSON that lacks any key. The
 * IPv6 defaults are green with no reason, so a missing IPv6 block never makes the common status
 * red or yellow.
 */
data class InetCheck(
        @JsonProperty("inet_status") val status: Int = InetStatus.INET_STATUS_UNKNOWN.value,
        @JsonProperty("inet_status_str") val mStatusStr: String = "",
        @JsonProperty("inet_reason") val reason: Int = InetReason.INET_REASON_UNKNOWN.value,
        @JsonProperty("inet_reason_str") val reasonStr: String = "",
        @JsonProperty("ipv6_inet_status") val iPv6Status: Int = InetStatus.INET_STATUS_GREEN.value,
        @JsonProperty("ipv6_inet_status_str") val iPv6StatusStr: String = "",
        @JsonProperty("ipv6_inet_reason") val iPv6Reason: Int = InetReason.INET_REASON_NONE.value,
        @JsonProperty("ipv6_inet_reason_str") var iPv6ReasonStr: String? = "",
        @JsonProperty("link_speed") var linkSpeed: Int? = null,
        @JsonProperty("local_isp") var localIsp: String? = null
) {

    val inetStatus: InetStatus
        get() = InetStatus.valueOf(status)

    /**
     * Returns red if either family is red, else yellow if either is yellow, else green if either
     * is green, else the IPv4 status. For example, IPv4 green with IPv6 yellow gives yellow, and
     * IPv4 unknown with IPv6 green gives green.
     */
    val commonStatus: InetStatus
        get() {
            val status = inetStatus
            val ipv6Status = iPv6InetStatus
            if (status == InetStatus.INET_STATUS_RED || ipv6Status == InetStatus.INET_STATUS_RED) {
                return InetStatus.INET_STATUS_RED
            }
            if (status == InetStatus.INET_STATUS_YELLOW || ipv6Status == InetStatus.INET_STATUS_YELLOW) {
                return InetStatus.INET_STATUS_YELLOW
            }
            if (status == InetStatus.INET_STATUS_GREEN || ipv6Status == InetStatus.INET_STATUS_GREEN) {
                return InetStatus.INET_STATUS_GREEN
            }
            return status
        }

    /**
     * IPv6 is considered only when the caller passes true; otherwise the IPv4 status comes back
     * unchanged.
     */
    fun getCommonStatus(ipv6Enabled: Boolean): InetStatus {
        return if (ipv6Enabled) commonStatus else inetStatus
    }

    val inetReason: InetReason
        get() = InetReason.valueOf(reason)

    val iPv6InetStatus: InetStatus?
        get() = InetStatus.valueOf(iPv6Status)

    val iPv6InetReason: InetReason
        get() = InetReason.valueOf(iPv6Reason)

    /**
     * Reasons are checked in order: no link, no address, no gateway, no gateway ARP, no DNS, then
     * no HTTP. The first reason found in either family wins, else the IPv4 reason is returned. For
     * example, IPv4 no DNS with IPv6 no gateway gives no gateway.
     */
    val commonReason: InetReason
        get() {
            val reason = inetReason
            val ipv6Reason = iPv6InetReason
            if (reason == InetReason.INET_REASON_NO_LINK || ipv6Reason == InetReason.INET_REASON_NO_LINK) {
                return InetReason.INET_REASON_NO_LINK
            }
            if (reason == InetReason.INET_REASON_NO_ADDR || ipv6Reason == InetReason.INET_REASON_NO_ADDR) {
                return InetReason.INET_REASON_NO_ADDR
            }
            if (reason == InetReason.INET_REASON_NO_GW || ipv6Reason == InetReason.INET_REASON_NO_GW) {
                return InetReason.INET_REASON_NO_GW
            }
            if (reason == InetReason.INET_REASON_NO_GW_ARP || ipv6Reason == InetReason.INET_REASON_NO_GW_ARP) {
                return InetReason.INET_REASON_NO_GW_ARP
            }
            if (reason == InetReason.INET_REASON_NO_DNS || ipv6Reason == InetReason.INET_REASON_NO_DNS) {
                return InetReason.INET_REASON_NO_DNS
            }
            return if (reason == InetReason.INET_REASON_NO_HTTP || ipv6Reason == InetReason.INET_REASON_NO_HTTP) {
                InetReason.INET_REASON_NO_HTTP
            } else reason
        }

    fun getCommonReason(ipv6Enabled: Boolean): InetReason {
        return if (ipv6Enabled) commonReason else inetReason
    }

    companion object {

        @Throws(IOException::class)
        fun valueOf(b: ByteArray?): InetCheck {
            if (b != null) {
                val ob = MsgPackHelper.unpackMsgPackObject(b)
                if (ob is String) {
                    val mapper = JsonHelper.getObjectMapper()
                    val inetCheck = mapper.readValue(ob, object : TypeReference<InetCheck>() {

                    })
                    Timber.d("valueOf $inetCheck")
                    if (inetCheck != null) {
                        return inetCheck
                    }
                }
            }
            return InetCheck()
        }
    }

}
