/*
 * Decodes a MessagePack payload into Wi-Fi scan results. The payload must start with a map whose
 * keys are ignored. Each value that is an array of at least seven elements becomes one
 * PojoWifiScanInfo: a string SSID, then six integers for quality, channel, encryption, flags, node
 * role and interface role, plus an optional string country code at index 7. Entries with wrong
 * types or too few elements are skipped silently, and any exception escaping the parse is wrapped
 * in an IOException.
 */
package com.alvavia.unifihome.ble.msgpack;

import com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo;
import com.alvavia.unifihome.network.msgpack.option.NodeRole;
import com.alvavia.unifihome.network.msgpack.option.WifiEncryption;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.ArrayValue;
import org.msgpack.value.MapValue;
import org.msgpack.value.Value;
import org.msgpack.value.ValueType;

public class MsgPackUtil {

    private MsgPackUtil() {
        // Hide constructor
    }

    public static List<PojoWifiScanInfo> parseWifiScanInfo(byte[] data) throws Exception {
        try {
            List<PojoWifiScanInfo> ret = new ArrayList<>();
            MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(data);

            // Only the first top-level value is read; empty data or a first value that is not a
            // map yields an empty list rather than an error.
            if (unpacker.hasNext() && unpacker.getNextFormat().getValueType() == ValueType.MAP) {
                MapValue map = unpacker.unpackValue().asMapValue();
                Collection<Value> values = map.values();

                for (Value itemSet : values) {
                    PojoWifiScanInfo info = new PojoWifiScanInfo();

                    if (itemSet.getValueType() != ValueType.ARRAY) {
                        continue;
                    }

                    ArrayValue items = itemSet.asArrayValue();

                    // Example: ["Home", 80, 6, 2, 0, 1, 0] passes this check; a six-element array,
                    // or one whose first element is an integer, is skipped.
                    if (items.size() < 7 || items.get(0).getValueType() != ValueType.STRING) {
                        continue;
                    }

                    Exception ex;
                    try {
                        // A string that fails to decode skips just this entry instead of aborting
                        // the whole parse.
                        info.ssid(items.get(0).asStringValue().asString());
                    } catch (Exception e) {
                        ex = e;
                        continue;
                    }

                    if (items.get(1).getValueType() != ValueType.INTEGER) {
                        continue;
                    }

                    // asInt throws when the integer does not fit in an int; that is not caught per
                    // entry, so it fails the whole parse through the outer catch.
                    info.quality(items.get(1).asIntegerValue().asInt());

                    if (items.get(2).getValueType() != ValueType.INTEGER) {
                        continue;
                    }

                    info.channel(items.get(2).asIntegerValue().asInt());

                    if (items.get(3).getValueType() != ValueType.INTEGER) {
                        continue;
                    }

                    info.encryption(WifiEncryption.valueOf(items.get(3).asIntegerValue().asInt()));

                    if (items.get(4).getValueType() != ValueType.INTEGER) {
                        continue;
                    }

                    info.flags(items.get(4).asIntegerValue().asInt());

                    if (items.get(5).getValueType() != ValueType.INTEGER) {
                        continue;
                    }

                    info.nodeRole(NodeRole.valueOf(items.get(5).asIntegerValue().asInt()));

                    if (items.get(6).getValueType() != ValueType.INTEGER) {
                        continue;
                    }

                    info.interfaceRole(WifiInterfaceRole.valueOf(items.get(6).asIntegerValue().asInt()));

                    // A missing or non-string element at index 7 still keeps the entry, just
                    // without a country code; elements beyond index 7 are ignored.
                    if (items.size() > 7 && items.get(7).getValueType() == ValueType.STRING) {
                        try {
                            info.countryCode(items.get(7).asStringValue().asString());
                        } catch (Exception e) {
                            ex = e;
                            continue;
                        }
                    }
                    ret.add(info);
                }
            }
            return ret;
        } catch (Exception e) {
            throw new IOException("Error while parsing WifiScanInfo", e);
        }
    }
}
