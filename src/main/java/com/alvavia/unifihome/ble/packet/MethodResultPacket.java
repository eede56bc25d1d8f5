/*
 * Decodes a successful AllJoyn method reply into its sequence number and result bytes, and exposes
 * the sequence through PacketWithSequence.
 */
package com.alvavia.unifihome.ble.packet;

import com.alvavia.unifihome.ble.State;

import okio.Buffer;

public class MethodResultPacket extends AllJoynPacket implements AllJoynPacket.PacketWithSequence {
    private int mSequence;
    private byte[] mPayload;

    public MethodResultPacket(State state) {
        super(state);
    }

    public static MethodResultPacket parse(Buffer buffer, State state) throws Exception {
        MethodResultPacket methodResultPacket = new MethodResultPacket(state);
        // The sequence is a big-endian signed short, so values above 32767 become negative. The
        // payload is everything that follows, or an empty array if nothing does.
        methodResultPacket.mSequence = buffer.readShort();
        methodResultPacket.mPayload = buffer.readByteArray();
        return methodResultPacket;
    }


    @Override
    public int getSequence() {
        return mSequence;
    }

    public int sequence() {
        return mSequence;
    }

    public byte[] payload() {
        return mPayload;
    }

    public MethodResultPacket sequence(int sequence) {
        mSequence = sequence;
        return this;
    }

    public MethodResultPacket payload(byte[] payload) {
        mPayload = payload;
        return this;
    }
}
