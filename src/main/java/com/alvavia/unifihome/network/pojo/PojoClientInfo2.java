/*
 * Holds one network client as the router reports it in JSON, plus fields the app fills in itself.
 * Jackson fills the ten @JsonProperty fields through their annotated fluent setters and ignores
 * unknown JSON keys, and the Parcelable wrapper copies those same ten fields. The transient fields
 * (MAC address, company, friendly name, icon, profile and pause flags, fingerprint) are set
 * through chaining setters that return this. equals and hashCode use only the router fields, while
 * toString shows them all, and mergeWith fills gaps in one record from another.
 */
package com.alvavia.unifihome.network.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
public class PojoClientInfo2 {

    /**
     * How the client is attached, decoded from the JSON "connection" string.
     */
    public enum Connection {
        WIRELESS,
        ETHERNET,
        OFFLINE,
        UNKNOWN;

        /**
         * Matching is exact and case-sensitive: "wireless" gives WIRELESS, but "Wireless", null or
         * any other text gives UNKNOWN, so decoding never fails on an unexpected value.
         */
        @JsonCreator
        public static Connection fromString(String connection) {
            if ("wireless".equals(connection)) {
                return WIRELESS;
            } else if ("ethernet".equals(connection)) {
                return ETHERNET;
            } else if ("offline".equals(connection)) {
                return OFFLINE;
            } else {
                return UNKNOWN;
            }
        }
    }

    transient String mMacAddress;
    transient Boolean mOffline4Real;
    transient String mCompany;
    transient String mFriendlyName;
    transient int mIcon;
    transient String assignedProfileId;
    transient boolean mInternetPaused;
    transient boolean mProfilePaused;

    /**
     * Each JSON key maps onto the field below it, and the matching setter carries the same key.
     */
    @JsonProperty("connection")
    Connection mConnection;

    @JsonProperty("description")
    String mDescription;

    @JsonProperty("host_name")
    String mHostName;

    @JsonProperty("ip")
    String mIpAddress;

    /**
     * Boxed types keep "absent" (null) apart from 0 or false. The Parcelable wrapper's presence
     * flag and mergeWith both depend on that null.
     */
    @JsonProperty("lease_validity")
    Integer mLeaseValidity;

    @JsonProperty("wan_paused")
    Boolean mWanPaused;

    @JsonProperty("peer")
    String mPeerMac;

    @JsonProperty("port")
    Integer mPort;

    @JsonProperty("last_seen")
    Integer mLastSeen;

    @JsonProperty("times_seen")
    Integer mTimesSeen;

    /**
     * Transient like the fields above, and neither compared in equals nor merged in mergeWith.
     */
    transient FingerprintEntry mFingerprint;

    /**
     * The Parcelable wrapper creates an empty instance through this constructor and then assigns
     * the fields directly.
     */
    @ParcelConstructor
    public PojoClientInfo2() {
    }

    public String macAddress() {
        return mMacAddress;
    }

    public Boolean offline4Real() {
        return mOffline4Real;
    }

    public String company() {
        return mCompany;
    }

    public String friendlyName() {
        return mFriendlyName;
    }

    public int icon() {
        return mIcon;
    }

    public String assignedToProfileId() {
        return assignedProfileId;
    }

    public boolean internetPaused() {
        return mInternetPaused;
    }

    public boolean profilePaused() {
        return mProfilePaused;
    }

    public Connection connection() {
        return mConnection;
    }

    public String description() {
        return mDescription;
    }

    public String hostName() {
        return mHostName;
    }

    public String ipAddress() {
        return mIpAddress;
    }

    public Integer leaseValidity() {
        return mLeaseValidity;
    }

    public Boolean wanPaused() {
        return mWanPaused;
    }

    public String peerMac() {
        return mPeerMac;
    }

    public Integer port() {
        return mPort;
    }

    public Integer lastSeen() {
        return mLastSeen;
    }

    public Integer timesSeen() {
        return mTimesSeen;
    }

    public FingerprintEntry fingerprint() {
        return mFingerprint;
    }

    /**
     * Setters return this, so calls chain, e.g. new
     * PojoClientInfo2().macAddress(mac).company(name).
     */
    public PojoClientInfo2 macAddress(String mMacAddress) {
        this.mMacAddress = mMacAddress;
        return this;
    }

    public PojoClientInfo2 offline4Real(Boolean mOffline4Real) {
        this.mOffline4Real = mOffline4Real;
        return this;
    }

