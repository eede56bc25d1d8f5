/*
 * Reads one forwarding rule held as a list: element 0 is a map of rule settings and element 1 is a
 * map of port mappings. with(List) makes element 0 the map that the inherited getters read, and
 * getPortMappings wraps element 1. getPojo merges the settings with the mappings into a
 * PojoPortForwarding, folding either a single TCP or UDP mapping, or a matching TCP/UDP pair, into
 * one port range with protocol flags. UserFactory supplies empty instances to code that builds
 * rules through MsgPackFactory.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackFactory;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackList;
import com.alvavia.unifihome.network.msgpack.option.PortForwardingRuleConfigOption;
import com.alvavia.unifihome.network.pojo.PojoPortForwarding;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class PortForwardingRule extends MsgPackBase implements MsgPackByteArray, MsgPackList {
    public static PortForwardingRule valueOf(byte[] data) throws IOException {
        return new PortForwardingRule().with(data);
    }

    public static PortForwardingRule valueOf(List list) {
        return new PortForwardingRule().with(list);
    }

    @Override
    public PortForwardingRule with(List list) {
        super.with(list);
        // If the list is empty or element 0 is not a map, mData keeps whatever super.with(list)
        // left in it.
        if (mList != null && mList.size() > 0) {
            Object item = mList.get(0);
            if (item instanceof Map) {
                mData = (Map) item;
            }
        }
        return this;
    }

    @Override
    public PortForwardingRule with(byte[] data) throws IOException {
        return (PortForwardingRule) super.with(data);
    }

    /**
     * Yields -1 when the rule was not built from a list, for example when it was loaded from
     * bytes, or when the list lacks the mappings element. In those cases the RuleId written by
     * setId is ignored.
     */
    public int getId() {
        if (mList == null) {
            return -1;
        }
        if (mList.size() < 2) {
            return -1;
        }
        return getIntegerValue(PortForwardingRuleConfigOption.RuleId.getValueAsString());
    }

    /**
     * Writes into the settings map. PortForwardingRules calls this because the id comes from the
     * outer map key.
     */
    public void setId(int id) {
        setIntegerValue(PortForwardingRuleConfigOption.RuleId.getValueAsString(), id);
    }

    public String getName() {
        return getStringValue(PortForwardingRuleConfigOption.Name.getValueAsString());
    }

    public boolean isEnabled() {
        return getBooleanValue(PortForwardingRuleConfigOption.Enabled.getValueAsString());
    }

    public String getLanIpAddress() {
        // The address is stored as raw bytes and converted to text by MsgPackHelper.
        byte[] bytes = getByteArrayValue(PortForwardingRuleConfigOption.LanIpAddress.getValueAsString());
        return MsgPackHelper.parseIpAddress(bytes);
    }

    public PortMappings getPortMappings() {
        // Returns null when there are fewer than two elements or element 1 is not a map, so
        // callers must check for null.
        if (mList != null && mList.size() >= 2) {
            Object item = mList.get(1);
            if (item instanceof Map) {
                return PortMappings.valueOf((Map) item);
            }
        }

        return null;
    }

    public PojoPortForwarding getPojo() {
        PojoPortForwarding portForwarding = new PojoPortForwarding();
        portForwarding.id(getId())
                .name(getName())
                .enabled(isEnabled())
                .ip(getLanIpAddress());

        PortMappings portMappings = getPortMappings();
        if (portMappings != null) {
            List<Integer> portMappingIds = portMappings.getIds();
            if (portMappingIds != null) {
                // One mapping sets TCP for protocol 6 or UDP for protocol 17; any other protocol
                // leaves ports and flags unset. A LAN port of -1 falls back to the WAN port, so
                // WAN 8080 with LAN -1 yields lanPort 8080.
                if (portMappingIds.size() == 1) {
                    // 单协议（6 = TCP, 17 = UDP）
                    PortMapping portMapping = portMappings.getPortMappingById(portMappingIds.get(0));
                    if (portMapping.getProtocol() == 6) {
                        portForwarding
                                .wanPort(portMapping.getWanPort())
                                .lanPort(portMapping.getLanPort() == -1 ? portMapping.getWanPort() : portMapping.getLanPort())
                                .wanPortRangeLength(portMapping.getWanPortRangeLength())
                                .lanPortRangeLength(portMapping.getLanPortRangeLength())
                                .tcp(true);
                    } else if (portMapping.getProtocol() == 17) {
                        portForwarding
                                .wanPort(portMapping.getWanPort())
                                .lanPort(portMapping.getLanPort() == -1 ? portMapping.getWanPort() : portMapping.getLanPort())
                                .wanPortRangeLength(portMapping.getWanPortRangeLength())
                                .lanPortRangeLength(portMapping.getLanPortRangeLength())
                                .udp(true);
                    }
                } else if (portMappingIds.size() == 2) {
                    // 双协议
                    PortMapping portMapping1 = portMappings.getPortMappingById(portMappingIds.get(0));
                    PortMapping portMapping2 = portMappings.getPortMappingById(portMappingIds.get(1));

                    // Two mappings are merged only if one is TCP and the other is UDP and both
                    // have equal LAN and WAN ports. Range lengths are then taken from the first
                    // mapping only. Pairs that do not match, and rules with three or more
                    // mappings, get no port or protocol data.
                    if (((portMapping1.getProtocol() == 6 && portMapping2.getProtocol() == 17) ||
                            (portMapping2.getProtocol() == 6 && portMapping1.getProtocol() == 17)) &&
                            portMapping1.getLanPort() == portMapping2.getLanPort() &&
                            portMapping1.getWanPort() == portMapping2.getWanPort()) {
                        portForwarding
                                .wanPort(portMapping1.getWanPort())
                                .lanPort(portMapping1.getLanPort() == -1 ? portMapping1.getWanPort() : portMapping1.getLanPort())
                                .wanPortRangeLength(portMapping1.getWanPortRangeLength())
                                .lanPortRangeLength(portMapping1.getLanPortRangeLength())
                                .tcp(true)
                                .udp(true);
                    }
                }
            }
        }

        return portForwarding;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append(PortForwardingRuleConfigOption.RuleId).append(": ").append(getId()).append("\n");
        buffer.append(PortForwardingRuleConfigOption.Name).append(": ").append(getName()).append("\n");
        buffer.append(PortForwardingRuleConfigOption.Enabled).append(": ").append(isEnabled()).append("\n");
        buffer.append(PortForwardingRuleConfigOption.LanIpAddress).append(": ").append(getLanIpAddress()).append("\n");
        // A rule without mappings appends the text "null" here.
        buffer.append(getPortMappings()).append("\n");

        return buffer.toString();
    }

    /**
     * Each call returns a new, empty rule that is filled later through with().
     */
    public static class UserFactory implements MsgPackFactory<PortForwardingRule> {
        @Override
        public PortForwardingRule factory() {
            return new PortForwardingRule();
        }
    }
}
