/*
 * Turns one router fetch of a profile's rules into a Flow for emitAll, so a failed fetch emits an
 * empty list and a missing router emits nothing.
 */
package com.alvavia.unifihome.ui.groups.group.details

import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.await
import timber.log.Timber

private fun rulesFlowOf(
    router: Router,
    model: GroupDetailsFragmentViewModel
) = flow<List<ScheduledAccessControlRule>> {
    try {
        // Unlike the profile lookup, the id goes to the router as the raw string, with no numeric
        // parse.
        emit(
            router.observeProfileRules(model.profileId)
                .toV3()
                .await()
        )
    } catch (error: Throwable) {
        Timber.e(error)
        // Downstream cannot tell a failed fetch from a profile with no rules, since both arrive as
        // an empty list.
        emit(listOf())
    }
}

suspend fun FlowCollector<List<ScheduledAccessControlRule>>.emitRuleFlow(
    router: Router?,
    model: GroupDetailsFragmentViewModel
) {
    emitAll(router?.run { rulesFlowOf(this, model) } ?: emptyFlow())
}
