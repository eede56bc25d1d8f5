/*
 * Builds a command body that sets the device's friendly name to the given string.
 */
package com.alvavia.unifihome.data.router.iot

internal class ChangeFriendlyNameCommand(macAddress: String, private val name: String) : IotCommand(macAddress) {

    override fun getCommandBody(): Map<String, Any> {
        return mapOf("friendly_name" to name)
    }
}
