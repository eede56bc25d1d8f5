/*
 * Represents firmware update availability as a status string plus a map of per-node details keyed
 * by string. It can be filled by Jackson through the annotated fluent setters, or built by valueOf
 * from a loosely typed Map. Each is* check compares mStatus with a single literal, so a null or
 * unrecognized status makes every check return false.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;
import lombok.experimental.Accessors;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@Accessors(fluent = true, prefix = "m")
public class AvailableUpdates {
    /**
     * Lombok's own setter is suppressed so that only the hand-written, annotated fluent setter
     * exists.
     */
    @Setter(AccessLevel.NONE)
    @JsonProperty("status") public String mStatus;
    @JsonProperty("status") public AvailableUpdates status(String val) { mStatus = val; return this; }

    @Setter(AccessLevel.NONE)
    @JsonProperty("nodes") public Map<String, AvailableUpdatesNode> mNodes;
    @JsonProperty("nodes") public AvailableUpdates nodes(Map<String, AvailableUpdatesNode> val) { mNodes = val; return this; }

    public boolean isUpToDate() {
        // Putting the literal first makes the check null-safe.
        if ("up_to_date".equals(mStatus)) {
            return true;
        }
        return false;
    }

    public boolean isDownloading() {
        if ("pending".equals(mStatus)) {
            return true;
        }
        return false;
    }

    public boolean isUpdating() {
        if ("in_progress".equals(mStatus)) {
            return true;
        }
        return false;
    }

    public boolean isAvailable() {
        if ("available".equals(mStatus)) {
            return true;
        }
        return false;
    }

    /**
     * Never fails on a wrong shape: null or non-map input returns an object with both status and
     * nodes left null.
     */
    public static AvailableUpdates valueOf(Object value) throws IOException {
        final AvailableUpdates mAvailableUpdates = new AvailableUpdates();
        if (null == value) {
            return mAvailableUpdates;
        }

        if (!(value instanceof Map)) {
            return mAvailableUpdates;
        }

        Map<String, Object> availableUpdates = (Map)value;



        // Status
        String status;
        if (availableUpdates.containsKey("status")) {
            Object status_obj = availableUpdates.get("status");
            // A status value that is not a String is ignored, leaving mStatus null.
            if (status_obj instanceof String) {
                status = (String)status_obj;

                mAvailableUpdates.status(status);
            }
        }

        // Any Map input always gets a nodes map, left empty when "nodes" is missing or not a Map.
        final Map<String, AvailableUpdatesNode> mNodesMap = new HashMap<>();
        if (availableUpdates.containsKey("nodes")) {
            Object nodes_obj = availableUpdates.get("nodes");
            if (nodes_obj instanceof Map) {
                Map<String, Object> nodes_to_parse = (Map)nodes_obj;
                for (Object k : nodes_to_parse.keySet()) {
                    // Entries with non-String keys are skipped, and each remaining value is parsed
                    // by AvailableUpdatesNode.valueOf.
                    if (k instanceof String) {
                        String mac_addr = (String)k;
                        mNodesMap.put(mac_addr, AvailableUpdatesNode.valueOf(nodes_to_parse.get(mac_addr)));
                    }
                }
            }
        }

        mAvailableUpdates.nodes(mNodesMap);

        return mAvailableUpdates;
    }
}
