/*
 * Builds an outgoing AllJoyn method call addressed by peer, interface and method ids, optionally
 * followed by raw argument bytes. Set the ids and payload through the fluent setters, then call
 * getByteArray, which stamps a sequence number and wraps the frame with createPacket.
 */
package com.alvavia.unifihome.ble.packet;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.alvavia.unifihome.ble.State;
import com.alvavia.unifihome.ble.protocol.AllJoynProtocol;

import java.io.IOException;

import okio.Buffer;

public class MethodCallPacket extends AllJoynPacket {
    private int mSequence;
    private int mPeerId;
    private int mInterfaceId;
    private int mMethodId;
    private byte[] mPayload;

    public MethodCallPacket(State state) {
        super(state);
    }

    public byte[] getByteArray(LazySodiumAndroid lazySodium) throws Exception {
        // The sequence is taken from the shared State at send time and stored, so sequence()
        // reports the value actually sent.
        mSequence = getState().sendSequence();
        return createPacket(pack(), lazySodium);
    }

    private byte[] pack() throws IOException {
        // 2 marks an AllJoyn method call
        Buffer payloadBuffer = new Buffer()
            .writeByte(AllJoynProtocol.MESSAGE_METHOD_CALL)
            .writeShort(mSequence)
            .writeByte(mPeerId)
            .writeByte(mInterfaceId)
            .writeByte(mMethodId);

        // With a null payload the frame is just the six-byte header.
        if (mPayload != null) {
            payloadBuffer.write(mPayload);
        }

        return payloadBuffer.readByteArray();
    }

    public int sequence() {
        return mSequence;
    }

    public int peerId() {
        return mPeerId;
    }

    public int interfaceId() {
        return mInterfaceId;
    }

    public int methodId() {
        return mMethodId;
    }

    public byte[] payload() {
        return mPayload;
    }

    public MethodCallPacket peerId(int peerId) {
        mPeerId = peerId;
        return this;
    }

    public MethodCallPacket interfaceId(int interfaceId) {
        mInterfaceId = interfaceId;
        return this;
    }

    public MethodCallPacket methodId(int methodId) {
        mMethodId = methodId;
        return this;
    }

    public MethodCallPacket payload(byte[] payload) {
        mPayload = payload;
        return this;
    }
}
