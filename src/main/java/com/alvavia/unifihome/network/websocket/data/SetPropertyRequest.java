/*
 * Request of type "setProperty" that names an interface and a property and carries the new value
 * under the payload key "value".
 */
package com.alvavia.unifihome.network.websocket.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SetPropertyRequest extends AllJoynRequest {

    @JsonProperty("property")
    private String mProperty;

    /**
     * Starts as an empty map, so a request built without withValue still sends an empty payload
     * object.
     */
    @JsonProperty("payload")
    private Map<String, Object> mPayload = new HashMap<>();

    public SetPropertyRequest() {
        super("setProperty");
    }

    @Override
    public SetPropertyRequest iface(String iface) {
        super.iface(iface);
        return this;
    }

    /**
     * Calling it again replaces the earlier value, because the key is always "value".
     */
    public SetPropertyRequest withValue(Object value) {
        if (mPayload == null) {
            mPayload = new HashMap<>();
        }
        mPayload.put("value", value);
        return this;
    }

    public String property() {
        return mProperty;
    }

    @JsonProperty("property")
    public SetPropertyRequest property(String property) {
        mProperty = property;
        return this;
    }
}
