/*
 * Merges devices in factory state, found over BLE and through the router's proto-client list, into
 * one sorted list of setup candidates, and turns the user's choice into a one-shot setup event.
 * routerFlow feeds both the HD-adoption compatibility poll and the proto-client poll. Each device
 * source is cached in a replay-1 shared flow so that onSetupStarted can blank it. The combined
 * list hides emissions made up only of MACs the user dismissed, which are kept in a companion set
 * shared by every instance. A debounced boolean from that list drives the popup in Flow and Rx
 * form.
 */
package com.alvavia.unifihome.ui.device.discovery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.ble.UbntBleManager
import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.UbntDevice
import com.alvavia.unifihome.network.pojo.PojoProtoClient
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable

class DiscoveredDevicesViewModel @AssistedInject constructor(
    routerManager: RouterManager,
    val ubntBleManager: UbntBleManager,
    @Assisted includeAdoption: Boolean
) : ViewModel() {

    /**
     * Supplies the runtime includeAdoption flag, which only decides whether the compatibility
     * check starts by emitting false.
     */
    @AssistedFactory
    interface Factory {
        fun create(includeAdoption: Boolean): DiscoveredDevicesViewModel
    }

    companion object {

        private const val DEBOUNCE_OPEN_POPUP = 2000L
        private const val REPEAT_REQUEST_DELAY = 5000L

        /**
         * Adapts the assisted factory to ViewModelProvider.Factory; it ignores modelClass, so it
         * must only be used to request this view model.
         */
        @JvmStatic
        fun provideFactory(
            assistedFactory: Factory,
            includeAdoption: Boolean
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(includeAdoption) as T
                }
            }
        }

        // Lower-cased MACs the user already dismissed; reset when the router changes
        private val discoveredDevicesSeen: MutableSet<String> = mutableSetOf()
    }


    data class StartSetupEvent(val device: UbntDevice, val setupType: SetupType)

    enum class SetupType {
        INDEPENDENT_ROUTER,

        ADOPT_EXTENDER,

        ADOPT_DISABLING_SETTINGS,

        ADOPTION_UNSUPPORTED
    }

    /**
     * The onEach runs once per collector, and both the compatibility poll and the proto poll
     * collect this flow. lastRouterMac is per instance, so a new view model starts at null and
     * clears the shared dismissed set on its first non-null router.
     */
    private val routerFlow: Flow<Router?> = routerManager.routerFlow.onEach {
        if (it != null && lastRouterMac != it.device().macAddress()) {
            discoveredDevicesSeen.clear()
            lastRouterMac = it.device().macAddress()
        }
    }
    private var lastRouterMac: String? = null

    /**
     * transformLatest cancels the previous router's poll when the router changes. repeatWhen
     * re-subscribes 5000 ms after each completion, and an error is reported as false. Without
     * includeAdoption there is no initial false, so combine emits nothing until the first real
     * answer arrives.
     */
    private val incompatibleForHdAdoption: Flow<Boolean> = routerFlow.filterNotNull()
        .transformLatest { router ->
            emitAll(router.hasIncompatibleSettingsForHdAdoption()
                        .toV3()
                        .repeatWhen { it.delay(REPEAT_REQUEST_DELAY, TimeUnit.MILLISECONDS) }
                        .onErrorReturn { false }
                        .asFlow()
            )
        }
        .onStart { if (includeAdoption) emit(false) }

    /**
     * Permission is checked once, at construction, so if it is granted later this instance still
     * sees no BLE devices.
     */
    private val bleDevices = if (ubntBleManager.isBlePermissionGranted()) {
        ubntBleManager.observeFactoryStateBle()
            .toV3()
            .map {
                it.map { bleDevice ->
                    UbntDevice().with(bleDevice)
                }
            }
            .asFlow()
            .onStart { emit(emptyList()) }
    } else {
        flowOf(emptyList())
    }

    /**
     * A null router maps to emptyFlow, which emits nothing, so the cache keeps the last list it
     * received. Each map key is written into its info as the MAC before only FACTORY_RESET clients
     * are kept.
     */
    private val protoDevices = routerFlow.transformLatest { router ->
        emitAll(
            router?.observeProtoClients()
                ?.repeatWhen { it.delay(REPEAT_REQUEST_DELAY, TimeUnit.MILLISECONDS) }
                ?.filter { it != null }
                ?.toV3()
                ?.map { it.infos().also { map -> map.forEach { (mac, info) -> info.mac(mac) } }.values }
                ?.map {
                    it.filter { protoClient -> protoClient.state() == PojoProtoClient.ProtoClientState.FACTORY_RESET }
                        .map { UbntDevice().with(it) }
                }
                ?.asFlow()
                ?: emptyFlow()
        )
    }.onStart { emit(emptyList()) }

    /**
     * These collect in viewModelScope for the view model's whole life, regardless of UI
     * subscribers. Replay 1 with DROP_OLDEST means tryEmit always succeeds, which
     * flushCachedDevices relies on.
     */
    private val bleDevicesSharedFlow = MutableSharedFlow<List<UbntDevice>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).also { viewModelScope.launch { it.emitAll(bleDevices) } }

    private val protoDevicesSharedFlow = MutableSharedFlow<List<UbntDevice>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).also { viewModelScope.launch { it.emitAll(protoDevices) } }

    /**
     * Example: BLE gives [AA:01] and proto gives [aa:01, aa:02]. distinctBy keeps the BLE AA:01
     * and aa:02. AA:01 gets both connection flags, and aa:02 gets only hasProtoConnection. An
     * emission rejected by hasUnseenMacsOrEmpty leaves the StateFlow at its previous value.
     */
    val readyForSetupDevices = combine(
        incompatibleForHdAdoption,
        bleDevicesSharedFlow,
        protoDevicesSharedFlow
    ) { isIncompatibleForHdAdoption, bleDevices, protoDevices ->

        (bleDevices + protoDevices)
            .distinctBy { it.macAddress().lowercase(Locale.ENGLISH) }
            .sortedBy { it.macAddress().lowercase(Locale.ENGLISH) }
            .map {
                ReadyForSetupDevice(
                    device = it,
                    hasProtoConnection = protoDevices.any { dev -> dev.macAddress().equals(it.macAddress(), ignoreCase = true) },
                    hasBleConnection = bleDevices.any { dev -> dev.macAddress().equals(it.macAddress(), ignoreCase = true) },
                    hasIncompatibleSettingsForHdAdoption = isIncompatibleForHdAdoption
                )
            }
            .filter { it.adoptable || it.canSetupIndependent }
    }.filter { hasUnseenMacsOrEmpty(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * The set {a,b} with seen {a} leaves {b}, so it returns true. With seen {a,b} it returns
     * false. An empty list always passes, so the popup can still close.
     */
    private fun hasUnseenMacsOrEmpty(devices: List<ReadyForSetupDevice>): Boolean {
        if (devices.isEmpty()) return true

        val macList = devices.map { it.device.macAddress().lowercase(Locale.ENGLISH) }.toSet()
        macList.minus(discoveredDevicesSeen).takeIf { it.isNotEmpty() }?.let {
            return true
        }
        return false
    }

    /**
     * Marks every MAC in the current list as dismissed; later emissions made up only of these MACs
     * are filtered out.
     */
    fun dialogCanceled() {

        val macList = readyForSetupDevices.value.map { it.device.macAddress().lowercase(Locale.ENGLISH) }.toSet()

        discoveredDevicesSeen.addAll(macList)
    }

    /**
     * The value must stay unchanged for 2000 ms before it is emitted, so brief gaps between polls
     * do not flicker the popup.
     */
    val toggleDiscoveredDevicePopUp = readyForSetupDevices
        .map { it.isNotEmpty() }
        .debounce(DEBOUNCE_OPEN_POPUP)



    val toggleDiscoveredDevicePopUpRx = toggleDiscoveredDevicePopUp
            .asObservable()
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * With replay 0, an event emitted while nothing collects is not kept.
     */
    private val _startSetupEvent = MutableSharedFlow<StartSetupEvent>(
        replay = 0,
        // One buffer slot so tryEmit from user interaction never has to suspend
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Both expose the same flow; each active collector of either receives every event.
     */
    val startSetupEventRx = _startSetupEvent.asObservable()
    val startSetupEvent = _startSetupEvent.asSharedFlow()

    fun startIndependentSetup(device: UbntDevice) {
        _startSetupEvent.tryEmit(StartSetupEvent(device, SetupType.INDEPENDENT_ROUTER))
    }

    fun startAdoptionSetup(readyForSetupDevice: ReadyForSetupDevice) {
        // Order matters: a device that also satisfies adoptableWithSettingsAmendment gets
        // ADOPT_DISABLING_SETTINGS rather than ADOPT_EXTENDER.
        val type = when {
            readyForSetupDevice.adoptableWithSettingsAmendment -> SetupType.ADOPT_DISABLING_SETTINGS
            readyForSetupDevice.adoptable -> SetupType.ADOPT_EXTENDER
            else -> SetupType.ADOPTION_UNSUPPORTED
        }
        _startSetupEvent.tryEmit(
            StartSetupEvent(
                readyForSetupDevice.device,
                type
            )
        )
    }

    fun onSetupStarted() {
        // Drop the cached discovery results once a setup has begun
        flushCachedDevices()
    }

    /**
     * Emitting empty lists makes combine produce an empty list, which passes the dismissed filter,
     * so the popup turns off after the debounce. The sources keep running, and their next emission
     * refills the caches.
     */
    private fun flushCachedDevices() {
        ubntBleManager.refresh()
        bleDevicesSharedFlow.tryEmit(emptyList())
        protoDevicesSharedFlow.tryEmit(emptyList())
    }
}
