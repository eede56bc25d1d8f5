/*
 * Holds Wi-Fi clients grouped by band, decoded from MessagePack bytes by
 * MsgPackHelper.unpackWifiClients, and lists the bands and the clients in each.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.pojo.PojoWifiClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PeerWifiSignalQuality implements MsgPackByteArray {
    // Data
    private Map<WifiBand, List<PojoWifiClient>> mData;

    // Factory
    public static PeerWifiSignalQuality valueOf(final byte[] data) throws IOException {
        return new PeerWifiSignalQuality().with(data);
    }

    // MsgPackByteArray Override
    @Override
    public PeerWifiSignalQuality with(final byte[] data) throws IOException {
        // Replaces any earlier data with the decoded map; an IOException from decoding reaches the
        // caller.
        mData = MsgPackHelper.unpackWifiClients(data);
        return this;
    }

    // API
    public List<WifiBand> getBands() {
        List<WifiBand> bands = new ArrayList<>();

        // Before with is called, mData is null, so both API methods return fresh empty lists.
        if (null == mData) {
            return bands;
        }

        for (WifiBand band : mData.keySet()) {
            bands.add(band);
        }

        return bands;
    }

    public List<PojoWifiClient> getClientsByBand(final WifiBand band) {
        List<PojoWifiClient> clients = new ArrayList<>();

        if (null == mData) {
            return clients;
        }

        if (mData.containsKey(band)) {
            // Returns the stored list itself, not a copy; a band with no entry gets a new empty
            // list.
            return mData.get(band);
        } else {
            return clients;
        }
    }

    // Override
    @Override
    public String toString() {
        // Prints each band followed by its client list, one per line, inside square brackets.
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (WifiBand band : getBands()) {
            sb.append(band).append("\n");
            sb.append(getClientsByBand(band)).append("\n");
        }
        sb.append("]");

        return sb.toString();
    }
}
