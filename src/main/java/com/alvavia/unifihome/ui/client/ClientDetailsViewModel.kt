/*
 * Shows and edits one network client, identified by a MAC address, on the current router. Router
 * changes and refresh signals feed a cold flow that re-queries the router's client details. That
 * flow is shared for the UI, and each action reads from it again. Every edit is sent as an Rx call
 * and then fires the refresh signal so the details are reloaded. Errors and a vanished client are
 * reported through a one-shot go-back event.
 */
package com.alvavia.unifihome.ui.client

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.UbntApplication
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.data.router.model.RouterDataStaticLeases
import com.alvavia.unifihome.network.json.AccessControlDevice
import com.alvavia.unifihome.network.pojo.PojoClientInfo
import com.alvavia.unifihome.network.pojo.PojoDhcpStaticLease
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import hu.akarnokd.rxjava3.interop.RxJavaInterop
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlin.Pair
import kotlin.Unit

/**
 * The MAC address comes from the assisted factory at creation time, and the router manager is
 * injected.
 */
class ClientDetailsViewModel @AssistedInject constructor(
    @Assisted private val macAddress: String,
    private val routerManager: RouterManager
) : ViewModel() {
    /**
     * Holds every Rx request this view model starts, so they can all be disposed together in
     * onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    @AssistedFactory
    interface Factory {
        fun create(macAddress: String): ClientDetailsViewModel
    }

    private val routerFlow = routerManager.routerFlow.filterNotNull()
    /**
     * Replays its last Unit and is seeded with one, so combine emits as soon as a router is
     * present. Each later tryEmit replaces the buffered value and forces a re-query.
     */
    private val refreshDataEvent = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(Unit) }

    /**
     * Built eagerly here, so routerFlow and refreshDataEvent must already be initialized above.
     * Lambdas that touch _goBackEvent only run when the flow is collected. The flow is cold, so
     * each collector starts its own router query.
     */
    private val _clientDetailsFlow = doClientDetailsFlow()
    /**
     * Hides null-client results and repeated equal values. Sharing stops when the UI has no
     * subscribers, and the last value is replayed to new subscribers.
     */
    @ExperimentalCoroutinesApi
    val clientDetailsState = _clientDetailsFlow
        .filter { it.clientInfo != null }
        .distinctUntilChanged()
        .shareIn(viewModelScope, started = SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * With no replay and one spare buffer slot, tryEmit never suspends. An event emitted while
     * nobody collects is lost.
     */
    private val _goBackEvent = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val goBackEvent = _goBackEvent.asSharedFlow()

    private val _openStaticLeaseEvent =
        MutableSharedFlow<Pair<RouterDataStaticLeases, PojoDhcpStaticLease>>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val openStaticLeaseEvent = _openStaticLeaseEvent.asSharedFlow()

    @ExperimentalCoroutinesApi
    private fun doClientDetailsFlow(): Flow<ClientDetails> {
        // A new router or a refresh signal re-runs the chain. transformLatest cancels the previous
        // observation before starting the next.
        return routerFlow
            .combine(refreshDataEvent) { r, _ -> r }
            .transformLatest { router ->
                emitAll(
                    RxJavaInterop.toV3Observable(router.observeClientDetails(macAddress))
                        .asFlow()
                )
            }
            .catch { _ ->
                // On timeout or any other error, go back
                _goBackEvent.tryEmit(Unit)
            }
            .onEach {
                // The result is still passed downstream. clientDetailsState drops it through its
                // null filter.
                if (it.clientInfo == null) {
                    // We lost the client
                    _goBackEvent.tryEmit(Unit)
                }
            }
    }

    @ExperimentalCoroutinesApi
    fun togglePause() {
        viewModelScope.launch {
            // Starts a fresh query and takes its first result. It returns null, and the action
            // stops, if the flow ends without emitting, for example after catch swallows an error.
            val clientDetails = _clientDetailsFlow.firstOrNull() ?: return@launch

            val isPause = clientDetails.isPaused
            // Reads the current router directly. If there is none, nothing is sent. The refresh
            // runs whether the call succeeds or fails, and both outcomes are otherwise ignored.
            routerManager.routerFlow.value?.let { r ->
                RxJavaInterop.toV3Observable(r.observeSetWanClientPause(macAddress, isPause.not()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { refreshDataEvent.tryEmit(Unit) }
                    .subscribe(
                        {},
                        {}
                    )
                    .addTo(compositeDisposable)
            }
        }
    }

    @ExperimentalCoroutinesApi
    fun setPriority(connectionPriority: ClientDetails.ConnectionPriority) {
        viewModelScope.launch {
            val clientDetails = _clientDetailsFlow.firstOrNull() ?: return@launch
            val clientInfo = clientDetails.clientInfo ?: return@launch

            val acDevice = getOrCreateAccessControlDevice(clientInfo)
            acDevice.apply {
                // Selects the value written to mDscp. NORMAL_PRIORITY writes 0, and the other two
                // priorities write their fixed values.
                mDscp = when (connectionPriority) {
                    ClientDetails.ConnectionPriority.NORMAL_PRIORITY -> 0x00
                    ClientDetails.ConnectionPriority.GAMING_PRIORITY -> 0x38
                    ClientDetails.ConnectionPriority.STREAMING_PRIORITY -> 0x28
                }
            }
            saveAccessControlDevice(acDevice)
        }
    }

    @ExperimentalCoroutinesApi
    fun setDeviceName(deviceName: String) {
        viewModelScope.launch {
            val clientDetails = _clientDetailsFlow.firstOrNull() ?: return@launch
            val clientInfo = clientDetails.clientInfo ?: return@launch

            val acDevice = getOrCreateAccessControlDevice(clientInfo).apply {
                mName = deviceName
            }
            saveAccessControlDevice(acDevice)
        }
    }

    @ExperimentalCoroutinesApi
    fun closeTeleportConnection() {
        // Uses the same read, modify and save path as setDeviceName, clearing both access fields.
        viewModelScope.launch {
            val clientDetails = _clientDetailsFlow.firstOrNull() ?: return@launch
            val clientInfo = clientDetails.clientInfo ?: return@launch

            val acDevice = getOrCreateAccessControlDevice(clientInfo).apply {
                mR2RAccessId = ""
                mR2RAccessIdType = ""
            }
            saveAccessControlDevice(acDevice)
        }
    }

    @ExperimentalCoroutinesApi
    fun openLeaseConfig() {
        viewModelScope.launch {
            // The router is checked first, so no details query starts when there is no router.
            val router = routerManager.routerFlow.value ?: return@launch
            val clientDetails = _clientDetailsFlow.firstOrNull() ?: return@launch
            val clientInfo = clientDetails.clientInfo ?: return@launch

            RxJavaInterop.toV3Observable(router.observeGetStaticLeases())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { r ->
                        val htmlName = clientInfo.mAccessControlDevice?.mName ?:
                            clientInfo.mDescription ?: clientInfo.mHostName
                        // The name prefers the access-control name, then the description, then the
                        // host name. The lease is built from this client's MAC and passed with the
                        // fetched lease data.
                        val targetLease = PojoDhcpStaticLease(htmlName, macAddress,
                            null, clientInfo.mDescription)
                        // Dropped if no screen is collecting openStaticLeaseEvent at that moment.
                        _openStaticLeaseEvent.tryEmit(Pair(r, targetLease))
                    },
                    {}
                )
                .addTo(compositeDisposable)
        }
    }

    /**
     * Reuses the client's existing access-control record when it has one. Otherwise it creates one
     * keyed to this MAC and named with the client's user-friendly name.
     */
    private fun getOrCreateAccessControlDevice(clientInfo: PojoClientInfo)
            : AccessControlDevice {
        return clientInfo.mAccessControlDevice ?:
        AccessControlDevice().apply {
            mMacAddress = macAddress
            mName = clientInfo.getUserFriendlyName(UbntApplication.getInstance())
        }
    }

    /**
     * Does nothing without a current router. A failure is swallowed, but doFinally still fires the
     * refresh, so the UI reloads whatever the router now reports.
     */
    private fun saveAccessControlDevice(acDevice: AccessControlDevice) {
        routerManager.routerFlow.value?.let { r ->
            RxJavaInterop.toV3Single(r.observeModifyAccessControlDevice(acDevice))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { refreshDataEvent.tryEmit(Unit) }
                .subscribe(
                    {},
                    {}
                )
                .addTo(compositeDisposable)
        }
    }

    override fun onCleared() {
        // Disposing cancels any edit or lease request still in flight, so no callback reaches a
        // cleared view model.
        compositeDisposable.dispose()

        super.onCleared()
    }

    companion object {
        /**
         * Creates a ViewModelProvider.Factory that builds this view model through the assisted factory.
         */
        fun provideFactory(
            assistedFactory: Factory,
            macAddress: String
        ): ViewModelProvider.Factory {
            // The modelClass argument is ignored. This factory always builds a
            // ClientDetailsViewModel for the given MAC, and the cast relies on callers requesting
            // that type.
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return assistedFactory.create(macAddress) as T
                }
            }
        }
    }
}
