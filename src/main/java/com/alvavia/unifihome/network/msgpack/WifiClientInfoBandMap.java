/*
 * Unpacks a band-keyed MessagePack map into per-band WifiClientInfoRoleMap objects, which in turn
 * hold detailed client records for each interface role. It is filled through with, from packed
 * bytes or from an unpacked map, and WifiClientInfo stores one for each MAC address. getBands,
 * getWifiClientRoleMapByBand, getPojo and toString all read the same band map, and the last two
 * follow HashMap order.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.pojo.PojoWifiClientInfoBandMap;
import com.alvavia.unifihome.network.pojo.PojoWifiClientInfoRoleMap;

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

public class WifiClientInfoBandMap {

    // Band -> Role
    private Map<WifiBand, WifiClientInfoRoleMap> mData;

    public static WifiClientInfoBandMap valueOf(byte[] bytes) throws IOException {
        return new WifiClientInfoBandMap().with(bytes);
    }

    public static WifiClientInfoBandMap valueOf(Map<Value, Value> map) {
        return new WifiClientInfoBandMap().with(map);
    }

    /**
     * Reads only the first packed value. When there is none, or it is not a map, nothing changes
     * and this instance is returned.
     */
    public WifiClientInfoBandMap with(byte[] bytes) throws IOException {
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(bais);
        if (unpacker.hasNext() && unpacker.getNextFormat().getValueType() == ValueType.MAP) {
            Value value = unpacker.unpackValue();
            Map<Value, Value> map = value.asMapValue().map();
            return with(map);
        }
        return this;
    }

    /**
     * A fresh map replaces the old one at the end, so reloading discards earlier bands.
     * Non-integer keys and non-map values are ignored, and when two keys resolve to the same band,
     * the one iterated last is kept.
     */
    public WifiClientInfoBandMap with(Map<Value, Value> map) {
        Map<WifiBand, WifiClientInfoRoleMap> wifiClientBandMap = new HashMap<>();
        for (Value potentialInt : map.keySet()) {
            if (potentialInt.getValueType() == ValueType.INTEGER) {
                // The MessagePack library throws if the integer is outside the int range.
                WifiBand band = WifiBand.valueOf(potentialInt.asIntegerValue().asInt());
                Value potentialInnerMap = map.get(potentialInt);
                if (potentialInnerMap.getValueType() == ValueType.MAP) {
                    Map<Value, Value> wifiClientRoleMap = potentialInnerMap.asMapValue().map();
                    wifiClientBandMap.put(band, new WifiClientInfoRoleMap().with(wifiClientRoleMap));
                }
            }
        }
        mData = wifiClientBandMap;
        return this;
    }

    public List<WifiBand> getBands() {
        List<WifiBand> bands = new ArrayList<>();
        if (mData == null) {
            return bands;
        }
        for (WifiBand band : mData.keySet()) {
            bands.add(band);
        }
        return bands;
    }

    /**
     * A missing band returns a new empty role map, never null, so toString and getPojo can use the
     * result directly.
     */
    public WifiClientInfoRoleMap getWifiClientRoleMapByBand(WifiBand band) {
        WifiClientInfoRoleMap wifiClientRoleMap = new WifiClientInfoRoleMap();
        if (mData == null) {
            return wifiClientRoleMap;
        }
        if (mData.containsKey(band)) {
            return mData.get(band);
        }
        return wifiClientRoleMap;
    }

    /**
     * Builds the plain-object form band by band, using each role map's own getPojo.
     */
    public PojoWifiClientInfoBandMap getPojo() {
        List<WifiBand> bands = getBands();
        if (bands == null) {
            return new PojoWifiClientInfoBandMap(new HashMap<WifiBand, PojoWifiClientInfoRoleMap>());
        }
        Map<WifiBand, PojoWifiClientInfoRoleMap> roleMap = new HashMap<>();
        for (WifiBand band : bands) {
            WifiClientInfoRoleMap wifiClientRoleMap = getWifiClientRoleMapByBand(band);
            if (wifiClientRoleMap != null) {
                roleMap.put(band, wifiClientRoleMap.getPojo());
            }
        }
        return new PojoWifiClientInfoBandMap(roleMap);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (WifiBand band : getBands()) {
            sb.append(band).append("\n");
            sb.append(getWifiClientRoleMapByBand(band)).append("\n");
        }
        sb.append("]");
        return sb.toString();
    }
}
