/*
 * Turns a JSON object keyed by port name into a map of PojoPowerboxPortInfo values, each tagged
 * with the key it came from.
 */
package com.alvavia.unifihome.network.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alvavia.unifihome.network.json.JsonHelper;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true, prefix = "m")
public class PojoPowerboxPortInfos {
    Map<String,PojoPowerboxPortInfo> mInfos = new HashMap<>(0);


    @JsonCreator
    public PojoPowerboxPortInfos(Map<String, Object> fields) {
        mInfos = new HashMap<>(fields.size());
        ObjectMapper mapper = JsonHelper.getObjectMapper();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            String portName = entry.getKey();
            PojoPowerboxPortInfo portInfo = mapper.convertValue(entry.getValue(), PojoPowerboxPortInfo.class);
            // Copies the map key into the converted entry so each info still knows its port once
            // taken out of the map.
            portInfo.portName(portName);
            mInfos.put(portName, portInfo);
        }
    }
}
