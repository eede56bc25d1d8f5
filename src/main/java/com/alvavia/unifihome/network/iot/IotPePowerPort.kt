/*
 * Exposes a power port's number and whether it is enabled.
 */
package com.alvavia.unifihome.network.iot

interface IotPePowerPort {

    val port: Int

    val enabled: Boolean
}
