/*
 * Turns the router manager's current router into a stream of device lists for the screen. When the
 * router changes, the pipeline for the previous router is cancelled. For a non-null router, an Rx
 * chain refetches the device list on each change notification and also polls it, and each result
 * becomes an ordered list of Device entries. Device wraps peers and IoT devices behind one MAC and
 * online flag, and its companion sort orders them by online state, then name, then MAC.
 */
package com.alvavia.unifihome.ui.amplifi_devices

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.data.router.model.AmplifiDevices
import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.iot.IotDevice
import com.alvavia.unifihome.network.pojo.PojoPeer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow
import rx.Observable

@SuppressLint("CheckResult")
class AmplifiDevicesFragmentViewModel @Inject constructor(
        val routerManager: RouterManager
) : ViewModel() {

    /**
     * stateIn starts with null, so collectors see null first after each router change, and see
     * only null while the router is null.
     */
    val devices: Flow<List<Device>?> = routerManager.routerFlow.transformLatest { router ->
        val flow = if (router != null) flow {
            try {
                Observable.merge(
                        // Workaround to trigger onNext on call's subscription
                        Observable.just(null),
                        router.observeAmplifiDevicesChanged()
                )
                        .flatMap {
                            // Each trigger starts a fetch, and repeatWhen resubscribes 30 seconds
                            // after every completion, so the list is also polled between change
                            // events.
                            router.observeAmplifiDevices().toObservable()
                                    .repeatWhen { completions -> completions.flatMap { Observable.timer(30L, TimeUnit.SECONDS) } }
                        }
                        .toV3()
                        .asFlow()
                        .collect {
                            emit(processResult(it))
                        }
            } catch (e: Exception) {
                // Errors end the stream without emitting anything further
            }
        } else emptyFlow()
        emitAll(flow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null))
    }

    /**
     * Entries come out as the router (online by default), then online extenders, offline extenders
     * and IoT devices. For example, a router, two online extenders, one offline extender and three
     * IoT devices give seven entries in that order.
     */
    private fun processResult(amplifiDevices: AmplifiDevices): List<Device> {
        // VERY IMPORTANT => Order of full list.
        val fullList: MutableList<Device> = mutableListOf()
        amplifiDevices.router?.let { fullList.add(Device.Peer(it)) }
        amplifiDevices.extenders.peersOnline.forEach {
            fullList.add(Device.Peer(it, true))
        }
        amplifiDevices.extenders.peersOffline.forEach {
            fullList.add(Device.Peer(it, false))
        }
        amplifiDevices.iotList.forEach {
            fullList.add(Device.Iot(it, it.isOnline))
        }

        return fullList
    }

    sealed class Device(val macAddress: String, val isOnline: Boolean) {

        class Peer(val peer: PojoPeer, isOnline: Boolean = true) : Device(peer.macAddress, isOnline)

        class Iot(val iot: IotDevice, isOnline: Boolean = true) : Device(iot.mac, isOnline)

        companion object {
            fun sort(context: Context, inputList: List<Device>): List<Device> {
                return inputList.sortedWith { it1, it2 ->
                    when {
                        // Operands are swapped, so names sort descending and case-insensitively:
                        // online "alpha" and "beta" put "beta" first. Equal names fall back to
                        // descending, case-sensitive MAC order.
                        it1.isOnline && it2.isOnline || !it1.isOnline && !it2.isOnline -> {
                            getFriendlyNameOf(context, it2).compareTo(getFriendlyNameOf(context, it1), true).takeIf {
                                it != 0
                            } ?: it2.macAddress.compareTo(it1.macAddress)
                        }
                        // This case is reached only when exactly one device is online, and the
                        // online one goes first.
                        it1.isOnline -> -1
                        else -> 1
                    }
                }
            }

            /**
             * IoT names need the context to resolve, while peers use their stored name.
             */
            private fun getFriendlyNameOf(context: Context, device: Device): String {
                return when (device) {
                    is Device.Peer -> device.peer.name
                    is Device.Iot -> device.iot.getFriendlyName(context)
                }
            }
        }
    }

}
