/*
 * Gives typed, read-only access to one interface entry held in a map inherited from MsgPackBase.
 * It is built only from an already decoded Map through valueOf or with, because it implements
 * MsgPackMap but not the byte-array interface. Each getter turns a NetworkInterfaceConfigOption
 * key into its string form and reads the entry through the base helpers, formatting stored address
 * bytes with MsgPackHelper, while the AsBytes variants return the stored bytes as they are.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.option.NetProtocol;
import com.alvavia.unifihome.network.msgpack.option.NetworkInterfaceConfigOption;

import java.util.List;
import java.util.Map;

public class NetworkInterface extends MsgPackBase implements MsgPackMap {
    // Factory
    public static NetworkInterface valueOf(final Map data) {
        // Creates an empty instance and fills it from the map; no byte-array factory exists here,
        // so callers must decode the bytes first.
        return new NetworkInterface().with(data);
    }

    // Interface Override
    @Override
    public NetworkInterface with(final Map data) {
        // Narrows the return type for chaining; the cast holds only when the base method returns a
        // NetworkInterface, such as this instance.
        return (NetworkInterface)super.with(data);
    }

    // Properties
    public String getPhysicalInterfaceName() {
        return getStringValue(NetworkInterfaceConfigOption.PhysicalInterfaceName.getValueAsString());
    }

    public boolean isEnabled() {
        return getBooleanValue(NetworkInterfaceConfigOption.Enabled.getValueAsString());
    }

    public NetProtocol getProtocol() {
        // The protocol is stored as an integer code and mapped to a NetProtocol constant.
        return NetProtocol.valueOf(getIntegerValue(NetworkInterfaceConfigOption.Protocol.getValueAsString()));
    }

    public String getAddress() {
        // Address bytes include a mask and use the with-mask parser, while the gateway and DNS
        // below are plain addresses.
        return MsgPackHelper.parseIpAddressWithMask(getByteArrayValue(NetworkInterfaceConfigOption.Address.getValueAsString()));
    }

    public byte[] getAddressAsBytes() {
        return getByteArrayValue(NetworkInterfaceConfigOption.Address.getValueAsString());
    }

    public String getGateway() {
        return MsgPackHelper.parseIpAddress(getByteArrayValue(NetworkInterfaceConfigOption.Gateway.getValueAsString()));
    }

    public String getDns() {
        // Reads a single DNS address, whereas NetworkConfig keeps a list of them.
        return MsgPackHelper.parseIpAddress(getByteArrayValue(NetworkInterfaceConfigOption.Dns.getValueAsString()));
    }

    public String getUserName() {
        return getStringValue(NetworkInterfaceConfigOption.Username.getValueAsString());
    }

    public String getPassword() {
        return getStringValue(NetworkInterfaceConfigOption.Password.getValueAsString());
    }

    public Boolean isUp() {
        // Declared with the boxed Boolean type, unlike isEnabled, which returns a primitive.
        return getBooleanValue(NetworkInterfaceConfigOption.Up.getValueAsString());
    }

    public String getRuntimeAddress() {
        return MsgPackHelper.parseIpAddressWithMask(getByteArrayValue(NetworkInterfaceConfigOption.RuntimeAddress.getValueAsString()));
    }

    public byte[] getRuntimeAddressAsBytes() {
        return getByteArrayValue(NetworkInterfaceConfigOption.RuntimeAddress.getValueAsString());
    }

    public String getRuntimeGateway() {
        return MsgPackHelper.parseIpAddress(getByteArrayValue(NetworkInterfaceConfigOption.RuntimeGateway.getValueAsString()));
    }

    public byte[] getRuntimeGatewayAsBytes() {
        return getByteArrayValue(NetworkInterfaceConfigOption.RuntimeGateway.getValueAsString());
    }

    public String getRuntimeDns() {
        return MsgPackHelper.parseIpAddress(getByteArrayValue(NetworkInterfaceConfigOption.RuntimeDns.getValueAsString()));
    }

    public List<byte[]> getRuntimeDnsAsBytes() {
        return getDainisByteArray(NetworkInterfaceConfigOption.RuntimeDns.getValueAsString());
    }

    // Override
    @Override
    public String toString() {
        // Prints every string-form property, one key: value pair per line, with no newline after
        // the last entry.
        StringBuilder sb = new StringBuilder();
        sb.append(NetworkInterfaceConfigOption.PhysicalInterfaceName).append(": ").append(getPhysicalInterfaceName()).append("\n");
        sb.append(NetworkInterfaceConfigOption.Enabled).append(": ").append(isEnabled()).append("\n");
        sb.append(NetworkInterfaceConfigOption.Protocol).append(": ").append(getProtocol()).append("\n");
        sb.append(NetworkInterfaceConfigOption.Address).append(": ").append(getAddress()).append("\n");
        sb.append(NetworkInterfaceConfigOption.Gateway).append(": ").append(getGateway()).append("\n");
        sb.append(NetworkInterfaceConfigOption.Dns).append(": ").append(getDns()).append("\n");
        sb.append(NetworkInterfaceConfigOption.Username).append(": ").append(getUserName()).append("\n");
        sb.append(NetworkInterfaceConfigOption.Password).append(": ").append(getPassword()).append("\n");
        sb.append(NetworkInterfaceConfigOption.Up).append(": ").append(isUp()).append("\n");
        sb.append(NetworkInterfaceConfigOption.RuntimeAddress).append(": ").append(getRuntimeAddress()).append("\n");
        sb.append(NetworkInterfaceConfigOption.RuntimeGateway).append(": ").append(getRuntimeGateway()).append("\n");
        sb.append(NetworkInterfaceConfigOption.RuntimeDns).append(": ").append(getRuntimeDns());
        return sb.toString();
    }
}