    public PojoClientInfo2 company(String mCompany) {
        this.mCompany = mCompany;
        return this;
    }

    public PojoClientInfo2 friendlyName(String mFriendlyName) {
        this.mFriendlyName = mFriendlyName;
        return this;
    }

    public PojoClientInfo2 icon(int mIcon) {
        this.mIcon = mIcon;
        return this;
    }

    public PojoClientInfo2 assignedToProfileId(String assignedProfileId) {
        this.assignedProfileId = assignedProfileId;
        return this;
    }

    public PojoClientInfo2 internetPaused(boolean mInternetPaused) {
        this.mInternetPaused = mInternetPaused;
        return this;
    }

    public PojoClientInfo2 profilePaused(boolean mProfilePaused) {
        this.mProfilePaused = mProfilePaused;
        return this;
    }

    /**
     * The annotation ties this setter to the "connection" key, since its fluent name has no set
     * prefix.
     */
    @JsonProperty("connection")
    public PojoClientInfo2 connection(Connection mConnection) {
        this.mConnection = mConnection;
        return this;
    }

    @JsonProperty("description")
    public PojoClientInfo2 description(String mDescription) {
        this.mDescription = mDescription;
        return this;
    }

    @JsonProperty("host_name")
    public PojoClientInfo2 hostName(String mHostName) {
        this.mHostName = mHostName;
        return this;
    }

    @JsonProperty("ip")
    public PojoClientInfo2 ipAddress(String mIpAddress) {
        this.mIpAddress = mIpAddress;
        return this;
    }

    @JsonProperty("lease_validity")
    public PojoClientInfo2 leaseValidity(Integer mLeaseValidity) {
        this.mLeaseValidity = mLeaseValidity;
        return this;
    }

    @JsonProperty("wan_paused")
    public PojoClientInfo2 wanPaused(Boolean mWanPaused) {
        this.mWanPaused = mWanPaused;
        return this;
    }

    @JsonProperty("peer")
    public PojoClientInfo2 peerMac(String mPeerMac) {
        this.mPeerMac = mPeerMac;
        return this;
    }

    @JsonProperty("port")
    public PojoClientInfo2 port(Integer mPort) {
        this.mPort = mPort;
        return this;
    }

    @JsonProperty("last_seen")
    public PojoClientInfo2 lastSeen(Integer mLastSeen) {
        this.mLastSeen = mLastSeen;
        return this;
    }

    @JsonProperty("times_seen")
    public PojoClientInfo2 timesSeen(Integer mTimesSeen) {
        this.mTimesSeen = mTimesSeen;
        return this;
    }

    public PojoClientInfo2 fingerprint(FingerprintEntry mFingerprint) {
        this.mFingerprint = mFingerprint;
        return this;
    }

