/*
 * Maps the port array under "enable" or "disable", so true with [1,2] gives {enable=[1,2]}.
 */
package com.alvavia.unifihome.data.router.iot

internal class PortsStateCommand(macAddress: String, private val portNumbers: Array<Int>, private val enabled: Boolean) : APortCommand(macAddress) {

    override fun addStates(): Map<String, Any> {
        return mapOf((if (enabled) "enable" else "disable") to portNumbers)
    }
}
