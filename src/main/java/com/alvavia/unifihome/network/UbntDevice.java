/*
 * Models one network device that the app found by Wi-Fi scan, discovery packet, peer list, client
 * entry or BLE. Each `with` overload copies fields from one source into this object, and the
 * fluent setters do the same one field at a time; both return `this` so calls can be chained. The
 * object travels between Android components as a Parcelable, with a fixed field order shared by
 * the parcel constructor and `writeToParcel`. Sorting goes by friendly name and then MAC. The
 * feature checks at the end depend only on the platform.
 */
package com.alvavia.unifihome.network;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyritro.sweetblue.BleDevice;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryPacket;
import com.alvavia.unifihome.network.pojo.PojoCredentials;
import com.alvavia.unifihome.network.pojo.PojoPeer;
import com.alvavia.unifihome.network.pojo.PojoProtoClient;
import com.alvavia.unifihome.util.Address;
import com.alvavia.unifihome.util.PlatformHelper;
import com.alvavia.unifihome.util.Wifi;

import java.util.Locale;
import java.util.Objects;

public class UbntDevice implements Comparable<UbntDevice>, Parcelable {

    private UbntDevice.Type mType;
    private DeviceType mDeviceType;
    /**
     * Starts as UNKNOWN so the platform-based feature checks have a value to query before any
     * source fills it in.
     */
    private Platform mPlatform = Platform.UNKNOWN;
    private Integer mPlatformModification;
    private String mFriendlyName;
    private String mSsid;
    private String mMacAddress;
    private String mRawMac; //raw mac value as reported by the source
    private String mIpAddress;
    /**
     * A new device counts as online until something sets it otherwise.
     */
    private boolean mOnline = true;
    private PojoCredentials mCredentials;
    private int mUptime;
    private boolean mStandalone = false;

    public UbntDevice() {
    }

    /**
     * Must read fields in exactly the order `writeToParcel` writes them. A mismatch shifts every
     * later read onto the wrong field.
     */
    protected UbntDevice(Parcel in) {
        // The enum fields go through their own Parcelable creators; `Type` stores its ordinal.
        mType = in.readParcelable(Type.class.getClassLoader());
        mDeviceType = in.readParcelable(DeviceType.class.getClassLoader());
        mPlatform = in.readParcelable(Platform.class.getClassLoader());
        mFriendlyName = in.readString();
        mSsid = in.readString();
        mMacAddress = in.readString();
        mIpAddress = in.readString();
        // Booleans travel as one byte, and any non-zero byte reads as true.
        mOnline = in.readByte() != 0;
        mCredentials = in.readParcelable(PojoCredentials.class.getClassLoader());
        mUptime = in.readInt();
        mStandalone = in.readByte() != 0;
        // mRawMac is written last, after the platform modification.
        mPlatformModification = (Integer) in.readValue(Integer.class.getClassLoader());
        mRawMac = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mType, flags);
        dest.writeParcelable(mDeviceType, flags);
        dest.writeParcelable(mPlatform, flags);
        dest.writeString(mFriendlyName);
        dest.writeString(mSsid);
        dest.writeString(mMacAddress);
        dest.writeString(mIpAddress);
        dest.writeByte((byte) (mOnline ? 1 : 0));
        dest.writeParcelable(mCredentials, flags);
        dest.writeInt(mUptime);
        dest.writeByte((byte) (mStandalone ? 1 : 0));
        // A null modification is written as a typed null so the constructor gets null back, not 0.
        dest.writeValue(mPlatformModification);
        dest.writeString(mRawMac);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UbntDevice> CREATOR = new Creator<UbntDevice>() {
        @Override
        public UbntDevice createFromParcel(Parcel in) {
            return new UbntDevice(in);
        }

        @Override
        public UbntDevice[] newArray(int size) {
            return new UbntDevice[size];
        }
    };

    /**
     * Orders devices by friendly name, ignoring case, and then by MAC string, with a null sorting
     * before any non-null value at both steps. A null other device sorts first, because this one
     * compares greater. Example: "Alpha" and "alpha" tie on name, so "00:11" then sorts before
     * "aa:bb". The MAC comparison is case-sensitive.
     */
    @Override
    public int compareTo(UbntDevice other) {
        if (other == null) {
            return 1;
        }

        // Compare by friendly names first
        int friendlyNameCompare;
        if (this.mFriendlyName == null && other.friendlyName() == null) {
            friendlyNameCompare = 0;
        } else if (this.mFriendlyName == null) {
            friendlyNameCompare = -1;
        } else if (other.friendlyName() == null) {
            friendlyNameCompare = 1;
        } else {
            // Lower-casing uses the default locale.
            friendlyNameCompare = this.mFriendlyName.toLowerCase().compareTo(other.friendlyName().toLowerCase());
        }

        if (friendlyNameCompare == 0) {
            // Compare by mac address
            // no MAC - first

            if (this.mMacAddress == null && other.macAddress() == null) {
                return 0;
            } else if (this.mMacAddress == null) {
                return -1;
            } else if (other.macAddress() == null) {
                return 1;
            }

            return this.mMacAddress.compareTo(other.macAddress());
        }

        return friendlyNameCompare;
    }

