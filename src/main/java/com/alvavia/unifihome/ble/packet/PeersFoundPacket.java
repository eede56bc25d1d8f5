package com.alvavia.unifihome.ble.packet;

import com.alvavia.unifihome.ble.State;
import com.alvavia.unifihome.ble.pojo.Peer;
import com.alvavia.unifihome.ble.pojo.Peers;

import java.nio.charset.Charset;

import okio.Buffer;

import timber.log.Timber;

public class PeersFoundPacket extends AllJoynPacket {

    public Peers mPeersFound = new Peers();

    public PeersFoundPacket(State state) {
        super(state);
    }

    /**
     * Each entry is four single bytes followed by a string. The fourth byte gives the length of
     * the string, so entries are read one after another until the buffer is exhausted.
     */
    public static PeersFoundPacket parse(Buffer buffer, State state) throws Exception {
        PeersFoundPacket peersFoundPacket = new PeersFoundPacket(state);

        while (!buffer.exhausted()) {
            byte nameLength;
            Peer peer = new Peer(
                buffer.readByte(),
                buffer.readByte(),
                buffer.readByte(),
                nameLength = buffer.readByte(),
                buffer.readString(nameLength & 0xFF, Charset.defaultCharset())
            );
            peersFoundPacket.peersFound().addPeer(peer);
            Timber.d("parse: %s", peersFoundPacket.toString());
        }

        return peersFoundPacket;
    }

    public Peers peersFound() {
        return mPeersFound;
    }
}
