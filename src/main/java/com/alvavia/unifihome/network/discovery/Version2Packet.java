/*
 * Parses a UDP discovery reply into a Version2Packet. valueOf copies the datagram into an Okio
 * buffer, checks that the leading version byte is 2 and hands off to parseVersion1Packet. That
 * method walks a type-length-value list and fills fields inherited from the superclass, plus the
 * essid, the wireless mode and a list of addresses. Malformed input ends in a null return rather
 * than a thrown exception. Equality and hashing cover only wmode, essid and addresses.
 */
package com.alvavia.unifihome.network.discovery;

import com.alvavia.unifihome.util.Util;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

import timber.log.Timber;

public class Version2Packet extends UbntDiscoveryPacket {

    /**
     * Maps a numeric code to a scheme: 0 is HTTP, 1 is HTTPS, and every other value, negatives
     * included, gives UNKNOWN instead of throwing.
     */
    public enum Protocol {
        HTTP, HTTPS, UNKNOWN;
        public static Protocol valueOf(int disc) {
            switch (disc) {
                case 0:
                    return HTTP;
                case 1:
                    return HTTPS;
            }
            return UNKNOWN;
        }
    }

    private static final int VERSION_2 = 2;

    /**
     * Entry type codes as they appear in the first byte of each entry; the parser reads some of
     * them and skips the rest by their length.
     */
    private static final byte TYPE_V1_HWADDR = 1;
    private static final byte TYPE_V1_IPINFO = 2;
    private static final byte TYPE_V1_FWVERSION = 3;
    private static final byte TYPE_V1_IPADDRESS = 4;
    private static final byte TYPE_V1_ = 5;
    private static final byte TYPE_V1_USERNAME = 6;
    private static final byte TYPE_V1_SALT = 7;
    private static final byte TYPE_V1_RND_CHALLENGE = 8;
    private static final byte TYPE_V1_CHALLENGE = 9;
    private static final byte TYPE_V1_UPTIME = 10;
    private static final byte TYPE_V1_HOSTNAME = 11;
    private static final byte TYPE_V1_PLATFORM = 12;
    private static final byte TYPE_V1_ESSID = 13;
    private static final byte TYPE_V1_WMODE = 14;
    private static final byte TYPE_V2_MGMT_URL = 15;
    private static final byte TYPE_V2_MGMT_AUTHKEY = 16;
    private static final byte TYPE_V2_MGMT_LOCATE_SECONDS = 17;
    private static final byte TYPE_V2_SEQ = 18;
    private static final byte TYPE_V2_SRC_MACID = 19;
    private static final byte TYPE_V2_DST_MACID = 20;
    private static final byte TYPE_V2_MODEL_ENTRY = 21;
    private static final byte TYPE_V2_SHORT_VERSION_ENTRY = 22;
    private static final byte TYPE_V2_MGMT_IS_DEFAULT = 23;
    private static final byte TYPE_V2_MGMT_IS_LOCATING = 24;
    private static final byte TYPE_V2_MGMT_USING_DHCPC = 25;
    private static final byte TYPE_V2_MGMT_DHCPC_BOUND = 26;
    private static final byte TYPE_V2_REQUIRED_FW_VERSION_ENTRY = 27;

    /**
     * Expected sizes in bytes; the parser rejects the whole packet when a hardware address, IP
     * address, IP info or wireless mode entry has a different length.
     */
    private static final int LENGTH_COMMAND = 1;
    private static final int LENGTH_WEBUI = 4;
    private static final int LENGTH_MAC_ADDRESS = 6;
    private static final int LENGTH_IP_ADDRESS = 4;
    private static final int LENGTH_IP_INFO = 10;
    private static final int LENGTH_WMODE = 4;

    private int mWmode;
    private String mEssid;
    /**
     * Filled only from IP info entries; the sender's own address is stored separately as a host
     * string.
     */
    private List<InetAddress> mAddresses;

