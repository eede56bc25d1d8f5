/*
 * Jackson builds this through @JsonCreator from a JSON object keyed by MAC address. Each value is
 * converted to FactoryPairingState with the shared mapper, stamped with its key as the MAC
 * address, and stored under that key. This is how each state gets its MAC address.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Wrapper class to unwrap devices and state in factory pairing data
 */
@Data
@Accessors(fluent = true, prefix = "m")
public class FactoryPairingStateMapWrapper {
    private final Map<String, FactoryPairingState> mFactoryPairingStateMap;
    public Map<String, FactoryPairingState> factoryPairingStateMap() {
        return mFactoryPairingStateMap;
    }

    @JsonCreator
    public FactoryPairingStateMapWrapper(Map<String, Object> unmappedFactoryPairingStateMap) {
        // The input must not be null; its size presizes the map.
        mFactoryPairingStateMap = new HashMap<>(unmappedFactoryPairingStateMap.size());
        ObjectMapper objectMapper = JsonHelper.getObjectMapper();

        for (Map.Entry<String, Object> e : unmappedFactoryPairingStateMap.entrySet()) {
            String macAddress = e.getKey();
            FactoryPairingState factoryPairingState = objectMapper.convertValue(e.getValue(), FactoryPairingState.class);
            // Each state's MAC address is filled here from the key.
            factoryPairingState.macAddress(macAddress);
            mFactoryPairingStateMap.put(macAddress, factoryPairingState);
        }
    }
}
