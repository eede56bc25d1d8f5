/*
 * Decodes a MessagePack array of Wi-Fi channel numbers. with unpacks the bytes and keeps them only
 * when the result is a list. getChannels returns that list when every element is an Integer, and
 * toString prints it in brackets.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WifiChannels extends MsgPackBase implements MsgPackByteArray {

    // CONSTRUCTOR
    public WifiChannels() {
    }

    // ACCESS GETTERS
    public static WifiChannels valueOf(byte[] pRaw) throws IOException {

        return new WifiChannels().with(pRaw);
    }

    @Override
    public WifiChannels with(byte[] pRaw) throws IOException {

        // Null bytes leave the object unchanged instead of throwing.
        if (pRaw == null) {
            return this;
        }

        // This override unpacks the bytes itself instead of calling the base with, so the result
        // is stored as a list rather than as a map.
        Object unpacked = MsgPackHelper.unpackMsgPackObject(pRaw);

        // Any non-list result, such as a map or a scalar, is ignored and leaves the earlier state
        // in place.
        if (unpacked instanceof List == false) {
            return this;
        }

        // mList and mRaw are only assigned after the list check passes, so a rejected payload
        // never replaces stored data.
        mList = (List) unpacked;

        mRaw = pRaw;

        return this;
    }

    // ATTRIBUTES
    public List<Integer> getChannels() {

        List<?> channels = getList();

        for (Object currObject: channels) {

            // A single non-Integer element makes the whole result an empty list instead of a
            // partial one.
            if (currObject instanceof Integer == false) {

                return new ArrayList<>();
            }
        }

        // elements were all checked to be Integer above
        @SuppressWarnings("unchecked")
        List<Integer> out = (List<Integer>) channels;

        return out;
    }

    // MISC
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder("[");

        // Each channel is followed by ", ". For example, channels 1, 6 and 11 print as "[1, 6, 11,
        // ]" followed by a newline.
        for (Integer channel: getChannels()) {

            sb.append(channel).append(", ");
        }

        sb.append("]\n");

        return sb.toString();
    }
}
