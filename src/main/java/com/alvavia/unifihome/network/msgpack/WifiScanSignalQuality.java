/*
 * Holds scan results as lists of clients grouped by wifi band, all decoded in one step by
 * MsgPackHelper.unpackWifiClients. with() replaces mData, and the getters read it, returning empty
 * lists while it is null.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.pojo.PojoWifiClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WifiScanSignalQuality implements MsgPackByteArray {

    private Map<WifiBand, List<PojoWifiClient>> mData;

    public static WifiScanSignalQuality valueOf(byte[] data) throws IOException {
        return new WifiScanSignalQuality().with(data);
    }

    @Override
    public WifiScanSignalQuality with(byte[] data) throws IOException {
        mData = MsgPackHelper.unpackWifiClients(data);
        return this;
    }

    public List<WifiBand> getBands() {
        List<WifiBand> list = new ArrayList<>();

        if (mData == null) {
            return list;
        }

        // Copies the keys into a new list, so their order follows the map's own iteration order.
        for (WifiBand band : mData.keySet()) {
            list.add(band);
        }

        return list;
    }

    public List<PojoWifiClient> getClientsByBand(WifiBand band) {
        List<PojoWifiClient> list = new ArrayList<>();

        if (mData == null) {
            return list;
        }

        // A stored band returns the map's own list, so changes to that list reach mData; a band
        // with no entry gets a fresh empty list.
        return mData.containsKey(band) ? mData.get(band) : list;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");

        List<WifiBand> bands = getBands();

        for (WifiBand band : bands) {
            sb.append(band).append("\n");
            sb.append(getClientsByBand(band)).append("\n");
        }

        sb.append("]");

        return sb.toString();
    }
}
