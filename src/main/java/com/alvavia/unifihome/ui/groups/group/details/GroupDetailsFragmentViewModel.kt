/*
 * Holds the state of one group's details screen and sends its edits to the router. profileFlow and
 * rules each read again on every router emission and on their own refresh trigger, dropping any
 * read still running, and hold null until the first read. Pause and name edits take the current
 * router, call it on the IO dispatcher, log failures and then fire the profile trigger. The
 * Fragment builds this model through Factory and provideFactory, which supply profileId.
 */
package com.alvavia.unifihome.ui.groups.group.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.json.ModifyScheduledAccessControlProfile
import com.alvavia.unifihome.network.json.ScheduledAccessControlProfile
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Details of one group (profile): its name, pause state and rules. The profile and the rules are
 * read again from the current router whenever it changes or a change made here asks for it.
 */
class GroupDetailsFragmentViewModel @AssistedInject constructor(
    val routerManager: RouterManager,
    @Assisted val profileId: String
) : ViewModel() {

    /**
     * Assisted, so profileId comes from the caller while routerManager comes from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(profileId: String): GroupDetailsFragmentViewModel
    }

    companion object {
        /**
         * Lets a Fragment pass the profile id through the assisted factory; the cast holds only
         * when this class is requested.
         */
        fun provideFactory(
            assistedFactory: Factory,
            profileId: String
        ): ViewModelProvider.Factory = GroupDetailsViewModelProviderFactory(assistedFactory, profileId)
    }

    // Triggers to read the profile or its rules again from the current router
    private val profileRefreshTrigger = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    /**
     * Public, unlike the profile trigger; extraBufferCapacity 1 lets tryEmit hand over a pending
     * refresh without suspending, and with no collector the emission is simply dropped.
     */
    val rulesRefreshTrigger = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)

    /**
     * flatMapLatest cancels an unfinished read, so a router change mid-read discards the old
     * router's result; WhileSubscribed stops the reads when nothing collects.
     */
    val profileFlow: StateFlow<ScheduledAccessControlProfile?> =
        merge(
            routerManager.routerFlow,
            profileRefreshTrigger.map { routerManager.routerFlow.value }
        )
            .flatMapLatest { router -> flow { emitProfileFlow(router, this@GroupDetailsFragmentViewModel) } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Same shape as profileFlow but fed by rulesRefreshTrigger, so refreshing rules does not
     * reload the profile.
     */
    val rules: StateFlow<List<ScheduledAccessControlRule>?> =
        merge(
            routerManager.routerFlow,
            rulesRefreshTrigger.map { routerManager.routerFlow.value }
        )
            .flatMapLatest { router -> flow { emitRuleFlow(router, this@GroupDetailsFragmentViewModel) } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Non-suspending, so callable from the UI; a refresh sent while nothing collects rules is
     * lost.
     */
    fun refreshRules() {
        rulesRefreshTrigger.tryEmit(Unit)
    }

    /**
     * Runs on IO in viewModelScope, so clearing the model cancels it; each item from ruleStateFlow
     * goes to RulesRefreshTriggerCollector.
     */
    fun setRuleEnabled(ruleId: String, enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            ruleStateFlow(this@GroupDetailsFragmentViewModel, ruleId to enabled)
                .collect(RulesRefreshTriggerCollector(this@GroupDetailsFragmentViewModel))
        }
    }

    /**
     * If the profile has not loaded, the check below never matches and the request goes out; with
     * paused already true, setProfilePaused(true) returns at once.
     */
    fun setProfilePaused(paused: Boolean) {
        // The switch is also set from each profile emission; an unchanged state sends nothing.
        if (profileFlow.value?.paused == paused) {
            return
        }
        // Taken before launching, so the request goes to the router current at call time; with no
        // router nothing happens.
        val router = routerManager.routerFlow.value ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    router.observePauseProfile(profileId, paused).toV3().await()
                } catch (error: Throwable) {
                    Timber.e(error)
                }
            }
            // Fired after the request finishes or fails, so profileFlow reads back the router's
            // real pause state.
            profileRefreshTrigger.emit(Unit)
        }
    }

    fun setName(name: String) {
        // Same guard as the pause switch: renaming a group called Kids to Kids sends nothing.
        if (profileFlow.value?.name == name) {
            return
        }
        val router = routerManager.routerFlow.value ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    router.observeModifyScheduledAccessControlProfile(
                        ModifyScheduledAccessControlProfile.name(profileId, name)
                    ).toV3().await()
                } catch (error: Throwable) {
                    Timber.e(error)
                }
            }
            // Reloads the profile whether the rename worked or not, so the shown name follows the
            // router.
            profileRefreshTrigger.emit(Unit)
        }
    }
}
