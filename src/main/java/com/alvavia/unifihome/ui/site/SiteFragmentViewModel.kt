/*
 * Builds one device list for the site screen from two sources: site manager devices other than
 * WIFI type, and router devices seen over BLE in factory state while BLE is available.
 * setBleAvailable drives the BLE side; devicesFlow stays null until setBleAvailable has been
 * called at least once and the site manager has emitted.
 */
package com.alvavia.unifihome.ui.site

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.ble.UbntBleManager
import com.alvavia.unifihome.data.SiteManager
import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.UbntDevice
import com.alvavia.unifihome.util.PlatformHelper
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow

class SiteFragmentViewModel @Inject constructor(
    ubntBleManager: UbntBleManager,
    private val siteManager: SiteManager,
) : ViewModel() {

    /**
     * Replay 1 with DROP_OLDEST keeps only the latest value, so tryEmit in setBleAvailable never
     * fails.
     */
    private val bleAvailable = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val siteManagerFlow = siteManager.observe()
        .map { it?.filter { d -> d.type() != UbntDevice.Type.WIFI } ?: emptyList() }
        .toV3()
        .asFlow()
    /**
     * transformLatest cancels the running BLE observation whenever availability changes.
     */
    private val factoryStateFlow = bleAvailable.transformLatest { available ->
        val flow = if (available)
            ubntBleManager.observeFactoryStateBle()
            .map { list ->
                list?.filter { PlatformHelper.platformByBleDevice(it).isRouter }
                    ?.map { UbntDevice().with(it) } ?: emptyList()
            }
            .toV3()
            .asFlow()
            .onStart {
                // Gives combine a value before the first BLE result arrives.
                emit(emptyList<UbntDevice>())
            }
        else
            flowOf(emptyList())

        emitAll(flow)
    }

    /**
     * Site devices come first, then factory-state devices; WhileSubscribed stops both sources when
     * nothing collects.
     */
    val devicesFlow = combine(siteManagerFlow, factoryStateFlow, List<UbntDevice>::plus)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    fun setBleAvailable(isAvailable: Boolean) {
        bleAvailable.tryEmit(isAvailable)
    }

    fun flushSiteManager(forced: Boolean) {
        siteManager.flush(forced)
    }
}
