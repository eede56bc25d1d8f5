/*
 * Decodes an AllJoyn signal into peer, interface and signal ids followed by optional data; unlike
 * the reply packets, it carries no sequence number.
 */
package com.alvavia.unifihome.ble.packet;

import com.alvavia.unifihome.ble.State;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import okio.Buffer;

import timber.log.Timber;

@Setter
@Getter
@Accessors(fluent = true)
@EqualsAndHashCode
@ToString
public class SignalPacket extends AllJoynPacket {
    public int peerId;
    public int interfaceId;
    public int signalId;
    byte[] signalData;

    public SignalPacket(State state) {
        super(state);
    }

    public static SignalPacket parse(Buffer buffer, State state) throws Exception {
        SignalPacket p = new SignalPacket(state);

        p.peerId = buffer.readByte();
        p.interfaceId = buffer.readByte();
        p.signalId = buffer.readByte();
        // signalData stays null, not an empty array, when only the three id bytes arrive; the ids
        // are read as signed bytes, so 0xC8 becomes -56.
        if (!buffer.exhausted()) {
            p.signalData = buffer.readByteArray();
        }

        Timber.d("parse: %s", p.toString());
        return p;
    }
}
