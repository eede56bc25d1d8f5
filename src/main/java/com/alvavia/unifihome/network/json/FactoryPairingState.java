/*
 * Holds one device's factory pairing state: a friendly name and a state string limited by @State
 * to five values. The MAC address is not read from JSON; FactoryPairingStateMapWrapper sets it
 * from the surrounding map key. Lombok generates the fluent getters, and isPending is the only
 * state check.
 */
package com.alvavia.unifihome.network.json;

import androidx.annotation.StringDef;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(fluent = true, prefix = "m")
@Data
public class FactoryPairingState {
    private static final String STATE_UNKNOWN = "unknown";
    private static final String STATE_ADOPTED = "adopted";
    private static final String STATE_PENDING = "pending";
    private static final String STATE_ACCEPTING = "accepting";
    private static final String STATE_REJECTING = "rejecting";

    /**
     * StringDef is checked by lint only, so any string arriving from JSON is still accepted at
     * runtime.
     */
    @StringDef({STATE_UNKNOWN, STATE_ADOPTED, STATE_PENDING, STATE_ACCEPTING, STATE_REJECTING})
    private @interface State {}

    @JsonProperty("friendly_name") String mFriendlyName;
    @JsonProperty("friendly_name") public FactoryPairingState friendlyName(String val) { mFriendlyName = val; return this; }

    @JsonProperty("state") @State String mState;
    @JsonProperty("state") public FactoryPairingState state(@State String val) { mState = val; return this; }

    /**
     * Set from the map key rather than from a JSON property.
     */
    transient String mMacAddress;
    public FactoryPairingState macAddress(String val) { mMacAddress = val; return this; }

    public boolean isPending() {
        // Only the exact value "pending" counts, and a null state returns false.
        return STATE_PENDING.equals(mState);
    }
}
