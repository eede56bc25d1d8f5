/*
 * Joins loaded advanced Wi-Fi settings with the 5 GHz limitation flag into one fragment Settings
 * result, carrying an error's throwable forward instead.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings
import com.alvavia.unifihome.util.Result

object SettingsWithLimitationsCombiner : Function2<Result<AdvancedWiFiSettings>, Boolean, Result<ConfigureWiFiAdvancedSettingsFragment.Settings>> {

  /**
   * Any result that is not an Error is cast to Success. An Error with throwable t becomes an error
   * Result holding t, and the flag is dropped. A Success holding s, with the flag true, becomes
   * Settings(s, true).
   */
  override fun invoke(settings: Result<AdvancedWiFiSettings>, has5ghzLimitations: Boolean): Result<ConfigureWiFiAdvancedSettingsFragment.Settings> =
      if (settings is Result.Error) Result.error(settings.throwable)
      else Result.of(ConfigureWiFiAdvancedSettingsFragment.Settings(
          (settings as Result.Success).value,
          has5ghzLimitations))
}
