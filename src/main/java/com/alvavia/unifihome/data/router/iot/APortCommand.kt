/*
 * Wraps the port states returned by subclasses under a single "port" key of the body.
 */
package com.alvavia.unifihome.data.router.iot

internal abstract class APortCommand(macAddress: String) : IotCommand(macAddress) {

    override fun getCommandBody(): Map<String, Any> {
        return mapOf("port" to addStates())
    }

    protected abstract fun addStates(): Map<String, Any>
}
