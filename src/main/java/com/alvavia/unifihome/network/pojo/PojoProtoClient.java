/*
 * Models one client device read from JSON, with a platform, a state and two signal readings,
 * rssi24 and rssi5. The platform accessor refines the stored platform using a modification number.
 * equals, hashCode and toString all go through that accessor, so they see the refined value rather
 * than the raw field. The MAC has no JSON key and is set through mac(String).
 */
package com.alvavia.unifihome.network.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alvavia.unifihome.network.Platform;

import java.util.Locale;
import java.util.Objects;

public class PojoProtoClient {

    @JsonProperty("platform")
    private Platform mPlatform;

    /**
     * Read only by platform(); it has no setter here and equals does not compare it directly.
     */
    @JsonProperty("platform_modification")
    private Integer mPlatformModification;

    @JsonProperty("state")
    private ProtoClientState mState;

    @JsonProperty("rssi24")
    private Integer mRssi24;

    @JsonProperty("rssi5")
    private Integer mRssi5;

    private String mMac;

    /**
     * Any non-null reading counts as visible, including 0 or a negative value.
     */
    public boolean isVisible24() {
        return mRssi24 != null;
    }

    public boolean isVisible5() {
        return mRssi5 != null;
    }

    public String mac() {
        return mMac;
    }

    /**
     * Modification 3 on either of the two extender HD platform values reports the HD3 platform
     * instead. HD_2 with modification 3 returns HD3, while HD with modification 2, or any platform
     * with a null modification, returns the stored value.
     */
    public Platform platform() {
        if ((mPlatform == Platform.AMPLIFI_EXTENDER_HD || mPlatform == Platform.AMPLIFI_EXTENDER_HD_2)
                && mPlatformModification != null) {
            if (mPlatformModification == 3) {
                return Platform.AMPLIFI_EXTENDER_HD3;
            }
        }

        return mPlatform;
    }

    public Integer rssi24() {
        return mRssi24;
    }

    public Integer rssi5() {
        return mRssi5;
    }

    public ProtoClientState state() {
        return mState;
    }

    public PojoProtoClient mac(String mac) {
        this.mMac = mac;
        return this;
    }

    public PojoProtoClient platform(Platform platform) {
        this.mPlatform = platform;
        return this;
    }

    public PojoProtoClient rssi24(Integer rssi24) {
        this.mRssi24 = rssi24;
        return this;
    }

    public PojoProtoClient rssi5(Integer rssi5) {
        this.mRssi5 = rssi5;
        return this;
    }

    public PojoProtoClient state(ProtoClientState state) {
        this.mState = state;
        return this;
    }

    public enum ProtoClientState {
        FACTORY_RESET,
        SETUP_INIT,
        SETUP_REQUESTED,
        FIRST_SYNC_DONE,
        LEGACY;

        @JsonCreator
        public static ProtoClientState fromString(String value) {
            for (ProtoClientState state : values()) {
                if (state.name().toLowerCase(Locale.US).equals(value)) {
                    return state;
                }
            }
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PojoProtoClient)) return false;
        final PojoProtoClient other = (PojoProtoClient) o;
        if (!other.canEqual(this)) return false;
        if (!Objects.equals(this.mac(), other.mac())) return false;
        // Uses the refined platform, so a stored HD and a stored HD_2, each with modification 3,
        // compare equal on this field.
        if (!Objects.equals(this.platform(), other.platform())) return false;
        if (!Objects.equals(this.rssi24(), other.rssi24())) return false;
        if (!Objects.equals(this.rssi5(), other.rssi5())) return false;
        if (!Objects.equals(this.state(), other.state())) return false;
        return true;
    }

    protected boolean canEqual(Object other) {return other instanceof PojoProtoClient;}

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (mac() == null ? 43 : mac().hashCode());
        result = result * PRIME + (platform() == null ? 43 : platform().hashCode());
        result = result * PRIME + (rssi24() == null ? 43 : rssi24().hashCode());
        result = result * PRIME + (rssi5() == null ? 43 : rssi5().hashCode());
        result = result * PRIME + (state() == null ? 43 : state().hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PojoProtoClient(mMac="
                + this.mac()
                + ", mPlatform="
                + this.platform()
                + ", mRssi24="
                + this.rssi24()
                + ", mRssi5="
                + this.rssi5()
                + ", mState="
                + this.state()
                + ")";
    }

}
