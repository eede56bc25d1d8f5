/*
 * Builds a body holding only a reboot key with a bare Any value.
 */
package com.alvavia.unifihome.data.router.iot

internal class RebootCommand(macAddress: String) : IotCommand(macAddress) {

    override fun getCommandBody(): Map<String, Any> {
        return mapOf("reboot" to Any())
    }
}
