/*
 * Converts option enums into the radio setting's frequency and radio type enums.
 */
package com.alvavia.unifihome.data.router.wifi

import com.alvavia.unifihome.network.msgpack.option.WifiBand
import com.alvavia.unifihome.network.msgpack.option.WifiMode

/**
 * Only GHz2_4 maps to GHZ2_4; every other band value falls through to GHZ5.
 */
fun bandToFrequency(band: WifiBand): AdvancedWiFiSettings.RadioSetting.Frequency = if (band == WifiBand.GHz2_4) AdvancedWiFiSettings.RadioSetting.Frequency.GHZ2_4 else AdvancedWiFiSettings.RadioSetting.Frequency.GHZ5

/**
 * Only AX gives WIFI6; any other mode is treated as WIFI5.
 */
fun modeToType(mode: WifiMode): AdvancedWiFiSettings.RadioSetting.RadioType = if (mode == WifiMode.AX) AdvancedWiFiSettings.RadioSetting.RadioType.WIFI6 else AdvancedWiFiSettings.RadioSetting.RadioType.WIFI5
