/*
 * Indexes wireless client details by MAC address. The packed outer map has binary keys holding raw
 * addresses, and each maps to a band map that WifiClientInfoBandMap unpacks further into roles and
 * client details. with parses the bytes and swaps the whole index in at once. getMacAddresses and
 * getWifiClientInfoBandMapByMac read it back, and getPojo and toString walk the addresses in
 * HashMap order.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.pojo.PojoWifiClientInfo;
import com.alvavia.unifihome.network.pojo.PojoWifiClientInfoBandMap;
import com.alvavia.unifihome.util.Util;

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

public class WifiClientInfo implements MsgPackByteArray {

    // Mac Address -> Band
    private Map<String, WifiClientInfoBandMap> mData = new HashMap<>();

    /**
     * Logs the raw bytes through Util before parsing them.
     */
    public static WifiClientInfo valueOf(byte[] bytes) throws IOException {
        Util.logByteArray(bytes);
        return new WifiClientInfo().with(bytes);
    }

    @Override
    public WifiClientInfo with(byte[] bytes) throws IOException {
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(bais);
        Map<String, WifiClientInfoBandMap> mData = new HashMap<String, WifiClientInfoBandMap>();
        if (unpacker.hasNext() && unpacker.getNextFormat().getValueType() == ValueType.MAP) {
            Value value = unpacker.unpackValue();
            Map<Value, Value> map = value.asMapValue().map();
            // Keys of any type other than integer or binary are skipped.
            for (Value potentialAnything : map.keySet()) {
                // An integer key means the outer map is itself keyed by band, so the whole map,
                // not just this entry, is parsed as one band map. Each integer key parses it again
                // and stores it under the same address.
                if (potentialAnything.getValueType() == ValueType.INTEGER) {
                    // Band map without a MAC key: the whole map is stored under an all-zero address
                    mData.put("00:00:00:00:00:00", new WifiClientInfoBandMap().with(map));
                    continue;
                } else if (potentialAnything.getValueType() == ValueType.BINARY) {
                    // The binary key holds the address's raw bytes, which MsgPackHelper formats
                    // into the index key. A value that is not a map drops this address, and if two
                    // keys format to the same address, the later one wins.
                    byte[] aKey = potentialAnything.asBinaryValue().asByteArray();
                    Value potentialMap = map.get(potentialAnything);
                    if (potentialMap.getValueType() == ValueType.MAP) {
                        WifiClientInfoBandMap wifiClientMap = new WifiClientInfoBandMap().with(potentialMap.asMapValue().map());
                        mData.put(MsgPackHelper.parseMacAddress(aKey), wifiClientMap);
                    }
                }
            }
        }
        this.mData = mData;
        return this;
    }

    public List<String> getMacAddresses() {
        List<String> macs = new ArrayList<>();
        if (mData == null) {
            return macs;
        }
        macs.addAll(mData.keySet());
        return macs;
    }

    /**
     * An unknown address returns a new empty band map rather than null.
     */
    public WifiClientInfoBandMap getWifiClientInfoBandMapByMac(String mac) {
        if (mData != null && mData.containsKey(mac)) {
            return mData.get(mac);
        }
        return new WifiClientInfoBandMap();
    }

    /**
     * Each address's band map is converted by its own getPojo and stored under the same address.
     */
    public PojoWifiClientInfo getPojo() {
        List<String> macs = getMacAddresses();
        if (macs == null) {
            return new PojoWifiClientInfo(new HashMap<String, PojoWifiClientInfoBandMap>());
        }
        Map<String, PojoWifiClientInfoBandMap> bandMap = new HashMap<>();
        for (String mac : macs) {
            WifiClientInfoBandMap wifiClientInfoBandMap = getWifiClientInfoBandMapByMac(mac);
            if (wifiClientInfoBandMap != null) {
                bandMap.put(mac, wifiClientInfoBandMap.getPojo());
            }
        }
        return new PojoWifiClientInfo(bandMap);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (String mac : getMacAddresses()) {
            sb.append(mac).append(":\n");
            sb.append(getWifiClientInfoBandMapByMac(mac)).append("\n");
        }
        sb.append("]");
        return sb.toString();
    }
}
