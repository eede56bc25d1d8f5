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
     * Same layout as the peers-found packet: four bytes, the fourth giving the length of the
     * string that follows. An empty buffer yields an empty Peers.
     */
    public static PeersLostPacket parse(Buffer buffer, State state) throws Exception {
        PeersLostPacket peersLostPacket = new PeersLostPacket(state);

        while (!buffer.exhausted()) {
            byte nameLength;
            Peer peer = new Peer(
                buffer.readByte(),
                buffer.readByte(),
                buffer.readByte(),
                nameLength = buffer.readByte(),
                buffer.readString(nameLength & 0xFF, Charset.defaultCharset())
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
