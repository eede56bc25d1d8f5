/*
 * Callback for the DFS toggle; a false result makes the view holder revert the switch.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

interface DFSSettingListener {

    fun onAllowDFSChanged(allow: Boolean): Boolean
}
