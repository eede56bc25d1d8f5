/*
 * Parses a Version 1 discovery reply from a UDP datagram into a packet object, and supplies the
 * bytes of a Version 1 payload. valueOf copies the datagram bytes into an okio Buffer and checks
 * the leading version byte. parseVersion1Packet then reads the rest as a short header followed by
 * type-length-value records, setting fields on one new instance as each record is read. A bad
 * length, a fixed-size record of the wrong size, or a read past the end makes the whole result
 * null, so no partial packet is returned.
 */
package com.alvavia.unifihome.network.discovery;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import okio.Buffer;

import timber.log.Timber;

/**
 * Lombok generates fluent accessors without the m prefix, such as webPort() and addresses().
 * Equality compares only the fields declared in this class, not the inherited ones.
 */
@Data
@Accessors(fluent = true, prefix = "m")
@EqualsAndHashCode(callSuper =  false)
public class Version1Packet extends UbntDiscoveryPacket {
    /**
     * The first byte must hold this value; getPacket writes it and valueOf rejects any other.
     */
    private static final int VERSION_1 = 0x01;

    private static final byte TYPE_V1_          = (byte) 0x05;

    // Info
    private static final byte TYPE_V1_HWADDR    = 0x01;
    private static final byte TYPE_V1_IPINFO    = 0x02;
    private static final byte TYPE_V1_FWVERSION = 0x03;
    private static final byte TYPE_V1_IPADDRESS = 0x04;
    private static final byte TYPE_V1_USERNAME  = 0x06;
    private static final byte TYPE_V1_SALT      = 0x07;
    private static final byte TYPE_V1_RND_CHALLENGE = 0x08;
    private static final byte TYPE_V1_CHALLENGE = 0x09;
    private static final byte TYPE_V1_UPTIME    = 0x0a;
    private static final byte TYPE_V1_HOSTNAME  = 0x0b;
    private static final byte TYPE_V1_PLATFORM  = 0x0c;
    private static final byte TYPE_V1_ESSID     = 0x0d;
    private static final byte TYPE_V1_WMODE     = 0x0e;
    private static final byte TYPE_V1_WEBUI     = 0x0f; // Info about the web interface

    // Field length, in bytes
    private static final int LENGTH_HEADER      = 1;
    private static final int LENGTH_MAC_ADDRESS = 6;
    /**
     * An IPINFO record holds six leading bytes that are skipped, then a four-byte IPv4 address.
     */
    private static final int LENGTH_IP_INFO     = 10;
    private static final int LENGTH_IP_ADDRESS  = 4;
    private static final int LENGTH_UPTIME      = 4;
    private static final int LENGTH_WMODE       = 4;
    /**
     * A WEBUI record holds a two-byte protocol code, then a two-byte port.
     */
    private static final int LENGTH_WEBUI       = 4;

    private Protocol          mWebProto;
    private int               mWebPort;
    private String            mEssid;
    /**
     * Built from IPINFO records in the order they appear, and set only when the whole packet
     * parses.
     */
    private List<InetAddress> mAddresses;

    public enum Protocol {
        HTTP, HTTPS, UNKNOWN;

        /**
         * Maps the WEBUI protocol code: 0 gives HTTP, 1 gives HTTPS, and any other value gives
         * UNKNOWN. Because it takes an int, it does not clash with the enum's own valueOf(String).
         */
        public static Protocol valueOf(int code) {
            if (code == 0) {
                return HTTP;
            } else if (code == 1) {
                return HTTPS;
            }
            else {
                return UNKNOWN;
            }
        }
    }

    /**
     * Returns a new four-byte payload: the version byte, then three zeros. In the layout
     * parseVersion1Packet reads, those zeros are the skipped header byte and a total length of
     * zero.
     */
    public static byte[] getPacket() {
        byte[] packet = { VERSION_1, 0, 0, 0 };
        return packet;
    }

