/*
 * Turns a region code string into a fixed region lock value.
 */
package com.alvavia.unifihome.data.router.model

enum class RegionLock {
  US,
  WOLDWIDE,
  JP,
  UNKNOWN;

  companion object {

    /**
     * "YY" maps to WOLDWIDE, and null or any unlisted string gives UNKNOWN.
     */
    fun from(input: String?): RegionLock = when(input) {
      "US" -> US
      "YY" -> WOLDWIDE
      "JP" -> JP
      else -> UNKNOWN
    }
  }
}
