/*
 * Encrypts and decrypts websocket frames with a libsodium secretstream keyed by the session key,
 * using one stream state per direction. The first encrypt call creates the push state and places
 * the 24-byte stream header after the version byte. The first decrypt call expects that same
 * layout and creates the pull state from it. Later frames carry only the version byte and
 * ciphertext, so frames must be decrypted in the order they were encrypted.
 */
package com.alvavia.unifihome.network.websocket.encryption

import com.goterl.lazysodium.LazySodiumAndroid
import com.goterl.lazysodium.interfaces.SecretStream
import okio.Buffer

class EncryptionHelper(
        private val sessionKey: ByteArray,
        sodiumAndroid: LazySodiumAndroid
) {

    /**
     * The cast assumes the given instance implements the native SecretStream interface; if it does
     * not, construction throws ClassCastException.
     */
    private val secretStream = sodiumAndroid as SecretStream.Native
    /**
     * Stays null until the first call in its direction, then advances with every frame processed.
     */
    private var encryptState: SecretStream.State? = null
    private var decryptState: SecretStream.State? = null

    private val isFirstEncryptCall: Boolean
        get() = encryptState == null

    private val isFirstDecryptCall: Boolean
        get() = decryptState == null

    /**
     * Synchronized because each call reads and advances the shared push state.
     */
    @Synchronized
    fun encrypt(payload: ByteArray): ByteArray? {
        val isFirst = isFirstEncryptCall
        val encryptedFrame = Buffer() // Prepare the buffer that will hold the final data
        val headerByte = byteArrayOf(BinaryFrameHeader.HEADER_V1) // Set the header
        encryptedFrame.write(headerByte) // Write the header to the buffer
        if (isFirst) { // If it is the first block of data encrypted, initialize state and write header
            val header = ByteArray(HEADER_SIZE)
            encryptState = SecretStream.State()
            val success = secretStream.cryptoSecretStreamInitPush(encryptState,
                    header, sessionKey)
            if (!success) {
                return null
            }
            encryptedFrame.write(header)
        }
        // Example: a 10-byte payload yields 27 ciphertext bytes, so a first frame is 1 + 24 + 27 =
        // 52 bytes and each later frame is 28.
        val encryptedPayload = ByteArray(getPayloadFullSize(payload.size))
        // The version byte is passed as additional data, which binds it to the ciphertext without
        // encrypting it.
        val success = secretStream.cryptoSecretStreamPush(encryptState,
                encryptedPayload, null, payload, payload.size.toLong(),
                headerByte, headerByte.size.toLong(), TAG_MESSAGE)
        if (!success) {
            return null
        }
        encryptedFrame.write(encryptedPayload) // Write payload encrypted
        return encryptedFrame.readByteArray()
    }

    @Synchronized
    fun decrypt(payload: ByteArray): ByteArray? {
        val encryptedFrame = Buffer() // Prepare the buffer with encrypted payload
        encryptedFrame.write(payload) // Load the received frame into the buffer
        val isFirst = isFirstDecryptCall
        // Computed before the version byte is consumed, so it counts only the bytes that follow
        // it.
        val encryptedFrameSize = encryptedFrame.size() - BinaryFrameHeader.UNENCRYPTED_HEADER_SIZE // Remove unencrypted header
        val headerByte = encryptedFrame.readByteArray(BinaryFrameHeader.UNENCRYPTED_HEADER_SIZE.toLong()) // Read unencrypted header
        // Rejects frames too short to hold even the authentication bytes of an empty message.
        if (encryptedFrameSize < MAC_AND_TOKEN_SIZE) {
            return null
        }

        if (isFirst) {
            if (encryptedFrameSize < HEADER_SIZE + MAC_AND_TOKEN_SIZE) {
                return null
            }
            val header = encryptedFrame.readByteArray(HEADER_SIZE
                    .toLong())
            // Example: the 52-byte first frame gives 51 here, 27 after the stream header, and a
            // 10-byte plaintext below.
            val encryptedPayloadSize = encryptedFrameSize - HEADER_SIZE
            decryptState = SecretStream.State()
            val success = secretStream.cryptoSecretStreamInitPull(decryptState,
                    header, sessionKey)
            if (!success) {
                return null
            }
            val decryptedPayload = ByteArray((encryptedPayloadSize
                    - MAC_AND_TOKEN_SIZE).toInt())
            val tag = ByteArray(1)
            val successPull = secretStream.cryptoSecretStreamPull(decryptState,
                    decryptedPayload, null, tag,
                    encryptedFrame.readByteArray(), encryptedPayloadSize,
                    headerByte, headerByte.size.toLong())
            // Any tag other than a plain message is rejected as a failure.
            if (!successPull || tag[0] != TAG_MESSAGE) {
                return null
            }
            return decryptedPayload
        } else {
            // Later frames carry no stream header, so every byte after the version byte is
            // ciphertext.
            val encryptedPayloadSize = encryptedFrameSize
            val decryptedPayload = ByteArray((encryptedPayloadSize - MAC_AND_TOKEN_SIZE).toInt())
            val tag = ByteArray(1)
            val success = secretStream.cryptoSecretStreamPull(decryptState, decryptedPayload, null,
                    tag, encryptedFrame.readByteArray(), encryptedPayloadSize, headerByte,
                    headerByte.size.toLong())
            if (!success || tag[0] != TAG_MESSAGE) {
                return null
            }
            return decryptedPayload
        }
    }

    companion object {
        private const val TAG_MESSAGE: Byte = 0
        private const val HEADER_SIZE = 24
        private const val MAC_AND_TOKEN_SIZE = 17

        /**
         * Ciphertext length produced by one push: the plaintext plus the fixed per-message
         * overhead.
         */
        fun getPayloadFullSize(payloadSize: Int): Int = payloadSize + MAC_AND_TOKEN_SIZE
    }
}
