/*
 * Builds a factory_reset body whose value is a bare Any instance.
 */
package com.alvavia.unifihome.data.router.iot

internal class FactoryResetCommand(macAddress: String) : IotCommand(macAddress) {

    override fun getCommandBody(): Map<String, Any> {
        return mapOf("factory_reset" to Any())
    }
}
