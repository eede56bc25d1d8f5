/*
 * Holds a map from interface names to per-interface maps loaded from bytes. getInterfaceKeys lists
 * the names, and getInterfaceByName wraps one entry as a NetworkInterface.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class RawNetworkConfig extends MsgPackBase implements MsgPackByteArray {
    public static RawNetworkConfig valueOf(byte[] data) throws IOException {
        return new RawNetworkConfig().with(data);
    }

    @Override
    public RawNetworkConfig with(byte[] data) throws IOException {
        return (RawNetworkConfig) super.with(data);
    }

    public List<String> getInterfaceKeys() {
        return getKeysAsStrings();
    }

    /**
     * Returns null when getMapValue finds no map for the key.
     */
    public NetworkInterface getInterfaceByName(String key) {
        Map map = getMapValue(key);

        if (map != null) {
            return NetworkInterface.valueOf(map);
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        List<String> keys = getInterfaceKeys();

        // Each entry is printed as its name, then its interface, followed by a blank line.
        for (String key : keys) {
            builder.append(key).append("\n");
            builder.append(getInterfaceByName(key)).append("\n\n");
        }

        return builder.toString();
    }
}
