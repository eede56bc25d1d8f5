/*
 * Turns the router's raw network settings into InetAddress values: the WAN IPv4 address, gateway
 * and DNS list, and IPv6 lists when IPv6 is on. Lombok's @Data with fluent, m-prefixed accessors
 * supplies getters such as wanAddress() and setters such as iPv6Enabled(true). The private
 * constructor leaves the two static with factories as the only way to build one. Each factory
 * picks which byte arrays to use from the WAN type or interface protocol, then hands them to
 * withIPv4 or withIPv6 for conversion.
 */
package com.alvavia.unifihome.network.pojo;

import com.alvavia.unifihome.network.msgpack.NetworkConfig;
import com.alvavia.unifihome.network.msgpack.NetworkInterface;
import com.alvavia.unifihome.util.IpAddress;

import java.net.InetAddress;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true, prefix = "m")
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class PojoNetworkConfig {
    private InetAddress mWanAddress;
    private InetAddress mGatewayAddress;
    private List<InetAddress> mDns;

    private boolean mIPv6Enabled;
    private List<InetAddress> mIPv6WanAddress;
    private List<InetAddress> mIPv6GatewayAddress;
    private List<InetAddress> mIPv6Dns;

    /**
     * A null config yields an object whose addresses are all null and whose IPv6 flag is false.
     */
    public static PojoNetworkConfig with(NetworkConfig networkConfig) {
        PojoNetworkConfig pojoNetworkConfig = new PojoNetworkConfig();

        if (networkConfig == null) {
            return pojoNetworkConfig;
        }

        // Dhcp and PPPoE take the runtime address and gateway, and DNS comes from the
        // runtime-fallback getter. Static takes the configured values. Any other WAN type leaves
        // the IPv4 fields null.
        switch (networkConfig.getWanType()) {
            case Dhcp:
            case PPPoE:
                pojoNetworkConfig.withIPv4(
                        networkConfig.getWanRuntimeAddressAsBytes(),
                        networkConfig.getWanRuntimeGatewayAddressAsBytes(),
                        networkConfig.getWanDnsWithRuntimeFallbackAsBytes());
                break;

            case Static:
                pojoNetworkConfig.withIPv4(
                        networkConfig.getWanStaticAddrAsBytes(),
                        networkConfig.getWanGatewayAsBytes(),
                        networkConfig.getWanDnsAsBytes());
                break;
        }

        // Only Dhcp6 and _6to4 turn IPv6 on and fill the three IPv6 lists. Every other protocol
        // sets the flag false and leaves the lists null.
        switch (networkConfig.getWan6Protocol()) {
            case Dhcp6:
            case _6to4:
                pojoNetworkConfig.iPv6Enabled(true);
                pojoNetworkConfig.withIPv6(
                        networkConfig.getWan6RuntimeAddressAsBytes(),
                        networkConfig.getWan6RuntimeGatewayAddressAsBytes(),
                        networkConfig.getWan6RuntimeDnsAsBytes());
                break;
            default:
                pojoNetworkConfig.iPv6Enabled(false);
        }

        return pojoNetworkConfig;
    }

    /**
     * A null interface returns an empty object. Otherwise the IPv6 flag is always false, and only
     * the Dhcp protocol fills the IPv4 fields from runtime values, while other protocols leave
     * them null.
     */
    public static PojoNetworkConfig with(NetworkInterface ni) {
        PojoNetworkConfig pojoNetworkConfig = new PojoNetworkConfig();

        if (ni == null) {
            return pojoNetworkConfig;
        }

        pojoNetworkConfig.iPv6Enabled(false);

        switch (ni.getProtocol()) {
            case Dhcp:
                pojoNetworkConfig.withIPv4(
                        ni.getRuntimeAddressAsBytes(),
                        ni.getRuntimeGatewayAsBytes(),
                        ni.getRuntimeDnsAsBytes());
                break;
        }

        return pojoNetworkConfig;
    }

    /**
     * Overwrites all three IPv4 fields; turning the bytes into addresses is left to IpAddress.
     */
    private PojoNetworkConfig withIPv4(byte[] wanAddress, byte[] gatewayAddress, List<byte[]> dnsAddresses) {

        mWanAddress = IpAddress.byteArrayToInetAddr(wanAddress);
        mGatewayAddress = IpAddress.byteArrayToInetAddr(gatewayAddress);
        mDns = IpAddress.listOfBytesToInetAddrs(dnsAddresses);

        return this;
    }

    /**
     * The IPv6 side keeps lists for address and gateway too, since the config supplies several of
     * each.
     */
    private PojoNetworkConfig withIPv6(List<byte[]> wanAddresses, List<byte[]> gatewayAddresses, List<byte[]> dnsAddresses) {

        mIPv6WanAddress = IpAddress.listOfBytesToInetAddrs(wanAddresses);
        mIPv6GatewayAddress = IpAddress.listOfBytesToInetAddrs(gatewayAddresses);
        mIPv6Dns = IpAddress.listOfBytesToInetAddrs(dnsAddresses);

        return this;
    }
}