    public Version2Packet addresses(List<InetAddress> addresses) { mAddresses = addresses; return this; }
    @Override protected boolean canEqual(Object other) { return other instanceof Version2Packet; }
    /**
     * Fields held by the superclass play no part here, and canEqual keeps the check symmetric with
     * subclasses that override it.
     */
    @Override public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Version2Packet)) return false;
        final Version2Packet other = (Version2Packet) o;
        if (!other.canEqual(this)) return false;
        if (this.wmode() != other.wmode()) return false;
        final Object this$essid = this.essid(); final Object other$essid = other.essid(); if (this$essid == null ? other$essid != null : !this$essid.equals(other$essid)) return false;
        final Object this$addresses = this.addresses(); final Object other$addresses = other.addresses(); if (this$addresses == null ? other$addresses != null : !this$addresses.equals(other$addresses)) return false;
        return true;
    }
    public Version2Packet essid(String essid) { mEssid = essid; return this; }
    /**
     * Uses multiplier 59 and 43 for a null: wmode 0 with a null essid and null addresses gives
     * ((1*59+0)*59+43)*59+43 = 207959.
     */
    @Override public int hashCode() {
        final int PRIME = 59; int result = 1;
        result = (result*PRIME) + this.wmode();
        final Object $essid = this.essid(); result = (result*PRIME) + ($essid == null ? 43 : $essid.hashCode());
        final Object $addresses = this.addresses(); result = (result*PRIME) + ($addresses == null ? 43 : $addresses.hashCode());
        return result;
    }
    @Override public String toString() { return "Version2Packet(mWmode=" + this.wmode() + ", mEssid=" + this.essid() + ", mAddresses=" + this.addresses() + ")"; }
    @Override public Version2Packet wmode(int wmode) { mWmode = wmode; return this; }
    @Override public int wmode() { return mWmode; }
    public String essid() { return mEssid; }
    public List<InetAddress> addresses() { return mAddresses; }

    /**
     * Returns null for a null packet, null data, a read failure or any version byte other than 2.
     * getData returns the whole backing array, so bytes past the received length are copied as
     * well, and the header's length field marks where the entries end.
     */
    public static Version2Packet valueOf(DatagramPacket packet) {
        if (packet == null) {
            return null;
        }

        byte[] packetData = packet.getData();
        if (packetData == null) {
            return null;
        }

        Util.logByteArray(packetData);

        Buffer buffer = new Buffer();
        try {
            buffer.readFrom(new ByteArrayInputStream(packetData));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        byte version = buffer.readByte();
        if (version != VERSION_2) {
            return null;
        } else {
            return parseVersion1Packet(packet.getAddress(), buffer);
        }
    }

    /**
     * Builds a new array on every call, so a caller may change its copy without affecting later
     * calls.
     */
    public static byte[] getPacket() {
        return new byte[] {
                0x01,               /* TYPE 1      */
                0x00, 0x00, 0x00
        };
    }

    private static Version2Packet parseVersion1Packet(InetAddress senderAddress, Buffer buffer) {
        try {
            // Skips the one byte between the version and the length field; its value is never
            // examined.
            buffer.skip(1);

            // Read as a signed big-endian 16-bit value. A length of zero, or one larger than the
            // bytes left, rejects the packet. A value that reads as negative passes this check,
            // the loop below does not run, and the result holds only the sender address and an
            // empty address list.
            int dataLength = buffer.readShort();
            if (dataLength > buffer.size() || dataLength == 0) {
                Timber.d("Packet reports invalid data length, discarding...");
                return null;
            }

            List<InetAddress> addresses = new ArrayList<>();
            Version2Packet parsedPacket = new Version2Packet();
            parsedPacket.mIpaddr = senderAddress.getHostAddress();

            // Each entry is a type byte, a two-byte length and that many value bytes, so
            // dataLength drops by 3 plus the value length. A header length of 13 holding one IP
            // info entry of length 10 reaches 0 after one pass.
            while (dataLength > 0) {
                byte type = buffer.readByte();
                --dataLength;

                short length = buffer.readShort();
                dataLength -= 2;

                // An entry that claims more bytes than remain ends parsing with null before any
                // value bytes are read.
                if (length > buffer.size()) {
                    return null;
                }

                switch (type) {
                    case TYPE_V1_HWADDR:
                        if (length != LENGTH_MAC_ADDRESS) return null;
                        parsedPacket.mHwaddr = buffer.readByteArray(length);
                        break;
                    case TYPE_V1_IPADDRESS:
                        if (length != LENGTH_IP_ADDRESS) return null;
                        // The entry is validated and consumed but not stored; addresses come only
                        // from IP info entries.
                        buffer.skip(LENGTH_IP_ADDRESS);
                        break;
                    case TYPE_V1_FWVERSION:
                        // String entries are decoded with the platform default charset and
                        // trimmed; no fixed length is required.
                        parsedPacket.mVersion = buffer.readString(length, Charset.defaultCharset()).trim();
                        break;
                    case TYPE_V1_HOSTNAME:
                        parsedPacket.mHostname = buffer.readString(length, Charset.defaultCharset()).trim();
                        break;
                    case TYPE_V1_PLATFORM:
                        parsedPacket.mPlatform = buffer.readString(length, Charset.defaultCharset()).trim();
                        break;
                    case TYPE_V1_ESSID:
                        parsedPacket.mEssid = buffer.readString(length, Charset.defaultCharset()).trim();
                        break;
                    case TYPE_V1_IPINFO:
                        if (length != LENGTH_IP_INFO) return null;
                        // The first six of the ten bytes are skipped and the last four form an
                        // IPv4 address. If building the address fails, the failure is logged and
                        // only this entry is dropped.
                        buffer.skip(6);
                        InetAddress address = null;
                        try {
                            address = InetAddress.getByAddress(buffer.readByteArray(LENGTH_IP_ADDRESS));
                        } catch (UnknownHostException e) {
                            Timber.d("Exception: " + e);
                        }
                        if (address != null)
                            addresses.add(address);
                        break;
                    case TYPE_V1_WMODE:
                        if (length != LENGTH_WMODE) return null;
                        parsedPacket.mWmode = (int) buffer.readInt();
                        break;
                    default:
                        // Unhandled types are skipped by their declared length so that the entries
                        // after them stay aligned.
                        buffer.skip(length);
                        break;
                }

                dataLength -= length;
            }

            parsedPacket.mAddresses = addresses;
            return parsedPacket;
        } catch (EOFException e) {
            Timber.d("Exception: " + e);
        } catch (IllegalStateException e) {
            Timber.d("Exception: " + e);
        } catch (IllegalArgumentException e) {
            Timber.d("Exception: " + e);
        } catch (Exception e) {
            Timber.d("Exception: " + e);
        }
        return null;
    }
}
