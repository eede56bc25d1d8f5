/*
 * Holds the live view of one IoT device, identified by its MAC address, and sends commands for it
 * through whichever router `routerManager` currently exposes. Device updates from the router flow
 * into `_deviceState`, together with a map of port states the user has requested but the device
 * has not yet reported. `setPortState` adds entries to that map and sends the request.
 * `updateDeviceState` removes entries once the device reports the requested value. A timer started
 * after each successful request clears any entries still left. Firmware-update status is polled
 * separately while `fwUpdateStatus` is collected.
 */
package com.alvavia.unifihome.ui.iot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.network.iot.IotDevice
import com.alvavia.unifihome.network.iot.IotPowerAdapter
import com.alvavia.unifihome.network.iot.IotPowerElement
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import hu.akarnokd.rxjava3.interop.RxJavaInterop
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import timber.log.Timber

class IotDashboardViewModel @AssistedInject constructor(
    @Assisted private val macAddress: String,
    @Assisted initialState: IotDevice?,
    private val routerManager: RouterManager
) : ViewModel() {

    private val _selectedPortNumberLiveData = MutableLiveData<Int>()
    val selectedPortNumberLiveData: LiveData<Int> = _selectedPortNumberLiveData

    /**
     * No replay and one extra buffer slot, so `tryEmit` does not suspend, but a value emitted
     * while nothing is collecting is not delivered to later collectors.
     */
    private val _adpHideFlow = MutableSharedFlow<Boolean>(0, 1)
    val adpHideFlow: SharedFlow<Boolean> = _adpHideFlow.asSharedFlow()

    /**
     * `states` maps a port id to the enabled value requested for it that the device has not yet
     * confirmed; the UI can overlay it on the reported port states.
     */
    private val _deviceState: MutableStateFlow<DeviceState<IotDevice>> =
        MutableStateFlow(DeviceState(initialState, emptyMap()))
    val deviceState: StateFlow<DeviceState<IotDevice>> = _deviceState.asStateFlow()

    private var timerJob: Job? = null

    init {
        viewModelScope.launch {
            // `flatMapLatest` drops the old router's device stream whenever the router changes; a
            // null router gives an empty flow, so the last state stays as it was.
            routerManager.routerFlow.flatMapLatest {
                it?.observeGetIotDevice(macAddress)?.asFlow() ?: emptyFlow()
            }.catch {
                Timber.e(it)
            }.collect {
                updateDeviceState(it)
            }
        }
    }

    private fun updateDeviceState(iot: Optional<IotDevice>) {
        val device = iot.orElseGet { null }

        val previous = _deviceState.value

        if (device == null) {
            _deviceState.value = DeviceState(null)
            return
        }

        // With nothing pending, or with the device offline, the pending map is discarded and only
        // the reported device is kept.
        if (previous.states.isNullOrEmpty() || !device.isOnline) {
            _deviceState.value = DeviceState(device)
            return
        }

        // Keep only the requested port states the device hasn't reported yet
        val states: Map<Int, Boolean> = mutableMapOf<Int, Boolean>().apply {
            if (device is IotPowerAdapter) {
                device.portInfoList.forEach {
                    val state = previous.states[it.portId]
                    if (state != null && state != it.enabled) {
                        put(it.portId, state)
                    }
                }
            } else if (device is IotPowerElement) {
                device.usbPortInfoList.forEach {
                    val state = previous.states[it.port]
                    if (state != null && state != it.enabled) {
                        put(it.port, state)
                    }
                }
                device.acPortInfoList.forEach {
                    val state = previous.states[it.port]
                    if (state != null && state != it.enabled) {
                        put(it.port, state)
                    }
                }
            }
        }

        _deviceState.value = DeviceState(device, states)
    }

    val fwUpdateStatus: Flow<Boolean> = routerManager.routerFlow.flatMapLatest {
        // `repeatWhen` resubscribes 30 seconds after each completion, so the status is fetched
        // again every 30 seconds for as long as the flow is collected.
        it?.let { router -> RxJavaInterop.toV3Observable(router.observeGetFwUpdateStatus()) }
            ?.repeatWhen { repeat -> repeat.flatMap { Observable.timer(30, TimeUnit.SECONDS) } }
            ?.map { status -> status.isUpdateAvailable(macAddress) }
            ?.asFlow()
            ?: emptyFlow()
    }

    fun setSelectedPort(selectedPort: Int) {
        _selectedPortNumberLiveData.value = selectedPort
    }

    fun setFriendlyName(name: String) {
        // Runs only when a router is present, otherwise the call does nothing; success and error
        // are both ignored.
        routerManager.routerFlow.value?.let { api ->
            api.observeSetIotFriendlyName(macAddress, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                })
        }
    }

    fun setPortState(enabled: Boolean, vararg portIds: Int) {
        val previousState = _deviceState.value
        // Ports that already have a pending value are skipped. For example, with {2: true}
        // pending, setPortState(false, 2, 3) sends only port 3; if every port is pending, nothing
        // is sent.
        portIds.filter { !previousState.states.containsKey(it) }
            .run { toTypedArray() }
            .let {
                if (it.isEmpty()) {
                    return
                }

                // Existing pending entries are copied first and the new ports are added after
                // them, so the map holds both before the request goes out.
                _deviceState.value = previousState.copy(
                    states = mutableMapOf<Int, Boolean>(
                        *previousState.states.toList().toTypedArray(),
                        *it.map { portId -> Pair(portId, enabled) }.toTypedArray()
                    )
                )

                routerManager.routerFlow.value?.let { api ->
                    api.observeSetIotPortsState(macAddress, it, enabled)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Only a successful request arms the timer, so the device has a few
                            // seconds to report the change.
                            startPortStateTimer()
                        }, { _ ->
                            _deviceState.value = previousState.copy(
                                states = previousState.states.toList()
                                    .filterNot { state -> it.contains(state.first) }.toMap()
                            )
                        })
                }
            }
    }

    // Drops pending port states after a delay if the device never confirmed them
    private fun startPortStateTimer() {
        // Cancelling the earlier job means each successful request restarts the full 5-second
        // window.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            delay(5 * 1000L)
            if (!isActive) return@launch
            // All pending entries are cleared at once, including those from other requests still
            // within their window.
            _deviceState.value.let {
                if (it.states.isNotEmpty()) {
                    _deviceState.value = it.copy(states = emptyMap())
                }
            }
        }
    }

    fun factoryResetDevice(onFailure: () -> Unit) {
        routerManager.routerFlow.value?.let { api ->
            api.factoryResetByMac(macAddress).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {
                    // Only the error path is reported to the caller; a successful reset changes no
                    // state here.
                    onFailure()
                })
        }
    }

    fun hideDevice(onFailure: () -> Unit) {
        routerManager.routerFlow.value?.let { api ->
            RxJavaInterop.toV3Observable(api.observeIgnoreNode(macAddress)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Tells the collecting UI that the device was hidden.
                    _adpHideFlow.tryEmit(true)
                }, {
                    onFailure()
                })
        }
    }

    /**
     * Dagger injects `routerManager`; the MAC address and initial device are supplied at runtime
     * through this factory.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            macAddress: String,
            initialState: IotDevice?
        ): IotDashboardViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            macAddress: String,
            initialState: IotDevice?
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // The cast is unchecked: an `IotDashboardViewModel` is returned whatever
                // `modelClass` asks for.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    assistedFactory.create(macAddress, initialState) as T
            }
    }
}
