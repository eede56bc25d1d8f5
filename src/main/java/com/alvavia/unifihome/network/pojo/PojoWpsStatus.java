/*
 * Holds a WPS status reply that Jackson maps from the keys ok, active, timeout and mac; timeout is
 * boxed, so it stays null when the key is absent.
 */
package com.alvavia.unifihome.network.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true, prefix = "m")
public class PojoWpsStatus {
    @JsonProperty("ok")
    boolean mOk;
    @JsonProperty("active")
    boolean mActive;
    @JsonProperty("timeout")
    Integer mTimeout;
    @JsonProperty("mac")
    String mMac;
}
