/*
 * Turns a two-level MessagePack map into band and role lookups. Integer band keys lead to inner
 * maps, and each inner map goes to WifiClientRoleMap, which turns integer role keys into lists of
 * PojoWifiClient. Data enters through with, either as packed bytes or as an already unpacked map,
 * and is read back through getBands and getWifiClientRoleMapByBand. getPojo and toString walk the
 * bands in the HashMap's order and ask each role map for its own form.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.pojo.PojoWifiClientBandMap;
import com.alvavia.unifihome.network.pojo.PojoWifiClientRoleMap;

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

public class WifiClientBandMap {

    // Band -> Role
    private Map<WifiBand, WifiClientRoleMap> mData;

    public static WifiClientBandMap valueOf(byte[] bytes) throws IOException {
        return new WifiClientBandMap().with(bytes);
    }

    public static WifiClientBandMap valueOf(Map<Value, Value> map) {
        return new WifiClientBandMap().with(map);
    }

    /**
     * Only the first packed value is read. If the input is empty or starts with anything other
     * than a map, the instance is returned with its data left as it was.
     */
    public WifiClientBandMap with(byte[] bytes) throws IOException {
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
     * Builds a new map and swaps it in at the end, so an earlier load is replaced rather than
     * merged. Keys that are not integers, and integer keys whose value is not a map, are skipped.
     * If two keys resolve to the same band, the one iterated later wins.
     */
    public WifiClientBandMap with(Map<Value, Value> map) {
        Map<WifiBand, WifiClientRoleMap> wifiClientBandMap = new HashMap<WifiBand, WifiClientRoleMap>();
        for (Value potentialInt : map.keySet()) {
            if (potentialInt.getValueType() == ValueType.INTEGER) {
                // The MessagePack library throws here if the packed integer does not fit in an
                // int.
                WifiBand band = WifiBand.valueOf(potentialInt.asIntegerValue().asInt());
                Value potentialInnerMap = map.get(potentialInt);
                if (potentialInnerMap.getValueType() == ValueType.MAP) {
                    Map<Value, Value> wifiClientRoleMap = potentialInnerMap.asMapValue().map();
                    wifiClientBandMap.put(band, new WifiClientRoleMap().with(wifiClientRoleMap));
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
     * Returns a new empty role map when the band is absent, so callers can use the result without
     * a null check.
     */
    public WifiClientRoleMap getWifiClientRoleMapByBand(WifiBand band) {
        WifiClientRoleMap wifiClientRoleMap = new WifiClientRoleMap();
        if (mData == null) {
            return wifiClientRoleMap;
        }
        if (mData.containsKey(band)) {
            return mData.get(band);
        }
        return wifiClientRoleMap;
    }

    /**
     * Each band's role map is converted by its own getPojo and collected under the same band key.
     */
    public PojoWifiClientBandMap getPojo() {
        List<WifiBand> bands = getBands();
        if (bands == null) {
            return new PojoWifiClientBandMap(new HashMap<WifiBand, PojoWifiClientRoleMap>());
        }
        Map<WifiBand, PojoWifiClientRoleMap> roleMap = new HashMap<>();
        for (WifiBand band : bands) {
            WifiClientRoleMap wifiClientRoleMap = getWifiClientRoleMapByBand(band);
            if (wifiClientRoleMap != null) {
                roleMap.put(band, wifiClientRoleMap.getPojo());
            }
        }
        return new PojoWifiClientBandMap(roleMap);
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
