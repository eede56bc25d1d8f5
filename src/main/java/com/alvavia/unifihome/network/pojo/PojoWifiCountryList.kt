/*
 * Holds a list of country name and country code pairs.
 */
package com.alvavia.unifihome.network.pojo

data class PojoWifiCountryList(val wifiCountryList: List<PojoWifiCountry>)