    // Only the fields received from the router take part in equality
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof alone would accept a subclass; the canEqual check below lets such a subclass
        // refuse, so a.equals(b) and b.equals(a) agree.
        if (!(o instanceof PojoClientInfo2)) {
            return false;
        }
        PojoClientInfo2 other = (PojoClientInfo2) o;
        if (!other.canEqual(this)) {
            return false;
        }
        return Objects.equals(this.connection(), other.connection())
                && Objects.equals(this.description(), other.description())
                && Objects.equals(this.hostName(), other.hostName())
                && Objects.equals(this.ipAddress(), other.ipAddress())
                && Objects.equals(this.leaseValidity(), other.leaseValidity())
                && Objects.equals(this.wanPaused(), other.wanPaused())
                && Objects.equals(this.peerMac(), other.peerMac())
                && Objects.equals(this.port(), other.port())
                && Objects.equals(this.lastSeen(), other.lastSeen())
                && Objects.equals(this.timesSeen(), other.timesSeen());
    }

    /**
     * A subclass that adds compared state should override this to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PojoClientInfo2;
    }

    @Override
    public int hashCode() {
        // Mixes the same ten fields that equals compares, so equal objects hash alike, and a null
        // field counts as 43. With every field null, the first step gives 1*59+43 = 102, the next
        // gives 102*59+43 = 6061, and so on.
        final int prime = 59;
        int result = 1;
        Connection connection = this.connection();
        result = result * prime + (connection == null ? 43 : connection.hashCode());
        String description = this.description();
        result = result * prime + (description == null ? 43 : description.hashCode());
        String hostName = this.hostName();
        result = result * prime + (hostName == null ? 43 : hostName.hashCode());
        String ipAddress = this.ipAddress();
        result = result * prime + (ipAddress == null ? 43 : ipAddress.hashCode());
        Integer leaseValidity = this.leaseValidity();
        result = result * prime + (leaseValidity == null ? 43 : leaseValidity.hashCode());
        Boolean wanPaused = this.wanPaused();
        result = result * prime + (wanPaused == null ? 43 : wanPaused.hashCode());
        String peerMac = this.peerMac();
        result = result * prime + (peerMac == null ? 43 : peerMac.hashCode());
        Integer port = this.port();
        result = result * prime + (port == null ? 43 : port.hashCode());
        Integer lastSeen = this.lastSeen();
        result = result * prime + (lastSeen == null ? 43 : lastSeen.hashCode());
        Integer timesSeen = this.timesSeen();
        result = result * prime + (timesSeen == null ? 43 : timesSeen.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints transient and JSON fields alike, the fingerprint included.
        return "PojoClientInfo2(mMacAddress=" + this.macAddress()
                + ", mOffline4Real=" + this.offline4Real()
                + ", mCompany=" + this.company()
                + ", mFriendlyName=" + this.friendlyName()
                + ", mIcon=" + this.icon()
                + ", mAssignedToProfile=" + this.assignedToProfileId()
                + ", mInternetPaused=" + this.internetPaused()
                + ", mProfilePaused=" + this.profilePaused()
                + ", mConnection=" + this.connection()
                + ", mDescription=" + this.description()
                + ", mHostName=" + this.hostName()
                + ", mIpAddress=" + this.ipAddress()
                + ", mLeaseValidity=" + this.leaseValidity()
                + ", mWanPaused=" + this.wanPaused()
                + ", mPeerMac=" + this.peerMac()
                + ", mPort=" + this.port()
                + ", mLastSeen=" + this.lastSeen()
                + ", mTimesSeen=" + this.timesSeen()
                + ", mFingerprint=" + this.fingerprint() + ")";
    }

    /**
     * Fills missing values on this object from other and returns this; values already present win.
     * Strings count as missing when null or empty, and numbers and Booleans only when null. For
     * example, hostName "" with other's "nas" becomes "nas", while port 80 stays 80 against
     * other's 443. A null other leaves this unchanged.
     */
    public PojoClientInfo2 mergeWith(PojoClientInfo2 other) {
        if (other == null) {
            return this;
        }

        if (this.macAddress() == null || this.macAddress().isEmpty()) {
            // Only non-null is checked on other, so an empty string from other can replace a null
            // here.
            if (other.macAddress() != null) {
                this.macAddress(other.macAddress());
            }
        }

        // UNKNOWN counts as missing and is never copied from other, so a real connection type can
        // replace UNKNOWN but not the reverse.
        if (this.connection() == null || this.connection() == Connection.UNKNOWN) {
            if (other.connection() != null && other.connection() != Connection.UNKNOWN) {
                this.connection(other.connection());
            }
        }

        if (this.description() == null || this.description().isEmpty()) {
            if (other.description() != null) {
                this.description(other.description());
            }
        }

        if (this.hostName() == null || this.hostName().isEmpty()) {
            if (other.hostName() != null) {
                this.hostName(other.hostName());
            }
        }

        if (this.ipAddress() == null || this.ipAddress().isEmpty()) {
            if (other.ipAddress() != null) {
                this.ipAddress(other.ipAddress());
            }
        }

        if (this.leaseValidity() == null) {
            if (other.leaseValidity() != null) {
                this.leaseValidity(other.leaseValidity());
            }
        }

        if (this.wanPaused() == null) {
            if (other.wanPaused() != null) {
                this.wanPaused(other.wanPaused());
            }
        }

        if (this.peerMac() == null || this.peerMac().isEmpty()) {
            if (other.peerMac() != null) {
                this.peerMac(other.peerMac());
            }
        }

        if (this.port() == null) {
            if (other.port() != null) {
                this.port(other.port());
            }
        }

        if (this.lastSeen() == null) {
            if (other.lastSeen() != null) {
                this.lastSeen(other.lastSeen());
            }
        }

        if (this.timesSeen() == null) {
            if (other.timesSeen() != null) {
                this.timesSeen(other.timesSeen());
            }
        }

        // offline4Real is the only transient field merged; company, friendly name, icon, profile,
        // pause flags and fingerprint keep this object's values.
        if (this.offline4Real() == null) {
            if (other.offline4Real() != null) {
                this.offline4Real(other.offline4Real());
            }
        }

        return this;
    }
}
