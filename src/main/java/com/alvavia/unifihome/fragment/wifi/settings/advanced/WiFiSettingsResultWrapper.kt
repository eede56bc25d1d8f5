/*
 * Wraps each loaded AdvancedWiFiSettings in a successful Result, giving it the same type as the
 * error Result from WiFiSettingsErrorToResult.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings
import com.alvavia.unifihome.util.Result

object WiFiSettingsResultWrapper : Function1<AdvancedWiFiSettings, Result<AdvancedWiFiSettings>> {
  override fun invoke(value: AdvancedWiFiSettings): Result<AdvancedWiFiSettings> = Result.of(value)
}