    public UbntDevice.Type type() {
        return this.mType;
    }

    public DeviceType deviceType() {
        return this.mDeviceType;
    }

    public Platform platform() {
        return this.mPlatform;
    }

    public Integer platformModification() {
        return this.mPlatformModification;
    }

    public String friendlyName() {
        return this.mFriendlyName;
    }

    /**
     * Builds a setup name from the platform name and the last six MAC characters once colons are
     * removed, upper-cased. Example: MAC "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff", then
     * "ddeeff", then "DDEEFF", giving "<platform name>-DDEEFF". A MAC shorter than six characters
     * is used as it stands. A null MAC returns the friendly name instead.
     */
    public String setupName() {
        Platform platform = this.mPlatform;
        String setupSsid = this.mMacAddress;
        if( setupSsid != null ) {
            if( setupSsid.length() >= 6 ) {
                setupSsid = setupSsid.replace(":", "");
                // Checked again because removing colons can shorten the string. Example: "a:b:c:"
                // has six characters, but "abc" has only three, so `substring` would fail.
                if( setupSsid.length() >= 6 ) {
                    setupSsid = setupSsid.substring(setupSsid.length() - 6);
                }
                setupSsid = setupSsid.toUpperCase(Locale.ROOT);
            }
        }
        return setupSsid != null ? PlatformHelper.platformNameByPlatform(platform) + "-" + setupSsid : mFriendlyName;
    }

    public String ssid() {
        return this.mSsid;
    }

    public String macAddress() {
        return this.mMacAddress;
    }

    public String rawMac() {
        return this.mRawMac;
    }


    public String ipAddress() {
        return this.mIpAddress;
    }

    public boolean online() {
        return this.mOnline;
    }

    public PojoCredentials credentials() {
        return this.mCredentials;
    }

    public int uptime() {
        return this.mUptime;
    }

    public boolean standalone() {
        return mStandalone;
    }

    /**
     * The setters below store their argument without any check and return `this`, so they can be
     * chained after `new UbntDevice()`.
     */
    public UbntDevice type(UbntDevice.Type type) {
        this.mType = type;
        return this;
    }


    public UbntDevice deviceType(DeviceType type) {
        this.mDeviceType = type;
        return this;
    }

    public UbntDevice platform(Platform platform) {
        this.mPlatform = platform;
        return this;
    }

    public UbntDevice platformModification(Integer platformModification) {
        this.mPlatformModification = platformModification;
        return this;
    }

    public UbntDevice friendlyName(String friendlyName) {
        this.mFriendlyName = friendlyName;
        return this;
    }

    public UbntDevice ssid(String ssid) {
        this.mSsid = ssid;
        return this;
    }

    public UbntDevice macAddress(String macAddress) {
        this.mMacAddress = macAddress;
        return this;
    }

    public UbntDevice rawMac(String rawMac) {
        this.mRawMac = rawMac;
        return this;
    }

    public UbntDevice ipAddress(String ipAddress) {
        this.mIpAddress = ipAddress;
        return this;
    }

    public UbntDevice online(boolean online) {
        this.mOnline = online;
        return this;
    }

    public UbntDevice credentials(PojoCredentials credentials) {
        this.mCredentials = credentials;
        return this;
    }

    public UbntDevice uptime(int uptime) {
        this.mUptime = uptime;
        return this;
    }

    public UbntDevice standalone(boolean standalone) {
        this.mStandalone = standalone;
        return this;
    }

