/*
 * Helpers that find the radio setting for a frequency band and test for the automatic-channel
 * value.
 */
package com.alvavia.unifihome.data.router.wifi

import kotlin.jvm.JvmStatic

object WiFiSettings {
  /**
   * first throws NoSuchElementException when no setting matches; with duplicates the earliest
   * wins.
   */
  @JvmStatic
  fun List<AdvancedWiFiSettings.RadioSetting>.requireFrequencySetting(frequency: AdvancedWiFiSettings.RadioSetting.Frequency): AdvancedWiFiSettings.RadioSetting = first { it.frequency == frequency }

  // -1 stands for automatic channel selection
  @JvmStatic
  fun isAutoChannel(channel: Int): Boolean = channel == -1
}
