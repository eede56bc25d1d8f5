/*
 * Models a command sent to a device identified by its MAC address. Subclasses supply the body, and
 * asJson nests that body under the address. Callers get the internal concrete command types only
 * through the companion factories.
 */
package com.alvavia.unifihome.data.router.iot

abstract class IotCommand(private val macAddress: String) {


    /**
     * Rebuilt on each access, so reboot("aa") gives {aa={reboot=<Any>}}.
     */
    val asJson: Map<String, Any>
        get() = mapOf(macAddress to getCommandBody())


    protected abstract fun getCommandBody(): Map<String, Any>


    companion object {

        fun setFriendlyName(macAddress: String, friendlyName: String): IotCommand {
            return ChangeFriendlyNameCommand(macAddress, friendlyName)
        }

        fun enablePortsState(macAddress: String, portNumbers: Array<Int>, enabled: Boolean): IotCommand {
            return PortsStateCommand(macAddress, portNumbers, enabled)
        }

        fun reboot(macAddress: String): IotCommand {
            return RebootCommand(macAddress)
        }

        fun factoryReset(macAddress: String): IotCommand {
            return FactoryResetCommand(macAddress)
        }
    }
}
