/*
 * Event holding an integer type code and two untyped optional arguments whose meaning depends on
 * the code.
 */
package com.alvavia.unifihome.event

class NavigationEvent(val type: Int, val arg1: Any? = null, val arg2: Any? = null)
{
    /**
     * The codes are not consecutive, so any new code must differ from every one listed here.
     */
    companion object
    {
        const val OPEN_DEVICE = 1
        const val OPEN_DEVICE_ROUTER = 10
        const val OPEN_DEVICE_BY_UBNTDEVICE = 12
        const val OPEN_GUEST_NETWORK_CONFIGURATION = 2
        const val OPEN_DEVICE_EXTENDER = 30
        const val OPEN_OFFLINE_EXTENDER_BY_MAC = 31
        const val OPEN_OFFLINE_WEBRTC_DEVICE = 40
        const val OPEN_TAB_DIAGNOSE = 22
        const val OPEN_DEVICE_VPN_CLIENT = 80
        const val OPEN_DEVICE_VENDOR_PICK = 81

        const val OPEN_ADD_GROUP = 15
        const val OPEN_GROUP = 14
    }
}
