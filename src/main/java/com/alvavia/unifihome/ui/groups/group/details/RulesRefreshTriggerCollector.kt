/*
 * Relays every received Unit into the model's rulesRefreshTrigger, so any Unit flow can be
 * collected straight into a rules refresh.
 */
package com.alvavia.unifihome.ui.groups.group.details

import kotlinx.coroutines.flow.FlowCollector

class RulesRefreshTriggerCollector(private val model: GroupDetailsFragmentViewModel) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.rulesRefreshTrigger.emit(Unit)
    }
}
