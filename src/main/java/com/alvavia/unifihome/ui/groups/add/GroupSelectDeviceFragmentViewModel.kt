/*
 * Exposes the devices that can be added to a profile as a StateFlow that follows the current
 * router. Each router change cancels the previous observation and starts a new one. Failed
 * observations are retried, then fall back to an empty map.
 */
package com.alvavia.unifihome.ui.groups.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.pojo.PojoClientInfo2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.asFlow
import javax.inject.Inject

class GroupSelectDeviceFragmentViewModel @Inject constructor(
    routerManager: RouterManager
) : ViewModel() {

    /**
     * Null means nothing has arrived yet, and an empty map means loading failed. A null router
     * emits nothing, so the last value stays. Upstream stops once no collectors remain.
     */
    val devicesFlow: StateFlow<Map<String, PojoClientInfo2>?> = routerManager.routerFlow
        .flatMapLatest { r ->
            r?.observeProfileAddDevices(null)?.toV3()?.asFlow()
                // Retry up to 10 times, waiting one second longer on each attempt
                ?.retryWhen { cause, attempt ->
                    if (attempt < 10) {
                        // The attempt count starts at 0, so the first retry has no delay and the
                        // tenth waits 9 seconds.
                        delay(attempt * 1000)
                        true
                    } else {
                        false
                    }
                }
                ?.catch {
                    it.printStackTrace()
                    emit(emptyMap())
                } ?: emptyFlow()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
}
