/*
 * Holds one static DHCP lease decoded from a MessagePack map with integer keys. with copies the
 * known entries into an enum-keyed map, converting the MAC and address bytes to text through
 * MsgPackHelper, and the getters read them back with fallbacks. getPojo bundles the four fields
 * into a PojoDhcpStaticLease, and compareTo orders leases by name.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.option.DhcpStaticLeaseConfigOption;
import com.alvavia.unifihome.network.pojo.PojoDhcpStaticLease;

import java.util.HashMap;
import java.util.Map;

import org.msgpack.value.Value;
import org.msgpack.value.ValueType;

public class DhcpStaticLease implements Comparable<DhcpStaticLease> {

    /**
     * Filled by with and setDescription; it stays null until with runs.
     */
    private Map<DhcpStaticLeaseConfigOption, Object> mData;

    public static DhcpStaticLease valueOf(Map<Value, Value> data) {
        return new DhcpStaticLease().with(data);
    }

    /**
     * Builds a new map and assigns it only after the loop, so an exception partway through leaves
     * the previous data in place. Keys that are not integers, and values whose type does not match
     * their option, are skipped, so the getter for that field falls back to an empty string.
     */
    private DhcpStaticLease with(Map<Value, Value> data) {

        Map<DhcpStaticLeaseConfigOption, Object> newData = new HashMap<>();

        for (Value key : data.keySet()) {

            if (key.getValueType() == ValueType.INTEGER) {

                DhcpStaticLeaseConfigOption option = DhcpStaticLeaseConfigOption.valueOf(key.asIntegerValue().asInt());

                Value value = data.get(key);

                // Only these four options are kept; any other key is dropped.
                switch (option) {
                    case Name:
                        if (value.getValueType() == ValueType.STRING) {
                            newData.put(option, value.asStringValue().asString());
                        }
                        break;
                    case Mac:
                        // The MAC and the address arrive as raw bytes and are stored as formatted
                        // text, not as the byte array.
                        if (value.getValueType() == ValueType.BINARY) {
                            newData.put(option, MsgPackHelper.parseMacAddress(value.asBinaryValue().asByteArray()));
                        }
                        break;
                    case Address:
                        if (value.getValueType() == ValueType.BINARY) {
                            newData.put(option, MsgPackHelper.parseIpAddress(value.asBinaryValue().asByteArray()));
                        }
                        break;
                    case Description:
                        if (value.getValueType() == ValueType.STRING) {
                            newData.put(option, value.asStringValue().asString());
                        }
                        break;
                }
            }
        }

        mData = newData;

        return this;
    }

    /*
        Helper
     */

    public String getName() {
        // Returns an empty string when nothing was decoded or the name is absent, so compareTo can
        // call it without a null check.
        if (mData == null) {
            return "";
        } else if (!mData.containsKey(DhcpStaticLeaseConfigOption.Name)) {
            return "";
        }
        Object value = mData.get(DhcpStaticLeaseConfigOption.Name);
        if (value instanceof String) {
            return (String) value;
        } else {
            return "";
        }
    }

    /**
     * Changes only this in-memory map, and it needs with to have run first, since mData is created
     * there.
     */
    public void setDescription(String description) {
        mData.put(DhcpStaticLeaseConfigOption.Description, description);
    }

    public String getMacAddress() {
        if (mData == null) {
            return "";
        } else if (!mData.containsKey(DhcpStaticLeaseConfigOption.Mac)) {
            return "";
        }
        // Unlike getName, a present but non-String value gives null here; absence still gives an
        // empty string.
        Object value = mData.get(DhcpStaticLeaseConfigOption.Mac);
        if (value instanceof String) {
            return (String) value;
        } else {
            return null;
        }
    }

    public String getIpAddress() {
        if (mData == null) {
            return "";
        } else if (!mData.containsKey(DhcpStaticLeaseConfigOption.Address)) {
            return "";
        }
        Object value = mData.get(DhcpStaticLeaseConfigOption.Address);
        if (value instanceof String) {
            return (String) value;
        } else {
            return null;
        }
    }

    public String getDescription() {
        if (mData == null) {
            return "";
        } else if (!mData.containsKey(DhcpStaticLeaseConfigOption.Description)) {
            return "";
        }
        Object value = mData.get(DhcpStaticLeaseConfigOption.Description);
        if (value instanceof String) {
            return (String) value;
        } else {
            return null;
        }
    }

    public PojoDhcpStaticLease getPojo() {
        return new PojoDhcpStaticLease(
                getName(),
                getMacAddress(),
                getIpAddress(),
                getDescription());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(DhcpStaticLeaseConfigOption.Name).append(": ").append(getName()).append("\n");
        builder.append(DhcpStaticLeaseConfigOption.Mac).append(": ").append(getMacAddress()).append("\n");
        builder.append(DhcpStaticLeaseConfigOption.Address).append(": ").append(getIpAddress());
        return builder.toString();
    }

    @Override
    public int compareTo(DhcpStaticLease o) {
        // A null argument sorts after this lease. Names compare with String.compareTo, so an
        // unnamed lease, whose name is an empty string, sorts before one named a.
        if (o == null) {
            return -1;
        }
        return getName().compareTo(o.getName());
    }
}
