/*
 * Holds the registered peers keyed by MAC address string. The map is filled either by Jackson
 * through the map constructor or from a MessagePack payload through with() and valueOf(). Both
 * paths build PojoPeer objects with MAC, name, role and platform name; only the JSON path also
 * sets platform modification and skips nodes marked ignored. The router and extender queries
 * filter the same map, and isAlnWithAdoptedHd combines their two lists.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.alvavia.unifihome.network.msgpack.MsgPackHelper;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.option.NodeRole;
import com.alvavia.unifihome.network.pojo.PojoPeer;
import com.alvavia.unifihome.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.ArrayValue;
import org.msgpack.value.Value;
import org.msgpack.value.ValueType;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import timber.log.Timber;

@Getter
@EqualsAndHashCode
@ToString
@Accessors(prefix = "m", fluent = true)
@NoArgsConstructor
public class RegisteredNodeList implements MsgPackByteArray {

    /**
     * A later entry with the same MAC replaces an earlier one. The map is null after the no-arg
     * constructor until with() runs, so the query methods need one of the filling paths first.
     */
    private Map<String, PojoPeer> mNodes;

    @JsonCreator
    @SuppressWarnings("unchecked")
    public RegisteredNodeList(Map<String, Object> json) {
        // Set before the try, so a failure before the map is sized, such as a missing "nodes" key,
        // still leaves an empty map rather than null.
        mNodes = new HashMap<>();
        try {
            final Map<String, Map<String, Object>> nodesMap = (Map<String, Map<String, Object>>) json.get("nodes");

            // Any exception in the loop, such as a cast of a wrong-typed value, ends parsing; the
            // peers added so far are kept and the exception is only logged.
            mNodes = new HashMap<>(nodesMap.size());

            for (Map.Entry<String, Map<String, Object>> nodeEntry : nodesMap.entrySet()) {
                final String mac = nodeEntry.getKey();
                final Map<String, Object> nodeMap = nodeEntry.getValue();
                // A node is skipped only when "ignored" is present and true; a missing key or
                // false keeps it.
                if (nodeMap.containsKey("ignored") && (Boolean) nodeMap.get("ignored")) {
                    continue;
                }
                final PojoPeer peer = new PojoPeer();
                peer.macAddress(mac);
                peer.platformName((String) nodeMap.get("platform_name"));
                // If NodeRole.valueOf throws on the role string, this node and all later ones are
                // dropped by the catch.
                peer.role(NodeRole.valueOf((String) nodeMap.get("role")));
                peer.name((String) nodeMap.get("friendly_name"));
                peer.platformModification((Integer) nodeMap.get("platform_modification"));
                mNodes.put(mac, peer);
            }
        }
        catch (Exception e) {
            Timber.w(e, "Error during RegisteredNodeList parsing");
        }
    }

    public PojoPeer getPeer(String macAddress) {
        return mNodes.get(macAddress);
    }

    /**
     * Collects the peers whose isRouter() is true, in HashMap iteration order, which is
     * unspecified; getExtenders does the same with isExtender().
     */
    public List<PojoPeer> getRouters() {
        List<PojoPeer> routers = new ArrayList<>();
        final Collection<PojoPeer> peers = mNodes.values();
        if (peers == null) {
            return routers;
        }
        for (PojoPeer peer : peers) {
            if (peer.isRouter()) {
                routers.add(peer);
            }
        }
        return routers;
    }

    public List<PojoPeer> getExtenders() {
        List<PojoPeer> extenders = new ArrayList<>();
        final Collection<PojoPeer> peers = mNodes.values();
        if (peers == null) {
            return extenders;
        }
        for (PojoPeer peer : peers) {
            if (peer.isExtender()) {
                extenders.add(peer);
            }
        }
        return extenders;
    }

    /**
     * True only when at least one router has platform().isAlienFamily() and at least one extender
     * has platform().isHdFamily(); peers with a null platform never count, and an empty map gives
     * false.
     */
    public boolean isAlnWithAdoptedHd() {
        return
            getRouters().stream().anyMatch(peer -> peer.platform() != null && peer.platform().isAlienFamily())
            &&
            getExtenders().stream().anyMatch(peer -> peer.platform() != null && peer.platform().isHdFamily());
    }

    public static RegisteredNodeList valueOf(byte[] payload) throws IOException {
        return new RegisteredNodeList().with(payload);
    }

    @Override
    public RegisteredNodeList with(byte[] payload) throws IOException {
        Util.logByteArray(payload);
        final MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(new ByteArrayInputStream(payload));
        final Map<String, PojoPeer> peers = new HashMap<>();
        // Expects one top-level MessagePack map; any other first value, or an empty payload,
        // leaves the result empty.
        if (unpacker.hasNext() && unpacker.getNextFormat().getValueType() == ValueType.MAP) {
            Map<Value, Value> map = unpacker.unpackValue().asMapValue().map();
            for (Value id : map.keySet()) {
                if (id.getValueType() == ValueType.BINARY) {
                    final byte[] macAddressBytes = id.asBinaryValue().asByteArray();
                    final Value data = map.get(id);
                    if (data.getValueType() == ValueType.ARRAY) {
                        final ArrayValue dataArray = data.asArrayValue();
                        // A value must be an array of at least a name string and a role integer,
                        // with an optional third string for the platform name; entries with a
                        // non-binary key or other types are skipped silently. For example,
                        // ["Hall", 2] yields a peer named "Hall" with NodeRole.valueOf(2) and a
                        // null platform name.
                        if (dataArray.size() >= 2) {
                            final Value name = dataArray.get(0);
                            final Value role = dataArray.get(1);
                            final Value platformName = dataArray.size() >= 3 ? dataArray.get(2) : null;
                            if (name.getValueType() == ValueType.STRING && role.getValueType() == ValueType.INTEGER) {
                                final String peerName = name.asStringValue().asString();
                                final int roleId = role.asIntegerValue().asInt();
                                final String platformNameStr = (platformName != null && (platformName.getValueType() == ValueType.STRING)) ? platformName.asStringValue().asString() : null;
                                final String macAddress = MsgPackHelper.parseMacAddress(macAddressBytes);

                                final PojoPeer peer = new PojoPeer()
                                        .macAddress(macAddress)
                                        .name(peerName)
                                        .role(NodeRole.valueOf(roleId))
                                        .platformName(platformNameStr);
                                peers.put(macAddress, peer);
                            }
                        }
                    }
                }
            }
        }
        // The map is swapped in only after parsing, so an IOException midway leaves the previous
        // nodes untouched, while a non-map payload replaces them with an empty map.
        mNodes = peers;
        return this;
    }

}
