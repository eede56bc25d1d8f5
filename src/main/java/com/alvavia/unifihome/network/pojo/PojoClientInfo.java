/*
 * Models one client device known to the router, filled from several sources: Jackson binds the
 * JSON client API fields by their property names, setWifiClient copies a Wi-Fi client item, and
 * the remaining fields are set by calling code. Lombok generates fluent accessors without the m
 * prefix, whose setters return this so they can be chained, plus equals, hashCode and toString.
 * getId, getUserFriendlyName and getModelName derive values from whichever fields have been
 * filled, so their results depend on which sources ran first. Unknown JSON keys are ignored rather
 * than failing deserialization.
 */
package com.alvavia.unifihome.network.pojo;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alvavia.unifihome.network.discovery.Version1Packet;
import com.alvavia.unifihome.network.json.AccessControlDevice;
import com.alvavia.unifihome.network.json.EthernetPortInfo;
import com.alvavia.unifihome.network.msgpack.MsgPackHelper;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;
import com.alvavia.unifihome.util.StringUtils;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Holds client-specific information
 */
@Data
@Accessors(prefix = "m", fluent = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PojoClientInfo {

    // decoded from MSG
    public PojoPeer mDevice;
    public WifiBand mBand;
    public PojoWifiClientDetails mWifiClient;
    public AccessControlDevice mAccessControlDevice;
    public Version1Packet mPacket;

    // decoded from JSON
    public String mCountry;
    public FingerprintEntry mFingerprint;

    // calculated
    public EthernetPortInfo mEthernetPortInfo;
    public String mParentMac;
    public boolean mInternetPaused;
    public boolean mProfilePaused;

    // from json client API using jackson framework
    public String mMacAddress;
    @JsonProperty("connection")
    public Connection mConnection;
    @JsonProperty("description")
    public String mDescription;
    @JsonProperty("host_name")
    public String mHostName;
    @JsonProperty("ip")
    public String mIpAddress;
    /**
     * A value of -1 marks a static lease, as read by hasStaticLease.
     */
    @JsonProperty("lease_validity")
    public int mLeaseValidity;
    /**
     * Stays false when the JSON omits the wan_paused key.
     */
    @JsonProperty("wan_paused")
    public boolean mWanPaused = false;
    @JsonProperty("peer")
    public String mPeerMac;
    @JsonProperty("port")
    public int mPort;
    @JsonProperty("r2r")
    public R2RInfo mRtClient;

    public String mCompany;

    // used/current tx and rx rate in bits per second
    public long mTx;
    public long mRx;

    /**
     * mEthPortNr - E.g. 0 = eth0
     */
    public int mEthPortNr;

    /**
     * Left out of equals, hashCode and toString, so two objects that differ only in interface role
     * compare equal.
     */
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    public WifiInterfaceRole mWifiInterfaceRole;

    public enum Connection {
        WIRELESS,
        ETHERNET,
        OFFLINE,
        UNKNOWN;

        @JsonCreator
        public static Connection fromString(String val) {
            if ("wireless".equals(val)) {
                return WIRELESS;
            } else if ("ethernet".equals(val)) {
                return ETHERNET;
            } else if ("offline".equals(val)) {
                return OFFLINE;
            } else {
                return UNKNOWN;
            }
        }
    }


    public static PojoClientInfo create(PojoWifiClientItem item) {
        PojoClientInfo info = new PojoClientInfo();
        info.setWifiClient(item);
        return info;
    }

    public void setWifiClient(PojoWifiClientItem item) {
        final PojoWifiClientDetails details = item.wifiClient();
        // Each fluent setter returns this, which is what lets one chained statement fill the Wi-Fi
        // fields and fix the connection to WIRELESS.
        device(item.device())
                .band(item.band())
                .wifiClient(details)
                .leaseValidity(details.leaseValidity())
                .ipAddress(details.ipAddress())
                .hostName(details.hostname())
                .description(details.description())
                .macAddress(item.wifiClient().macAddress())
                .connection(Connection.WIRELESS)
                .wifiInterfaceRole(item.mWifiInterfaceRole)
                .tx((details.txBytes_15sec() * 8L) / 15L) // bits per seconds
                .rx((details.rxBytes_15sec() * 8L) / 15L); // bits per seconds
    }

    /**
     * Packs the six MAC bytes most significant first into the low 48 bits, so "00:00:00:00:01:02"
     * gives 258; returns -1 when the MAC is null or cannot be parsed.
     */
    public long getId() {
        if (mMacAddress == null) {
            return -1L;
        }
        long id = 0;
        final byte[] bytes = MsgPackHelper.parseMacAddress(mMacAddress);

        if (bytes == null) {
            return -1L;
        }

        for (int i = 0 ; i < 6; i++) {
            id = id << 8;
            // Masking with 0xFFL stops sign extension, so a byte of 0xFF adds 255 rather than -1.
            id += bytes[i] & 0xFFL;
        }
        return id;
    }

    /**
     * The access-control name wins outright; otherwise description, host name and company go to
     * StringUtils, with the host name taken from the fingerprint when the JSON gave none.
     */
    public String getUserFriendlyName(Context context) {
        if (mAccessControlDevice != null) {
            return mAccessControlDevice.name();
        }
        String routerDetectedDeviceModel = mDescription;
        String routerDetectedDeviceHostname = mHostName;
        String routerDetectedDeviceManufacturer = mCompany;

        if (routerDetectedDeviceHostname == null) {
            if (mFingerprint != null && mFingerprint.routerDetectedDevice != null) {
                routerDetectedDeviceHostname = mFingerprint.routerDetectedDevice.hostName;
            }
        }

        return StringUtils.getFriendlyName(context,
                routerDetectedDeviceModel, routerDetectedDeviceHostname, routerDetectedDeviceManufacturer);
    }

    public boolean hasStaticLease() {
        return (mLeaseValidity == -1);
    }

    /**
     * Returns null unless a fingerprint with a router-detected device is present.
     */
    public String getModelName() {
        if (fingerprint() != null
                && mFingerprint.routerDetectedDevice != null) {
            return mFingerprint.routerDetectedDevice.getActualModelName();
        }
        return null;
    }
}
