/*
 * Four adapters whose shapes fit RxJava 1 operators. Two turn a loaded settings value or a load
 * error into a Result, and two do the same for a DFS state save. The error adapters return an
 * Observable instead of throwing, which is the shape an error fallback operator takes.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings
import com.alvavia.unifihome.util.Result
import rx.Observable

/**
 * The result mappings the advanced Wi-Fi settings page passes as function references; each hands
 * on to its split-out counterpart.
 */
internal fun toWiFiSettingsResult(value: AdvancedWiFiSettings): Result<AdvancedWiFiSettings> =
    WiFiSettingsResultWrapper(value)

internal fun wiFiSettingsErrorFallback(throwable: Throwable): Observable<out Result<AdvancedWiFiSettings>> =
    WiFiSettingsErrorToResult(throwable)

internal fun toUnitResult(value: Unit): Result<Unit> = SaveDfsStateSuccess(value)

internal fun saveDfsStateErrorResult(error: Throwable): Observable<out Result<Unit>> = SaveDfsStateError(error)
