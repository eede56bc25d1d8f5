/*
 * Wraps the JSON "entries" array as a list of speed test records. The list stays null when the key
 * is absent, and the fluent setter returns this for chaining.
 */
package com.alvavia.unifihome.network.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true, prefix = "m")
public class PojoSpeedTestList {
    @JsonProperty("entries") ArrayList<PojoSpeedTest> mEntries;

    /**
     * Fluent interface support
     */

    @JsonProperty("entries") public PojoSpeedTestList entries(ArrayList<PojoSpeedTest> entries) { mEntries = entries; return this; }
}
