/*
 * Logs a successful DFS radio settings save at debug level.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import timber.log.Timber

object DfsSaveSuccessLogger : Function0<Unit> {
  override fun invoke() {
    Timber.d("DFS Saved advanced radios settings")
  }
}
