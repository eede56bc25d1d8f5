/*
 * Wraps a map of port mappings keyed by mapping ids written as strings. getIds lists the keys as
 * integers, and getPortMappingById wraps the matching value as a PortMapping.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;

import java.util.List;
import java.util.Map;

public class PortMappings extends MsgPackBase implements MsgPackMap {
    public static PortMappings valueOf(Map map) {
        return new PortMappings().with(map);
    }

    @Override
    public PortMappings with(Map map) {
        return (PortMappings) super.with(map);
    }

    public List<Integer> getIds() {
        return getKeysAsIntegers();
    }

    /**
     * The id is looked up as its decimal string. Returns null when there is no map, the key is
     * absent, or the value is not a map.
     */
    public PortMapping getPortMappingById(int id) {
        if (mData == null) {
            return null;
        }

        String key = String.valueOf(id);
        if (!mData.containsKey(key)) {
            return null;
        }

        Object item = mData.get(key);
        if (item instanceof Map) {
            return PortMapping.valueOf((Map) item);
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        List<Integer> ids = getIds();
        for (int id : ids) {
            builder.append("id: ").append(id).append("\n");
            // An entry that is not a map appears as the text "null".
            builder.append(getPortMappingById(id)).append("\n");
        }

        return builder.toString();
    }
}
