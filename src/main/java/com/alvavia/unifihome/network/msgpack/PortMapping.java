/*
 * Wraps the map of one port mapping and reads each field as an integer under its
 * PortMappingConfigOption key. PortForwardingRule uses the protocol, ports and range lengths to
 * decide how rules are presented.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.option.PortMappingConfigOption;

import java.util.Map;

public class PortMapping extends MsgPackBase implements MsgPackMap {
    public static PortMapping valueOf(Map map) {
        return new PortMapping().with(map);
    }

    @Override
    public PortMapping with(Map map) {
        return (PortMapping) super.with(map);
    }

    public int getId() {
        return getIntegerValue(PortMappingConfigOption.PortMappingId.getValueAsString());
    }

    public int getProtocol() {
        // 6 --> TCP, 17 --> UDP
        return getIntegerValue(PortMappingConfigOption.Protocol.getValueAsString());
    }

    public int getWanPort() {
        return getIntegerValue(PortMappingConfigOption.WanDestinationPort.getValueAsString());
    }

    /**
     * PortForwardingRule treats -1 here as "same as the WAN port".
     */
    public int getLanPort() {
        return getIntegerValue(PortMappingConfigOption.LanDestinationPort.getValueAsString());
    }

    /**
     * The range lengths are copied unchanged into the pojo and are not checked against each other.
     */
    public int getWanPortRangeLength() {
        return getIntegerValue(PortMappingConfigOption.WanPortRangeLength.getValueAsString());
    }

    public int getLanPortRangeLength() {
        return getIntegerValue(PortMappingConfigOption.LanPortRangeLength.getValueAsString());
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append(PortMappingConfigOption.PortMappingId).append(": ").append(getId()).append("\n");
        buffer.append(PortMappingConfigOption.Protocol).append(": ").append(getProtocol()).append("\n");
        buffer.append(PortMappingConfigOption.WanDestinationPort).append(": ").append(getWanPort()).append("\n");
        buffer.append(PortMappingConfigOption.LanDestinationPort).append(": ").append(getLanPort()).append("\n");
        // LAN range length is not listed, and the last entry has no trailing newline.
        buffer.append(PortMappingConfigOption.WanPortRangeLength).append(": ").append(getWanPortRangeLength());

        return buffer.toString();
    }
}
