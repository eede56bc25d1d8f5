/*
 * Wraps a MessagePack array of two maps. Element 0 describes the cluster and becomes a
 * DistributedConfig, and element 1 is the payload and becomes a T created by the supplied factory.
 * with(byte[]) unpacks and stores the list and the raw bytes, and getCluster, getPayload and
 * toString read from that stored list afterwards.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackFactory;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackRaw;
import com.alvavia.unifihome.util.Util;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ClusterNodeArray<T extends MsgPackMap> implements MsgPackByteArray, MsgPackRaw {
    private List mData;
    private byte mRaw[];
    private MsgPackFactory<T> mFactory;


    public ClusterNodeArray(final MsgPackFactory<T> factory) {
        mFactory = factory;
    }

    @Override
    public ClusterNodeArray<T> with(final byte[] raw) throws IOException {
        if (raw == null) {
            return this;
        }
        Util.logByteArray(raw);
        final Object o = MsgPackHelper.unpackMsgPackObject(raw);
        Timber.d("with " + o);
        if (o instanceof List) {
            mData = (List) o;
            mRaw = raw;
        }
        return this;
    }


    @Override
    public byte[] getRawData() {
        return mRaw;
    }


    /**
     * Returns null when no list is stored, the list is empty or its first item is not a Map.
     */
    public DistributedConfig getCluster() {
        if (mData != null && mData.size()!=0) {
            final Object o = mData.get(0);
            if (o != null && o instanceof Map) {
                return DistributedConfig.valueOf((Map) o);
            }
        }

        return null;
    }


    /**
     * Builds a new T on every call and fills it from element 1, returning null when the list has
     * fewer than two items or element 1 is not a Map.
     */
    public T getPayload() {
        T result = null;

        if (mData != null && mData.size()>=2) {
            final Object o = mData.get(1);
            if (o != null && o instanceof Map) {
                result = mFactory.factory();
                result.with((Map)o);
            }
        }

        return result;
     }


    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("cluster:\n ");
        builder.append(getCluster()).append("\npayload:\n");
        builder.append(getPayload());


        return builder.toString();
    }
}
