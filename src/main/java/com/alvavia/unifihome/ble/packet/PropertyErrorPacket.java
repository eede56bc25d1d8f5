/*
 * Decodes an AllJoyn property error reply into a sequence number, a one-byte error id and a
 * message string. Lombok generates fluent accessors over the public fields, such as
 * propertySequence() and propertySequence(int).
 */
package com.alvavia.unifihome.ble.packet;

import com.alvavia.unifihome.ble.State;

import java.nio.charset.Charset;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import okio.Buffer;

import timber.log.Timber;

@Getter
@Setter
@Accessors(fluent = true)
public class PropertyErrorPacket extends AllJoynPacket implements AllJoynPacket.PacketWithSequence {
    public int propertySequence;
    public int errorId;
    public String errorMessage;

    public PropertyErrorPacket(State state) {
        super(state);
    }

    public static PropertyErrorPacket parse(Buffer buffer, State state) throws Exception {
        // The chain works because Lombok's fluent setters return this. readShort and readByte are
        // signed, and the message takes all remaining bytes.
        PropertyErrorPacket p = new PropertyErrorPacket(state)
            .propertySequence(buffer.readShort())
            .errorId(buffer.readByte())
            .errorMessage(buffer.readString(Charset.defaultCharset()));

        Timber.d("parse: %s", p.toString());
        return p;
    }

    @Override
    public String toString() {
        return "PropertyErrorPacket{" +
            "propertySequence=" + propertySequence +
            ", errorId=" + errorId +
            ", errorMessage='" + errorMessage + '\'' +
            '}';
    }

    @Override
    public int getSequence() {
        return propertySequence;
    }
}
