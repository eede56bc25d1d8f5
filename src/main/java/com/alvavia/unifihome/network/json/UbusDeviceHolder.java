/*
 * Wraps the device object of a JSON reply for Jackson; the fluent accessor is ubusBrLan() even
 * though it holds a UbusDevice.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true, prefix = "m")
@JsonIgnoreProperties(ignoreUnknown=true)
public class UbusDeviceHolder {
    @JsonProperty("device")
    UbusDevice mUbusBrLan;

}
