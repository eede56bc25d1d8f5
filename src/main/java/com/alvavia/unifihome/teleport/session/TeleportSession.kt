/*
 * Holds the Teleport client id in one app-wide state flow, starting from the saved preference.
 * Exchanging a pin publishes the id it returns; clearing drops Teleport's cache and publishes
 * null, which the container view model treats as a reason to show connect.
 */
package com.alvavia.unifihome.teleport.session

import com.alvavia.unifihome.teleport.network.teleport.Teleport
import com.alvavia.unifihome.teleport.preferences.Preferences
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class TeleportSession @Inject constructor(private val teleport: Teleport) {

    private val _clientIdStateFlow: MutableStateFlow<String?> = MutableStateFlow(Preferences.teleportClientId)
    val clientIdFlow: StateFlow<String?> = _clientIdStateFlow.asStateFlow()

    suspend fun getTeleportClientId(pin: String) : String {
        // If getClientId throws, the id is not published and the old value stays.
        return teleport.getClientId(pin).also {
            _clientIdStateFlow.value = it
        }
    }

    fun clearTeleportSession() {
        teleport.clearCached()
        _clientIdStateFlow.value = null
    }

}
