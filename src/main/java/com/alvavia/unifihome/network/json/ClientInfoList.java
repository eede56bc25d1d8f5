/*
 * Jackson builds this through @JsonCreator from a JSON object keyed by MAC address. Each value is
 * converted to PojoClientInfo and given its key as its MAC address. Unlike the map-based variant,
 * entries land in a list in the input map's iteration order.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true, prefix = "m")
public class ClientInfoList {
    private final List<PojoClientInfo> mClientInfoList;
    public List<PojoClientInfo> clientInfoList() {
        return mClientInfoList;
    }

    @JsonCreator
    public ClientInfoList(Map<String, Object> unmappedClientInfoMap) {
        // The input must not be null; its size presizes the list.
        mClientInfoList = new ArrayList<>(unmappedClientInfoMap.size());

        ObjectMapper objectMapper = JsonHelper.getObjectMapper();

        for (Map.Entry<String, Object> e : unmappedClientInfoMap.entrySet()) {
            String macAddress = e.getKey();
            PojoClientInfo clientInfo2 = objectMapper.convertValue(e.getValue(), PojoClientInfo.class);
            // After conversion the key is written into the entry, so the list keeps each MAC
            // address even though it has no keys.
            clientInfo2.macAddress(macAddress);
            mClientInfoList.add(clientInfo2);
        }
    }
}
