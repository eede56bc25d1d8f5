/*
 * Reads one wireless client's record from a MessagePack map held by MsgPackBase and exposes typed
 * getters over it. Each getter looks up the value stored under the string form of a
 * WifiClientOption key, so a record must be loaded through valueOf or with before any getter is
 * called. toString calls every getter in turn and prints one field per line.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.option.WifiClientOption;
import com.alvavia.unifihome.network.msgpack.option.WifiMode;

import java.io.IOException;
import java.util.Map;

public class WifiClient extends MsgPackBase implements MsgPackByteArray, MsgPackMap {

    /**
     * Creates an empty instance and fills it from the packed bytes in one step; any IOException
     * from parsing passes to the caller.
     */
    public static WifiClient valueOf(byte[] bytes) throws IOException {
        return new WifiClient().with(bytes);
    }

    @Override
    public WifiClient with(byte[] bytes) throws IOException {
        return (WifiClient) super.with(bytes);
    }

    @Override
    public WifiClient with(Map map) {
        return (WifiClient) super.with(map);
    }

    public String getMacAddress() {
        // Mac is stored as raw bytes, and MsgPackHelper turns them into the text form of the
        // address.
        return MsgPackHelper.parseMacAddress(getByteArrayValue(WifiClientOption.Mac.getValueAsString()));
    }

    public WifiMode getMode() {
        // The mode is stored as an integer and mapped to a WifiMode constant.
        return WifiMode.valueOf(getIntegerValue(WifiClientOption.Mode.getValueAsString()));
    }

    public long getSignalQuality() {
        return getLongValue(WifiClientOption.SignalQuality.getValueAsString());
    }

    public long getInactive() {
        return getLongValue(WifiClientOption.Inactive.getValueAsString());
    }

    public long getRxBytes() {
        return getLongValue(WifiClientOption.RxBytes.getValueAsString());
    }

    public long getTxBytes() {
        return getLongValue(WifiClientOption.TxBytes.getValueAsString());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(WifiClientOption.Mac)
                .append(": ").append(getMacAddress()).append("\n");
        sb.append(WifiClientOption.Mode)
                .append(": ").append(getMode()).append("\n");
        sb.append(WifiClientOption.SignalQuality)
                .append(": ").append(getSignalQuality()).append("\n");
        sb.append(WifiClientOption.Inactive)
                .append(": ").append(getInactive()).append("\n");
        sb.append(WifiClientOption.RxBytes)
                .append(": ").append(getRxBytes()).append("\n");
        sb.append(WifiClientOption.TxBytes)
                .append(": ").append(getTxBytes());
        return sb.toString();
    }
}
