/*
 * Wraps the fragment's saveDfsState as a function value that maps a DFS on/off boolean to the
 * Observable of the save result.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import com.alvavia.unifihome.util.Result

import rx.Observable

class DfsStateSaver(private val fragment: ConfigureWiFiAdvancedSettingsFragment) : Function1<Boolean, Observable<Result<Unit>>> {
  override fun invoke(state: Boolean): Observable<Result<Unit>> = fragment.saveDfsState(state)
}
