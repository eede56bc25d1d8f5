/*
 * Holds the draft of a new group while the user builds it, and then creates that group on the
 * current router. The setters and the rule editors each replace the whole State through copy, so
 * collectors of currentStateFlow see one complete snapshot per change. createGroup reads that
 * snapshot once, creates a profile, and then attaches devices before rules using the returned
 * profile id. Router calls are Rx streams that are converted with toV3 and awaited on
 * Dispatchers.IO.
 */
package com.alvavia.unifihome.ui.groups.add

import androidx.lifecycle.ViewModel
import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.json.ScheduledAccessControlDevice
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import rx.Observable
import javax.inject.Inject

class AddGroupFragmentViewModel @Inject constructor(
        private val routerManager: RouterManager
) : ViewModel() {

    private val _currentStepFlow = MutableStateFlow(State())
    val currentStateFlow: StateFlow<State> = _currentStepFlow.asStateFlow()

    fun setTag(tag: Int) {
        _currentStepFlow.tryEmit(_currentStepFlow.value.copy(tag = tag))
    }

    fun setName(name: String) {
        _currentStepFlow.tryEmit(_currentStepFlow.value.copy(name = name))
    }

    fun setDevices(devices: Map<String, String>) {
        _currentStepFlow.tryEmit(_currentStepFlow.value.copy(devices = devices))
    }

    fun setRules(rules: List<ScheduledAccessControlRule>) {
        _currentStepFlow.tryEmit(_currentStepFlow.value.copy(rules = rules))
    }

    fun addRule(rule: ScheduledAccessControlRule) {
        val currentState = _currentStepFlow.value
        _currentStepFlow.tryEmit(
                currentState.copy(
                        rules = currentState.rules + rule
                )
        )
    }

    fun deleteRule(rule: ScheduledAccessControlRule) {
        val currentState = _currentStepFlow.value
        _currentStepFlow.tryEmit(
                currentState.copy(
                        rules = currentState.rules.toMutableList().apply {
                            // Removes every rule that shares the id, not only the first one; an
                            // unknown id leaves the list unchanged.
                            removeIf { it.id == rule.id }
                        }.toList()
                )
        )
    }

    fun modifyRule(rule: ScheduledAccessControlRule) {
        val currentState = _currentStepFlow.value
        val currentRules = currentState.rules.toMutableList()
        // Replaces the rule in place so it keeps its position, e.g. modifying the second of three
        // rules leaves it second; an unknown id emits the same rules again unchanged.
        val oldRuleIndex = currentRules.indexOfFirst { it.id == rule.id }
        if (oldRuleIndex != -1) {
            currentRules.removeAt(oldRuleIndex)
            currentRules.add(oldRuleIndex, rule)
        }
        _currentStepFlow.tryEmit(currentState.copy(rules = currentRules))
    }

    suspend fun createGroup(): Boolean {
        // Returns false without calling the router when no router is selected or no name has been
        // set; errors from the awaited router calls are not caught here and reach the caller.
        val router = routerManager.routerFlow.value ?: return false
        val state = _currentStepFlow.value
        val profileName = state.name ?: return false
        return withContext(Dispatchers.IO) {

            val optionalProfileId = router.observeAddProfile(profileName, state.tag).toV3()
                    .await()
            // An empty Optional means no profile id came back, so no devices or rules are sent.
            if (!optionalProfileId.isPresent) {
                return@withContext false
            }
            val profileId = optionalProfileId.get()

            // Devices are attached before rules, and each step is skipped when its collection is
            // empty.
            if (state.devices.isNotEmpty()) {
                addDevices(router, profileId, state.devices)
            }
            if (state.rules.isNotEmpty()) {
                addRules(router, profileId, state.rules)
            }
            return@withContext true
        }
    }

    private suspend fun addRules(router: Router, profileId: String, rules: List<ScheduledAccessControlRule>) {
        // Each rule gets a fresh id derived from profileId, which replaces the draft id that
        // deleteRule and modifyRule matched on.
        val rulesWithId = rules.map {
            it.copy(id = ScheduledAccessControlRule.generateId(profileId))
        }
        router.observeAddScheduledAccessControlRules(rulesWithId)
                .toV3()
                .await()
    }

    private suspend fun addDevices(router: Router, profileId: String, devices: Map<String, String>) {
        val addScheduledAccessControlDevices = router.observeScheduledAccessControlDevices(devices.map {
            ScheduledAccessControlDevice.from(it.key, it.value)
        })
        // These per-device calls are used only by the fallback below, where concat runs them one
        // after another; each failure becomes true, so one bad device does not stop the rest, and
        // last() keeps only the final result.
        val addScheduledAccessControlDeviceSeparately = devices.map {
            router.observeScheduledAccessControlDevice(
                    ScheduledAccessControlDevice.from(
                            it.key,
                            it.value
                    )
            )
                    .onErrorReturn { true }
                    .toObservable()
        }

        // If adding all devices at once fails, add them one by one instead
        val devicesTestObservable = addScheduledAccessControlDevices
                .onErrorResumeNext(
                        Observable.concat(addScheduledAccessControlDeviceSeparately)
                                .last()
                                .toSingle()
                )
                .flatMap {
                    // Runs after either path succeeds, ignoring the value it emitted, and links
                    // every key of devices to the new profile.
                    router.observeModifyProfileWithDevices(profileId, devices.keys.toList())
                }
        devicesTestObservable.toV3()
                .await()
    }
}
