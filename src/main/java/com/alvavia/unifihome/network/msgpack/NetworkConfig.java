/*
 * Wraps a MessagePack-encoded map of network settings and exposes each entry as a typed getter or
 * setter. Every property turns its NetConfigOption key into a string with getValueAsString and
 * reads or writes that entry through the MsgPackBase helpers, so the class declares no fields of
 * its own. Address, gateway and MAC values are stored as raw byte arrays and converted to and from
 * strings by MsgPackHelper, while the AsBytes variants return the stored bytes unchanged. An
 * instance is filled with with(byte[]) or with(Map), read or changed through the properties, and
 * turned back into bytes with serializeToMsgPack.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackFactory;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackRaw;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackSerializer;
import com.alvavia.unifihome.network.msgpack.option.NetConfigOption;
import com.alvavia.unifihome.network.msgpack.option.NetProtocol;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;

public class NetworkConfig extends MsgPackBase implements MsgPackByteArray, MsgPackMap, MsgPackRaw, MsgPackSerializer {
    // Factory
    public static NetworkConfig valueOf(final byte[] data) throws IOException {
        // Builds an empty instance and loads it from the bytes in one step; an IOException from
        // decoding reaches the caller and no half-built object is returned.
        return new NetworkConfig().with(data);
    }

    // Interface Override
    @Override
    public NetworkConfig with(final byte[] data) throws IOException {
        // Narrows the base return type so chained calls keep the NetworkConfig type; the cast
        // succeeds only when the base method returns a NetworkConfig, such as this instance.
        return (NetworkConfig)super.with(data);
    }

    @Override
    public NetworkConfig with(final Map data) {
        return (NetworkConfig)super.with(data);
    }

    @Override
    public byte[] getRawData() {
        return super.getRawData();
    }

    // Properties
    public NetProtocol getWanType() {
        // The entry holds an integer code, and NetProtocol.valueOf maps it back to an enum
        // constant.
        return NetProtocol.valueOf(getIntegerValue(NetConfigOption.WanType.getValueAsString()));
    }

    public void setWanType(final NetProtocol value) {
        // Stores the enum's integer code, not its name; passing null throws NullPointerException
        // at value.getValue().
        setIntegerValue(NetConfigOption.WanType.getValueAsString(), value.getValue());
    }

    public String getWanStaticAddr() {
        // The stored bytes carry both address and mask, so the with-mask parser is used here,
        // while the gateway getters use the plain address parser.
        return MsgPackHelper.parseIpAddressWithMask(getByteArrayValue(NetConfigOption.WanStaticAddr.getValueAsString()));
    }

    public byte[] getWanStaticAddrAsBytes() {
        return getByteArrayValue(NetConfigOption.WanStaticAddr.getValueAsString());
    }

    public void setWanStaticAddr(final String value) {
        // Converts with the with-mask helper so the written bytes match what getWanStaticAddr
        // parses.
        setByteArrayValue(NetConfigOption.WanStaticAddr.getValueAsString(), MsgPackHelper.ipAddressWithMaskStringToByteArray(value));
    }

    public String getWanGateway() {
        return MsgPackHelper.parseIpAddress(getByteArrayValue(NetConfigOption.WanGateway.getValueAsString()));
    }

    public byte[] getWanGatewayAsBytes() {
        return getByteArrayValue(NetConfigOption.WanGateway.getValueAsString());
    }

    public void setWanGateway(final String value) {
        // Gateway bytes are written without a mask, matching parseIpAddress in getWanGateway.
        setByteArrayValue(NetConfigOption.WanGateway.getValueAsString(), MsgPackHelper.ipAddressStringToByteArray(value));
    }

    public List<String> getWanDns() {
        // The entry is a list of byte arrays, one per server, and each one is turned into an
        // address string.
        return MsgPackHelper.parseIpAddresses(getDainisByteArray(NetConfigOption.WanDns.getValueAsString()));
    }

    public List<byte[]> getWanDnsAsBytes() {
        return getDainisByteArray(NetConfigOption.WanDns.getValueAsString());
    }

    public void setWanDns(final List<InetAddress> value) {
        // Unlike the getters, which read byte arrays, this hands the InetAddress list straight to
        // setListValue, so the stored encoding is decided there.
        setListValue(NetConfigOption.WanDns.getValueAsString(), value);
    }

    public String getWanUsername() {
        return getStringValue(NetConfigOption.WanUsername.getValueAsString());
    }

    public void setWanUsername(final String value) {
        setStringValue(NetConfigOption.WanUsername.getValueAsString(), value);
    }

    public String getWanPassword() {
        return getStringValue(NetConfigOption.WanPassword.getValueAsString());
    }

    public void setWanPassword(final String value) {
        setStringValue(NetConfigOption.WanPassword.getValueAsString(), value);
    }

    public boolean getWanUp() {
        // Read-only: this flag and the runtime entries below have no setters in this class.
        return getBooleanValue(NetConfigOption.WanUp.getValueAsString());
    }

    public String getWanRuntimeAddress() {
        return MsgPackHelper.parseIpAddressWithMask(getByteArrayValue(NetConfigOption.WanRuntimeAddress.getValueAsString()));
    }

    public byte[] getWanRuntimeAddressAsBytes() {
        return getByteArrayValue(NetConfigOption.WanRuntimeAddress.getValueAsString());
    }

    public String getWanRuntimeGatewayAddress() {
        return MsgPackHelper.parseIpAddress(getByteArrayValue(NetConfigOption.WanRuntimeGateway.getValueAsString()));
    }

    public byte[] getWanRuntimeGatewayAddressAsBytes() {
        return getByteArrayValue(NetConfigOption.WanRuntimeGateway.getValueAsString());
    }

    public List<String> getWanRuntimeDns() {
        return MsgPackHelper.parseIpAddresses(getDainisByteArray(NetConfigOption.WanRuntimeDns.getValueAsString()));
    }

    public boolean getHwNAT() {
        return getBooleanValue(NetConfigOption.HwNat.getValueAsString());
    }

    public void setHwNAT(final boolean value) {
        setBooleanValue(NetConfigOption.HwNat.getValueAsString(), value);
    }

    public List<byte[]> getWanRuntimeDnsAsBytes() {
        return getDainisByteArray(NetConfigOption.WanRuntimeDns.getValueAsString());
    }

    public List<byte[]> getWanDnsWithRuntimeFallbackAsBytes() {
        // Prefers the configured DNS list and falls back to the runtime list only when the
        // configured one is null or empty; for example, an empty configured list and a runtime
        // list of two servers returns those two, and when both are missing the result is whatever
        // the runtime lookup returns.
        List<byte[]> dns = getDainisByteArray(NetConfigOption.WanDns.getValueAsString());
        if (dns == null || dns.isEmpty()) {
            dns = getDainisByteArray(NetConfigOption.WanRuntimeDns.getValueAsString());
        }

        return dns;
    }

    public String getWanMac() {
        return MsgPackHelper.parseMacAddress(getByteArrayValue(NetConfigOption.WanMac.getValueAsString()));
    }

    public void setWanMac(final String value) {
        // The string overload of parseMacAddress yields bytes or null; a null result is stored as
        // an empty byte array, so the entry always receives an array.
        byte[] macBytes = MsgPackHelper.parseMacAddress(value);
        if (null == macBytes) {
            setByteArrayValue(NetConfigOption.WanMac.getValueAsString(), new byte[0]);
        } else {
            setByteArrayValue(NetConfigOption.WanMac.getValueAsString(), macBytes);
        }
    }

    public boolean getWanBridgeMode() {
        return getBooleanValue(NetConfigOption.WanBridgeMode.getValueAsString());
    }

    public void setWanBridgeMode(final boolean value) {
        setBooleanValue(NetConfigOption.WanBridgeMode.getValueAsString(), value);
    }

    public boolean getHomeKit() {
        return getBooleanValue(NetConfigOption.HomeKit.getValueAsString());
    }

    public void setHomeKit(final boolean value) {
        setBooleanValue(NetConfigOption.HomeKit.getValueAsString(), value);
    }

    public String getLanGateway() {
        // Reads through getLanGatewayBytes so the string and byte forms share one lookup; unlike
        // the WAN gateway, the LAN gateway is stored with a mask.
        return MsgPackHelper.parseIpAddressWithMask(getLanGatewayBytes());
    }

    public byte[] getLanGatewayBytes() {
        // Passes the NetConfigOption constant itself instead of its string form, using a different
        // overload of the base accessor than the other properties.
        return getByteArrayValue(NetConfigOption.LanGateway);
    }

    public void setLanGateway(final String value) {
        // Converts the text with the with-mask helper and then writes through the byte-array
        // overload, so both setters store the value the same way.
        setLanGateway(MsgPackHelper.ipAddressWithMaskStringToByteArray(value));
    }

    public void setLanGateway(final byte[] value) {
        setByteArrayValue(NetConfigOption.LanGateway, value);
    }

    public int getWanVlan() {
        return getIntegerValue(NetConfigOption.WanVlan.getValueAsString());
    }

    public void setWanVlan(final int value) {
        setIntegerValue(NetConfigOption.WanVlan.getValueAsString(), value);
    }

    public NetProtocol getWan6Protocol() {
        // Uses the same integer-code scheme as getWanType.
        return NetProtocol.valueOf(getIntegerValue(NetConfigOption.Wan6Protocol.getValueAsString()));
    }

    public void setWan6Protocol(final NetProtocol value) {
        setIntegerValue(NetConfigOption.Wan6Protocol.getValueAsString(), value.getValue());
    }

    public boolean getWan6Up() {
        return getBooleanValue(NetConfigOption.Wan6Up.getValueAsString());
    }

    public void setWan6Up(final boolean value) {
        setBooleanValue(NetConfigOption.Wan6Up.getValueAsString(), value);
    }

    public String getWan6ClientId() {
        return getStringValue(NetConfigOption.Wan6ClientId.getValueAsString());
    }

    public void setWan6ClientId(final String value) {
        setStringValue(NetConfigOption.Wan6ClientId.getValueAsString(), value);
    }

    public String getWan6RuntimeAddress() {
        return MsgPackHelper.parseIpAddressWithMask(getByteArrayValue(NetConfigOption.Wan6RuntimeAddress.getValueAsString()));
    }

    public List<byte[]> getWan6RuntimeAddressAsBytes() {
        return getDainisByteArray(NetConfigOption.Wan6RuntimeAddress.getValueAsString());
    }

    public String getWan6RuntimeGatewayAddress() {
        return MsgPackHelper.parseIpAddress(getByteArrayValue(NetConfigOption.Wan6RuntimeGateway.getValueAsString()));
    }

    public List<byte[]> getWan6RuntimeGatewayAddressAsBytes() {
        return getDainisByteArray(NetConfigOption.Wan6RuntimeGateway.getValueAsString());
    }

    public List<String> getWan6RuntimeDns() {
        return MsgPackHelper.parseIpAddresses(getDainisByteArray(NetConfigOption.Wan6RuntimeDns.getValueAsString()));
    }

    public List<byte[]> getWan6RuntimeDnsAsBytes() {
        return getDainisByteArray(NetConfigOption.Wan6RuntimeDns.getValueAsString());
    }

    // Override
    @Override
    public byte[] serializeToMsgPack() {
        // Delegates to the base class to encode the current entries back into MessagePack bytes.
        return super.serializeToMsgPack();
    }

    @Override
    public String toString() {
        // Prints a subset of the properties, one key: value pair per line with no trailing
        // newline; the IPv6, VLAN, HomeKit and LAN gateway entries are left out.
        StringBuilder sb = new StringBuilder();
        sb.append(NetConfigOption.WanType).append(": ").append(getWanType()).append("\n");
        sb.append(NetConfigOption.WanStaticAddr).append(": ").append(getWanStaticAddr()).append("\n");
        sb.append(NetConfigOption.WanGateway).append(": ").append(getWanGateway()).append("\n");
        sb.append(NetConfigOption.WanDns).append(": ").append(getWanDns()).append("\n");
        sb.append(NetConfigOption.WanUsername).append(": ").append(getWanUsername()).append("\n");
        sb.append(NetConfigOption.WanPassword).append(": ").append(getWanPassword()).append("\n");
        sb.append(NetConfigOption.WanUp).append(": ").append(getWanUp()).append("\n");
        sb.append(NetConfigOption.HwNat).append(": ").append(getHwNAT()).append("\n");
        sb.append(NetConfigOption.WanRuntimeAddress).append(": ").append(getWanRuntimeAddress()).append("\n");
        sb.append(NetConfigOption.WanRuntimeGateway).append(": ").append(getWanRuntimeGatewayAddress()).append("\n");
        sb.append(NetConfigOption.WanRuntimeDns).append(": ").append(getWanRuntimeDns()).append("\n");
        sb.append(NetConfigOption.WanMac).append(": ").append(getWanMac()).append("\n");
        sb.append(NetConfigOption.WanBridgeMode).append(": ").append(getWanBridgeMode());
        return sb.toString();
    }

    // Delegate factory class
    public static class NetworkConfigFactory implements MsgPackFactory<NetworkConfig> {
        /**
         * Lets generic code that works through MsgPackFactory create empty NetworkConfig instances
         * to fill later.
         */
        @Override
        public NetworkConfig factory() { return new NetworkConfig(); }
    }
}
