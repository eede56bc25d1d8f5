/*
 * Holds the editable state of one scheduled access control rule for a screen and sends the result
 * to the current router. Each edit method builds a copy of the current State and pushes it into a
 * state flow that the UI observes. The send and delete methods run on the IO dispatcher against
 * whatever router the manager holds at call time, and they report success as a Boolean. A
 * modification is sent as a diff against the rule the view model was created with, so that rule
 * stays fixed for the view model's lifetime. Instances come from an assisted factory, which
 * provideFactory wraps for ViewModelProvider.
 */
package com.alvavia.unifihome.ui.groups.rule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.json.ModifyScheduledAccessControlRule
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx3.await

class RuleFragmentViewModel @AssistedInject constructor(
    private val routerManager: RouterManager,
    @Assisted private val initialRule : ScheduledAccessControlRule
) : ViewModel()
{
    /**
     * Seeded from the rule the view model was created with; every edit replaces the whole value
     * rather than mutating it.
     */
    private val _currentStateFlow = MutableStateFlow(State.from(initialRule))
    val currentStateFlow: StateFlow<State> = _currentStateFlow.asStateFlow()

    fun addActiveDay(dayIndex: Int)
    {
        // Going through a set means adding a day that is already active changes nothing, while a
        // new day is appended last.
        _currentStateFlow.tryEmit(
            _currentStateFlow.value.let { state ->
                state.copy(
                    weekDays = state.weekDays.toMutableSet().also { it += dayIndex }.toList()
                )
            }
        )
    }

    fun removeActiveDay(dayIndex: Int)
    {
        // Removing a day that is not active leaves the days as they were.
        _currentStateFlow.tryEmit(
            _currentStateFlow.value.let { state ->
                state.copy(
                    weekDays = state.weekDays.toMutableSet().also { it -= dayIndex }.toList()
                )
            }
        )
    }

    fun setRuleStartTime(hours: Int, minutes: Int)
    {
        // Zero-pads both parts, so 7 and 5 become "07:05"; the values are not range-checked here.
        _currentStateFlow.tryEmit(
            _currentStateFlow.value.copy(
                startTime = "%02d:%02d".format(hours, minutes)
            )
        )
    }

    fun setRuleEndTime(hours: Int, minutes: Int)
    {
        _currentStateFlow.tryEmit(
            _currentStateFlow.value.copy(
                endTime = "%02d:%02d".format(hours, minutes)
            )
        )
    }

    suspend fun sendRuleToRouter(rule: ScheduledAccessControlRule, newRule: Boolean): Boolean
    {
        // With no router at call time nothing is sent and the result is false.
        val router : Router = routerManager.routerFlow.value ?: return false
        return withContext(Dispatchers.IO) {
            try {
                router.run {
                    if (newRule) {
                        observeAddScheduledAccessControlRules(listOf(rule))
                    } else {
                        // The diff is taken against the rule at creation, not the last rule sent,
                        // so repeated saves each carry every change made since the screen opened.
                        val modifyRules = ModifyScheduledAccessControlRule.diff(
                            old = initialRule,
                            new = rule
                        )
                        observeModifyScheduledAccessControlRule(modifyRules)
                    }
                }.toV3().await()
                true
            } catch (error: Exception) {
                false
            }
        }
    }

    suspend fun deleteRule(rule: ScheduledAccessControlRule): Boolean
    {
        val router = routerManager.routerFlow.value ?: return false
        return withContext(Dispatchers.IO) {
            try {
                // Deletes by id alone; the result is converted before awaiting so it can be
                // suspended on like the other calls.
                router.observeDeleteProfileRule(
                    rule.id
                ).toSingle()
                    .toV3()
                    .await()
                true
            } catch (error: Exception) {
                false
            }
        }
    }

    @AssistedFactory
    interface Factory
    {
        fun create(initialRule: ScheduledAccessControlRule): RuleFragmentViewModel
    }

    companion object
    {
        fun provideFactory(
            assistedFactory: Factory,
            initialRule: ScheduledAccessControlRule
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast holds only because this factory returns a RuleFragmentViewModel whatever
            // class is requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(initialRule) as T
        }
    }
}
