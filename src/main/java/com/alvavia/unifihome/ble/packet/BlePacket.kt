/*
 * Frames and encrypts outgoing BLE packets, and decrypts and dispatches incoming ones, using
 * libsodium secretbox with keys and counters from the shared State. Sending builds sequence (2
 * bytes), protocol (1 byte) and payload, encrypts them, then prefixes a 2-byte length. Receiving
 * checks that length, decrypts, checks the sequence and routes on the protocol byte. Each
 * direction keeps its own counter, bumped once per packet, and derives the nonce from it.
 */
package com.alvavia.unifihome.ble.packet

import com.goterl.lazysodium.LazySodiumAndroid
import com.alvavia.unifihome.ble.State
import com.alvavia.unifihome.ble.protocol.BleProtocol
import com.alvavia.unifihome.util.Util

import okio.Buffer

import timber.log.Timber

abstract class BlePacket(protected var state: State) {

    protected abstract fun getProtocol(): Int

    @Throws(Exception::class)
    protected fun createPacket(data: ByteArray, sodiumAndroid: LazySodiumAndroid): ByteArray {
        val buffer = Buffer()
        // The counter is read and then advanced before encryption, so each outgoing packet gets a
        // new nonce. The peer must count packets the same way, or its decryption fails.
        val sendSequence = state.sendSequence()
        state.incrementSendSequence()
        buffer.writeShort(sendSequence)
        buffer.writeByte(getProtocol())
        buffer.write(data)
        val cipherBytes = encryptPacket(buffer, sendSequence, sodiumAndroid)
        buffer.clear()
        // The length field counts itself plus the ciphertext. For example, a 5-byte payload gives
        // 8 plain bytes, 24 cipher bytes and a length of 26, which is the size of the whole frame.
        return buffer.writeShort(cipherBytes.size + 2)
                .write(cipherBytes)
                .readByteArray()
    }

    @Throws(Exception::class)
    private fun encryptPacket(buffer: Buffer, sequence: Int, sodiumAndroid: LazySodiumAndroid): ByteArray {
        val messageBytes = buffer.readByteArray()
        val messageLength = messageBytes.size
        // secretbox output carries a 16-byte authentication tag
        val cipherBytes = ByteArray(messageLength + 16)
        val resultCode = sodiumAndroid.sodium.crypto_secretbox_easy(cipherBytes, messageBytes, messageLength.toLong(),
                createNonce(sequence), state.authState().sendCryptKey())
        if (resultCode != 0) {
            Util.logErrorAndThrow("Failed crypto_secretbox_easy: $resultCode")
        }
        return cipherBytes
    }

    companion object {

        @JvmStatic
        @Throws(Exception::class)
        fun parse(packet: ByteArray?, state: State, sodiumAndroid: LazySodiumAndroid): BlePacket? {
            if (packet == null) {
                Util.logErrorAndThrow("BlePacket is null")
                return null
            }
            val buffer = Buffer()
            buffer.write(packet)
            // readShort is signed, so a frame of 32768 bytes or more reads as negative and fails
            // the size check.
            val packetLength = buffer.readShort().toInt()
            val cipherBytesLength = packet.size - 2
            // The length field must equal the array size, and the ciphertext must exceed the
            // 16-byte tag. An 18-byte frame leaves zero plaintext bytes and is rejected.
            if (packetLength != packet.size || cipherBytesLength - 16 <= 0) {
                Util.logErrorAndThrow("Invalid packet length")
            }
            val plainBytesLength = cipherBytesLength - 16
            val plainBytes = ByteArray(plainBytesLength)
            // The nonce comes from the expected receive counter, so a packet sent under any other
            // sequence fails authentication here, before the explicit sequence check.
            val result = sodiumAndroid.sodium.crypto_secretbox_open_easy(
                    plainBytes,
                    buffer.readByteArray(),
                    cipherBytesLength.toLong(),
                    createNonce(state.receiveSequence()),
                    state.authState().receiveCryptKey()
            )
            if (result != 0) {
                Util.logErrorAndThrow("Failed to open packet: $result")
            }
            Util.logByteArray(plainBytes)
            buffer.clear()
            buffer.write(plainBytes)

            val sequence = buffer.readShort().toInt()
            val protocol = buffer.readByte().toInt()

            // The counter advances only when the embedded sequence matches. On a mismatch,
            // Util.logErrorAndThrow is called and the counter stays unchanged.
            if (sequence != state.receiveSequence()) {
                Util.logErrorAndThrow("Unexpected sequence")
            } else {
                state.incrementReceiveSequence()
            }
            // The buffer now holds only the payload after the sequence and protocol bytes, and the
            // chosen sub-parser consumes it.
            when (protocol) {
                0 -> {
                    Timber.d("parseReceivePacket protocol 0")
                    return AuthPacket.parse(buffer, state)
                }
                1 -> {
                    Timber.d("parseReceivePacket protocol 1")

                    throw Exception("Management protocol not supported")
                }
                2 -> {
                    Timber.d("parseReceivePacket protocol 2")
                    return AllJoynPacket.parse(buffer, state)
                }
                else -> {
                    Timber.e("parseReceivePacket incorrect protocol")
                    throw Exception("Unknown protocol")
                }
            }
        }

        /**
         * The nonce is the 2-byte counter followed by BleProtocol.NONCE_PADDING. Send and receive
         * differ only in which counter is passed.
         */
        fun createNonce(sequence: Int): ByteArray {
            val buffer = Buffer()
            buffer.writeShort(sequence)
            buffer.write(BleProtocol.NONCE_PADDING)

            return buffer.readByteArray()
        }
    }
}
