/*
 * Handles each EvostreamState in two steps: it records the state, an access-revoked flag and any
 * error in the VPN service's state, then acts on it. Configuring opens the tunnel with the loaded
 * config and then closes the evostream connection; Error is logged and stops the service.
 */
package com.alvavia.unifihome.teleport.network.vpn

import com.alvavia.unifihome.teleport.network.evostream.EvostreamState
import com.alvavia.unifihome.util.logger.Logger

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class GetConfigCollector(
    private val service: VpnService
) : FlowCollector<EvostreamState> {
    override suspend fun emit(state: EvostreamState) {
        service.setState {
            // True only for an Error reporting revoked access, so any other state clears the flag
            // and sets error to null.
            val accessRevoked = state is EvostreamState.Error && state.accessRevoked()
            val error = state as? EvostreamState.Error
            copy(evostreamState = state, accessRevoked = accessRevoked, error = error?.error)
        }

        when (state) {
            is EvostreamState.Configuring -> {
                val config = state.config
                Timber.d("Loaded config: $config")
                service.openTunnel(config)
                service.evostream.closeConnection()
            }
            is EvostreamState.Error -> {
                val e = state.error
                service.logError(e, "Failed to load config")
                Logger.logEvent("tp_connection_failed")
                Timber.d(e, "Failed to load config")
                service.stopAfterError(e)
            }
        }
    }
}
