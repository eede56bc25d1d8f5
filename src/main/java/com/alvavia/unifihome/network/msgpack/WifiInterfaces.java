/*
 * Decodes, through MsgPackBase, a MessagePack map of interfaces keyed by name, and builds a
 * WifiInterface for an entry when asked. Nothing is cached, so each lookup wraps the entry anew.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class WifiInterfaces extends MsgPackBase implements MsgPackByteArray {

    public static WifiInterfaces valueOf(byte[] data) throws IOException {
        return new WifiInterfaces().with(data);
    }

    @Override
    public WifiInterfaces with(byte[] data) throws IOException {
        return (WifiInterfaces) super.with(data);
    }

    public List<String> getInterfaceKeys() {
        return getKeysAsStrings();
    }

    public WifiInterface getInterfaceByName(String name) {
        if (name == null) {
            return null;
        }

        Object value = getMapValue(name);
        if (value != null) {
            // The entry is assumed to be a map; a value of any other type makes this cast throw
            // ClassCastException.
            Map map = (Map) value;
            return WifiInterface.valueOf(map);
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[").append("\n");

        List<String> keys = getInterfaceKeys();
        for (String key : keys) {
            sb.append(key).append(":").append("\n");
            // Looks each key up again, so a key whose value is null prints as "null".
            sb.append(getInterfaceByName(key)).append("\n\n");
        }

        sb.append("]");

        return sb.toString();
    }
}
