/*
 * Keeps a list of dashboard messages in step with router state and standalone extenders, and hands
 * a sorted copy to its adapter after each change. onRouter rebuilds offline-device, slow-link,
 * connection-status and firmware-update messages in that order, because the connection message
 * depends on whether device issues were found. Device messages are matched by MAC address, so
 * repeated updates refresh a device's message instead of duplicating it. The adapter reports
 * clicks and dismissals back here, and dismissing stores the message tag in preferences and asks
 * the data manager to refresh.
 */
package com.alvavia.unifihome.ui.messages

import com.alvavia.unifihome.data.router.model.RouterDashboard
import com.alvavia.unifihome.network.UbntDevice
import com.alvavia.unifihome.network.msgpack.option.InetStatus
import com.alvavia.unifihome.network.pojo.PojoPeer
import com.alvavia.unifihome.ui.messages.DashboardMessage.*
import com.alvavia.unifihome.util.Preferences

class DashboardMessageController(private val preferences: Preferences,
                                 private val onActionListener: OnMessageActionListener,
                                 private val messageDataManager: DashboardMessageDataManager)
    : OnMessageItemListener {

    val adapter = DashboardMessageAdapter(this)

    private val messages = ArrayList<DashboardMessage>()

    /**
     * Refreshes the dashboard messages from the given router state.
     */
    fun onRouter(router: RouterDashboard) {
        // Infix or does not short-circuit, so both update methods always run and refresh their
        // messages even when the first already found an issue.
        val hasDevicesWithIssues = updateDeviceOffline(router) or updateDeviceHasSlowConnection(router)
        updateConnectionStatus(router, hasDevicesWithIssues)
        updateFirmwareUpdates(router)

        updateAdapter()
    }

    fun onStandaloneExtenders(extenders: List<UbntDevice>) {
        // Taken before removals, so it holds the MACs already shown, and the add step below uses
        // it to add only extenders not yet present.
        val existingExtenders = messages.filterIsInstance(NewDevice::class.java).map { it.device.macAddress() }
        val updatedExtenders = extenders.map { it.macAddress() }

        // Remove removed devices
        messages.filterIsInstance(NewDevice::class.java)
                .filter { !updatedExtenders.contains(it.device.macAddress()) }
                .forEach { messages.remove(it) }

        // Update existing devices' state
        messages.filterIsInstance(NewDevice::class.java)
                .forEach {
                    // Extenders missing from the new list were removed just above, so a miss here
                    // is simply skipped.
                    val newState = extenders.firstOrNull { x -> it.device.macAddress() == x.macAddress() } ?: return@forEach
                    it.device = newState
                }
        // Add new devices
        extenders.filter { !existingExtenders.contains(it.macAddress()) }
                .let { list ->
                    messages.addAll(list.map<UbntDevice, DashboardMessage> {
                        // Builds a NewDevice through reflection on its first constructor, passing
                        // the extender as the only argument.
                        NewDevice::class.constructors.first().call(it)
                    })
                }

        updateAdapter()
    }

    private fun updateConnectionStatus(router: RouterDashboard, hasAnotherIssues: Boolean) {
        // Only the first connection-status message is removed, so the list is expected to hold at
        // most one at a time.
        messages.firstOrNull { it.isConnectionStatus }?.let { messages.remove(it) }

        when (router.mStatus) {
            InetStatus.INET_STATUS_RED -> messages.add(DashboardMessage.NoInternet)
            // A green status with device issues adds no connection message: for example, green
            // plus one offline extender leaves only the DeviceOffline message.
            InetStatus.INET_STATUS_GREEN -> if (!hasAnotherIssues) messages.add(DashboardMessage.EverythingGreat)
            else -> messages.add(DashboardMessage.InternetUnstable)
        }
    }

    private fun updateFirmwareUpdates(router: RouterDashboard) {
        // Collect revisions not seen yet
        val revisions: MutableMap<UbntDevice, String> = LinkedHashMap()
        // A revision counts as unseen when it differs from the value stored for that device's MAC;
        // a stored "1.2" against an offered "1.3" is kept, and an equal value is dropped.
        router.mDeviceToUpdateRevision.forEach {
            if (it.value != preferences.getSeenFirmwareUpdateRevision(it.key.macAddress())) {
                revisions[it.key] = it.value
            }
        }

        // Update
        if (revisions.isNotEmpty()) {
            // A single FirmwareUpdate message carries all unseen revisions, and an existing one
            // just receives the new map.
            val update = messages.firstOrNull { it is FirmwareUpdate } as FirmwareUpdate?
            if (update != null) {
                update.revisions = revisions
            } else {
                messages.add(FirmwareUpdate(revisions))
            }
        } else {
            messages.removeAll { it is FirmwareUpdate }
        }
    }

    private fun updateDeviceOffline(router: RouterDashboard): Boolean {
        val extendersOffline = router
                .extendersInfo()
                .peersOffline
                .map { UbntDevice().with(it) }

        updateMessagesWithDevices<DeviceOffline>(extendersOffline)

        // True whenever any extender is offline, read straight from peersOffline.
        return !router.extendersInfo().peersOffline.isEmpty()
    }

    /**
     * Unhealthy links are the main device plus online extenders with an ethernet backbone whose
     * known link speed is at most 100; 100 counts, 1000 does not, and null is skipped. Devices
     * whose DeviceHasIssues tag was dismissed are dropped, so the result only reflects undismissed
     * ones.
     */
    private fun updateDeviceHasSlowConnection(router: RouterDashboard): Boolean {
        // Health
        val connectionUnhealthy = listOf(router.mMainDevice)
                .plus(
                        router.extendersInfo().peersOnline.filter { it.hasEthernetBackbone() }
                )
                .filter { it.linkSpeed != null && it.linkSpeed <= 100 }
                .map { UbntDevice().with(it) }
                .filter { !preferences.getDismissedDashboardMessages().contains(DeviceHasIssues(it).tag) }

        updateMessagesWithDevices<DeviceHasIssues>(connectionUnhealthy)

        return connectionUnhealthy.isNotEmpty()
    }

    /**
     * Remove, update and add cycle for one DeviceHolder type; T must have a first constructor
     * taking a single UbntDevice.
     */
    private inline fun <reified T : DeviceHolder> updateMessagesWithDevices(devices: List<UbntDevice>) {
        // Get current state
        val current = messages.filterIsInstance<T>().map { it.device.macAddress() }

        // Handle updates
        val updatedDevices = devices.map { it.macAddress() }

        // Remove removed devices
        messages.filterIsInstance<T>()
                .filter { !updatedDevices.contains(it.device.macAddress()) }
                .forEach { messages.remove(it as DashboardMessage) }

        // Update existing devices' state
        messages.filterIsInstance<T>().forEach {
            val newState = devices.firstOrNull { x -> it.device.macAddress() == x.macAddress() } ?: return@forEach
            it.device = newState
        }

        // Add new devices
        devices.filter { !current.contains(it.macAddress()) }
                .let { list ->
                    messages.addAll(list.map<UbntDevice, DashboardMessage> {
                        T::class.constructors.first().call(it) as DashboardMessage
                    })
                }
    }

    private fun updateAdapter() {
        // sorted returns a new list, so the adapter shows DashboardMessage's natural order rather
        // than insertion order.
        adapter.updateList(messages.sorted())
    }

    override fun onClick(message: DashboardMessage) {
        // Marks every listed revision as seen and dismisses the message, then still reports
        // UPDATE_FIRMWARE below.
        if (message is FirmwareUpdate) {
            message.revisions.forEach {
                preferences.setSeenFirmwareUpdateRevision(it.key.macAddress(), it.value)
            }
            onDismiss(message)
        }

        onActionListener.onMessageAction(when (message) {
            is EverythingGreat, is NoInternet, is InternetUnstable, is DeviceHasIssues -> DashboardMessageAction.OPEN_DIAGNOSTICS
            is DeviceOffline -> DashboardMessageAction.OPEN_OFFLINE_MP
            is NewDevice -> DashboardMessageAction.ADOPT_NEW_DEVICE
            is FirmwareUpdate -> DashboardMessageAction.UPDATE_FIRMWARE
        }, message.optionalDevice)
    }

    override fun onDismiss(message: DashboardMessage) {
        // Update state
        messages.remove(message)
        // updateDeviceHasSlowConnection checks this stored tag, so a dismissed slow-link message
        // stays hidden on later router updates.
        preferences.addDismissedDashboardMessage(message.tag)

        // Update
        messageDataManager.updateData()
        updateAdapter()
    }
}
