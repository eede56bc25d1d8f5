/*
 * Row model pairing a display name and client data with a mutable selection flag.
 */
package com.alvavia.unifihome.ui.groups.group.devices.model

import com.alvavia.unifihome.network.pojo.PojoClientInfo2

data class GroupDevice(
    val friendlyName: String,
    val clientInfo: PojoClientInfo2,
    var isSelected: Boolean
)
