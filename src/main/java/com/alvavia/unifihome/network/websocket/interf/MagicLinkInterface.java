/*
 * Converts replies for pairing, connectivity, invite code and client methods into typed objects
 * using the shared Jackson ObjectMapper from JsonHelper. Accept and reject pairing replies are
 * reduced to null, and unlisted methods pass their value through. The client list reply is keyed
 * by client id, so updateRtClientId copies each key into its entry before converting it to
 * RtClient. The byte overload has no cases and always gives null.
 */
package com.alvavia.unifihome.network.websocket.interf;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alvavia.unifihome.network.json.FactoryPairingStateMapWrapper;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.network.json.MagicLinkConnectivityStatus;
import com.alvavia.unifihome.network.json.MagicLinkInvite;
import com.alvavia.unifihome.network.json.RouterConnectivityStatus;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.json.RtModifyClientResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class MagicLinkInterface {
    public enum Property {
        Unknown,
    }

    public enum Method {
        Unknown,
        RtGetFactoryPairingState,
        RtAcceptFactoryPairing,
        RtRejectFactoryPairing,
        RtGetConnectivityStatus,
        MlGetConnectivityStatus,
        RtGenerateInviteCode,
        RtRevokeInviteCode,
        RtReadInviteCode,
        RtUpdateInviteCode,
        RtGetClients,
        RtRemoveClient,
        RtModifyClient,
    }

    public enum Signal {
        Unknown,
    }

    public static Object parsePropertyValue(final Property property, final Object value) throws IOException {
        return value;
    }

    public static Object parseMethodValue(final Method method, final Object value) throws IOException {
        ObjectMapper objectMapper = JsonHelper.getObjectMapper();
        switch (method) {
            case RtGetFactoryPairingState:
                return objectMapper.convertValue(value, FactoryPairingStateMapWrapper.class);
            // Accepting or rejecting factory pairing carries no useful reply, so null is returned
            // whatever the value holds.
            case RtAcceptFactoryPairing:
            case RtRejectFactoryPairing:
                return null;
            case RtGetConnectivityStatus:
                return objectMapper.convertValue(value, RouterConnectivityStatus.class);
            case MlGetConnectivityStatus:
                return objectMapper.convertValue(value, MagicLinkConnectivityStatus.class);
            // Generating, revoking, reading and updating an invite code all reply with the same
            // invite shape.
            case RtGenerateInviteCode:
            case RtRevokeInviteCode:
            case RtReadInviteCode:
            case RtUpdateInviteCode:
                return objectMapper.convertValue(value, MagicLinkInvite.class);
            // Clients come back as an object keyed by id; decoding to plain maps first lets the id
            // be added to each one before it becomes an RtClient.
            case RtGetClients: {
                Map<String, Map<String, Object>> ruleMap = objectMapper.convertValue(
                        value,
                        new TypeReference<Map<String, Map<String, Object>>>() {});
                return updateRtClientId(ruleMap);
            }
            // Modifying and removing a client share one response type.
            case RtModifyClient:
            case RtRemoveClient:
                return objectMapper.convertValue(value, RtModifyClientResponse.class);
            default:
                return value;
        }
    }

    /**
     * No method here replies in bytes, so the result is always null.
     */
    public static Object parseMethodValue(final Method method, final byte[] value) throws IOException {
        switch (method) {
            default:
                return null;
        }
    }

    /**
     * Builds the client list from the id-keyed map: a null map gives an empty list, and otherwise
     * each inner map has "id" put into it before conversion. For example, {"k1": {...}} yields one
     * RtClient built from the inner map plus "id": "k1". The inner maps passed in are changed by
     * this.
     */
    private static ArrayList<RtClient> updateRtClientId(Map<String, Map<String, Object>> ruleMap) {
        ArrayList<RtClient> list;
        if (ruleMap != null) {
            list = new ArrayList<>(ruleMap.entrySet().size());
            for (Map.Entry<String, Map<String, Object>> entry: ruleMap.entrySet()) {
                entry.getValue().put("id", entry.getKey());
                list.add(JsonHelper.getObjectMapper().convertValue(entry.getValue(), RtClient.class));
            }
        } else {
            list = new ArrayList<>(0);
        }
        return list;
    }
}
