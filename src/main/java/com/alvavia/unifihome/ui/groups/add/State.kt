/*
 * Holds the editable state of a group being created, and its rules start with one newly created
 * rule rather than none.
 */
package com.alvavia.unifihome.ui.groups.add

import com.alvavia.unifihome.network.json.ScheduledAccessControlRule

data class State(
    val name: String? = null,
    val tag: Int? = null,
    val devices: Map<String, String> = emptyMap(),
    val rules: List<ScheduledAccessControlRule> = arrayListOf(ScheduledAccessControlRule.createNew())
)
