/*
 * Declares one callback that opens settings for a port number.
 */
package com.alvavia.unifihome.ui.iot

interface IotDashboardContainer {
    fun openPortSettings(portNumber: Int)
}
