/*
 * Maps the JSON reply to a client removal request, a single nullable success flag, through
 * Jackson.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * {"success":true}
 */
@Data
@Accessors(fluent = true, prefix = "m")
public class RtRemoveClientAnswer {
    @JsonProperty("success")
    Boolean mSuccess;
}
