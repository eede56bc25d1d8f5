/*
 * Pairs a country name with its country code string.
 */
package com.alvavia.unifihome.network.pojo

data class PojoWifiCountry(
        val country: String,
        val countryCode: String
)
