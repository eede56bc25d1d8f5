/*
 * Holds the UPnP and NAT-PMP enable flags together with a port number.
 */
package com.alvavia.unifihome.network.pojo

data class PojoUpnpConfig(
	val upnpEnabled: Boolean,
	val natPmpEnabled: Boolean,
	val port: Int
)
