/*
 * Turns one router profile lookup into a Flow that a collector splices in with emitAll, so a
 * failed lookup emits null and a missing router emits nothing.
 */
package com.alvavia.unifihome.ui.groups.group.details

import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.json.ScheduledAccessControlProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.await
import timber.log.Timber

private fun profileFlowOf(
    router: Router,
    model: GroupDetailsFragmentViewModel
) = flow<ScheduledAccessControlProfile?> {
    // The id is parsed with toInt inside the try, so a non-numeric profileId also ends as a logged
    // error and a null profile.
    try {
        emit(
            router.observeProfile(model.profileId.toInt())
                .toV3()
                .await()
        )
    } catch (error: Throwable) {
        Timber.e(error)
        emit(null)
    }
}

suspend fun FlowCollector<ScheduledAccessControlProfile?>.emitProfileFlow(
    router: Router?,
    model: GroupDetailsFragmentViewModel
) {
    emitAll(router?.run { profileFlowOf(this, model) } ?: emptyFlow())
}
