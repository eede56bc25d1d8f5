/*
 * Holds one ICE server entry whose fields serialize under the Gson names username, credential and
 * urls, and converts to and from a WebRtcStun. Equality and hashing treat the urls array by
 * content.
 */
package com.alvavia.unifihome.teleport.network.teleport

import com.google.gson.annotations.SerializedName
import com.alvavia.evostream.WebRtcStun

data class IceServer
constructor(
    @SerializedName("username") private val username: String?,
    @SerializedName("credential") private val password: String?,
    @SerializedName("urls") private val urls: Array<String>) {

  constructor(stun: WebRtcStun) : this(
      stun.username, stun.password, stun.url
  )

  constructor(username: String, password: String, url: String) : this(
      username, password, arrayOf(url)
  )

  // Only the first url survives the conversion, an empty urls array makes first() throw
  // NoSuchElementException, and null credentials become empty strings.
  fun toStun() = WebRtcStun(
      urls.first(), username ?: "", password ?: ""
  )

  // The urls array is compared by content, not by reference.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as IceServer

    if (username != other.username) return false
    if (password != other.password) return false
    if (!urls.contentEquals(other.urls)) return false

    return true
  }

  override fun hashCode(): Int {
    // Null fields contribute 0, matching the null-tolerant comparisons in equals.
    var result = username?.hashCode() ?: 0
    result = 31 * result + (password?.hashCode() ?: 0)
    result = 31 * result + urls.contentHashCode()
    return result
  }
}
