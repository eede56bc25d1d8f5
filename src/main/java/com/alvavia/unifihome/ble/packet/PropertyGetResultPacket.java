/*
 * Decodes a property read reply into its sequence number and the property value as a JSON string,
 * and exposes the sequence through PacketWithSequence.
 */
package com.alvavia.unifihome.ble.packet;

import com.alvavia.unifihome.ble.State;

import java.nio.charset.Charset;

import okio.Buffer;

import timber.log.Timber;

public class PropertyGetResultPacket extends AllJoynPacket implements AllJoynPacket.PacketWithSequence {
    public String mJson;
    public int mPropertySequence;

    public PropertyGetResultPacket(State state) {
        super(state);
    }

    public static PropertyGetResultPacket parse(Buffer buffer, State state) throws Exception {
        // The sequence is a big-endian signed short, so 0x8000 and above arrive negative. The JSON
        // is every remaining byte decoded with the platform default charset, or an empty string if
        // none remain.
        PropertyGetResultPacket p = new PropertyGetResultPacket(state)
            .propertySequence(buffer.readShort())
            .json(buffer.readString(Charset.defaultCharset()));

        Timber.d("parse: %s", p.toString());
        return p;
    }

    @Override
    public String toString() {
        return "PropertyGetResultPacket{" +
            "mJson='" + mJson + '\'' +
            ", mPropertySequence=" + mPropertySequence +
            '}';
    }

    @Override
    public int getSequence() {
        return mPropertySequence;
    }

    public String json() {
        return mJson;
    }

    public int propertySequence() {
        return mPropertySequence;
    }

    public PropertyGetResultPacket json(String json) {
        mJson = json;
        return this;
    }

    public PropertyGetResultPacket propertySequence(int propertySequence) {
        mPropertySequence = propertySequence;
        return this;
    }
}
