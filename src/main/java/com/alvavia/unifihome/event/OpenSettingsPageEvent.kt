/*
 * Event naming a settings page by integer code, with an optional untyped object for that page.
 */
package com.alvavia.unifihome.event

data class OpenSettingsPageEvent @JvmOverloads constructor(val page: Int, val obj: Any? = null)
{
    /**
     * Page codes are not listed in numeric order (PAGE_NETWORK is 3), so check all of them before
     * adding a new one.
     */
    companion object
    {
        const val PAGE_GENERAL = 1
        const val PAGE_WIFI = 2
        const val PAGE_ABOUT = 4
        const val PAGE_WIFI_ADVANCED = 5
        const val PAGE_UPGRADE = 6
        const val PAGE_DHCP = 7
        const val PAGE_STATIC_LEASES = 8
        const val PAGE_STATIC_LEASE = 9
        const val PAGE_PORT_FORWARDINGS = 10
        const val PAGE_PORT_FORWARDING = 11
        const val PAGE_DIAGNOSE = 12
        const val PAGE_SETUP_EXTENDERS_LIST = 13
        const val PAGE_SUPPORT_INFO = 14
        const val PAGE_NETWORK = 3
    }
}
