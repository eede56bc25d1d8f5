/*
 * Turns bandwidth, channel and mesh-connection picker callbacks into one-shot event streams for a
 * screen to observe. Each listener method launches a coroutine in viewModelScope that emits onto a
 * private MutableSharedFlow. That flow is exposed read-only, as a SharedFlow or, for connections,
 * an Observable. No flow replays, so an event fired while nothing collects is dropped.
 */
package com.alvavia.unifihome.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alvavia.unifihome.data.router.wifi.RadioBandwidth
import com.alvavia.unifihome.data.router.wifi.RadioChannel
import com.alvavia.unifihome.fragment.extender.MeshBandOrEthernet
import com.alvavia.unifihome.fragment.extender.MeshConnectionSelectionListener
import com.alvavia.unifihome.fragment.wifi.settings.advanced.bandwidth.BandwidthSelection
import com.alvavia.unifihome.fragment.wifi.settings.advanced.bandwidth.BandwidthSelectionListener
import com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter.ChannelSelection
import com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter.ChannelSelectionListener

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable

class ConfigureViewModel: ViewModel(),
    BandwidthSelectionListener,
    ChannelSelectionListener,
    MeshConnectionSelectionListener {

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value,
     * so each callback launches a coroutine instead of blocking.
     */
    private val _onBandwidthSelected = MutableSharedFlow<BandwidthSelection>()
    private val _onBandwidthInfoClicked = MutableSharedFlow<Unit>()
    private val _onChannelSelected = MutableSharedFlow<ChannelSelection>()
    private val _onChannelInfoClicked = MutableSharedFlow<Unit>()
    private val _onConnectionSelected = MutableSharedFlow<MeshBandOrEthernet>()

    val onBandwidthSelected: SharedFlow<BandwidthSelection> = _onBandwidthSelected.asSharedFlow()
    val onBandwidthInfoClicked: SharedFlow<Unit> = _onBandwidthInfoClicked.asSharedFlow()
    val onChannelSelected: SharedFlow<ChannelSelection> = _onChannelSelected.asSharedFlow()
    val onChannelInfoClicked: SharedFlow<Unit> = _onChannelInfoClicked.asSharedFlow()
    /**
     * Each RxJava 3 subscription starts its own collection of the shared flow, so every subscriber
     * gets each later connection choice.
     */
    val onConnectionSelected = _onConnectionSelected.asObservable()

    /**
     * Band key and bandwidth travel together in one BandwidthSelection so a collector gets both in
     * a single event.
     */
    override fun onBandwidthSelected(bandKey: String, bandwidth: RadioBandwidth) {
        viewModelScope.launch {
            _onBandwidthSelected.emit(BandwidthSelection(bandKey, bandwidth))
        }
    }

    override fun onBandwidthInfoClicked() {
        viewModelScope.launch { _onBandwidthInfoClicked.emit(Unit) }
    }

    override fun onChannelSelected(bandKey: String, channel: RadioChannel) {
        viewModelScope.launch {
            _onChannelSelected.emit(ChannelSelection(bandKey, channel))
        }
    }

    override fun onChannelInfoClicked() {
        viewModelScope.launch { _onChannelInfoClicked.emit(Unit) }
    }

    /**
     * A launch still waiting on a slow collector is cancelled when the ViewModel is cleared.
     */
    override fun onConnectionSelected(meshConnection: MeshBandOrEthernet) {
        viewModelScope.launch { _onConnectionSelected.emit(meshConnection) }
    }
}
