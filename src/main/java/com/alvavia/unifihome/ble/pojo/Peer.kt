/*
 * Holds one peer record; the bits in flags mark the peer as local, set up, or both.
 */
package com.alvavia.unifihome.ble.pojo

data class Peer(
    val id: Int,
    val wellKnownName: Int,
    val flags: Int,
    val nameLength: Int,
    val postfixName: String?
) {
    /**
     * Flags 0x03 passes both checks, while 0x02 passes only isSetupDone.
     */
    fun isLocal(): Boolean = flags and FLAG_LOCAL == FLAG_LOCAL
    fun isSetupDone() = flags and FLAG_SETUP == FLAG_SETUP

    companion object {
        private const val FLAG_LOCAL = 0x01
        private const val FLAG_SETUP = 0x02
    }
}
