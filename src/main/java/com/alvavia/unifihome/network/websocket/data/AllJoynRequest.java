/*
 * Base for outgoing JSON requests. Each subclass passes a fixed "type" string, and iface and seqId
 * are set through setters that return this, so calls can be chained. unknownProperties are ignored
 * when the class is read back.
 */
package com.alvavia.unifihome.network.websocket.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AllJoynRequest {

    @JsonProperty("type")
    private final String mType;

    @JsonProperty("seqId")
    private int mSeqId;

    @JsonProperty("iface")
    protected String mIface;


    /**
     * The type is final and fixed by the subclass constructor; seqId stays 0 until set.
     */
    protected AllJoynRequest(String type) {
        mType = type;
    }

    public String iface() {
        return mIface;
    }

    public int seqId() {
        return mSeqId;
    }

    @JsonProperty("iface")
    public AllJoynRequest iface(String iface) {
        mIface = iface;
        return this;
    }

    @JsonProperty("seqId")
    public AllJoynRequest seqId(int seqId) {
        mSeqId = seqId;
        return this;
    }
}
