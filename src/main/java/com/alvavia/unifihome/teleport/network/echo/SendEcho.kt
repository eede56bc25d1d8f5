/*
 * Sends a JSON echo datagram over UDP and blocks until the reply with the same sequence number
 * comes back. The shared AtomicInteger supplies the numbers, so several senders can share one
 * counter without reusing a number. The client id is hashed once at construction. execute runs
 * send once, then receive repeatedly until the numbers match. A receive timeout set on the socket
 * surfaces as an IOException, since SocketTimeoutException is one.
 */
package com.alvavia.unifihome.teleport.network.echo

import android.util.Base64
import com.google.gson.Gson
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger
import kotlin.text.Charsets
import timber.log.Timber

/**
 * Sends a numbered UDP echo message and waits for the reply carrying the same number.
 */
class SendEcho(private val socket: DatagramSocket,
               host: String,
               private val port: Int,
               teleportClientId: String,
               private val serial: AtomicInteger) {

    /**
     * The host is resolved once, here; an unknown host throws during construction.
     */
    private val inetAddress = InetAddress.getByName(host)
    private val hashedClientId: String = hash(teleportClientId)
    private val gson = Gson()

    private var sendData = ByteArray(1024)
    private var receiveData = ByteArray(1024)

    companion object {
        private fun hash(clientId: String): String {
            val md = MessageDigest.getInstance("SHA-256")
            // Base64.DEFAULT ends its output with a newline, so the 32-byte digest becomes 44
            // characters plus that newline.
            return Base64.encode(md.digest(clientId.toByteArray()), Base64.DEFAULT).toString(charset = Charsets.UTF_8)
        }
    }

    @Throws(IOException::class, IllegalStateException::class)
    fun execute(): EchoMessage {
        val sentSerialNumber = send()
        Timber.d("Sent echo #$sentSerialNumber")

        // If sent #7 is answered first by a late #6, the loop below discards #6 and reads again.
        var lastResponse: EchoMessage = receive()
        var receivedSerialNumber = lastResponse.serialNumber

        // Replies to earlier echoes may still arrive; drop them until ours comes back
        while (sentSerialNumber != receivedSerialNumber) {
            Timber.d("Skipping #$receivedSerialNumber, expecting #$sentSerialNumber")
            lastResponse = receive()
            receivedSerialNumber = lastResponse.serialNumber
        }

        Timber.d("Received echo #$receivedSerialNumber: ${lastResponse.responseDebugString()}")

        return lastResponse
    }

    @Throws(IOException::class)
    private fun send(): Int {
        // Incrementing before reading means a counter at 4 sends #5.
        val out = EchoMessage(hashedClientId, serial.incrementAndGet())
        sendData = gson.toJson(out, EchoMessage::class.java).toByteArray()

        val packet = DatagramPacket(sendData, sendData.size, inetAddress, port)
        socket.send(packet)
        return out.serialNumber
    }

    @Throws(IOException::class)
    private fun receive(): EchoMessage {
        // The 1024-byte buffer is reused for every read, and longer datagrams are cut to that
        // size.
        val packet = DatagramPacket(receiveData, receiveData.size, socket.localSocketAddress)
        try {
            socket.receive(packet)
        } catch (e: Throwable) {
            e.message
            throw e
        }
        // Decoding only packet.length bytes keeps bytes left over from a longer earlier reply out
        // of the JSON.
        val stringData = String(receiveData, packet.offset, packet.length)
        // Malformed JSON throws Gson's unchecked JsonSyntaxException rather than an IOException.
        return gson.fromJson(stringData, EchoMessage::class.java)
    }

    private fun EchoMessage.responseDebugString(): String {
        return "{sequence_id: $serialNumber}"
    }
}
