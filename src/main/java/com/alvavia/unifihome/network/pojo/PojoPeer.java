/*
 * Holds one peer node's state as plain fields: role, addresses, radio band, signal strength,
 * uptime, platform and online status. Chained setters fill these fields, and the Parcelable
 * wrapper in this package reads and writes them directly. Derived views are computed on each call.
 * platform() resolves the platform name through PlatformHelper and refines extender variants with
 * the modification number. Icons follow from that platform and the online flag, signal level is
 * scaled from RSSI, and flag bits answer the paused and ethernet-backbone queries. equals,
 * hashCode and toString cover all fourteen fields.
 */
package com.alvavia.unifihome.network.pojo;

import android.content.Context;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.msgpack.option.NodeRole;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.util.PlatformHelper;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class PojoPeer {

    /**
     * Bit masks that isFlagSet tests against mFlags; one value can carry several bits, so 0x06
     * means both paused and on an ethernet backbone.
     */
    private static final int FLAG_BAND_OVERRIDDEN = 0x01;
    private static final int FLAG_USER_AP_PAUSED = 0x02;
    private static final int FLAG_ETHERNET_BACKBONE = 0x04;

    /**
     * No-argument constructor used by the Parcelable reader, which then assigns fields directly.
     * Every field starts at its Java default of null, 0 or false.
     */
    @ParcelConstructor
    public PojoPeer() {
    }

    /**
     * getName, getMacAddress and getLinkSpeed return the same fields as name(), macAddress() and
     * linkSpeed().
     */
    @SuppressWarnings("unused")
    public String getName() {
        return mName;
    }

    public String getMacAddress() {
        return mMacAddress;
    }

    public String name() {
        return mName;
    }

    public NodeRole role() {
        return mRole;
    }

    public String macAddress() {
        return mMacAddress;
    }

    public String ipAddress() {
        return mIpAddress;
    }

    public int uptime() {
        return mUptime;
    }

    public int flags() {
        return mFlags;
    }

    public WifiBand band() {
        return mBand;
    }

    public int rssi() {
        return mRssi;
    }

    public String masterPeer() {
        return mMasterPeer;
    }

    public String platformName() {
        return mPlatformName;
    }

    public Integer platformModification() {
        return mPlatformModification;
    }

    public Integer linkSpeed() {
        return mLinkSpeed;
    }

    public int signalLevel() {
        return mSignalLevel;
    }

    public boolean isExtender() {
        return mRole == NodeRole.Extender;
    }

    public boolean isRouter() {
        return mRole == NodeRole.Router;
    }

    /**
     * Looks the platform up by name, then upgrades either extender HD variant to
     * AMPLIFI_EXTENDER_HD3 when the modification number is 3. A null or any other modification
     * keeps the platform found by name.
     */
    public Platform platform() {
        Platform platform = PlatformHelper.platformByPlatformName(mPlatformName);

        if (platform == Platform.AMPLIFI_EXTENDER_HD || platform == Platform.AMPLIFI_EXTENDER_HD_2) {
            // Check for v3 of amplifi extender
            Integer modification = mPlatformModification;
            // The null check has to come first, because unboxing a null Integer for the == 3
            // comparison would throw NullPointerException.
            if (modification != null && modification == 3) {
                platform = Platform.AMPLIFI_EXTENDER_HD3;
            }
        }

        return platform;
    }

    public boolean isTeleport() {
        return PlatformHelper.isTeleport(mPlatformName);
    }

    /**
     * @return adjusted signal level in range from 0 to {@code range}
     */
    public int getSignalLevel(int range) {
        // Clamps RSSI to -110..-40 dBm, shifts it to 0..70 and scales it by range/70 with
        // rounding. With range 4: -75 shifts to 35, and 35/70*4 gives 2. An RSSI of -30 is clamped
        // to -40 and gives 4, and -120 is clamped to -110 and gives 0.
        int rssi = this.mRssi;

        // normalize signal level in range -110..-40 dBm
        if (rssi <= -40) {
            if (rssi < -110) {
                rssi = -110;
            }
        } else {
            rssi = -40;
        }

        // map range -110..-40 to positive numbers 0..70
        rssi += 110;

        // The float cast stops the division from truncating to 0 for every shifted value below 70.
        // Math.round then takes the nearest int, so 17/70*4 = 0.97 becomes 1.
        return Math.round((float) rssi / 70f * range);
    }

    public boolean isPaused() {
        return isFlagSet(FLAG_USER_AP_PAUSED);
    }

    public boolean hasEthernetBackbone() {
        return isFlagSet(FLAG_ETHERNET_BACKBONE);
    }

    /**
     * Returns a localized label for 2.4 GHz or 5 GHz. It returns null when the band is null or is
     * any other WifiBand constant.
     */
    public String getBandName(Context context) {
        if (mBand == null) return null;
        Integer string = null;
        switch (mBand) {
            case GHz2_4:
                string = R.string.all_2_4_ghz;
                break;
            case GHz5:
                string = R.string.all_5_ghz;
                break;
            default:
                break;
        }
        return string != null ? context.getString(string) : null;
    }

    /**
     * True only when every bit of flag is set in mFlags; for the single-bit masks above, that
     * means the one bit is on.
     */
    private boolean isFlagSet(int flag) {
        return (mFlags & flag) == flag;
    }

    public boolean isOnline() {
        return mIsOnline;
    }

    public int getIcon() {
        return getIcon(false);
    }

    /**
     * ignoreOnlineStatus forces the online icon; otherwise an offline peer gets the platform's
     * offline icon. Both paths call platform(), so the name lookup runs again on each call.
     */
    public int getIcon(boolean ignoreOnlineStatus) {
        int icon;
        if (ignoreOnlineStatus || mIsOnline) {
            icon = platform().getIcon();
        } else {
            icon = platform().getOfflineIcon();
        }
        return icon;
    }

    public int getLargeIcon() {
        return getLargeIcon(false);
    }

    /**
     * Makes the same online/offline choice as getIcon, using the platform's large icon pair.
     */
    public int getLargeIcon(boolean ignoreOnlineStatus) {
        int icon;
        if (ignoreOnlineStatus || mIsOnline) {
            icon = platform().getLargeIcon();
        } else {
            icon = platform().getOfflineLargeIcon();
        }
        return icon;
    }

    public Integer getLinkSpeed() {
        return mLinkSpeed;
    }

    /**
     * Setters return this so a peer can be built in one chain, for example new
     * PojoPeer().name(n).role(NodeRole.Router).isOnline(true).
     */
    public PojoPeer name(String name) {
        this.mName = name;
        return this;
    }

    public PojoPeer role(NodeRole role) {
        this.mRole = role;
        return this;
    }

    public PojoPeer macAddress(String macAddress) {
        this.mMacAddress = macAddress;
        return this;
    }

    public PojoPeer ipAddress(String ipAddress) {
        this.mIpAddress = ipAddress;
        return this;
    }

    public PojoPeer uptime(int uptime) {
        this.mUptime = uptime;
        return this;
    }

    public PojoPeer flags(int flags) {
        this.mFlags = flags;
        return this;
    }

    public PojoPeer band(WifiBand band) {
        this.mBand = band;
        return this;
    }

    public PojoPeer rssi(int rssi) {
        this.mRssi = rssi;
        return this;
    }

    public PojoPeer masterPeer(String masterPeer) {
        this.mMasterPeer = masterPeer;
        return this;
    }

    public PojoPeer platformName(String platformName) {
        this.mPlatformName = platformName;
        return this;
    }

    public PojoPeer platformModification(Integer index) {
        this.mPlatformModification = index;
        return this;
    }

    public PojoPeer linkSpeed(Integer linkSpeed) {
        this.mLinkSpeed = linkSpeed;
        return this;
    }

    public PojoPeer isOnline(boolean isOnline) {
        this.mIsOnline = isOnline;
        return this;
    }

    public PojoPeer signalLevel(int signalLevel) {
        this.mSignalLevel = signalLevel;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PojoPeer)) return false;
        PojoPeer other = (PojoPeer) o;
        // canEqual is asked of the other object, so a subclass that overrides it can decline
        // equality with a plain PojoPeer and keep equals symmetric.
        if (!other.canEqual(this)) return false;
        if (!Objects.equals(name(), other.name())) return false;
        if (!Objects.equals(role(), other.role())) return false;
        if (!Objects.equals(macAddress(), other.macAddress())) return false;
        if (!Objects.equals(ipAddress(), other.ipAddress())) return false;
        if (uptime() != other.uptime()) return false;
        if (flags() != other.flags()) return false;
        if (!Objects.equals(band(), other.band())) return false;
        if (rssi() != other.rssi()) return false;
        if (!Objects.equals(masterPeer(), other.masterPeer())) return false;
        if (!Objects.equals(platformName(), other.platformName())) return false;
        if (!Objects.equals(platformModification(), other.platformModification())) return false;
        if (!Objects.equals(linkSpeed(), other.linkSpeed())) return false;
        if (isOnline() != other.isOnline()) return false;
        return signalLevel() == other.signalLevel();
    }

    protected boolean canEqual(Object other) {
        return other instanceof PojoPeer;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, with 43 for a null reference and 79 or
        // 97 for true or false. Objects that are equal under equals therefore hash alike, and int
        // overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        String name = name();
        result = result * PRIME + (name == null ? 43 : name.hashCode());
        NodeRole role = role();
        result = result * PRIME + (role == null ? 43 : role.hashCode());
        String macAddress = macAddress();
        result = result * PRIME + (macAddress == null ? 43 : macAddress.hashCode());
        String ipAddress = ipAddress();
        result = result * PRIME + (ipAddress == null ? 43 : ipAddress.hashCode());
        result = result * PRIME + uptime();
        result = result * PRIME + flags();
        WifiBand band = band();
        result = result * PRIME + (band == null ? 43 : band.hashCode());
        result = result * PRIME + rssi();
        String masterPeer = masterPeer();
        result = result * PRIME + (masterPeer == null ? 43 : masterPeer.hashCode());
        String platformName = platformName();
        result = result * PRIME + (platformName == null ? 43 : platformName.hashCode());
        Integer platformModification = platformModification();
        result = result * PRIME + (platformModification == null ? 43 : platformModification.hashCode());
        Integer linkSpeed = linkSpeed();
        result = result * PRIME + (linkSpeed == null ? 43 : linkSpeed.hashCode());
        result = result * PRIME + (isOnline() ? 79 : 97);
        result = result * PRIME + signalLevel();
        return result;
    }

    @Override
    public String toString() {
        return "PojoPeer(mName=" + name() + ", mRole=" + role() + ", mMacAddress=" + macAddress()
                + ", mIpAddress=" + ipAddress() + ", mUptime=" + uptime() + ", mFlags=" + flags()
                + ", mBand=" + band() + ", mRssi=" + rssi() + ", mMasterPeer=" + masterPeer()
                + ", mPlatformName=" + platformName() + ", mPlatformModification=" + platformModification()
                + ", mLinkSpeed=" + linkSpeed() + ", mIsOnline=" + isOnline()
                + ", mSignalLevel=" + signalLevel() + ")";
    }

    /**
     * Fields are package-private, with mMacAddress public, so the Parcelable wrapper in this
     * package reads and writes them without accessors.
     */
    @SuppressWarnings("FieldCanBeLocal")
    String mName;
    NodeRole mRole;
    public String mMacAddress;
    String mIpAddress;
    int mUptime;
    int mFlags;
    WifiBand mBand;
    int mRssi;
    String mMasterPeer;
    String mPlatformName;
    Integer mPlatformModification;
    Integer mLinkSpeed;
    boolean mIsOnline;
    int mSignalLevel;

}
