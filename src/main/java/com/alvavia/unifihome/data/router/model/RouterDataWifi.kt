/*
 * Holds one snapshot of a router's Wi-Fi settings for the user, guest, IoT and device-specific
 * networks, plus per-radio lists and region data. Every field is nullable and defaults to null, so
 * a partial set can be built. Two computed flags turn nullable values into plain booleans.
 */
package com.alvavia.unifihome.data.router.model

import com.alvavia.unifihome.network.msgpack.WifiCountries
import com.alvavia.unifihome.network.msgpack.option.WifiEncryption

/**
 * Data-class equality and hashing compare the BooleanArray fields by reference, so two instances
 * with equal array contents are not equal.
 */
data class RouterDataWifi(
	val userSsid: String? = null,
	val userPassword: String? = null,
	val userSecurity: WifiEncryption? = null,
	val userEnabled: Boolean? = null,
	val userHidden: Boolean? = null,
	val guestSsid: String? = null,
	val guestPassword: String? = null,
	val guestSecurity: WifiEncryption? = null,
	val guestEnabled: Boolean? = null,
	val guestHidden: Boolean? = null,
	val bandSteeringEnabled: Boolean? = null,
	val routerSteeringEnabled: Boolean? = null,
	val separateSsid: Boolean? = null,
	val country: String? = null,
	val ethernetBackbone: Boolean? = null,
	val relayModeEnabled: Boolean? = null,
	val wifiCountries: WifiCountries? = null,
	val deviceSpecificNetworkEnabled24GHz: Boolean? = null,
	val deviceSpecificNetworkEnabled5GHz: Boolean? = null,
	val deviceSpecificSSID: String? = null,
	val perRadioUserSsid: List<String>? = null,
	val perRadioUserNetworkEnabled: BooleanArray? = null,
	val perRadioDeviceSpecificSsid: List<String>? = null,
	val perRadioDeviceSpecificNetworkEnabled: BooleanArray? = null,
	val isAlienFamily: Boolean? = null,
	val iotNetworkEnabled: Boolean? = null,
	val iotNetworkHidden: Boolean? = null,
	val iotSsid: String? = null,
	val iotEncryption: WifiEncryption? = null
) {
	/**
	 * Both null and false give false, so only an explicit true enables it.
	 */
	val isExplicitDeviceSpecificNetworkEnabled24GHz: Boolean
		get() = deviceSpecificNetworkEnabled24GHz == true

	/**
	 * This is the 5 GHz counterpart: null, meaning unknown, reads the same as false.
	 */
	val isExplicitDeviceSpecificNetworkEnabled5GHz: Boolean
		get() = deviceSpecificNetworkEnabled5GHz == true
}