    /**
     * Two devices are equal only when every field matches, including online state, uptime and
     * credentials. So a device whose uptime changed no longer equals its earlier copy.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof UbntDevice)) return false;
        final UbntDevice other = (UbntDevice) o;
        // Asking the other object's `canEqual` keeps equality symmetric if a subclass narrows it.
        if (!other.canEqual(this)) return false;
        if (!Objects.equals(this.mType, other.mType)) return false;
        if (!Objects.equals(this.mDeviceType, other.mDeviceType)) return false;
        if (!Objects.equals(this.mPlatform, other.mPlatform)) return false;
        if (!Objects.equals(this.mPlatformModification, other.mPlatformModification)) return false;
        if (!Objects.equals(this.mFriendlyName, other.mFriendlyName)) return false;
        if (!Objects.equals(this.mSsid, other.mSsid)) return false;
        if (!Objects.equals(this.mMacAddress, other.mMacAddress)) return false;
        if (!Objects.equals(this.mRawMac, other.mRawMac)) return false;
        if (!Objects.equals(this.mIpAddress, other.mIpAddress)) return false;
        if (this.mOnline != other.mOnline) return false;
        if (!Objects.equals(this.mCredentials, other.mCredentials)) return false;
        if (this.mUptime != other.mUptime) return false;
        if (this.mStandalone != other.mStandalone) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof UbntDevice;
    }

    /**
     * Combines the same fields that `equals` compares, so equal devices hash alike. Null fields
     * add 43 and booleans add 79 or 97. Overflow simply wraps.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $type = this.mType;
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $deviceType = this.mDeviceType;
        result = result * PRIME + ($deviceType == null ? 43 : $deviceType.hashCode());
        final Object $platform = this.mPlatform;
        result = result * PRIME + ($platform == null ? 43 : $platform.hashCode());
        final Object $platformModification = this.mPlatformModification;
        result = result * PRIME + ($platformModification == null ? 43 : $platformModification.hashCode());
        final Object $friendlyName = this.mFriendlyName;
        result = result * PRIME + ($friendlyName == null ? 43 : $friendlyName.hashCode());
        final Object $ssid = this.mSsid;
        result = result * PRIME + ($ssid == null ? 43 : $ssid.hashCode());
        final Object $macAddress = this.mMacAddress;
        result = result * PRIME + ($macAddress == null ? 43 : $macAddress.hashCode());
        final Object $rawMac = this.mRawMac;
        result = result * PRIME + ($rawMac == null ? 43 : $rawMac.hashCode());
        final Object $ipAddress = this.mIpAddress;
        result = result * PRIME + ($ipAddress == null ? 43 : $ipAddress.hashCode());
        result = result * PRIME + (this.mOnline ? 79 : 97);
        final Object $credentials = this.mCredentials;
        result = result * PRIME + ($credentials == null ? 43 : $credentials.hashCode());
        result = result * PRIME + this.mUptime;
        result = result * PRIME + (this.mStandalone ? 79 : 97);
        return result;
    }

    /**
     * Concatenates every field, credentials included, through each field's own `toString`.
     */
    public String toString() {
        return "UbntDevice(mType=" + this.mType + ", mDeviceType=" + this.mDeviceType + ", mPlatform=" + this.mPlatform + ", mPlatformModification=" + this.mPlatformModification + ", mFriendlyName=" + this.mFriendlyName + ", mSsid=" + this.mSsid + ", mMacAddress=" + this.mMacAddress + ", mRawMac=" + this.mRawMac + ", mIpAddress=" + this.mIpAddress + ", mOnline=" + this.mOnline + ", mCredentials=" + this.mCredentials + ", mUptime=" + this.mUptime + ", mStandalone=" + this.mStandalone + ")";
    }

    /**
     * Fills the device from a Wi-Fi scan. A null or empty SSID leaves the object unchanged. Only
     * setup SSIDs that are recognised as router or extender set the device type and platform; any
     * other SSID keeps the earlier values. The IP address is never touched here.
     */
    public UbntDevice with(ScanResult scanResult) {
        if (scanResult.SSID != null && !scanResult.SSID.isEmpty()) {
            if (Wifi.isSetup(scanResult)) {
                if (Wifi.isSetupRouter(scanResult)) {
                    mDeviceType = DeviceType.ROUTER;
                    mPlatform = PlatformHelper.platformBySetupSsid(scanResult.SSID);
                } else if (Wifi.isSetupExtender(scanResult)) {
                    mDeviceType = DeviceType.EXTENDER;
                    mPlatform = PlatformHelper.platformBySetupSsid(scanResult.SSID);
                }
            }
            mFriendlyName = Wifi.getFriendlyNameBySsid(scanResult);
            // Falls back to the raw SSID when no friendly name can be derived from it.
            if (mFriendlyName == null || mFriendlyName.isEmpty()) {
                mFriendlyName = scanResult.SSID;
            }
            mSsid = scanResult.SSID;
            mType = Type.WIFI;
            mStandalone = false;
            // The MAC is derived from the SSID text, not from the scan's BSSID.
            mMacAddress = Address.getMacFromSsidForDisplay(scanResult.SSID);
        }
        return this;
    }

