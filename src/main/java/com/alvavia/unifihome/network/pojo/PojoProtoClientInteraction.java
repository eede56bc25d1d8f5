/*
 * Describes a client interaction exchanged as JSON: an action, the client's MAC, a friendly name,
 * a band string and a trusted flag. Besides the plain fluent setters, setup() and teleportPair()
 * preset the action, and teleportPair also marks the client trusted. equals, hashCode and toString
 * cover all five fields.
 */
package com.alvavia.unifihome.network.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class PojoProtoClientInteraction {

    /**
     * Jackson writes and reads enum constants by name by default, so these lowercase names are the
     * values used in the JSON "action" field.
     */
    public enum ClientInteractionAction {
        setup,
        ml_pairing
    }

    @JsonProperty("action")
    private ClientInteractionAction mAction;

    @JsonProperty("mac")
    private String mMac;

    @JsonProperty("friendly_name")
    private String mFriendlyName;

    /**
     * Kept as free text; nothing here checks its value.
     */
    @JsonProperty("band")
    private String mBand;

    /**
     * Boxed so it stays null until set; setup() leaves it unchanged, while teleportPair() forces
     * it to true.
     */
    @JsonProperty("trusted")
    private Boolean mTrusted;

    public ClientInteractionAction action() {
        return mAction;
    }

    public String mac() {
        return mMac;
    }

    public String friendlyName() {
        return mFriendlyName;
    }

    public String band() {
        return mBand;
    }

    public Boolean trusted() {
        return mTrusted;
    }

    @JsonProperty("action")
    public PojoProtoClientInteraction action(ClientInteractionAction action) {
        this.mAction = action;
        return this;
    }

    @JsonProperty("mac")
    public PojoProtoClientInteraction mac(String mac) {
        this.mMac = mac;
        return this;
    }

    @JsonProperty("friendly_name")
    public PojoProtoClientInteraction friendlyName(String friendlyName) {
        this.mFriendlyName = friendlyName;
        return this;
    }

    @JsonProperty("band")
    public PojoProtoClientInteraction band(String band) {
        this.mBand = band;
        return this;
    }

    @JsonProperty("trusted")
    public PojoProtoClientInteraction trusted(Boolean trusted) {
        this.mTrusted = trusted;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PojoProtoClientInteraction)) return false;
        final PojoProtoClientInteraction other = (PojoProtoClientInteraction) o;
        if (!other.canEqual(this)) return false;
        if (!Objects.equals(this.action(), other.action())) return false;
        if (!Objects.equals(this.mac(), other.mac())) return false;
        if (!Objects.equals(this.friendlyName(), other.friendlyName())) return false;
        if (!Objects.equals(this.band(), other.band())) return false;
        if (!Objects.equals(this.trusted(), other.trusted())) return false;
        return true;
    }

    protected boolean canEqual(Object other) {return other instanceof PojoProtoClientInteraction;}

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Mixes fields in declaration order as result * 59 plus each hash, with 43 for null; with
        // every field null the steps give 102, 6061, 357642, 21100921 and finally 1244954382.
        result = result * PRIME + (action() == null ? 43 : action().hashCode());
        result = result * PRIME + (mac() == null ? 43 : mac().hashCode());
        result = result * PRIME + (friendlyName() == null ? 43 : friendlyName().hashCode());
        result = result * PRIME + (band() == null ? 43 : band().hashCode());
        result = result * PRIME + (trusted() == null ? 43 : trusted().hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PojoProtoClientInteraction(mAction="
                + this.action()
                + ", mMac="
                + this.mac()
                + ", mFriendlyName="
                + this.friendlyName()
                + ", mBand="
                + this.band()
                + ", mTrusted="
                + this.trusted()
                + ")";
    }

    /**
     * Changes only the action. A trusted value set earlier, including by teleportPair, stays in
     * place, so calling teleportPair and then setup leaves trusted true with the setup action.
     */
    public PojoProtoClientInteraction setup() {
        mAction = ClientInteractionAction.setup;
        return this;
    }

    /**
     * Sets the pairing action and trusted together; mac and the other fields still have to be set
     * with the fluent setters.
     */
    public PojoProtoClientInteraction teleportPair() {
        mAction = ClientInteractionAction.ml_pairing;
        mTrusted = true;
        return this;
    }
}
