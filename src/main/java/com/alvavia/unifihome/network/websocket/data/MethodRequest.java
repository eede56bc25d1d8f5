/*
 * Request of type "call" that names a method and may carry a payload map holding a msgpack string,
 * a JSON value, or both.
 */
package com.alvavia.unifihome.network.websocket.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MethodRequest extends AllJoynRequest {

    @JsonProperty("method")
    private String mMethod;

    @JsonProperty("payload")
    private Map<String, Object> mPayload;

    public MethodRequest() {
        super("call");
    }

    @Override
    public MethodRequest iface(String iface) {
        super.iface(iface);
        return this;
    }

    /**
     * The payload map is created on the first with-call, so a request that never calls either
     * keeps a null payload. Calling the same method twice overwrites the earlier value under that
     * key.
     */
    public MethodRequest withMsgPack(String msgPack) {
        if (mPayload == null) {
            mPayload = new HashMap<>();
        }
        mPayload.put("msgpack", msgPack);
        return this;
    }

    public MethodRequest withJson(Object json) {
        if (mPayload == null) {
            mPayload = new HashMap<>();
        }
        // Uses the "value" key, separate from "msgpack", so both can be sent in one payload.
        mPayload.put("value", json);
        return this;
    }

    public String method() {
        return mMethod;
    }

    @JsonProperty("method")
    public MethodRequest method(String method) {
        mMethod = method;
        return this;
    }
}
