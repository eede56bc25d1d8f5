/*
 * Maps a JSON object holding a br-lan entry to a UbusBrLan value; Jackson skips any other keys it
 * meets.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true, prefix = "m")
@JsonIgnoreProperties(ignoreUnknown=true)
public class UbusDevice {
    @JsonProperty("br-lan")
    UbusBrLan mUbusBrLan;

}
