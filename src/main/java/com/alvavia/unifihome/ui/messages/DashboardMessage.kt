/*
 * Models the status messages shown on the dashboard as a sealed hierarchy. Each subtype carries a
 * fixed priority that orders messages, and text, icon and action resources are derived from its
 * type. Subtypes that concern one device implement `DeviceHolder`, which feeds the device name,
 * setup name, MAC and tag. Equality and hashing use only the subtype and device MAC, so messages
 * with the same subtype and MAC are equal even if they hold different device objects.
 */
package com.alvavia.unifihome.ui.messages

import com.alvavia.unifihome.R
import com.alvavia.unifihome.network.UbntDevice

/**
 * A lower priority sorts first, so `NoInternet` (0) comes before `FirmwareUpdate` (6).
 */
sealed class DashboardMessage(private val priority: Int) : Comparable<DashboardMessage> {

    object NoInternet : DashboardMessage(0)

    object InternetUnstable : DashboardMessage(1)

    class DeviceHasIssues(override var device: UbntDevice) : DashboardMessage(2), DeviceHolder

    class DeviceOffline(override var device: UbntDevice) : DashboardMessage(3), DeviceHolder

    class NewDevice(override var device: UbntDevice) : DashboardMessage(4), DeviceHolder

    object EverythingGreat : DashboardMessage(5)

    /**
     * This type holds no single device, so `deviceMac` is null. Any two `FirmwareUpdate` messages
     * are equal regardless of their revisions.
     */
    class FirmwareUpdate(var revisions: Map<UbntDevice, String>) : DashboardMessage(6)

    val textRes: Int
        get() = when (this) {
            is EverythingGreat -> R.string.dashboard_message_status_everything_great
            is NoInternet -> R.string.dashboard_message_status_no_internet
            is DeviceOffline -> R.string.dashboard_message_status_device_offline
            is InternetUnstable -> R.string.dashboard_message_status_internet_unstable
            is DeviceHasIssues -> R.string.dashboard_message_status_device_has_issues
            is NewDevice -> R.string.dashboard_message_status_new_device
            is FirmwareUpdate -> R.string.dashboard_message_status_firmware_update
        }

    val iconRes: Int
        get() = when (this) {
            is EverythingGreat -> R.drawable.ic_dashboard_message_checkmark
            is NoInternet -> R.drawable.ic_dashboard_message_no_internet
            is DeviceOffline -> R.drawable.ic_dashboard_message_attention
            is InternetUnstable -> R.drawable.ic_dashboard_message_attention
            is DeviceHasIssues -> R.drawable.ic_dashboard_message_attention
            is NewDevice -> R.drawable.ic_dashboard_message_new_device
            is FirmwareUpdate -> R.drawable.ic_dashboard_message_firmware_update
        }

    val actionRes: Int
        get() = when (this) {
            is NoInternet -> R.string.dashboard_message_action_diagnose
            is DeviceOffline -> R.string.dashboard_message_action_diagnose
            is InternetUnstable -> R.string.dashboard_message_action_diagnose
            is DeviceHasIssues -> R.string.dashboard_message_action_diagnose
            is NewDevice -> R.string.dashboard_message_action_adopt
            is FirmwareUpdate -> R.string.dashboard_message_action_update
            is EverythingGreat -> R.string.empty_string
        }

    /**
     * Only `DeviceHasIssues` messages can be dismissed.
     */
    val isDismissible: Boolean
        get() = this is DeviceHasIssues

    /**
     * `contains` uses `equals`; these three subtypes carry no device, so matching comes down to
     * their class.
     */
    val isConnectionStatus: Boolean
        get() = listOf(EverythingGreat, DashboardMessage.NoInternet, DashboardMessage.InternetUnstable).contains(this)

    val optionalDevice: UbntDevice?
        get() = (this as? DeviceHolder)?.device

    val deviceName: String?
        get() = optionalDevice?.friendlyName()

    val setupName: String?
        get() = optionalDevice?.setupName()

    val deviceMac: String?
        get() = optionalDevice?.macAddress()

    /**
     * The tag is the class's simple name followed by the device MAC, or just the class name when
     * the message has no device.
     */
    val tag: String
        get() = this::class.simpleName + (optionalDevice?.macAddress() ?: "")

    /**
     * Subtraction gives the sign of the priority gap. `DeviceOffline` (3) compared with
     * `NoInternet` (0) yields 3, so it sorts after it.
     */
    override fun compareTo(other: DashboardMessage) =
            priority - other.priority

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardMessage) return false
        // Different subtypes are never equal, even if they refer to the same device.
        if (this::class.java != other::class.java) return false
        if (deviceMac != other.deviceMac) return false
        return true
    }

    /**
     * This matches `equals`: the class hash plus the MAC hash, or plus 0 when there is no device.
     */
    override fun hashCode(): Int {
        var result = this::class.hashCode()
        result += deviceMac?.hashCode() ?: 0
        return result
    }

    /**
     * Implemented by the messages about a single device, giving `optionalDevice` a common way to
     * reach it.
     */
    interface DeviceHolder {
        var device: UbntDevice
    }
}
