/*
 * Decodes a MessagePack map whose keys are binary MAC addresses and whose values are arrays of
 * peer fields, turning it into PojoPeer objects keyed by the MAC address string. with(byte[])
 * parses the bytes and replaces the stored map, while with(Map) installs a map supplied by the
 * caller; the listing methods then read that one shared field. Entries without the expected shape
 * are dropped and not reported, so a malformed payload yields fewer peers rather than an error.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.option.NodeRole;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.pojo.PojoPeer;
import com.alvavia.unifihome.network.pojo.PojoPeerList;
import com.alvavia.unifihome.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.ArrayValue;
import org.msgpack.value.Value;
import org.msgpack.value.ValueType;

public class PeerList implements MsgPackByteArray, MsgPackMap {
    // Data
    private Map<String, PojoPeer> mData; // Peers keyed by MAC address

    // Factory
    public static PeerList valueOf(final byte[] data) throws IOException {
        // Parses straight from bytes; an IOException from the unpacker reaches the caller.
        return new PeerList().with(data);
    }

    // Interface override
    @Override
    public PeerList with(final byte[] data) throws IOException {
        Util.logByteArray(data);

        // Anything other than a top-level map, including empty input, leaves peerMap empty, and
        // mData is still replaced with it.
        MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(new ByteArrayInputStream(data));
        Map<String, PojoPeer> peerMap = new HashMap<>();
        if (unpacker.hasNext() && unpacker.getNextFormat().getValueType() == ValueType.MAP) {
            Map<Value, Value> rawMap = unpacker.unpackValue().asMapValue().map();
            for (Value rawKey : rawMap.keySet()) {
                // Only binary keys are accepted; a key of any other type skips its whole entry.
                if (rawKey.getValueType() == ValueType.BINARY) {
                    byte[] macKey = rawKey.asBinaryValue().asByteArray();

                    Value rawValue = rawMap.get(rawKey);
                    if (rawValue.getValueType() == ValueType.ARRAY) {
                        ArrayValue arrayValue = rawValue.asArrayValue();
                        // A value needs at least a name and a role; arrays with fewer than two
                        // items are skipped.
                        if (arrayValue.size() >= 2) {
                            // Mandatory
                            Value name = arrayValue.get(0);
                            Value role = arrayValue.get(1);

                            // Optional
                            Value ipAddress = arrayValue.size() >= 3 ? arrayValue.get(2) : null;
                            // This and the IP above are read only when the array is long enough,
                            // so a three-item array [name, role, ip] keeps the defaults below for
                            // uptime, flags, band, RSSI and master.
                            Value uptime = arrayValue.size() >= 4 ? arrayValue.get(3) : null;
                            Value flags = arrayValue.size() >= 5 ? arrayValue.get(4) : null;
                            Value band = arrayValue.size() >= 6 ? arrayValue.get(5) : null;
                            Value rssi = arrayValue.size() >= 7 ? arrayValue.get(6) : null;
                            Value masterPeer = arrayValue.size() >= 8 ? arrayValue.get(7) : null;

                            // An entry whose name is not a string or whose role is not an integer
                            // is dropped, even if its optional fields are valid.
                            if (name.getValueType() == ValueType.STRING && role.getValueType() == ValueType.INTEGER) {
                                String peerName = name.asStringValue().asString();
                                int peerRole = role.asIntegerValue().asInt();
                                String peerIp = null;
                                int peerUptime = 0;
                                int peerFlags = 0;
                                // Defaults used when an optional field is missing or has the wrong
                                // type: no IP, uptime and flags 0, band GHz5, RSSI -50 and no
                                // master.
                                WifiBand peerBand = WifiBand.GHz5;
                                int peerRssi = -50;
                                String peerMaster = null;

                                // Optional
                                if (null != ipAddress && ipAddress.getValueType() == ValueType.BINARY) {
                                    // A wrong-typed optional field is ignored and keeps its
                                    // default instead of rejecting the peer.
                                    peerIp = MsgPackHelper.parseIpAddress(ipAddress.asBinaryValue().asByteArray());
                                }
                                if (null != uptime && uptime.getValueType() == ValueType.INTEGER) {
                                    peerUptime = uptime.asIntegerValue().asInt();
                                }
                                if (null != flags && flags.getValueType() == ValueType.INTEGER) {
                                    peerFlags = flags.asIntegerValue().asInt();
                                }
                                if (null != band && band.getValueType() == ValueType.INTEGER) {
                                    peerBand = WifiBand.valueOf(band.asIntegerValue().asInt());
                                }
                                if (null != rssi && rssi.getValueType() == ValueType.INTEGER) {
                                    peerRssi = rssi.asIntegerValue().asInt();
                                }
                                if (null != masterPeer && masterPeer.getValueType() == ValueType.BINARY) {
                                    peerMaster = MsgPackHelper.parseMacAddress(masterPeer.asBinaryValue().asByteArray());
                                }

                                // The map key is the MAC address formatted as a string, so two
                                // binary keys that format to the same string leave only the peer
                                // put last.
                                String peerMac = MsgPackHelper.parseMacAddress(macKey);

                                peerMap.put(peerMac, (new PojoPeer())
                                        .macAddress(peerMac)
                                        .ipAddress(peerIp)
                                        .uptime(peerUptime)
                                        .name(peerName)
                                        .role(NodeRole.valueOf(peerRole))
                                        .flags(peerFlags)
                                        .band(peerBand)
                                        .rssi(peerRssi)
                                        .masterPeer(peerMaster));
                            }
                        }
                    }
                }
            }
        }

        mData = peerMap;

        return this;
    }

    @Override
    public PeerList with(final Map data) {
        // Stores the given map itself without copying or checking it, so its keys and values must
        // already be MAC strings and PojoPeer objects.
        mData = data;
        return this;
    }

    // API
    public List<String> getPeerKeys() {
        // Before any with call, mData is null, and each reader returns an empty list or null
        // instead of failing.
        if (null == mData) {
            return new ArrayList<>();
        }

        // Returns a new list of keys, so changing it does not touch mData; its order follows the
        // map's iteration order.
        return new ArrayList<>(mData.keySet());
    }

    public PojoPeer getPeerItem(final String mac) {
        if (null == mData) {
            return null;
        }

        if (mData.containsKey(mac)) {
            return mData.get(mac);
        } else {
            return null;
        }
    }

    public List<PojoPeer> getPeers() {
        List<PojoPeer> peers = new ArrayList<>();
        if (null == mData) {
            return peers;
        } else {
            // Builds the list in the same order as getPeerKeys by looking up each key.
            for (String key : getPeerKeys()) {
                peers.add(getPeerItem(key));
            }

            return peers;
        }
    }

    public PojoPeerList getPojo() { return new PojoPeerList(getPeers()); }

    // Override
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[\n");

        // Prints each MAC on its own line followed by the peer's own toString, with no separator
        // added after the peer.
        for (String key : getPeerKeys()) {
            sb.append(key).append(":\n");
            sb.append(getPeerItem(key));
        }

        sb.append("]\n");
        return sb.toString();
    }
}
