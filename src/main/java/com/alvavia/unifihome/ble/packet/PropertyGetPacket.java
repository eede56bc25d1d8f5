/*
 * Builds an outgoing AllJoyn property read addressed by peer, interface and property ids.
 * getByteArray stamps a sequence from the shared State and passes the frame to createPacket.
 */
package com.alvavia.unifihome.ble.packet;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.alvavia.unifihome.ble.State;
import com.alvavia.unifihome.ble.protocol.AllJoynProtocol;

import java.io.IOException;

import okio.Buffer;

public class PropertyGetPacket extends AllJoynPacket {
    private int mSequence;
    private int mPeerId;
    private int mInterfaceId;
    private int mPropertyId;

    public PropertyGetPacket(State state) {
        super(state);
    }

    public byte[] getByteArray(LazySodiumAndroid lazySodium) throws Exception {
        // The sequence is stored so sequence() reports the number that was sent.
        mSequence = getState().sendSequence();
        return createPacket(pack(), lazySodium);
    }

    private byte[] pack() throws IOException {
        // 5 marks an AllJoyn property get
        Buffer payloadBuffer = new Buffer()
            .writeByte(AllJoynProtocol.MESSAGE_PROPERTY_GET)
            .writeShort(mSequence)
            .writeByte(mPeerId)
            .writeByte(mInterfaceId)
            .writeByte(mPropertyId);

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

    public int propertyId() {
        return mPropertyId;
    }

    public PropertyGetPacket peerId(int peerId) {
        mPeerId = peerId;
        return this;
    }

    public PropertyGetPacket interfaceId(int interfaceId) {
        mInterfaceId = interfaceId;
        return this;
    }

    public PropertyGetPacket propertyId(int propertyId) {
        mPropertyId = propertyId;
        return this;
    }
}
