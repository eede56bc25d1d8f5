/*
 * Logs a failed DFS save and turns the error into a one-item Observable that emits an error
 * Result.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import com.alvavia.unifihome.util.Result
import rx.Observable
import timber.log.Timber

internal val SaveDfsStateError: (Throwable) -> Observable<out Result<Unit>> = { error ->
    Timber.e("Save DFS state failed: $error")
    Observable.just(Result.error(error))
}
