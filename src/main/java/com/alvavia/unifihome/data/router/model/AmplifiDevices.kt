/*
 * Bundles the nullable router peer, the online and offline extender lists and the IoT devices into
 * one value.
 */
package com.alvavia.unifihome.data.router.model

import com.alvavia.unifihome.network.iot.IotDevice
import com.alvavia.unifihome.network.pojo.PojoPeer

data class AmplifiDevices(
        val router: PojoPeer?,
        val extenders: ExtendersInfo,
        val iotList: List<IotDevice>
)
