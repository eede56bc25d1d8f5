/*
 * Small WebRTC helpers: a default ICE server list, and text or binary sends over a data channel
 * that first check the channel is open.
 */
package com.alvavia.ssoandroidconsumer.util;

import org.webrtc.DataChannel;
import org.webrtc.PeerConnection;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public final class RtcUtil {

    private RtcUtil() {
    }

    /**
     * The default ICE servers: one public STUN server, used when no list from the portal is given.
     */
    public static List<PeerConnection.IceServer> getIceServers() {
        // A new list is built on each call, so a caller may add servers without affecting later
        // calls.
        List<PeerConnection.IceServer> iceServers = new LinkedList<>();
        iceServers.add(new PeerConnection.IceServer("stun:stun.l.google.com:19302"));
        return iceServers;
    }

    /**
     * Sends the text as UTF-8 in a text message. False when there is no open channel or the send
     * fails.
     */
    public static boolean sendString(DataChannel dc, String input) {
        return send(dc, input.getBytes(StandardCharsets.UTF_8), false);
    }

    /**
     * Sends the bytes in a binary message. False when there is no open channel or the send fails.
     */
    public static boolean sendBytes(DataChannel dc, byte[] input) {
        return send(dc, input, true);
    }

    private static boolean send(DataChannel dc, byte[] data, boolean binary) {
        // A null or not-yet-open channel drops the message instead of sending it; the warning logs
        // only the message's size.
        if (dc == null || dc.state() != DataChannel.State.OPEN) {
            Timber.w("data channel not open, dropping %d bytes", data.length);
            return false;
        }
        // The flag tells the receiver whether the message is binary or UTF-8 text, and the result
        // is whatever DataChannel.send reports.
        return dc.send(new DataChannel.Buffer(ByteBuffer.wrap(data), binary));
    }
}
