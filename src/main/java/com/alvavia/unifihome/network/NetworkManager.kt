/*
 * Receives connectivity outcomes: no usable network left, or a reconnect request.
 */
package com.alvavia.unifihome.network

interface NetworkManager {
    fun noAvailableNetwork()
    fun reconnectToNewNetwork(clearSession: Boolean)
}
