/*
 * Groups basic wireless clients by interface role for one band. Each integer key of the inner
 * MessagePack map names a WifiInterfaceRole, and MsgPackHelper.unpackWifiClientMap turns its map
 * value into a list of PojoWifiClient. WifiClientBandMap builds one of these per band through with
 * and reads it through getRoles, getWifiClientsByRole and getPojo. Role order in every listing
 * follows the HashMap.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;
import com.alvavia.unifihome.network.pojo.PojoWifiClient;
import com.alvavia.unifihome.network.pojo.PojoWifiClientRoleMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.value.Value;
import org.msgpack.value.ValueType;

public class WifiClientRoleMap {

    // Role - WifiClient
    private Map<WifiInterfaceRole, List<PojoWifiClient>> mData = new HashMap<>();

    public static WifiClientRoleMap valueOf(Map<Value, Value> map) {
        return new WifiClientRoleMap().with(map);
    }

    /**
     * Builds a new map and assigns it only after the loop, so reloading replaces earlier roles.
     * Keys that are not integers, and values that are not maps, are skipped, and if two keys
     * resolve to the same role, the later one wins.
     */
    public WifiClientRoleMap with(Map<Value, Value> map) {
        Map<WifiInterfaceRole, List<PojoWifiClient>> wifiClientRoleMap = new HashMap<WifiInterfaceRole, List<PojoWifiClient>>();
        for (Value potentialInt : map.keySet()) {
            if (potentialInt.getValueType() == ValueType.INTEGER) {
                // The MessagePack library throws here if the integer is outside the int range.
                WifiInterfaceRole role = WifiInterfaceRole.valueOf(potentialInt.asIntegerValue().asInt());
                Value potentialInnerMap = map.get(potentialInt);
                if (potentialInnerMap.getValueType() == ValueType.MAP) {
                    Map<Value, Value> wifiClientsInfoMap = potentialInnerMap.asMapValue().map();
                    wifiClientRoleMap.put(role, MsgPackHelper.unpackWifiClientMap(wifiClientsInfoMap));
                }
            }
        }
        mData = wifiClientRoleMap;
        return this;
    }

    public List<WifiInterfaceRole> getRoles() {
        List<WifiInterfaceRole> roles = new ArrayList<>();
        if (mData == null) {
            return roles;
        }
        for (WifiInterfaceRole role : mData.keySet()) {
            roles.add(role);
        }
        return roles;
    }

    /**
     * Returns the stored list itself for a known role, so changes made through it are visible
     * here. An unknown role returns a new empty list, never null.
     */
    public List<PojoWifiClient> getWifiClientsByRole(WifiInterfaceRole role) {
        List<PojoWifiClient> wifiClients = new ArrayList<>();
        if (mData == null) {
            return wifiClients;
        }
        if (mData.containsKey(role)) {
            return mData.get(role);
        }
        return wifiClients;
    }

    /**
     * Collects each role's stored list under the same role key and hands the map to
     * PojoWifiClientRoleMap.
     */
    public PojoWifiClientRoleMap getPojo() {
        List<WifiInterfaceRole> roles = getRoles();
        if (roles == null) {
            return new PojoWifiClientRoleMap(new HashMap<WifiInterfaceRole, List<PojoWifiClient>>());
        }
        Map<WifiInterfaceRole, List<PojoWifiClient>> clientMap = new HashMap<>();
        for (WifiInterfaceRole role : roles) {
            List<PojoWifiClient> wifiClients = getWifiClientsByRole(role);
            if (wifiClients != null) {
                clientMap.put(role, wifiClients);
            }
        }
        return new PojoWifiClientRoleMap(clientMap);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (WifiInterfaceRole role : getRoles()) {
            sb.append(role).append("\n");
            for (PojoWifiClient client : getWifiClientsByRole(role)) {
                sb.append(client).append("\n");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
