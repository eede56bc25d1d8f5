package com.alvavia.unifihome.event

import com.alvavia.unifihome.network.json.AccessControlDevice

/**
 * Wraps one access control device, and equality follows that device's own equals.
 */
data class SetDeviceQosEvent(val device: AccessControlDevice)
