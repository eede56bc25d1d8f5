/*
 * Logs a failed DFS radio settings save at error level, with the throwable attached.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import timber.log.Timber

object DfsSaveFailureLogger : Function1<Throwable, Unit> {
  override fun invoke(throwable: Throwable) {
    Timber.e(throwable, "DFS Failed to save radios wifi settings")
  }
}
