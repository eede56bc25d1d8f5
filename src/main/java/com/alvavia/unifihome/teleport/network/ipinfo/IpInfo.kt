/*
 * Holds an IP geolocation result parsed from JSON, whose serialized names differ from the property
 * names. fetch maps HttpGet's body through Gson; because every constructor parameter has a
 * default, fields absent from the JSON stay UNKNOWN.
 */
package com.alvavia.unifihome.teleport.network.ipinfo

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

data class IpInfo(
  @SerializedName("address")
  val ip: String = UNKNOWN,
  @SerializedName("country_name")
  val countryName: String = UNKNOWN,
  @SerializedName("country_code")
  val countryCode: String = UNKNOWN,
  @SerializedName("city")
  val city: String = UNKNOWN
) {
  fun locationName(): String {
    // Blank, null or placeholder parts are dropped, so a missing city gives just the country name.
    return sequenceOf<String?>(city, countryName)
      .filter { !it.isNullOrBlank() && it != UNKNOWN }
      .joinToString(", ")
  }

  /**
   * Only countryCode decides this, so a result with a known city but no country code still counts
   * as unknown.
   */
  val isUnknown: Boolean
    get() = countryCode == UNKNOWN

  /**
   * For example, city "Paris" and country "France" print as "IpInfo(Paris, France)".
   */
  override fun toString(): String {
    return this::class.java.simpleName + "(${locationName()})"
  }

  companion object {
    private const val MY_IP = "https://ipinfo.example/geo"
    const val UNKNOWN = "XX"

    fun fetch(): Flow<IpInfo> {
      return HttpGet.single(MY_IP)
        .map {
          // Malformed JSON throws from Gson inside the flow and reaches the collector.
          Gson().fromJson(it, IpInfo::class.java)
        }
    }
  }
}
