/*
 * Turns a failed settings stream into a single error Result emission, so a load failure reaches
 * subscribers as data instead of as an onError.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings
import com.alvavia.unifihome.util.Result

import rx.Observable

object WiFiSettingsErrorToResult : Function1<Throwable, Observable<out Result<AdvancedWiFiSettings>>> {

  override fun invoke(throwable: Throwable): Observable<out Result<AdvancedWiFiSettings>> =
      Observable.just(Result.error(throwable))
}
