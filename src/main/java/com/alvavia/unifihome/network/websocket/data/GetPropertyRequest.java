/*
 * Request of type "getProperty" that names an interface and a property. The iface override returns
 * the subclass, so a chain such as iface(...).property(...) keeps compiling.
 */
package com.alvavia.unifihome.network.websocket.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPropertyRequest extends AllJoynRequest {

    @JsonProperty("property")
    private String mProperty;

    public GetPropertyRequest() {
        super("getProperty");
    }

    /**
     * The override narrows only the return type and stores the value in the base class field.
     */
    @Override
    public GetPropertyRequest iface(String iface) {
        super.iface(iface);
        return this;
    }

    public String property() {
        return mProperty;
    }

    @JsonProperty("property")
    public GetPropertyRequest property(String property) {
        mProperty = property;
        return this;
    }
}
