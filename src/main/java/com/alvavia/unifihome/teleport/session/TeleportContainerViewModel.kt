/*
 * Picks which Teleport screen to show, connect or dashboard, from the session's client id. At
 * creation it shows the dashboard if an id is already present, then keeps watching the id and
 * shows connect whenever it becomes null or empty.
 */
package com.alvavia.unifihome.teleport.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TeleportContainerViewModel @Inject constructor(
    sessionManager: TeleportSession
) : ViewModel() {

    /**
     * Replay of one with DROP_OLDEST lets tryEmit always succeed, and a late collector still gets
     * the latest screen.
     */
    private val _visibleScreen = MutableSharedFlow<TeleportScreen>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val visibleScreen: SharedFlow<TeleportScreen> = _visibleScreen.asSharedFlow()

    enum class TeleportScreen {
        CONNECT,
        DASHBOARD
    }

    init {
        // If the Teleport client Id has already been set, the user must be logged into Teleport already,
        // so show the dashboard
        if (sessionManager.clientIdFlow.value.isNullOrEmpty().not()) {
            showDashboard()

        }

        viewModelScope.launch {
            // A StateFlow emits its current value first, so an empty id at startup shows CONNECT
            // at once; non-empty ids emit nothing here.
            sessionManager.clientIdFlow.collect { clientId ->
                if (clientId.isNullOrEmpty()) {
                    showConnect()
                }
            }
        }

    }

    internal fun showConnect() {
        _visibleScreen.tryEmit(TeleportScreen.CONNECT)
    }

    fun showDashboard() {
        _visibleScreen.tryEmit(TeleportScreen.DASHBOARD)
    }
}
