/*
 * Callback receiving a DashboardMessageAction together with a device that may be null.
 */
package com.alvavia.unifihome.ui.messages

import com.alvavia.unifihome.network.UbntDevice

interface OnMessageActionListener {

    fun onMessageAction(action: DashboardMessageAction, device: UbntDevice?)
}
