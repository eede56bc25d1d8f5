/*
 * Decodes a MessagePack byte array that maps binary MAC addresses to lease maps, producing a
 * lookup of DhcpStaticLease objects keyed by formatted MAC text. with does the parsing and
 * replaces the stored map once it finishes; the accessors then list leases or look them up by that
 * text.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.Value;
import org.msgpack.value.ValueType;

public class DhcpStaticLeases implements MsgPackByteArray {

    /**
     * Starts empty from the constructor, so the accessors work before with is called.
     */
    private Map<String, DhcpStaticLease> mData;

    public DhcpStaticLeases() {
        mData = new HashMap<>();
    }

    public static DhcpStaticLeases valueOf(byte[] data) throws IOException {
        return new DhcpStaticLeases().with(data);
    }

    @Override
    public DhcpStaticLeases with(byte[] data) throws IOException {

        MessageUnpacker unpack = MessagePack.newDefaultUnpacker(new ByteArrayInputStream(data));
        Map<String, DhcpStaticLease> newData = new HashMap<>();

        // Only the first value in the data is read, and anything other than a map leaves the
        // result empty.
        if (unpack.hasNext() && unpack.getNextFormat().getValueType() == ValueType.MAP) {

            Map<Value, Value> macAddressAndLeases = unpack.unpackValue().asMapValue().map();

            for (Value macAddressBinary : macAddressAndLeases.keySet()) {
                // Entries whose key is not binary or whose value is not a map are skipped.
                if (macAddressBinary.getValueType() == ValueType.BINARY) {

                    byte[] macAddress = macAddressBinary.asBinaryValue().asByteArray();
                    Value value = macAddressAndLeases.get(macAddressBinary);

                    if (value.getValueType() == ValueType.MAP) {
                        DhcpStaticLease lease = DhcpStaticLease.valueOf(value.asMapValue().map());
                        // If two byte keys format to the same text, the later one in iteration
                        // order replaces the earlier.
                        newData.put(MsgPackHelper.parseMacAddress(macAddress), lease);
                    }
                }
            }
        }

        mData = newData;

        return this;
    }

    /*
        Helper
     */

    public List<String> getMacAddresses() {

        // Returns a new list on each call; its order follows the HashMap and is not sorted.
        List<String> macAddresses = new ArrayList<>();

        if (mData == null) {
            return macAddresses;
        }

        for (String mac : mData.keySet()) {
            macAddresses.add(mac);
        }

        return macAddresses;
    }

    public DhcpStaticLease getDhcpStaticLeaseByMac(String macAddress) {

        // Returns null for an unknown MAC, including one written in a different text form than
        // parseMacAddress produces.
        if (mData == null || !mData.containsKey(macAddress)) {
            return null;
        }

        return mData.get(macAddress);
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("[");

        List<String> macAddresses = getMacAddresses();

        for (String mac : macAddresses) {

            builder.append(mac).append(":\n");
            builder.append(getDhcpStaticLeaseByMac(mac)).append("\n");
        }

        builder.append("]");

        return builder.toString();
    }


}
