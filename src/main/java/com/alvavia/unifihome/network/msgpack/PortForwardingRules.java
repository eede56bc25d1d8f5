/*
 * Holds all forwarding rules in one map keyed by rule ids written as strings, with each value
 * being a rule list. getRuleById wraps one entry in a PortForwardingRule and stamps it with its
 * id. getPojo walks every id and collects the converted rules into a PojoPortForwardings.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.pojo.PojoPortForwarding;
import com.alvavia.unifihome.network.pojo.PojoPortForwardings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PortForwardingRules extends MsgPackBase implements MsgPackByteArray {
    public static PortForwardingRules valueOf(byte[] data) throws IOException {
        return new PortForwardingRules().with(data);
    }

    @Override
    public PortForwardingRules with(byte[] data) throws IOException {
        return (PortForwardingRules) super.with(data);
    }

    public List<Integer> getRuleIds() {
        return getKeysAsIntegers();
    }

    /**
     * The int id is looked up as its decimal string, so 5 becomes key "5". Returns null when there
     * is no map, the key is absent, or the value is not a list.
     */
    public PortForwardingRule getRuleById(int id) {
        if (mData == null) {
            return null;
        }

        String key = String.valueOf(id);
        if (!mData.containsKey(key)) {
            return null;
        }

        Object item = mData.get(key);
        if (item instanceof List) {
            PortForwardingRule portForwardingRule = PortForwardingRule.valueOf((List) item);
            // The id lives only in the outer key, so it is copied into the rule's settings map.
            portForwardingRule.setId(id);
            return portForwardingRule;
        }

        return null;
    }

    public PojoPortForwardings getPojo() {
        PojoPortForwardings portForwardings = new PojoPortForwardings();

        List<PojoPortForwarding> children = new ArrayList<>();

        List<Integer> ids = getRuleIds();
        for (int id : ids) {
            PortForwardingRule portForwardingRule = getRuleById(id);
            PojoPortForwarding portForwarding = portForwardingRule.getPojo();
            // Set again because PortForwardingRule.getId returns -1 for a list with fewer than two
            // elements, even after setId.
            portForwarding.id(id);
            children.add(portForwarding);
        }

        portForwardings.portForwardings(children);

        return portForwardings;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        List<Integer> ids = getRuleIds();

        for (int id : ids) {
            builder.append(id).append(":\n");
            builder.append(getRuleById(id)).append("\n");
        }

        return builder.toString();
    }
}
