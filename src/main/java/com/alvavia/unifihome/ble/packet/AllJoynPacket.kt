/*
 * Decodes the AllJoyn layer of a decrypted BLE packet. Subclasses report PROTOCOL_ALLJOIN as their
 * protocol id. parse reads a one-byte message type and hands the rest of the buffer to the
 * matching packet class. Types it does not expect are logged and yield null rather than throwing.
 */
package com.alvavia.unifihome.ble.packet

import com.alvavia.unifihome.ble.State
import com.alvavia.unifihome.ble.protocol.BleProtocol

import okio.Buffer

import timber.log.Timber

abstract class AllJoynPacket(state: State) : BlePacket(state) {
    override fun getProtocol(): Int {
        return BleProtocol.PROTOCOL_ALLJOIN.toInt()
    }

    interface PacketWithSequence {
        val sequence: Int
    }

    companion object {
        @Throws(Exception::class)
        fun parse(buffer: Buffer, state: State): AllJoynPacket? {
            val type = buffer.readByte()
            // The type byte is signed, so values of 128 and up become negative and land in the
            // else branch.
            when (type.toInt()) {
                0 -> return PeersFoundPacket.parse(buffer, state)
                1 -> return PeersLostPacket.parse(buffer, state)
                2 -> Timber.e("parse unexpected message call type: %d", type)
                3 -> return MethodResultPacket.parse(buffer, state)
                4 -> return MethodErrorPacket.parse(buffer, state)
                5 -> Timber.e("parse unexpected property get type: %d", type)
                6 -> return PropertyGetResultPacket.parse(buffer, state)
                // Type 7 is logged at error level but still parsed. Types 2 and 5, by contrast,
                // fall through to the null return.
                7 -> {
                    Timber.e("parse unexpected error type: %d", type)
                    return PropertyErrorPacket.parse(buffer, state)
                }
                8 -> {
                    Timber.e("parse signal packet: %d", type)
                    return SignalPacket.parse(buffer, state)
                }
                9, 10 -> return null
                else -> Timber.e("parse unexpected message type: %d", type)
            }
            return null
        }
    }
}
