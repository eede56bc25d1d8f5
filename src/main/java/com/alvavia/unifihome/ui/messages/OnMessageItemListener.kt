/*
 * Receives row taps and dismiss taps from DashboardMessageAdapter rows.
 */
package com.alvavia.unifihome.ui.messages

interface OnMessageItemListener {
    fun onClick(message: DashboardMessage)
    fun onDismiss(message: DashboardMessage)
}
