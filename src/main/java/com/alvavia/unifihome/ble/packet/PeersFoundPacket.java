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
     * Each entry is four single bytes followed by a string. readString reads to the end of the
     * buffer, so only the last entry can be followed by nothing and more than one entry is never
     * read.
     */
    public static PeersFoundPacket parse(Buffer buffer, State state) throws Exception {
        PeersFoundPacket peersFoundPacket = new PeersFoundPacket(state);

        while (!buffer.exhausted()) {
            Peer peer = new Peer(
                buffer.readByte(),
                buffer.readByte(),
                buffer.readByte(),
                buffer.readByte(),
                buffer.readString(Charset.defaultCharset())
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
