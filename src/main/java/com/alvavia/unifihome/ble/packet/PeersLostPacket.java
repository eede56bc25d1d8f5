package com.alvavia.unifihome.ble.packet;

import com.alvavia.unifihome.ble.State;
import com.alvavia.unifihome.ble.pojo.Peer;
import com.alvavia.unifihome.ble.pojo.Peers;

import java.nio.charset.Charset;

import okio.Buffer;

public class PeersLostPacket extends AllJoynPacket {

    public Peers mPeersLost = new Peers();

    public PeersLostPacket(State state) {
        super(state);
    }

    /**
     * Same layout as the peers-found packet: four bytes, then a string that reads to the end of
     * the buffer. An empty buffer yields an empty Peers.
     */
    public static PeersLostPacket parse(Buffer buffer, State state) throws Exception {
        PeersLostPacket peersLostPacket = new PeersLostPacket(state);

        while (!buffer.exhausted()) {
            Peer peer = new Peer(
                buffer.readByte(),
                buffer.readByte(),
                buffer.readByte(),
                buffer.readByte(),
                buffer.readString(Charset.defaultCharset())
            );
            peersLostPacket.peersLost().addPeer(peer);
        }

        return peersLostPacket;
    }

    public Peers peersLost() {
        return mPeersLost;
    }

    public PeersLostPacket peersLost(Peers peersLost) {
        mPeersLost = peersLost;
        return this;
    }
}
