/*
 * Wraps one DHCP pool's settings, held as a decoded MessagePack map, and exposes them as typed
 * values. valueOf builds an empty instance and loads the map through the inherited with. Each
 * getter and setter then reads or writes the entry whose key is the string form of a
 * DhcpPoolConfigOption constant. Four of the getters turn a stored integer into a DhcpMode, and
 * toString prints every setting on its own line.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackSerializer;
import com.alvavia.unifihome.network.msgpack.option.DhcpMode;
import com.alvavia.unifihome.network.msgpack.option.DhcpPoolConfigOption;

import java.util.Map;

public class DhcpPool extends MsgPackBase implements MsgPackMap, MsgPackSerializer {

    /**
     * Entry point used when the pool arrives as a nested map, for example from
     * DhcpPools.getDhcpPoolByName.
     */
    public static DhcpPool valueOf(Map data) {
        return new DhcpPool().with(data);
    }

    @Override
    public DhcpPool with(Map data) {
        // The cast narrows the inherited return type so that valueOf and its callers get a
        // DhcpPool to chain on.
        return (DhcpPool) super.with(data);
    }


    public String getInterfaceName() {
        return getStringValue(DhcpPoolConfigOption.InterfaceName.getValueAsString());
    }

    public boolean getIgnore() {
        return getBooleanValue(DhcpPoolConfigOption.Ignore.getValueAsString());
    }

    public int getAddressOffset() {
        return getIntegerValue(DhcpPoolConfigOption.AddressOffset.getValueAsString());
    }

    /**
     * Setters write into the same map the getters read, so a later getAddressOffset returns the
     * value set here.
     */
    public void setAddressOffset(int offset) {
        setIntegerValue(DhcpPoolConfigOption.AddressOffset.getValueAsString(), offset);
    }

    public int getAddressRangeLength() {
        return getIntegerValue(DhcpPoolConfigOption.AddressRangeLength.getValueAsString());
    }

    public void setAddressRangeLength(int addressRangeLength) {
        setIntegerValue(DhcpPoolConfigOption.AddressRangeLength.getValueAsString(), addressRangeLength);
    }

    public int getLeaseTime() {
        return getIntegerValue(DhcpPoolConfigOption.LeaseTime.getValueAsString());
    }

    public void setLeaseTime(int leaseTime) {
        setIntegerValue(DhcpPoolConfigOption.LeaseTime.getValueAsString(), leaseTime);
    }

    public DhcpMode getDhcp4Mode() {
        // The stored integer is mapped to a DhcpMode; the four mode getters share this conversion
        // and differ only in the key they read.
        return DhcpMode.valueOf(getIntegerValue(DhcpPoolConfigOption.Dhcp4Mode.getValueAsString()));
    }

    public DhcpMode getDhcp6Mode() {
        return DhcpMode.valueOf(getIntegerValue(DhcpPoolConfigOption.Dhcp6Mode.getValueAsString()));
    }

    public DhcpMode getRouterAdvertisementMode() {
        return DhcpMode.valueOf(getIntegerValue(DhcpPoolConfigOption.RouterAdvertisementMode.getValueAsString()));
    }

    public DhcpMode getNdpMode() {
        return DhcpMode.valueOf(getIntegerValue(DhcpPoolConfigOption.NdpMode.getValueAsString()));
    }


    @Override
    public String toString() {
        // Lines are joined with newlines and the last one has none, giving nine lines, each with
        // an option, a colon and a space, then its value.
        StringBuilder builder = new StringBuilder();
        builder.append(DhcpPoolConfigOption.InterfaceName).append(": ").append(getInterfaceName()).append("\n");
        builder.append(DhcpPoolConfigOption.Ignore).append(": ").append(getIgnore()).append("\n");
        builder.append(DhcpPoolConfigOption.AddressOffset).append(": ").append(getAddressOffset()).append("\n");
        builder.append(DhcpPoolConfigOption.AddressRangeLength).append(": ").append(getAddressRangeLength()).append("\n");
        builder.append(DhcpPoolConfigOption.LeaseTime).append(": ").append(getLeaseTime()).append("\n");
        builder.append(DhcpPoolConfigOption.Dhcp4Mode).append(": ").append(getDhcp4Mode()).append("\n");
        builder.append(DhcpPoolConfigOption.Dhcp6Mode).append(": ").append(getDhcp6Mode()).append("\n");
        builder.append(DhcpPoolConfigOption.RouterAdvertisementMode).append(": ").append(getRouterAdvertisementMode()).append("\n");
        builder.append(DhcpPoolConfigOption.NdpMode).append(": ").append(getNdpMode());
        return builder.toString();
    }

}
