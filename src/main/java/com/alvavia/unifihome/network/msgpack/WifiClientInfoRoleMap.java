/*
 * Holds, for each interface role, the list of detailed client records parsed from one band's inner
 * MessagePack map. with maps each integer role key to a WifiInterfaceRole and hands that role's
 * inner map to MsgPackHelper.unpackWifiClientInfoMap, which builds the list. The getters and
 * getPojo then read that map, and toString prints each role followed by its clients, one per line.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;
import com.alvavia.unifihome.network.pojo.PojoWifiClientDetails;
import com.alvavia.unifihome.network.pojo.PojoWifiClientInfoRoleMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.value.Value;
import org.msgpack.value.ValueType;

public class WifiClientInfoRoleMap {

    // Role - WifiClient
    private Map<WifiInterfaceRole, List<PojoWifiClientDetails>> mData = new HashMap<>();

    public static WifiClientInfoRoleMap valueOf(Map<Value, Value> map) {
        return new WifiClientInfoRoleMap().with(map);
    }

    /**
     * The new map replaces the field only after the loop, so a reload drops earlier roles.
     * Non-integer keys and values that are not maps are skipped, and if two keys give the same
     * role, the later one in iteration wins.
     */
    public WifiClientInfoRoleMap with(Map<Value, Value> map) {
        Map<WifiInterfaceRole, List<PojoWifiClientDetails>> wifiClientRoleMap = new HashMap<>();
        for (Value potentialInt : map.keySet()) {
            if (potentialInt.getValueType() == ValueType.INTEGER) {
                // The MessagePack library throws if the packed integer does not fit in an int.
                WifiInterfaceRole role = WifiInterfaceRole.valueOf(potentialInt.asIntegerValue().asInt());
                Value potentialInnerMap = map.get(potentialInt);
                if (potentialInnerMap.getValueType() == ValueType.MAP) {
                    Map<Value, Value> wifiClientsInfoMap = potentialInnerMap.asMapValue().map();
                    wifiClientRoleMap.put(role, MsgPackHelper.unpackWifiClientInfoMap(wifiClientsInfoMap));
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
     * Returns the stored list itself when the role is present, so changes made to it show in this
     * map. An absent role returns a new empty list.
     */
    public List<PojoWifiClientDetails> getWifiClientsByRole(WifiInterfaceRole role) {
        List<PojoWifiClientDetails> wifiClients = new ArrayList<>();
        if (mData == null) {
            return wifiClients;
        }
        if (mData.containsKey(role)) {
            return mData.get(role);
        }
        return wifiClients;
    }

    /**
     * Passes each role's stored list to the PojoWifiClientInfoRoleMap constructor under the same
     * role key.
     */
    public PojoWifiClientInfoRoleMap getPojo() {
        List<WifiInterfaceRole> roles = getRoles();
        if (roles == null) {
            return new PojoWifiClientInfoRoleMap(new HashMap<WifiInterfaceRole, List<PojoWifiClientDetails>>());
        }
        Map<WifiInterfaceRole, List<PojoWifiClientDetails>> clientMap = new HashMap<>();
        for (WifiInterfaceRole role : roles) {
            List<PojoWifiClientDetails> wifiClients = getWifiClientsByRole(role);
            if (wifiClients != null) {
                clientMap.put(role, wifiClients);
            }
        }
        return new PojoWifiClientInfoRoleMap(clientMap);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (WifiInterfaceRole role : getRoles()) {
            sb.append(role).append("\n");
            for (PojoWifiClientDetails client : getWifiClientsByRole(role)) {
                sb.append(client).append("\n");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
