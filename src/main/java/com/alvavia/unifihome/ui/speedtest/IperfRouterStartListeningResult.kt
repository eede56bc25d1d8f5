/*
 * Carries one ok flag for a router's reply to a start-listening request.
 */
package com.alvavia.unifihome.ui.speedtest

data class IperfRouterStartListeningResult(val ok: Boolean)
