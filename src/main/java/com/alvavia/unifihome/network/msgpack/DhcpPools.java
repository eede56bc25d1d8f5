/*
 * Decodes a MessagePack byte array whose top-level keys are interface names and whose values are
 * per-interface maps, and hands each map to DhcpPool on request.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class DhcpPools extends MsgPackBase implements MsgPackByteArray {

    public static DhcpPools valueOf(byte[] data) throws IOException {
        return new DhcpPools().with(data);
    }

    @Override
    public DhcpPools with(byte[] data) throws IOException {
        return (DhcpPools) super.with(data);
    }

    public List<String> getPools() {
        return getKeysAsStrings();
    }

    public DhcpPool getDhcpPoolByName(String iface) {
        if (mData == null || iface == null) {
            return null;
        }
        Map data = getMapValue(iface);
        // A missing or empty map yields null rather than an empty DhcpPool, so callers can test
        // for absence.
        return (data == null || data.isEmpty()) ? null : DhcpPool.valueOf(data);
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for(String iface : getPools()){
            builder.append(iface).append("\n");
            // A null pool is appended as the text null.
            builder.append(getDhcpPoolByName(iface)).append("\n\n");

        }
        return builder.toString();
    }
}
