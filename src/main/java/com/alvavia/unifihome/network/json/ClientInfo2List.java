/*
 * Jackson builds this through @JsonCreator from a JSON object keyed by MAC address. Each value is
 * converted to PojoClientInfo2 with the shared mapper, given its key as its MAC address, and
 * stored under that same key.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alvavia.unifihome.network.pojo.PojoClientInfo2;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true, prefix = "m")
public class ClientInfo2List {
    private Map<String, PojoClientInfo2> mClientInfoMap;
    public Map<String, PojoClientInfo2> clientInfoMap() {
        return mClientInfoMap;
    }

    @JsonCreator
    public ClientInfo2List(Map<String, Object> unmappedClientInfoMap) {
        // The input must not be null, since size() is called first to presize the map.
        mClientInfoMap = new HashMap<>(unmappedClientInfoMap.size());
        ObjectMapper objectMapper = JsonHelper.getObjectMapper();

        for (Map.Entry<String, Object> e : unmappedClientInfoMap.entrySet()) {
            String macAddress = e.getKey();
            PojoClientInfo2 clientInfo2 = objectMapper.convertValue(e.getValue(), PojoClientInfo2.class);
            // The MAC address comes from the map key, so it is set on each entry after conversion.
            clientInfo2.macAddress(macAddress);
            mClientInfoMap.put(macAddress, clientInfo2);
        }
    }
}
