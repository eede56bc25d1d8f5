/*
 * Exposes the current router's client data to the devices screen, filters its devices by
 * connection type and counts list rows per device. The client data stream follows the router held
 * by routerManager and restarts whenever refreshTrigger fires. The two pause setters run on the IO
 * dispatcher, wait for the router's answer and then fire that trigger, so the screen reloads after
 * each change.
 */
package com.alvavia.unifihome.ui.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.data.router.model.ClientsData
import com.alvavia.unifihome.data.router.model.Device
import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.json.ModifyScheduledAccessControlProfile
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole
import com.alvavia.unifihome.network.pojo.PojoClientInfo.Connection
import com.alvavia.unifihome.ui.devices.type.DevicesByTypeFragment.Type
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import timber.log.Timber

class DevicesFragmentViewModel @Inject constructor(
    internal val routerManager: RouterManager
) : ViewModel() {

    /**
     * The single extra buffer slot lets the non-suspending tryEmit in refreshClientsData succeed
     * while collectors are active.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    // A refresh re-emits the current router so that client data collection restarts
    @OptIn(ExperimentalStdlibApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val clientsDataFlow: Flow<ClientsData> = merge(
        routerManager.routerFlow,
        refreshTrigger.map { routerManager.routerFlow.value }
    ).transformLatest { router ->
        emitAll(
            when (router) {
                // With no router nothing is emitted, and the screen waits until a router appears.
                null -> emptyFlow()
                else -> flow {
                    // A failure in the client data stream is logged and ends only this inner flow,
                    // so a later router change or refresh starts collection again.
                    try {
                        val clientsDataFlow = router
                            .observeClientsData()
                            .toV3()
                            .asFlow()

                        emitAll(clientsDataFlow)
                    } catch (error: Exception) {
                        Timber.e(error)
                    }
                }
            }
        )
    }

    /**
     * The call blocks on the IO thread until the router answers, so the refresh runs only after
     * the change is applied. With a null router no request is sent, but the refresh still fires.
     */
    fun setInternetPause(newValue: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val router = routerManager.routerFlow.value
                router?.observeSetWanBlocked(newValue)?.toBlocking()?.first()
                refreshTrigger.emit(Unit)
            } catch (e: Exception) {
                    Timber.e(e)
            }
        }
    }

    /**
     * Follows the same order as setInternetPause: it waits for the profile change, then refreshes.
     */
    fun setProfilePause(profileId: String, paused: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val router = routerManager.routerFlow.value
                router?.observeModifyScheduledAccessControlProfile(
                    ModifyScheduledAccessControlProfile.paused(profileId, paused)
                )?.toBlocking()?.value()
                refreshTrigger.emit(Unit)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun refreshClientsData() {
        // Because tryEmit does not suspend, this can be called outside a coroutine.
        refreshTrigger.tryEmit(Unit)
    }

    fun getDevicesWithClients(
        clientsData: ClientsData,
        type: Type
    ): List<Device> {
        return when (type) {
            // Devices with neither clients nor ports are left out of every type.
            Type.ALL -> clientsData.devices.filter { it.clientsInfo.isNotEmpty() || it.ports.isNotEmpty() }
            Type.WIRED -> clientsData.devices.filter { it.ports.isNotEmpty() }
            // Wireless and IoT selection depends only on each client's connection, never on ports.
            Type.WIRELESS -> clientsData.devices.filter { it.clientsInfo.any { client -> client.connection() == Connection.WIRELESS } }
            Type.IOT -> clientsData.devices.filter {
                it.clientsInfo.any { client ->
                    client.connection() == Connection.WIRELESS && client.wifiInterfaceRole() == WifiInterfaceRole.IotNetwork
                }
            }
        }
    }

    fun getTotalSectionSizeFor(
        device: Device,
        type: Type,
        includeEthernetPorts: Boolean = true
    ): Int {
        return when (type) {
            // For example, 2 wireless clients plus an Ethernet total of 5 gives 7 rows.
            Type.ALL -> getWirelessClientsSize(device) + getEthernetClientsSize(device, includeEthernetPorts)
            Type.WIRED -> getEthernetClientsSize(device, includeEthernetPorts)
            Type.WIRELESS -> getWirelessClientsSize(device)
            Type.IOT -> device.clientsInfo.count { client ->
                client.connection() == Connection.WIRELESS && client.wifiInterfaceRole() == WifiInterfaceRole.IotNetwork
            }
        }
    }

    private fun getWirelessClientsSize(device: Device): Int {
        return device.clientsInfo.count { it.connection() == Connection.WIRELESS }
    }

    private fun getEthernetClientsSize(device: Device, includePorts: Boolean): Int {
        // For example, ports holding 3, 1 and 0 clients sum to 4. With includePorts set, the one
        // port that has more than one client adds 1, giving 5.
        return (if (includePorts) device.ports.count { it.clientsInfo.size > 1 } else 0) + device.ports.sumOf { it.clientsInfo.size }
    }
}
