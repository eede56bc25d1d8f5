/*
 * Reads a small distributed-configuration record of site ID, last update timestamp and generation,
 * either from raw MessagePack bytes or from a map already decoded elsewhere. Both paths load data
 * through the inherited with methods, and the getters read entries keyed by
 * DistributedConfigOption strings.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.option.DistributedConfigOption;

import java.io.IOException;
import java.util.Map;

public class DistributedConfig extends MsgPackBase implements MsgPackByteArray, MsgPackMap {

    public static DistributedConfig valueOf(byte[] data) throws IOException {
        return new DistributedConfig().with(data);
    }

    @Override
    public DistributedConfig with(byte[] data) throws IOException {
        return (DistributedConfig) super.with(data);
    }

    /**
     * Map overload of valueOf, for data that is already decoded.
     */
    public static DistributedConfig valueOf(Map data) {
        return new DistributedConfig().with(data);
    }

    @Override
    public DistributedConfig with(Map data) {
        return (DistributedConfig) super.with(data);
    }


    public int getSiteId() {
        // The site ID is read as a short and widened to int.
        return getShortValue(DistributedConfigOption.SiteId.getValueAsString());
    }

    public long getLastUpdateTimestamp() {
        return getLongValue(DistributedConfigOption.LastUpdateTimestamp.getValueAsString());
    }

    public int getGeneration() {
        return getIntegerValue(DistributedConfigOption.Generation.getValueAsString());
    }

    @Override
    public String toString() {
        // Produces three lines, each starting with ClusterNode: before the option name and its
        // value.
        StringBuilder builder = new StringBuilder();
        builder.append("ClusterNode: ");
        builder.append(DistributedConfigOption.SiteId).append(": ").append(getSiteId()).append("\n");
        builder.append("ClusterNode: ");
        builder.append(DistributedConfigOption.LastUpdateTimestamp).append(": ").append(getLastUpdateTimestamp()).append("\n");
        builder.append("ClusterNode: ");
        builder.append(DistributedConfigOption.Generation).append(": ").append(getGeneration());
        return builder.toString();
    }

}
