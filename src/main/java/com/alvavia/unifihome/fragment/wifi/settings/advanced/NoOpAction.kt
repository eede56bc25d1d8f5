/*
 * A shared do-nothing action, usable wherever a callback is required.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

object NoOpAction : Function0<Unit> {
  override fun invoke() {}
}
