/*
 * Models a connectivity report parsed from JSON: a state string, a status map of string keys to
 * strings, and same-network and network-conflict strings. getError and hasError read the "error"
 * entry of that map, and fluent setters bound to the same JSON keys let Jackson or callers fill
 * the fields. Equality and hashing cover all four fields and treat null as a value.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * The class has no ignore-unknown annotation of its own, so extra JSON keys are skipped only when
 * it is parsed with a mapper that disables FAIL_ON_UNKNOWN_PROPERTIES, such as the one in
 * JsonHelper.
 */
public class MagicLinkConnectivityStatus {
    @JsonProperty("state")
    String mState;

    @JsonProperty("status")
    public Map<String, String> mStatus;
    /**
     * Both strings are kept as raw JSON text, not converted to booleans or other types.
     */
    @JsonProperty("same_network")
    String mSameNetwork;
    @JsonProperty("network_conflict")
    String mNetworkConflict;

    /**
     * Returns null when the map is absent, lacks "error", or maps "error" to null; for a status of
     * {"error":"timeout"} it returns "timeout".
     */
    public String getError() {
        return mStatus != null && mStatus.containsKey("error") ? mStatus.get("error") : null;
    }

    /**
     * True only for a non-null error value, so an "error" key holding null counts as no error.
     */
    public boolean hasError() {
        return getError() != null;
    }

    public String state() {
        return mState;
    }

    public Map<String, String> status() {
        return mStatus;
    }

    public String sameNetwork() {
        return mSameNetwork;
    }

    public String networkConflict() {
        return mNetworkConflict;
    }

    @JsonProperty("state")
    public MagicLinkConnectivityStatus state(String mState) {
        this.mState = mState;
        return this;
    }

    @JsonProperty("status")
    public MagicLinkConnectivityStatus status(Map<String, String> mStatus) {
        this.mStatus = mStatus;
        return this;
    }

    @JsonProperty("same_network")
    public MagicLinkConnectivityStatus sameNetwork(String mSameNetwork) {
        this.mSameNetwork = mSameNetwork;
        return this;
    }

    @JsonProperty("network_conflict")
    public MagicLinkConnectivityStatus networkConflict(String mNetworkConflict) {
        this.mNetworkConflict = mNetworkConflict;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MagicLinkConnectivityStatus)) return false;
        final MagicLinkConnectivityStatus other = (MagicLinkConnectivityStatus) o;
        if (!other.canEqual(this)) return false;
        final Object this$mState = this.state();
        final Object other$mState = other.state();
        // Two nulls match; a null against a value does not.
        if (this$mState == null ? other$mState != null : !this$mState.equals(other$mState)) return false;
        final Object this$mStatus = this.status();
        final Object other$mStatus = other.status();
        if (this$mStatus == null ? other$mStatus != null : !this$mStatus.equals(other$mStatus)) return false;
        final Object this$mSameNetwork = this.sameNetwork();
        final Object other$mSameNetwork = other.sameNetwork();
        if (this$mSameNetwork == null ? other$mSameNetwork != null : !this$mSameNetwork.equals(other$mSameNetwork))
        return false;
        final Object this$mNetworkConflict = this.networkConflict();
        final Object other$mNetworkConflict = other.networkConflict();
        if (this$mNetworkConflict == null ? other$mNetworkConflict != null : !this$mNetworkConflict.equals(other$mNetworkConflict))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MagicLinkConnectivityStatus;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $mState = this.state();
        // A null field adds 43 after multiplying by 59; with all four fields null the result goes
        // 102, 6061, 357642 and finally 21100921.
        result = result * PRIME + ($mState == null ? 43 : $mState.hashCode());
        final Object $mStatus = this.status();
        result = result * PRIME + ($mStatus == null ? 43 : $mStatus.hashCode());
        final Object $mSameNetwork = this.sameNetwork();
        result = result * PRIME + ($mSameNetwork == null ? 43 : $mSameNetwork.hashCode());
        final Object $mNetworkConflict = this.networkConflict();
        result = result * PRIME + ($mNetworkConflict == null ? 43 : $mNetworkConflict.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MagicLinkConnectivityStatus(mState=" + this.state() + ", mStatus=" + this.status() + ", mSameNetwork=" + this.sameNetwork() + ", mNetworkConflict=" + this.networkConflict() + ")";
    }
}
