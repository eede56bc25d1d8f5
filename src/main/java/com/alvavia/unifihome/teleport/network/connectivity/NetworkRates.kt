/*
 * Turns two samples of cumulative received and transmitted byte counters into rates, formatted to
 * one decimal in a shared unit. fromTrafficStatRates takes the difference between the samples over
 * the window, then builds a NetworkRates, whose properties pick the unit from the larger rate and
 * scale both rates by it.
 */
package com.alvavia.unifihome.teleport.network.connectivity

import kotlin.math.log
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 *
 * @param receiveRateBits All rates and units are calculated relative to each other, it's sort of dangerous.
 */
data class NetworkRates(
    val receiveRateBits: Long,
    val transmitRateBits: Long
) {

  /**
   * Both rates use the unit of the larger one, so the two strings compare directly; 3,000,000
   * gives a log base 1024 of about 2.15, which rounds to 2, meaning Mbps.
   */
  private val mutualUnit: UNIT = getUnitForRate(maxOf(receiveRateBits, transmitRateBits))

  val formattedReceiveRate: String = getRateForUnit(receiveRateBits, mutualUnit)

  val formattedTransmitRate: String = getRateForUnit(transmitRateBits, mutualUnit)

  val formattedMutualUnit: String = mutualUnit.name

  private fun getUnitForRate(rate: Long): UNIT {
    // A rate below 1 is treated as 1, and a power below MIN_UNIT_POWER is raised to it, so bps and
    // Kbps are never picked.
    return getUnitForRatePower(maxOf(MIN_UNIT_POWER, log(maxOf(rate, 1L).toDouble(), 1024.0).roundToInt()))
  }

  private fun getUnitForRatePower(powerOf1024: Int): UNIT {
    // Powers beyond Gbps fall back to Gbps.
    return UNIT.values().getOrNull(powerOf1024) ?: UNIT.values().last()
  }

  private fun getRateForUnit(rateBits: Long, unit: UNIT): String {
    // For example, 3,000,000 in Mbps is 3,000,000 / 1024^2, about 2.9.
    return String.format("%.1f", rateBits / 1024.0.pow(unit.ordinal))
  }

  override fun toString(): String {
    return "Download: $formattedReceiveRate $formattedMutualUnit, Upload: $formattedTransmitRate $formattedMutualUnit"
  }

  private enum class UNIT {
    bps,
    Kbps,
    Mbps,
    Gbps
  }

  companion object {

    private const val MIN_UNIT_POWER = 2

    fun fromTrafficStatRates(lastAndCurrent: List<Pair<Long, Long>>, windowMillis: Long): NetworkRates {
      // The first pair is the earlier (rx, tx) byte sample and the last pair is the later one.
      require(lastAndCurrent.size == 2) { "List should have 2 pairs." }

      val windowSeconds = windowMillis.toFloat() / 1000
      val firstRates = lastAndCurrent.first()
      val lastRates = lastAndCurrent.last()
      val lastRxBytes = firstRates.first
      val lastTxBytes = firstRates.second

      val currentRxBytes = lastRates.first
      val currentTxBytes = lastRates.second
      val rxBytesDiff = currentRxBytes - lastRxBytes
      val txBytesDiff = currentTxBytes - lastTxBytes

      val rxKbs = toBits(rxBytesDiff, windowSeconds)
      val txKbs = toBits(txBytesDiff, windowSeconds)
      return NetworkRates(rxKbs, txKbs)
    }

    // Byte delta over the window to bits per second, halved
    private fun toBits(bytes: Long, windowSeconds: Float) = (bytes * 8 / 2 / windowSeconds).roundToLong()
  }
}
