/*
 * Holds one incoming web socket message read by Jackson. Lombok generates fluent accessors without
 * the "m" prefix, equals, hashCode and toString. The helper methods classify a message by its
 * "type" field and by which keys its payload holds; these tests are independent, so a single
 * response can be both an error and a value.
 */
package com.alvavia.unifihome.network.websocket.data;

import android.util.Base64;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alvavia.unifihome.network.pojo.WSError;
import com.alvavia.unifihome.network.websocket.interf.AllJoynInterface;

import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Sample response:
 * <p>
 * {
 * "type":
 * "response",
 * "seqId":
 * 16426,
 * "payload": {
 * "value": ["ethernet", "network", "smarthome"]
 * }
 * }
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@Accessors(fluent = true, prefix = "m")
public class WSMessage {

    private static final String SIGNAL = "signal";
    private static final String RESPONSE = "response";
    private static final String ERROR = "error";
    private static final String VALUE = "value";
    private static final String MSGPACK = "msgpack";

    private static final String CODE = "code";
    private static final String MSG = "msg";
    private static final String CONDITION_CODE = "condition_code";

    /**
     * Compared against "signal" and "response"; a missing type leaves it null and both checks then
     * return false.
     */
    @JsonProperty("type")
    private String mType;

    @JsonProperty("seqId")
    private int mSeqId;

    @JsonProperty("payload")
    private Map<String, Object> mPayload;

    @JsonProperty("iface")
    private String mIface;

    @JsonProperty("signal")
    private String mSignal;

    public boolean isSignal() {
        return SIGNAL.equals(mType);
    }

    public boolean isResponse() {
        return RESPONSE.equals(mType);
    }

    /**
     * Looks only at the payload key and ignores the message type.
     */
    public boolean isError() {
        return mPayload != null && mPayload.containsKey(ERROR);
    }

    /**
     * Returns null when there is no error key. Otherwise it fills only the fields whose JSON type
     * matches: {"error":{"code":5,"msg":"x"}} sets errCode 5 and errMessage "x" and leaves the
     * condition code unset. An error that is not an object gives an empty WSError.
     */
    public WSError getError() {
        WSError wse = null;
        if (isError()) {
            wse = new WSError();
            if (mPayload.containsKey(ERROR)) {
                Object obj = mPayload.get(ERROR);
                if (obj instanceof Map) {
                    Map<String, Object> map = (Map<String, Object>) obj;
                    if (map.containsKey(CODE)) {
                        Object code = map.get(CODE);
                        // Jackson reads whole numbers that fit in an int as Integer, so larger
                        // codes, which arrive as Long, are skipped.
                        if (code instanceof Integer) {
                            wse.errCode((Integer)code);
                        }
                    }
                    if (map.containsKey(MSG)) {
                        Object message = map.get(MSG);
                        if (message instanceof String) {
                            wse.errMessage((String)message);
                        }
                    }
                    if (map.containsKey(CONDITION_CODE)) {
                        Object conditionCode = map.get(CONDITION_CODE);
                        if (conditionCode instanceof Integer) {
                            wse.conditionCode((Integer) conditionCode);
                        }
                    }
                }
            }
        }
        return wse;
    }

    public boolean isValue() {
        return mPayload != null && mPayload.containsKey(VALUE);
    }

    /**
     * Returns null both when the key is missing and when its value is JSON null.
     */
    public Object getValue() {
        return isValue() ? mPayload.get(VALUE) : null;
    }

    public boolean isMsgPack() {
        return mPayload != null && mPayload.containsKey(MSGPACK);
    }

    /**
     * Expects the msgpack payload to be a Base64 string. Any other type gives null, and android's
     * Base64.decode throws IllegalArgumentException on malformed input.
     */
    public byte[] getMsgPack() {
        byte[] val = null;
        if (isMsgPack()) {
            Object obj = mPayload.get(MSGPACK);
            if (obj instanceof String) {
                String base64EncodedString = (String) obj;
                val = Base64.decode(base64EncodedString, Base64.DEFAULT);
            }
        }
        return val;
    }

    /**
     * Maps the raw iface string through AllJoynInterface.valueOfString each time it is called.
     */
    public AllJoynInterface iface() {
        return AllJoynInterface.valueOfString(mIface);
    }
}
