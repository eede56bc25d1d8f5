/*
 * Read-only view of one radio's settings held as a MessagePack map. Each accessor reads one key,
 * named by a WifiRadioConfigOption constant's getValueAsString(), through MsgPackBase's typed
 * getters. Integer codes for mode, band and the bandwidths are mapped to their option types.
 * Configured and runtime values sit under separate keys, so getChannel and getRuntimeChannel, or
 * getBandwidth and getRuntimeBandwidth, can differ. toString chains the accessors into a labelled
 * dump.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.option.Bandwidth;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiMode;
import com.alvavia.unifihome.network.msgpack.option.WifiRadioConfigOption;

import java.util.Map;

public class WifiRadio extends MsgPackBase implements MsgPackMap {

    public static WifiRadio valueOf(Map map) {
        return new WifiRadio().with(map);
    }

    @Override
    public WifiRadio with(Map map) {
        // Narrows MsgPackBase's result so valueOf can return a WifiRadio directly.
        return (WifiRadio) super.with(map);
    }

    public String getName() {
        return getStringValue(WifiRadioConfigOption.DeviceName.getValueAsString());
    }

    public boolean isEnabled() {
        return getBooleanValue(WifiRadioConfigOption.Enabled.getValueAsString());
    }

    public boolean isUp() {
        return getBooleanValue(WifiRadioConfigOption.Up.getValueAsString());
    }

    public int getChannel() {
        return getIntegerValue(WifiRadioConfigOption.Channel.getValueAsString());
    }

    public WifiMode getMode() {
        // WifiMode.valueOf here is the type's own integer lookup, not Enum.valueOf by name;
        // getBand and getBandwidth map their codes the same way.
        return WifiMode.valueOf(getIntegerValue(WifiRadioConfigOption.Mode.getValueAsString()));
    }

    public WifiBand getBand() {
        return WifiBand.valueOf(getIntegerValue(WifiRadioConfigOption.Band.getValueAsString()));
    }

    public Bandwidth getBandwidth() {
        return Bandwidth.valueOf(getIntegerValue(WifiRadioConfigOption.Bandwidth.getValueAsString()));
    }

    public String getCountry() {
        return getStringValue(WifiRadioConfigOption.Country.getValueAsString());
    }

    public int getRuntimeChannel() {
        return getIntegerValue(WifiRadioConfigOption.RuntimeChannel.getValueAsString());
    }

    public boolean getLegacy11bEnabled() {
        return getBooleanValue(WifiRadioConfigOption.Legacy11bEnabled.getValueAsString());
    }

    public Bandwidth getMaxBandwidth() {
        int value = getIntegerValue(WifiRadioConfigOption.MaxBandwidth.getValueAsString());
        // A negative stored value maps straight to Bandwidth.Unknown without reaching
        // Bandwidth.valueOf; for example -1 gives Unknown, while 0 or above is looked up.
        // getRuntimeBandwidth applies the same rule, but getBandwidth does not.
        return value < 0 ? Bandwidth.Unknown : Bandwidth.valueOf(value);
    }

    public boolean getDfsSupported() {
        return getBooleanValue(WifiRadioConfigOption.DfsSupported.getValueAsString());
    }

    public Bandwidth getRuntimeBandwidth() {
        int value = getIntegerValue(WifiRadioConfigOption.RuntimeBandwidth.getValueAsString());
        return value < 0 ? Bandwidth.Unknown : Bandwidth.valueOf(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Legacy11bEnabled is not part of this dump. The last line has no trailing newline, so
        // WifiRadios.toString adds the blank line after each radio.
        sb.append(WifiRadioConfigOption.DeviceName).append(": ").append(getName()).append("\n");
        sb.append(WifiRadioConfigOption.Enabled).append(": ").append(isEnabled()).append("\n");
        sb.append(WifiRadioConfigOption.Up).append(": ").append(isUp()).append("\n");
        sb.append(WifiRadioConfigOption.Channel).append(": ").append(getChannel()).append("\n");
        sb.append(WifiRadioConfigOption.Mode).append(": ").append(getMode()).append("\n");
        sb.append(WifiRadioConfigOption.Band).append(": ").append(getBand()).append("\n");
        sb.append(WifiRadioConfigOption.Bandwidth).append(": ").append(getBandwidth()).append("\n");
        sb.append(WifiRadioConfigOption.MaxBandwidth).append(": ").append(getMaxBandwidth()).append("\n");
        sb.append(WifiRadioConfigOption.Country).append(": ").append(getCountry()).append("\n");
        sb.append(WifiRadioConfigOption.RuntimeChannel).append(": ").append(getRuntimeChannel()).append("\n");
        sb.append(WifiRadioConfigOption.DfsSupported).append(": ").append(getDfsSupported()).append("\n");
        sb.append(WifiRadioConfigOption.RuntimeBandwidth).append(": ").append(getRuntimeBandwidth());

        return sb.toString();
    }
}
