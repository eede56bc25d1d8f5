/*
 * Keeps a DashboardState current by collecting network and session flows in the view model's scope
 * and copying each emission into one field through setState. Each collector runs on its own, so
 * fields update independently and in no fixed order. networkRates gives rates only while the
 * tunnel reports a connected state.
 */
package com.alvavia.unifihome.teleport.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.teleport.common.traits.Stateful
import com.alvavia.unifihome.teleport.network.TeleportNetwork
import com.alvavia.unifihome.teleport.network.connectivity.NetworkRates
import com.alvavia.unifihome.teleport.network.vpn.TunnelInfo
import com.alvavia.unifihome.teleport.network.vpn.VpnService
import com.alvavia.unifihome.teleport.session.TeleportSession
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TeleportDashboardViewModel @Inject constructor(
    private val network: TeleportNetwork,
    private val session: TeleportSession
) : ViewModel(),
    Stateful<DashboardState> by Stateful.Impl(DashboardState()) {

    /**
     * These collectors are cancelled when the view model is cleared, since they run in
     * viewModelScope.
     */
    init {
        viewModelScope.launch {
            session.clientIdFlow.collect(::onTeleportClientId)
        }

        viewModelScope.launch {
            network.tunnelInfo.collect(::onTunnelInfo)
        }

        viewModelScope.launch {
            network.clientIpInfo.collect { clientLocation -> setState { copy(clientLocation = clientLocation) } }
        }

        viewModelScope.launch {
            network.routerPlatform.collect { setState { copy(routerPlatform = it) } }
        }

        viewModelScope.launch {
            network.routerName.collect { setState { copy(routerName = it) } }
        }
    }


    fun forgetConnection() {
        session.clearTeleportSession()
        VpnService.stop()
    }

    /**
     * The getter builds a new flow on each access; flatMapLatest cancels the rates stream when the
     * connected flag turns false and emits an empty Optional instead.
     */
    val networkRates: Flow<Optional<NetworkRates>>
        get() = isTunnelConnected().flatMapLatest { isConnected ->
            if (isConnected) network.networkRates.map { Optional.of(it) } else flowOf(Optional.empty())
        }

    private fun onTeleportClientId(clientId: String?) {
        setState { copy(clientId = clientId) }
    }

    private fun onTunnelInfo(info: TunnelInfo) {
        setState { copy(tunnelInfo = info) }
    }

    /**
     * distinctUntilChanged drops repeats, so true, true, false becomes true, false and the rates
     * stream is not restarted needlessly.
     */
    private fun isTunnelConnected(): Flow<Boolean> {
        return network.tunnelInfo
            .map { it.isConnectedWithCorrectState }
            .distinctUntilChanged()
    }
}
