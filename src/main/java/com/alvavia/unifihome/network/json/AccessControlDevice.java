/*
 * Holds one device entry of an access control list: its MAC address, name, optional tag, DSCP
 * value and router-to-router access key fields. Jackson maps it from JSON through the annotated
 * fields and fluent setters, and Parceler makes it parcelable. The pair mR2RAccessId and
 * mR2RAccessIdType records whether the device owns an access key or was invited to one.
 * getOwnerRouterId and getInvitedRouterId return the ID only for the matching type. equals,
 * hashCode and toString all cover the same six fields, so any new field must be added to all
 * three.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Device entry in access control list
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class AccessControlDevice {
    /**
     * Exact, case-sensitive values compared against mR2RAccessIdType.
     */
    public static final String TYPE_OWNER = "Owner";
    public static final String TYPE_INVITED = "Invited";

    /**
     * Six-bit DSCP values written in binary: none is 0, gaming is 56 (0b111000) and streaming is
     * 40 (0b101000).
     */
    public static final int DSCP_NONE = 0b000000;
    public static final int DSCP_GAMING = 0b111000;
    public static final int DSCP_STREAMING = 0b101000;

    public String mMacAddress;

    /**
     * NON_NULL leaves a null name out of serialized JSON instead of writing null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("name")
    public String mName;

    /**
     * Boxed so that an absent tag stays null; the parcel wrapper writes a marker to carry that
     * null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("tag")
    public Integer mTag;

    /**
     * A primitive, so a missing dscp key leaves 0, which equals DSCP_NONE.
     */
    @JsonProperty("dscp")
    public int mDscp = 0;

    /**
     * Defaults to an empty string, which the router-ID getters treat the same as null.
     */
    @JsonProperty("r2r_access_id")
    public String mR2RAccessId = "";

    @JsonProperty("r2r_access_id_type")
    public String mR2RAccessIdType = "";

    /**
     * No-arg constructor that the parcel reader calls before filling fields one by one.
     */
    @ParcelConstructor
    public AccessControlDevice() {

    }

    /**
     * Return router ID if this device is an access key owner; otherwise, return null.
     */
    public String getOwnerRouterId() {
        // Both null and empty IDs give null. For example, ID "abc" with type "Invited" returns
        // null here but "abc" from getInvitedRouterId.
        if (mR2RAccessId != null && mR2RAccessId.length() > 0) {
            if (mR2RAccessIdType != null && mR2RAccessIdType.equals(TYPE_OWNER)) {
                return mR2RAccessId;
            }
        }
        return null;
    }

    /**
     * Return invited router ID if this device is an access key invitee; otherwise, return null.
     */
    public String getInvitedRouterId() {
        if (mR2RAccessId != null && mR2RAccessId.length() > 0) {
            if (mR2RAccessIdType != null && mR2RAccessIdType.equals(TYPE_INVITED)) {
                return mR2RAccessId;
            }
        }
        return null;
    }

    public String macAddress() {
        return mMacAddress;
    }

    public String name() {
        return mName;
    }

    public Integer tag() {
        return mTag;
    }

    public int dscp() {
        return mDscp;
    }

    public String r2RAccessId() {
        return mR2RAccessId;
    }

    public String r2RAccessIdType() {
        return mR2RAccessIdType;
    }

    public AccessControlDevice macAddress(String val) {
        mMacAddress = val;
        return this;
    }

    @JsonProperty("name")
    public AccessControlDevice name(String val) {
        mName = val;
        return this;
    }

    @JsonProperty("tag")
    public AccessControlDevice tag(Integer val) {
        mTag = val;
        return this;
    }

    @JsonProperty("dscp")
    public AccessControlDevice dscp(int val) {
        mDscp = val;
        return this;
    }

    @JsonProperty("r2r_access_id")
    public AccessControlDevice r2RAccessId(String val) {
        mR2RAccessId = val;
        return this;
    }

    @JsonProperty("r2r_access_id_type")
    public AccessControlDevice r2RAccessIdType(String val) {
        mR2RAccessIdType = val;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AccessControlDevice)) {
            return false;
        }
        AccessControlDevice other = (AccessControlDevice) o;
        // canEqual lets a subclass that overrides it refuse equality, which keeps equals symmetric
        // across the hierarchy.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!Objects.equals(macAddress(), other.macAddress())) {
            return false;
        }
        if (!Objects.equals(name(), other.name())) {
            return false;
        }
        if (!Objects.equals(tag(), other.tag())) {
            return false;
        }
        // dscp is a primitive, so it is compared directly instead of through Objects.equals.
        if (dscp() != other.dscp()) {
            return false;
        }
        if (!Objects.equals(r2RAccessId(), other.r2RAccessId())) {
            return false;
        }
        return Objects.equals(r2RAccessIdType(), other.r2RAccessIdType());
    }

    protected boolean canEqual(Object other) {
        return other instanceof AccessControlDevice;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 59, and a null field adds 43; for example, a
        // null MAC turns the starting 1 into 1*59+43 = 102. Integer overflow simply wraps around.
        final int PRIME = 59;
        int result = 1;
        String macAddress = macAddress();
        result = result * PRIME + (macAddress == null ? 43 : macAddress.hashCode());
        String name = name();
        result = result * PRIME + (name == null ? 43 : name.hashCode());
        Integer tag = tag();
        result = result * PRIME + (tag == null ? 43 : tag.hashCode());
        // The primitive dscp is added as its raw value.
        result = result * PRIME + dscp();
        String r2RAccessId = r2RAccessId();
        result = result * PRIME + (r2RAccessId == null ? 43 : r2RAccessId.hashCode());
        String r2RAccessIdType = r2RAccessIdType();
        result = result * PRIME + (r2RAccessIdType == null ? 43 : r2RAccessIdType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AccessControlDevice(mMacAddress=" + macAddress() + ", mName=" + name() + ", mTag=" + tag() + ", mDscp="
                + dscp() + ", mR2RAccessId=" + r2RAccessId() + ", mR2RAccessIdType=" + r2RAccessIdType() + ")";
    }
}
