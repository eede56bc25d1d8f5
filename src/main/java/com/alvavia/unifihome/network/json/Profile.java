/*
 * Represents a profile exchanged as JSON (name, enabled, paused, tag and a list of device strings)
 * together with local state that stays out of JSON: an id, a paused flag, rx and tx counters, and
 * device and rule collections. The JSON fields are boxed and written only when non-null, so null
 * means "not set" rather than false or zero. Equality and hashing look only at the five JSON
 * fields, so two profiles with different ids or counters compare equal when their JSON content
 * matches.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Profile {

    /**
     * These fields are transient and carry no JsonProperty; Jackson skips transient fields by
     * default, and their accessors lack the get/set prefixes it looks for, so none of them is read
     * from or written to JSON.
     */
    public transient String mId;
    transient boolean mInternetPaused;

    transient long mRx;
    transient long mTx;

    /**
     * LinkedHashMap keeps entries in insertion order, so iteration follows the order in which
     * devices or rules were added.
     */
    public transient LinkedHashMap<String, ProfileDevice> mProfileDevices;
    public transient LinkedHashMap<String, ProfileRule> mProfileRules;

    public transient List<ProfileDevice> mProfileDeviceList;
    public transient List<ProfileRule> mProfileRuleList;

    /**
     * Under NON_NULL, a Profile with only mPaused set serializes to just the "paused" key; the
     * other keys are left out rather than sent as null.
     */
    @JsonProperty("name")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String mName;
    @JsonProperty("enabled")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Boolean mEnabled;
    @JsonProperty("paused")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Boolean mPaused;
    @JsonProperty("tag")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer mTag;
    @JsonProperty("devices")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public List<String> mDevices;

    public Profile() {
    }

    public String id() {
        return this.mId;
    }

    /**
     * mInternetPaused is a primitive kept apart from the boxed JSON mPaused; neither is derived
     * from the other here.
     */
    public boolean internetPaused() {
        return this.mInternetPaused;
    }

    public long rx() {
        return this.mRx;
    }

    public long tx() {
        return this.mTx;
    }

    public LinkedHashMap<String, ProfileDevice> profileDevices() {
        return this.mProfileDevices;
    }

    public LinkedHashMap<String, ProfileRule> profileRules() {
        return this.mProfileRules;
    }

    public List<ProfileDevice> profileDeviceList() {
        return this.mProfileDeviceList;
    }

    public List<ProfileRule> profileRuleList() {
        return this.mProfileRuleList;
    }

    public String name() {
        return this.mName;
    }

    public Boolean enabled() {
        return this.mEnabled;
    }

    public Boolean paused() {
        return this.mPaused;
    }

    public Integer tag() {
        return this.mTag;
    }

    public List<String> devices() {
        return this.mDevices;
    }

    public Profile id(String mId) {
        this.mId = mId;
        return this;
    }

    public Profile internetPaused(boolean mInternetPaused) {
        this.mInternetPaused = mInternetPaused;
        return this;
    }

    public Profile rx(long mRx) {
        this.mRx = mRx;
        return this;
    }

    public Profile tx(long mTx) {
        this.mTx = mTx;
        return this;
    }

    public Profile profileDevices(LinkedHashMap<String, ProfileDevice> mProfileDevices) {
        this.mProfileDevices = mProfileDevices;
        return this;
    }

    public Profile profileRules(LinkedHashMap<String, ProfileRule> mProfileRules) {
        this.mProfileRules = mProfileRules;
        return this;
    }

    public Profile profileDeviceList(List<ProfileDevice> mProfileDeviceList) {
        this.mProfileDeviceList = mProfileDeviceList;
        return this;
    }

    public Profile profileRuleList(List<ProfileRule> mProfileRuleList) {
        this.mProfileRuleList = mProfileRuleList;
        return this;
    }

    /**
     * The annotated setters return this for chaining and give Jackson a second binding for each
     * key.
     */
    @JsonProperty("name")
    public Profile name(String mName) {
        this.mName = mName;
        return this;
    }

    @JsonProperty("enabled")
    public Profile enabled(Boolean mEnabled) {
        this.mEnabled = mEnabled;
        return this;
    }

    @JsonProperty("paused")
    public Profile paused(Boolean mPaused) {
        this.mPaused = mPaused;
        return this;
    }

    @JsonProperty("tag")
    public Profile tag(Integer mTag) {
        this.mTag = mTag;
        return this;
    }

    @JsonProperty("devices")
    public Profile devices(List<String> mDevices) {
        this.mDevices = mDevices;
        return this;
    }

    public String toString() {
        return "Profile(mId=" + this.id() + ", mInternetPaused=" + this.internetPaused() + ", mRx=" + this.rx() + ", mTx=" + this.tx() + ", mProfileDevices=" + this.profileDevices() + ", mProfileRules=" + this.profileRules() + ", mProfileDeviceList=" + this.profileDeviceList() + ", mProfileRuleList=" + this.profileRuleList() + ", mName=" + this.name() + ", mEnabled=" + this.enabled() + ", mPaused=" + this.paused() + ", mTag=" + this.tag() + ", mDevices=" + this.devices() + ")";
    }

    /**
     * mId, mInternetPaused, mRx, mTx and the four collections are left out, which also keeps
     * ProfileDevice.equals from looping back through a profile's devices.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Profile)) return false;
        final Profile other = (Profile) o;
        if (!other.canEqual(this)) return false;
        if (!Objects.equals(this.name(), other.name())) return false;
        if (!Objects.equals(this.enabled(), other.enabled())) return false;
        if (!Objects.equals(this.paused(), other.paused())) return false;
        if (!Objects.equals(this.tag(), other.tag())) return false;
        if (!Objects.equals(this.devices(), other.devices())) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof Profile;
    }

    /**
     * Mirrors equals by hashing only the five JSON fields, each null adding 43 after a multiply by
     * 59; with all five null the result goes 102, 6061, 357642 and 21100921 to 1244954382.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $name = this.name();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $enabled = this.enabled();
        result = result * PRIME + ($enabled == null ? 43 : $enabled.hashCode());
        final Object $paused = this.paused();
        result = result * PRIME + ($paused == null ? 43 : $paused.hashCode());
        final Object $tag = this.tag();
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        final Object $devices = this.devices();
        result = result * PRIME + ($devices == null ? 43 : $devices.hashCode());
        return result;
    }

}
