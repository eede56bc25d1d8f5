/*
 * Declares a nullable AllJoyn session that implementing types must expose.
 */
package com.alvavia.unifihome.data.router

import com.alvavia.unifihome.network.websocket.AllJoynSession

interface SessionProvider {
    val session: AllJoynSession<*>?
}
