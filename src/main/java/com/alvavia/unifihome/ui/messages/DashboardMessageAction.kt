/*
 * Names four actions a dashboard message can trigger, from diagnostics to firmware updates.
 */
package com.alvavia.unifihome.ui.messages

enum class DashboardMessageAction {
    OPEN_DIAGNOSTICS,
    ADOPT_NEW_DEVICE,
    UPDATE_FIRMWARE,
    OPEN_OFFLINE_MP
}
