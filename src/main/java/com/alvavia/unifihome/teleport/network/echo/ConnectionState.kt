/*
 * Four connection health states; the enum carries no logic of its own.
 */
package com.alvavia.unifihome.teleport.network.echo

enum class ConnectionState {
    OK, LOSING, LOST, UNKNOWN
}
