/*
 * Values for the single unencrypted byte that starts frames built by EncryptionHelper.
 */
package com.alvavia.unifihome.network.websocket.encryption

class BinaryFrameHeader {
    companion object {
        const val HEADER_V1: Byte = 1
        const val UNENCRYPTED_HEADER_SIZE = 1
    }
}
