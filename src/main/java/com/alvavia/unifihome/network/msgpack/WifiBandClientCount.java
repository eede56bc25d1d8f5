/*
 * Per-role Wi-Fi client counts kept in a map whose keys are the string forms of WifiInterfaceRole.
 * getRoles turns the keys it recognises into roles. getWifiClientCountByRole reads one count, and
 * toString combines both to print each known role with its count.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WifiBandClientCount extends MsgPackBase implements MsgPackMap {

    // CONSTRUCTOR
    public WifiBandClientCount() {

    }

    public static WifiBandClientCount valueOf(Map<Object, Object> pData) {

        return new WifiBandClientCount().with(pData);
    }

    @Override
    public WifiBandClientCount with(Map pData) {

        return (WifiBandClientCount) super.with(pData);
    }


    // ATTRIBUTES
    public List<WifiInterfaceRole>  getRoles() {

        List<WifiInterfaceRole> out = new ArrayList<>();

        // With no map loaded, an empty list is returned instead of failing.
        if (mData == null) {
            return out;
        }

        for (String role: getKeysAsStrings()) {

            WifiInterfaceRole currRole = WifiInterfaceRole.valueOfString(role);

            // Keys that valueOfString maps to Unknown are dropped, so unrecognised roles never
            // appear in the result.
            if (currRole != WifiInterfaceRole.Unknown) {
                out.add(currRole);
            }
        }

        return out;
    }

    public int                      getWifiClientCountByRole(WifiInterfaceRole pRole) {

        if (mData == null) {
            return 0;
        }

        String roleValue = pRole.getValueAsString();

        // A role that is absent counts as 0, the same as when no map is loaded, so callers cannot
        // tell a missing role from a zero count.
        if (mData.containsKey(roleValue)) {

            return getIntegerValue(roleValue);
        }
        else {
            return 0;
        }
    }


    // MISC
    @Override
    public String toString() {

        // Wraps the entries in brackets, with each role line ending in a newline. An empty map
        // gives "[]".
        StringBuilder sb = new StringBuilder("[");

        for (WifiInterfaceRole role: getRoles()) {

            sb.append(role) .append(": ") .append(getWifiClientCountByRole(role)).append("\n");
        }

        sb.append("]");

        return sb.toString();
    }
}