    /**
     * Parse Version1 packet
     */
    public static Version1Packet valueOf( DatagramPacket aPacket ) {
        // Verify Version 1 packet
        if( aPacket == null ) {
            return null;
        }

        byte[] data = aPacket.getData();
        if( data == null ) {
            return null;
        }

        Buffer buffer = new Buffer();
        try {
            // readFrom drains the stream into the buffer, so each later read consumes bytes from
            // its front.
            buffer.readFrom(new ByteArrayInputStream(data));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Consumes the version byte and leaves the buffer at the header byte that
        // parseVersion1Packet skips.
        byte version = buffer.readByte();
        if( version != VERSION_1 ) {
            return null;
        }
        return parseVersion1Packet(aPacket.getAddress(), buffer);
    }

    /**
     * For example, with remaining bytes 00 00 09 01 00 06 followed by six MAC bytes, packetLen
     * starts at 9. It drops to 8 after the type, to 6 after the length and to 0 after the value,
     * which ends the loop with the hardware address set.
     */
    private static Version1Packet parseVersion1Packet( InetAddress fromAddress, Buffer buffer ) {
        try {
            buffer.skip(LENGTH_HEADER);
            // readShort is big-endian and signed; the value counts only the record bytes that
            // follow it.
            int packetLen = buffer.readShort();
            // buffer.size() is the number of bytes left after the four already read. A claimed
            // length larger than that, or a length of zero, gives null.
            if( packetLen > buffer.size() ) {
                return null;
            } else if( packetLen == 0 ) {
                return null;
            }
            ArrayList<InetAddress> addrs = new ArrayList<>();
            Version1Packet pkt = new Version1Packet();
            // The sender's address comes from the datagram itself, not from any record.
            pkt.mIpaddr = fromAddress.getHostAddress();
            // Each pass consumes one record: a type byte, a two-byte length, then len value bytes.
            // packetLen is reduced by all three, so the loop stops at the declared total.
            while( packetLen > 0 ) {
                // readByte is signed, so type codes above 0x7f become negative and match only the
                // default case.
                short type = buffer.readByte();
                packetLen--; // Minus type 1 byte
                int len = buffer.readShort();
                packetLen -= 2; // Minus len 2 bytes
                // Rejects a record whose value would run past the bytes actually held.
                if( len > buffer.size() ) {
                    return null;
                }
                switch( type ) {
                case TYPE_V1_HWADDR: // HW address
                    if( len != LENGTH_MAC_ADDRESS ) {
                        return null;
                    }
                    pkt.mHwaddr = buffer.readByteArray(len);
                    break;
                case TYPE_V1_IPINFO: // only IP address
                    if( len != LENGTH_IP_INFO ) {
                        return null;
                    }
                    buffer.skip(6);
                    InetAddress addr = null;
                    try {
                        // getByAddress fails only on an illegal array length, so four bytes always
                        // give an IPv4 address here.
                        addr = InetAddress.getByAddress(buffer.readByteArray(4));
                    } catch (UnknownHostException e) {
                        Timber.d("Exception: "+e);
                    }
                    if( addr != null ) {
                        addrs.add(addr);
                    }
                    break;
                case TYPE_V1_FWVERSION: // FW Version
                    // Text records are decoded with the platform default charset, and trim removes
                    // leading and trailing characters at or below space, including NUL padding.
                    pkt.mVersion = buffer.readString(len, Charset.defaultCharset()).trim();
                    break;
                case TYPE_V1_IPADDRESS:
                    // Addresses are taken from IPINFO records; this one is skipped
                    if( len != LENGTH_IP_ADDRESS ) {
                        return null;
                    }
                    buffer.skip(4);
                    break;
                case TYPE_V1_UPTIME:
                    if (len != LENGTH_UPTIME) {
                        return null;
                    }

                    pkt.mUptime = buffer.readInt();
                    break;
                case TYPE_V1_HOSTNAME:
                    pkt.mHostname = buffer.readString(len, Charset.defaultCharset()).trim();
                    break;
                case TYPE_V1_PLATFORM:
                    pkt.mPlatform = buffer.readString(len, Charset.defaultCharset()).trim();
                    break;
                case TYPE_V1_ESSID:
                    pkt.mEssid = buffer.readString(len, Charset.defaultCharset()).trim();
                    break;
                case TYPE_V1_WMODE:
                    switch( len ) { // V1_WMODE is of variable size
                    // Accepted widths are one byte, a big-endian short or a big-endian int; any
                    // other length rejects the packet.
                    case 1:
                        pkt.mWmode = buffer.readByte();
                        break;
                    case 2:
                        pkt.mWmode = buffer.readShort();
                        break;
                    case 4:
                        pkt.mWmode = buffer.readInt();
                        break;
                    default:
                        return null;
                    }
                    break;
                case TYPE_V1_WEBUI:
                    if( len != LENGTH_WEBUI ) {
                        return null;
                    }

                    // The protocol code comes first, then the port, each read as a signed
                    // big-endian short.
                    final short protocol = buffer.readShort();
                    pkt.mWebPort = buffer.readShort();
                    pkt.mWebProto = Protocol.valueOf(protocol);
                    break;
                default: {
                    // Skipping by the stated length keeps parsing aligned on the next record for
                    // types with no case.
                    buffer.skip(len);
                }
                }
                // len is subtracted here for every case, so each case must consume exactly len
                // bytes; the fixed-size checks above guarantee that.
                packetLen -= len;
            }
            pkt.mAddresses = addrs;
            return pkt;
        } catch (Exception e) {
            Timber.d("Exception: "+e);
            return null;
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
