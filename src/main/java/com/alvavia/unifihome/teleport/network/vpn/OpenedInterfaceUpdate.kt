/*
 * Returns a state copy that holds the opened interface resource, with the config's name as
 * connectionName; all other fields are kept.
 */
package com.alvavia.unifihome.teleport.network.vpn

import android.os.ParcelFileDescriptor

import com.alvavia.unifihome.teleport.common.Resource
import com.alvavia.unifihome.teleport.network.evostream.ConnectionConfig

class OpenedInterfaceUpdate(private val vpnInterface: Resource<ParcelFileDescriptor>,
                            private val connectionConfig: ConnectionConfig) : (VpnService.State) -> VpnService.State {
    override fun invoke(current: VpnService.State): VpnService.State {
        // Only the name is read from the config, so later changes to other config fields never
        // reach the state.
        return current.copy(
                vpnInterface = vpnInterface,
                connectionName = connectionConfig.name)
    }
}
