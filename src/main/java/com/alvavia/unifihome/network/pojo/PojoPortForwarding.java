/*
 * Describes one port-forwarding rule: a name and id, an enabled switch, the target IP, WAN and LAN
 * ports with their range lengths, TCP and UDP switches, and a list of port mappings. Chained
 * setters build it, and the Parcelable wrapper in this package reads and writes the fields
 * directly. Instances sort by name. equals and hashCode compare every field, including the mapping
 * list.
 */
package com.alvavia.unifihome.network.pojo;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class PojoPortForwarding implements Comparable<PojoPortForwarding> {

    /**
     * Used by the Parcelable reader. Fields start at Java defaults, except mName, which starts as
     * an empty string.
     */
    @ParcelConstructor
    public PojoPortForwarding() {
    }

    /**
     * Orders by name with String.compareTo, which compares code points, so "Web" sorts before
     * "game" because uppercase letters come first. A null argument returns -1, which places this
     * rule ahead of it.
     */
    @Override
    public int compareTo(PojoPortForwarding another) {
        if (another == null) {
            return -1;
        } else {
            return mName.compareTo(another.name());
        }
    }

    public int id() {
        return mId;
    }

    public String name() {
        return mName;
    }

    public boolean enabled() {
        return mEnabled;
    }

    public String ip() {
        return mIp;
    }

    public List<PojoPortMapping> portMappings() {
        return mPortMappings;
    }

    public int wanPort() {
        return mWanPort;
    }

    public int lanPort() {
        return mLanPort;
    }

    public int wanPortRangeLength() {
        return mWanPortRangeLength;
    }

    public int lanPortRangeLength() {
        return mLanPortRangeLength;
    }

    public boolean udp() {
        return mUdp;
    }

    public boolean tcp() {
        return mTcp;
    }

    public PojoPortForwarding id(int id) {
        this.mId = id;
        return this;
    }

    public PojoPortForwarding name(String name) {
        this.mName = name;
        return this;
    }

    public PojoPortForwarding enabled(boolean enabled) {
        this.mEnabled = enabled;
        return this;
    }

    public PojoPortForwarding ip(String ip) {
        this.mIp = ip;
        return this;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * portMappings() and change equals and hashCode results.
     */
    public PojoPortForwarding portMappings(List<PojoPortMapping> portMappings) {
        this.mPortMappings = portMappings;
        return this;
    }

    public PojoPortForwarding wanPort(int wanPort) {
        this.mWanPort = wanPort;
        return this;
    }

    public PojoPortForwarding lanPort(int lanPort) {
        this.mLanPort = lanPort;
        return this;
    }

    public PojoPortForwarding wanPortRangeLength(int wanPortRangeLength) {
        this.mWanPortRangeLength = wanPortRangeLength;
        return this;
    }

    public PojoPortForwarding lanPortRangeLength(int lanPortRangeLength) {
        this.mLanPortRangeLength = lanPortRangeLength;
        return this;
    }

    public PojoPortForwarding udp(boolean udp) {
        this.mUdp = udp;
        return this;
    }

    public PojoPortForwarding tcp(boolean tcp) {
        this.mTcp = tcp;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PojoPortForwarding)) return false;
        PojoPortForwarding other = (PojoPortForwarding) o;
        // canEqual is asked of the other object, so a subclass that overrides it can decline
        // equality with this class and keep equals symmetric.
        if (!other.canEqual(this)) return false;
        if (id() != other.id()) return false;
        if (!Objects.equals(name(), other.name())) return false;
        if (enabled() != other.enabled()) return false;
        if (!Objects.equals(ip(), other.ip())) return false;
        // List.equals compares mappings element by element in order, so the same mappings in a
        // different order make two rules unequal.
        if (!Objects.equals(portMappings(), other.portMappings())) return false;
        if (wanPort() != other.wanPort()) return false;
        if (lanPort() != other.lanPort()) return false;
        if (wanPortRangeLength() != other.wanPortRangeLength()) return false;
        if (lanPortRangeLength() != other.lanPortRangeLength()) return false;
        if (udp() != other.udp()) return false;
        return tcp() == other.tcp();
    }

    protected boolean canEqual(Object other) {
        return other instanceof PojoPortForwarding;
    }

    @Override
    public int hashCode() {
        // Folds each field in as result*59 plus its hash, with 43 for null and 79 or 97 for true
        // or false. Rules that are equal under equals therefore hash alike, and overflow wraps
        // silently.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + id();
        String name = name();
        result = result * PRIME + (name == null ? 43 : name.hashCode());
        result = result * PRIME + (enabled() ? 79 : 97);
        String ip = ip();
        result = result * PRIME + (ip == null ? 43 : ip.hashCode());
        List<PojoPortMapping> portMappings = portMappings();
        result = result * PRIME + (portMappings == null ? 43 : portMappings.hashCode());
        result = result * PRIME + wanPort();
        result = result * PRIME + lanPort();
        result = result * PRIME + wanPortRangeLength();
        result = result * PRIME + lanPortRangeLength();
        result = result * PRIME + (udp() ? 79 : 97);
        result = result * PRIME + (tcp() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        return "PojoPortForwarding(mId=" + id() + ", mName=" + name() + ", mEnabled=" + enabled() + ", mIp=" + ip()
                + ", mPortMappings=" + portMappings() + ", mWanPort=" + wanPort() + ", mLanPort=" + lanPort()
                + ", mWanPortRangeLength=" + wanPortRangeLength() + ", mLanPortRangeLength=" + lanPortRangeLength()
                + ", mUdp=" + udp() + ", mTcp=" + tcp() + ")";
    }

    @SuppressWarnings("FieldCanBeLocal")
    int mId;
    /**
     * The empty default means a rule built without name(...) still has a non-null name when
     * compareTo reads it.
     */
    String mName = "";
    boolean mEnabled;
    String mIp;
    List<PojoPortMapping> mPortMappings;
    int mWanPort;
    int mLanPort;
    int mWanPortRangeLength;
    int mLanPortRangeLength;
    boolean mUdp;
    boolean mTcp;
}
