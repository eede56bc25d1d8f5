/*
 * Pairs an optional error with an optional speed, and counts the session as successful only when
 * there is no error and the speed is positive.
 */
package com.alvavia.unifihome.ui.speedtest

data class IperfSessionResult(val error: String?, val speed: Int?) {
    fun wasSuccessful(): Boolean = error == null && speed != null && speed > 0
}
