/*
 * Keeps a live map of the devices in one profile, keyed by string and read from the current
 * router, and lets the screen add or remove devices through that router. devicesFlow restarts its
 * router observation each time routerFlow emits or refreshTrigger fires, and keeps only the newest
 * observation. The add and remove methods send the full new MAC list to the router on the IO
 * dispatcher. They then fire refreshTrigger so devicesFlow reloads. A failed add is also reported
 * through addFailedEvent.
 */
package com.alvavia.unifihome.ui.groups.group.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.json.ScheduledAccessControlDevice
import com.alvavia.unifihome.network.pojo.PojoClientInfo2
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class GroupDevicesFragmentViewModel @AssistedInject constructor(
    private val routerManager: RouterManager,
    @Assisted private val profileId: String
) : ViewModel() {

    /**
     * Dagger builds this at runtime with profileId supplied by the caller, while routerManager
     * comes from the dependency graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(profileId: String): GroupDevicesFragmentViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            profileId: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and the cast is unchecked, so this factory only works when
                // the requested class is this view model.
                return assistedFactory.create(profileId) as T
            }
        }
    }

    // Trigger to force a refresh of the devices list
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)

    // MACs whose addition failed, so the fragment can take them out of its selection again
    private val _addFailedEvent = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1)
    val addFailedEvent = _addFailedEvent.asSharedFlow()

    /**
     * Holds null until the first map arrives. A null router leads to emptyFlow, which emits
     * nothing, so the last map stays in place. The refresh branch re-reads the current router so
     * the same router gets a fresh subscription. WhileSubscribed() with no timeout stops the
     * router observation as soon as the last collector leaves.
     */
    val devicesFlow: StateFlow<Map<String, PojoClientInfo2>?> =
        merge(
            routerManager.routerFlow,
            refreshTrigger.map { routerManager.routerFlow.value }
        )
            .flatMapLatest { router ->
                if (router == null) {
                    kotlinx.coroutines.flow.emptyFlow<Map<String, PojoClientInfo2>>()
                } else {
                    router.observeProfileAddDevices(profileId)
                        // Resubscribe 5 seconds after each completion
                        .repeatWhen { completed ->
                            completed.delay(5, TimeUnit.SECONDS)
                        }
                        .toV3()
                        .asFlow()
                        // Retry on errors up to 10 times, waiting one more second each attempt
                        .retryWhen { cause, attempt ->
                            if (attempt < 10) {
                                // attempt starts at 0, so the first retry waits 0 ms, then 1000
                                // ms, up to 9000 ms on the tenth retry; the eleventh failure
                                // reaches catch.
                                kotlinx.coroutines.delay(attempt * 1000)
                                true
                            } else {
                                false
                            }
                        }
                        .catch { throwable ->
                            throwable.printStackTrace()
                            // After this the inner flow ends, and nothing more arrives until
                            // routerFlow emits or refreshTrigger fires.
                            emit(emptyMap()) // Emit empty map on error
                        }
                }
            }
            .stateIn(
                viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null
            )

    /**
     * A plain snapshot of the router at call time; a later router change does not affect a call
     * already under way.
     */
    private val getCurrentRouter: Router?
        get() = routerManager.routerFlow.value

    /**
     * macAddress is put in front of the existing MACs; if it is already in
     * currentlyAddedMacAddresses it is sent twice.
     */
    fun addAccessControlDeviceToGroup(macAddress: String, name: String, currentlyAddedMacAddresses: List<String>) {
        // With no router the call does nothing, and neither event is emitted.
        val currentRouter = getCurrentRouter ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val single = currentRouter.observeScheduledAccessControlDevice(
                        ScheduledAccessControlDevice.from(macAddress, name)
                    ).onErrorReturn { true }
                    val result = single
                        .flatMap {
                            currentRouter.observeModifyProfileWithDevices(
                                profileId,
                                (listOf(macAddress) + currentlyAddedMacAddresses)
                            )
                        }
                        .toV3()
                        .await()
                    // Refresh on a true result; a false result leaves the list as it is, and a
                    // thrown error reports the MAC back and reloads the list from the router.
                    if (result) {
                        // Force refresh of devices list after successful addition
                        refreshTrigger.emit(Unit)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Both flows have no replay, so an event emitted while nothing is collecting
                    // is lost.
                    _addFailedEvent.emit(macAddress)
                    refreshTrigger.emit(Unit)
                }
            }
        }
    }

    /**
     * Removes every copy of macAddress; if it is absent, the unchanged list is still sent to the
     * router.
     */
    fun removeAccessControlDeviceFromGroup(macAddress: String, currentlyAddedMacAddresses: List<String>) {
        val currentRouter = getCurrentRouter ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val single = currentRouter.observeModifyProfileWithDevices(
                        profileId,
                            currentlyAddedMacAddresses - setOf(macAddress)
                        )
                    val result = single
                        .toV3()
                        .await()
                    // A false result triggers no reload, so the list keeps showing the device.
                    if (result) {
                        // Force refresh of devices list after successful removal
                        refreshTrigger.emit(Unit)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Unlike a failed add, a failed removal emits no failure event; it only
                    // reloads the list.
                    refreshTrigger.emit(Unit)
                }
            }
        }
    }
}
