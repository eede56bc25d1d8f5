package com.alvavia.unifihome.ui.groups.group.details

import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.json.ModifyScheduledAccessControlRule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.await
import timber.log.Timber

/**
 * Sends one enabled-flag change built from the pair's string and boolean, then emits exactly one
 * Unit once the request ends, whether it succeeded or failed.
 */
fun ruleStateFlow(
    model: GroupDetailsFragmentViewModel,
    pair: Pair<String, Boolean>
): Flow<Unit> {
    // The router is read when this function is called, not when the flow is collected; with no
    // router the flow is empty and nothing is emitted.
    return model.routerManager.routerFlow.value?.let { router ->
        flow {
            try {
                router.observeModifyScheduledAccessControlRule(
                    ModifyScheduledAccessControlRule.enabled(
                        pair.first,
                        pair.second
                    )
                )
                    .toV3().await()
            } catch (error: Throwable) {
                Timber.e(error)
            } finally {
                emit(Unit) // Regardless of success or error
            }
        }
    } ?: emptyFlow()
}
