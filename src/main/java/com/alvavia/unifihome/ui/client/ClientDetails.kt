/*
 * Turns a Router.ClientData into a ClientDetails value that holds ready-to-show strings, drawable
 * ids and flags for one client. The single factory, create, reads the nested client info, gets
 * strings and colours through the application-wide context, and takes availability flags from the
 * router-level fields on ClientData. Each value is computed once when create runs, so a new
 * instance is needed whenever the router data changes. The raw PojoClientInfo is also kept in the
 * result for callers that need fields not copied out.
 */
package com.alvavia.unifihome.ui.client

import android.text.style.ForegroundColorSpan

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.alvavia.unifihome.R
import com.alvavia.unifihome.UbntApplication
import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.network.json.RtClient
import com.alvavia.unifihome.network.msgpack.option.WifiBand
import com.alvavia.unifihome.network.pojo.PojoClientInfo
import com.alvavia.unifihome.network.pojo.vendor.Vendor
import com.alvavia.unifihome.util.Constants
import com.alvavia.unifihome.util.StringUtils
import com.alvavia.unifihome.util.Util

/**
 * Nullable text fields mean "nothing to show". The drawable fields use 0 for no local drawable,
 * while ip and mac fall back to empty strings.
 */
data class ClientDetails(
    val deviceIconUrl: String?,
    @DrawableRes val deviceIconRes: Int,
    val connectedTo: CharSequence?,
    @DrawableRes val connectedToDrawable: Int,
    val isConnectionPriorityAvailable: Boolean,
    val connectionPriority: ConnectionPriority?,
    val isTeleportAvailable: Boolean,
    val teleportState: RtClient.RtClientState?,
    val isLeaseAvailable: Boolean,
    val leaseText: String,
    val canBePaused: Boolean,
    val isPaused: Boolean,
    val isOffline: Boolean,
    val deviceName: String?,
    val wifiName: String?,
    val channel: String?,
    val signalStr: String?,
    val signalImg: Int?,
    val standard: String?,
    val mimo: String?,
    val rxRate: String?,
    val txRate: String?,
    val ip: String,
    val mac: String,
    val manufacturer: String?,
    val model: String?,
    val clientInfo: PojoClientInfo?
) {

    companion object {

        /**
         * Works even when clientInfo is null: every per-client field then becomes null, 0, false
         * or empty, and only the router flags and leaseText still carry meaning.
         */
        fun create(clientData: Router.ClientData): ClientDetails {
            val clientInfo = clientData.clientInfo
            // Strings and colours come from the application singleton rather than a caller's
            // context, so this needs that instance to exist already.
            val context = UbntApplication.getInstance()

            // A preferred device id of 0 counts as absent, so no URL is built and the local icon
            // path below is used instead.
            val iconUrl: String? =
                clientInfo?.mFingerprint?.preferredDeviceId?.takeIf { it != 0 }?.let {
                    Constants.getIconURLBig(it)
                }

            // A local icon is only used when there is no fingerprint icon URL
            val iconImg: Int

            if (iconUrl == null && clientInfo != null) {
                // A vendor-specific icon from the better description wins over the generic client
                // icon; second is null when no vendor icon exists.
                val default = Vendor.getBetterDescription(clientInfo).second

                iconImg = default ?: Util.getClientIcon(clientInfo)
            } else {
                // Reached when a URL exists or there is no client info. In both cases 0 means no
                // local drawable.
                iconImg = 0
            }

            val connectedTo: CharSequence?
            val connectedToDrawable: Int
            val rtClientState = clientInfo
                ?.mRtClient
                ?.state

            // A non-null state can only come from a non-null clientInfo, and the !! below relies
            // on that. A missing friendly name shows as an empty string after the coloured title.
            if (rtClientState != null) {
                val textColor = ContextCompat.getColor(context, rtClientState.color)
                val colouredSecondPart =
                    context.getString(rtClientState.title)
                connectedTo = StringUtils.composeSpannable(
                    colouredSecondPart,
                    clientInfo!!.mRtClient.friendlyName ?: "",
                    ForegroundColorSpan(textColor)
                )
                connectedToDrawable = rtClientState.img
            } else {
                // Used only when there is no rt client state. The connected device name gets a
                // fixed green "connected to" prefix and no drawable.
                val deviceName = clientInfo?.mDevice?.name
                if (deviceName != null) {
                    val textColor =
                        ContextCompat.getColor(context, R.color.amplifi_green_3)
                    val colouredSecondPart =
                        context.getString(R.string.client_details_connected_to)
                    connectedTo = StringUtils.composeSpannable(
                        colouredSecondPart,
                        clientInfo!!.mDevice.name!!,
                        ForegroundColorSpan(textColor)
                    )
                    connectedToDrawable = 0
                } else {
                    connectedTo = null
                    connectedToDrawable = 0
                }
            }

            val qosEnabled = clientData.supportsQos
            // Maps the access-control dscp value: 56 gives gaming and 40 gives streaming. Any
            // other value, or a missing device, gives normal.
            val connectionPriority = when (clientInfo?.mAccessControlDevice?.dscp()) {
                56 -> ClientDetails.ConnectionPriority.GAMING_PRIORITY
                40 -> ClientDetails.ConnectionPriority.STREAMING_PRIORITY
                else -> ClientDetails.ConnectionPriority.NORMAL_PRIORITY
            }
            val teleportAvailable =
                clientData.supportsR2r && !clientData.relayMode
            val rtState = clientData.clientInfo?.mRtClient?.state
            // Leases, and pausing below, are offered only when the router is neither a bridge nor
            // standalone.
            val leaseAvailable = !clientData.bridge && !clientData.isStandalone
            val leaseText = context.getString(
                when {
                    clientInfo?.hasStaticLease() == true -> R.string.clients_info_lease_edit
                    else -> R.string.clients_info_lease_create
                }
            )
            val canBePaused = !clientData.bridge && !clientData.isStandalone &&
                    clientInfo?.mProfilePaused != true && !clientData.wanBlocked
            // A client counts as paused if any one of profile pause, WAN block or WAN pause holds.
            val isPaused = clientInfo?.mProfilePaused == true || clientData.wanBlocked || clientInfo?.mWanPaused == true

            val isOffline = clientInfo?.mConnection == PojoClientInfo.Connection.OFFLINE

            val friendlyName = clientInfo?.getUserFriendlyName(context)
            val wifiName = clientInfo?.mDevice?.name
            // Any band other than 2.4 or 5 GHz, or a missing band, gives no channel label.
            val channel = when (clientInfo?.mBand) {
                WifiBand.GHz2_4 -> context.getString(R.string.all_2_4_ghz)
                WifiBand.GHz5 -> context.getString(R.string.all_5_ghz)
                else -> null
            }
            // Quality 60 fails the 75 check and passes the 50 check, so the result is the percent
            // string for 60 with ic_signal_3. Exactly 75 already gets ic_signal_4. All branches
            // share one format string, so only the drawable changes. No quality value gives a pair
            // of nulls.
            val (signalStr, signalImg) = clientInfo?.mWifiClient?.mQuality?.let {
                val (format, img) =
                    when {
                        it >= 75 -> R.string.label_percent_android to R.drawable.ic_signal_4
                        it >= 50 -> R.string.label_percent_android to R.drawable.ic_signal_3
                        it >= 25 -> R.string.label_percent_android to R.drawable.ic_signal_2
                        else -> R.string.label_percent_android to R.drawable.ic_signal_1
                    }
                context.getString(format, it) to img
            } ?: null to null

            val standard = clientInfo?.mWifiClient?.mWifiMode?.friendlyNameRes()?.let {
                context.getString(it)
            }

            // A maximum of 2 spatial streams gives "2 x 2". Zero or a missing value gives null.
            val mimo = clientInfo
                ?.mWifiClient
                ?.mMaxSpatialStream
                ?.takeIf { it != 0 }
                ?.let { "$it x $it" }

            // Built whenever wifi client data exists. A bitrate of 300 gives "300" followed by the
            // localised Mbps unit.
            val rxRate = clientInfo?.mWifiClient?.run {
                "${mRxBitrate} ${context.getString(R.string.units_mbps)}"
            }
            val txRate = clientInfo?.mWifiClient?.run {
                "${mTxBitrate} ${context.getString(R.string.units_mbps)}"
            }

            val ip = clientInfo?.mIpAddress ?: ""
            val mac = clientInfo?.mMacAddress ?: ""
            // An empty company string becomes null, so empty and absent are treated alike.
            val manufacturer = clientInfo?.mCompany?.takeIf { it.isNotEmpty() }
            val model = clientInfo?.modelName

            return ClientDetails(
                iconUrl,
                iconImg,
                connectedTo,
                connectedToDrawable,
                qosEnabled,
                connectionPriority,
                teleportAvailable,
                rtState,
                leaseAvailable,
                leaseText,
                canBePaused,
                isPaused,
                isOffline,
                friendlyName,
                wifiName,
                channel,
                signalStr,
                signalImg,
                standard,
                mimo,
                rxRate,
                txRate,
                ip,
                mac,
                manufacturer,
                model,
                clientInfo
            )
        }

    }

    /**
     * Only used by create, which maps dscp values to these entries.
     */
    enum class ConnectionPriority {
        NORMAL_PRIORITY,
        STREAMING_PRIORITY,
        GAMING_PRIORITY
    }
}
