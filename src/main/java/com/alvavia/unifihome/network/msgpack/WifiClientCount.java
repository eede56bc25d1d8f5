/*
 * Reads per-band client counts from a MessagePack map whose keys are band names stored as strings.
 * getBands turns those keys into WifiBand values, and getBandWifiClientCount wraps the map stored
 * under one band in a WifiBandClientCount. getCount combines these lookups into one total across
 * the 5 GHz and 2.4 GHz bands.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WifiClientCount extends MsgPackBase implements MsgPackByteArray {

    public static WifiClientCount valueOf(byte[] bytes) throws IOException {
        return new WifiClientCount().with(bytes);
    }

    @Override
    public WifiClientCount with(byte[] bytes) throws IOException {
        return (WifiClientCount) super.with(bytes);
    }

    /**
     * Keys that WifiBand cannot match come back as Unknown and are dropped, so the list can be
     * shorter than the key set.
     */
    public List<WifiBand> getBands() {
        List<WifiBand> bands = new ArrayList<>();
        if (mData == null) {
            return bands;
        }
        List<String> bandStrings = getKeysAsStrings();
        for (String bandString : bandStrings) {
            WifiBand band = WifiBand.valueOfString(bandString);
            if (band != WifiBand.Unknown) {
                bands.add(band);
            }
        }
        return bands;
    }

    /**
     * The band's string form is the key into the map inherited from MsgPackBase. The result is
     * null when nothing was loaded or when the band has no entry.
     */
    public WifiBandClientCount getBandWifiClientCount(WifiBand band) {
        if (mData == null) {
            return null;
        }
        String bandString = band.getValueAsString();
        if (mData.containsKey(bandString)) {
            return WifiBandClientCount.valueOf(getMapValue(bandString));
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (WifiBand band : getBands()) {
            sb.append(band).append(":\n").append(getBandWifiClientCount(band)).append("\n");
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Adds the user, guest and device-specific role counts of both bands and skips a band that has
     * no entry. For example, 5 GHz with 3 user, 1 guest and 0 device clients, plus 2.4 GHz with 2
     * user clients, gives 6. Roles other than these three are not counted.
     */
    public int getCount() {
        int count = 0;
        WifiBandClientCount wifi5Ghz = getBandWifiClientCount(WifiBand.GHz5);
        if (wifi5Ghz != null) {
            count += wifi5Ghz.getWifiClientCountByRole(WifiInterfaceRole.UserNetwork)
                    + wifi5Ghz.getWifiClientCountByRole(WifiInterfaceRole.GuestNetwork)
                    + wifi5Ghz.getWifiClientCountByRole(WifiInterfaceRole.DeviceSpecificNetwork);
        }
        WifiBandClientCount wifi24Ghz = getBandWifiClientCount(WifiBand.GHz2_4);
        if (wifi24Ghz != null) {
            count += wifi24Ghz.getWifiClientCountByRole(WifiInterfaceRole.UserNetwork)
                    + wifi24Ghz.getWifiClientCountByRole(WifiInterfaceRole.GuestNetwork)
                    + wifi24Ghz.getWifiClientCountByRole(WifiInterfaceRole.DeviceSpecificNetwork);
        }
        return count;
    }
}