    /**
     * Fills the device from a discovery packet. If the packet reports neither router nor extender,
     * the earlier device type stays in place.
     */
    public UbntDevice with(UbntDiscoveryPacket discovery) {
        mFriendlyName = discovery.hostname();
        // The packet's hardware address is turned into a MAC string through the Address helper.
        mMacAddress = Address.getMacAddressStringLowercaseWithCollons(discovery.hwaddr());
        mIpAddress = discovery.ipaddr();
        mType = Type.WS;
        mUptime = discovery.uptime();

        if (discovery.isRouter()) {
            mDeviceType = DeviceType.ROUTER;
        } else if (discovery.isExtender()) {
            mDeviceType = DeviceType.EXTENDER;
        }

        mPlatform = Platform.fromPlatformName(discovery.platform());
        // Standalone mode is set only from the discovery packet here, while a Wi-Fi scan always
        // resets it to false.
        mStandalone = discovery.isSetupDoneStandalone();

        return this;
    }

    /**
     * Fills the device from a client entry. The friendly name is the platform's localized string
     * resource, so every client on the same platform gets the same name. It needs the application
     * instance to be available.
     */
    public UbntDevice with(PojoProtoClient client) {
        mMacAddress = client.mac();
        mType = Type.WIFI;
        mPlatform = client.platform();
        mFriendlyName = UbntApplication.getInstance().getString(mPlatform.getFriendlyName());
        return this;
    }

    /**
     * Fills the device from a peer record. As with discovery, the device type is left unchanged
     * unless the peer reports router or extender.
     */
    public UbntDevice with(PojoPeer peer) {
        mFriendlyName = peer.name();
        mMacAddress = peer.macAddress();
        mIpAddress = peer.ipAddress();
        mType = Type.WS;
        mUptime = peer.uptime();

        if (peer.isRouter()) {
            mDeviceType = DeviceType.ROUTER;
        } else if (peer.isExtender()) {
            mDeviceType = DeviceType.EXTENDER;
        }

        mPlatform = Platform.fromPlatformName(peer.platformName());

        // The platform and its modification are both taken directly from the peer.
        mPlatform = peer.platform();
        mPlatformModification = peer.platformModification();

        return this;
    }

    /**
     * Fills the device from a BLE scan. The device type comes from the BLE manager, and the
     * friendly name comes from the platform's string resource.
     */
    public UbntDevice with(BleDevice device) {
        mMacAddress = device.getMacAddress();
        mType = Type.BLE;
        mDeviceType = UbntBleManager.getUbntBleDeviceType(device);
        mPlatform = PlatformHelper.platformByBleDevice(device);
        mFriendlyName = UbntApplication.getInstance().getApplicationContext().getString(mPlatform.getFriendlyName());

        if (mPlatform == Platform.AMPLIFI_TELEPORT) {
            //keep the reported mac as raw; use the device name as mac when it forms a full mac address
            mRawMac = device.getMacAddress();
            String mac = Address.addColons(device.getName_native());
            // 17 characters is the length of six two-character groups joined by five colons. With
            // any other length, the reported MAC stays as the display MAC.
            if (mac.length() == 17) {
                mMacAddress = mac;
            }
        }


        return this;
    }

    /**
     * Derives the device type from the current platform, so the platform must be set first.
     */
    protected void fillDeviceTypeFromPlatform() {
        mDeviceType = PlatformHelper.deviceTypeByPlatform(mPlatform);
    }

    /**
     * Always true at this level; subclasses can override it.
     */
    public boolean shouldUseCredentials() {
        return true;
    }

    /**
     * False on instant router and instant extender platforms. Like the other checks here, it calls
     * `platform()`, so it needs a non-null platform.
     */
    public boolean isVolumeChangeSupported() {
        return !this.platform().isInstantRouter() && !this.platform().isInstantExtender();
    }

    public boolean isWpsOnLcdSupported() {
        return !this.platform().isInstantRouter() && !this.platform().isInstantExtender();
    }

    /**
     * Adds the AX router platform to the exclusions used by the two checks above.
     */
    public boolean iHwNatSupported() {
        return !this.platform().isInstantRouter() && !this.platform().isInstantExtender() && !this.platform().isAxRouter();
    }

    /**
     * True only for AX router platforms.
     */
    public boolean isAlien() {
        return mPlatform.isAxRouter();
    }

    /**
     * Source a device was found through. It is parcelled by ordinal, so the writer and the reader
     * must share the same constant order.
     */
    public enum Type implements Parcelable {
        WIFI(),
        WS(),
        WEBRTC,
        BLE;

        Type() {
        }

        public static final Parcelable.Creator<Type> CREATOR = new Parcelable.Creator<Type>() {
            @Override
            public Type createFromParcel(Parcel in) {
                // An ordinal outside the range of `values()` throws
                // `ArrayIndexOutOfBoundsException`.
                return Type.values()[in.readInt()];
            }

            @Override
            public Type[] newArray(int size) {
                return new Type[size];
            }
        };


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
