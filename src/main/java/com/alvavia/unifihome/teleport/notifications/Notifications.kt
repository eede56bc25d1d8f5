/*
 * Registers two notification channels, default and VPN, with the system NotificationManager. Init
 * must run before notifications are posted to either channel id, or the system will not show them.
 * Both channels use default importance, and the VPN channel is made silent.
 */
package com.alvavia.unifihome.teleport.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import com.alvavia.unifihome.R

object Notifications {

    const val CHANNEL_DEFAULT = "CHANNEL_DEFAULT"
    const val ID_DEFAULT = 2

    const val CHANNEL_VPN = "CHANNEL_VPN"
    const val ID_VPN = 1

    /**
     * A channel that already exists may be created again, so repeated calls do not fail, but
     * settings the user has changed, such as importance, are not overwritten.
     */
    fun init(context: Context) {
        createDefaultChannel(context)
        createVpnChannel(context)
    }

    private fun createDefaultChannel(context: Context) {
        val name = context.getString(R.string.notification_channel_default)
        val description = context.getString(R.string.notification_channel_default_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(CHANNEL_DEFAULT, name, importance)
        channel.description = description

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun createVpnChannel(context: Context) {
        val name = context.getString(R.string.notification_channel_vpn)
        val description = context.getString(R.string.notification_channel_vpn_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(CHANNEL_VPN, name, importance)
        channel.description = description
        channel.vibrationPattern = longArrayOf(0L)
        channel.enableVibration(true)
        // A null sound and null audio attributes make the VPN channel play no sound when it posts.
        channel.setSound(null, null)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
