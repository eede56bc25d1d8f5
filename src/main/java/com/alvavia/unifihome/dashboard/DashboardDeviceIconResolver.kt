/*
 * Chooses the drawable resource id that stands for a device on the dashboard. resolve first tries
 * per-model artwork picked from the device's platform flags, with separate online and offline
 * sets, and falls back to the platform's own 115-size icons only when no flag matches. Passing
 * onlineOnly as true forces the online artwork whatever the device's actual state.
 */
package com.alvavia.unifihome.dashboard

import com.alvavia.unifihome.R
import com.alvavia.unifihome.network.Platform
import com.alvavia.unifihome.network.pojo.PojoPeer

/**
 * Picks the dashboard artwork for a device, falling back to the platform's legacy icons.
 */
object DashboardDeviceIconResolver {

    @JvmStatic
    fun resolve(device: PojoPeer, onlineOnly: Boolean = false): Int =
            resolveUpdated(device, onlineOnly) ?: resolveToLegacy(device, onlineOnly)

    private fun resolveUpdated(device: PojoPeer, onlineOnly: Boolean): Int? =
            if (device.isOnline || onlineOnly) resolveUpdatedOnline(device.platform())
            else resolveUpdatedOffline(device.platform())

    /**
     * The first true flag wins, so the specific router and extender kinds are checked before the
     * generic isRouter and isExtender; for example, a platform that reports both isBlackRouter and
     * isRouter gets the gaming artwork.
     */
    private fun resolveUpdatedOnline(platform: Platform): Int? = when {
        platform.isInstantRouter -> R.drawable.device_ins_dashboard
        platform.isInstantExtender -> R.drawable.device_ins_mp_dashboard
        platform.isBlackRouter -> R.drawable.device_gamers_dashboard
        platform.isAxRouter -> R.drawable.device_aln_dashboard
        platform.isTeleport -> R.drawable.device_teleport_dashboard
        platform.isRouter -> R.drawable.device_hd_white_dashboard
        platform.isGamingExtender -> R.drawable.device_gamers_mp_dashboard
        platform.isAxExtender -> R.drawable.device_aln_mp_dashboard
        platform.isWhiteUnibodyExtender -> R.drawable.device_hd_mp2_dashboard
        platform.isExtender -> R.drawable.device_hd_mp_dashboard
        else -> null
    }

    /**
     * Mirrors the online table branch for branch with offline artwork, so the two lists must stay
     * in the same order.
     */
    private fun resolveUpdatedOffline(platform: Platform): Int? = when {
        platform.isInstantRouter -> R.drawable.device_ins_offline_dashboard
        platform.isInstantExtender -> R.drawable.device_ins_mp_offline_dashboard
        platform.isBlackRouter -> R.drawable.device_gamers_offline_dashboard
        platform.isAxRouter -> R.drawable.device_aln_offline_dashboard
        platform.isTeleport -> R.drawable.device_teleport_offline_dashboard
        platform.isRouter -> R.drawable.device_hd_white_offline_dashboard
        platform.isGamingExtender -> R.drawable.device_gamers_mp_offline_dashboard
        platform.isAxExtender -> R.drawable.device_aln_mp_offline_dashboard
        platform.isWhiteUnibodyExtender -> R.drawable.device_hd_mp2_offline_dashboard
        platform.isExtender -> R.drawable.device_hd_mp_offline_dashboard
        else -> null
    }

    /**
     * Returns a non-null Int, so resolve always yields an id.
     */
    private fun resolveToLegacy(device: PojoPeer, onlineOnly: Boolean): Int =
            if (device.isOnline || onlineOnly) device.platform().getIcon(Platform.IconSize.ICON_115)
            else device.platform().getOfflineIcon(Platform.IconSize.ICON_115)
}
