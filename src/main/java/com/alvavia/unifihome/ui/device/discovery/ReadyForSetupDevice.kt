/*
 * Turns a discovered device's connection flags into setup options, reading the constructor
 * booleans once into three properties that platform checks on the device narrow.
 */
package com.alvavia.unifihome.ui.device.discovery

import com.alvavia.unifihome.network.UbntDevice

class ReadyForSetupDevice(

    val device: UbntDevice,
    hasProtoConnection: Boolean,
    hasBleConnection: Boolean,
    hasIncompatibleSettingsForHdAdoption: Boolean

) {

    val adoptable = hasProtoConnection
    /**
     * True only with a proto connection, incompatible settings and an HD-family platform all at
     * once.
     */
    val adoptableWithSettingsAmendment = hasProtoConnection && hasIncompatibleSettingsForHdAdoption && device.platform().isHdFamily
    val canSetupIndependent = hasBleConnection && (device.platform().isAxRouter
            || device.platform().isHdRouter
            || device.platform().isInstantRouter
            )

}
