/*
 * Turns a JSON object keyed by string into a map of PojoProtoClient entries and answers whether
 * any entry matches a platform and state filter. Jackson passes the whole object to the
 * @JsonCreator constructor, which converts each value with the shared mapper from JsonHelper.
 */
package com.alvavia.unifihome.network.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.json.JsonHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class PojoProtoClientsList {

    /**
     * Keys are the JSON object's keys as given; the constructor does not copy them into each
     * client's mac. This can become null through infos(Map), which containsMatches allows for.
     */
    Map<String, PojoProtoClient> mInfos;

    public Map<String, PojoProtoClient> infos() {
        return mInfos;
    }

    public PojoProtoClientsList infos(Map<String, PojoProtoClient> clientMap) {
        this.mInfos = clientMap;
        return this;
    }

    @JsonCreator
    public PojoProtoClientsList(Map<String, Object> values) {
        mInfos = new HashMap<>(values.size());
        ObjectMapper objectMapper = JsonHelper.getObjectMapper();

        for (Map.Entry<String, Object> entry : values.entrySet()) {
            final String key = entry.getKey();
            final PojoProtoClient value = objectMapper.convertValue(entry.getValue(), PojoProtoClient.class);
            mInfos.put(key, value);
        }
    }

    /**
     * A null platform or state acts as a wildcard, and the first client passing both filters
     * returns true; a given platform with a null state asks whether any client has that platform
     * in any state. A null or empty map returns false, and with both filters null any single entry
     * gives true. Platform is compared through platform(), so the refined HD3 value is what gets
     * matched.
     */
    public boolean containsMatches(Platform platform, PojoProtoClient.ProtoClientState state) {
        if (mInfos != null) {
            for (PojoProtoClient client : mInfos.values()) {
                // compare platform (if provided) AND state (if provided)
                if ((platform != null && platform != client.platform())
                        ||
                        (state != null && state != client.state())) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PojoProtoClientsList)) return false;
        final PojoProtoClientsList other = (PojoProtoClientsList) o;
        if (!other.canEqual(this)) return false;
        if (!Objects.equals(this.infos(), other.infos())) return false;
        return true;
    }

    protected boolean canEqual(Object other) {return other instanceof PojoProtoClientsList;}

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (infos() == null ? 43 : infos().hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PojoProtoClientsList(mInfos="
                + this.infos()
                + ")";
    }
}
