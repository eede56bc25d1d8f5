/*
 * Decodes a MessagePack payload holding one string of back-to-back two-letter country codes into a
 * list, and turns that list into display pojos. Parsing happens only in with(), which stores the
 * codes in mList. getCountries, getPojo and toString only read that field, so they give empty
 * results until with() has run on a string payload.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.pojo.PojoWifiCountry;
import com.alvavia.unifihome.network.pojo.PojoWifiCountryList;
import com.alvavia.unifihome.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WifiCountries implements MsgPackByteArray {

    /**
     * Null until with() sees a string payload; a payload that is not a string leaves it as it was.
     */
    private List<String> mList;

    public static WifiCountries valueOf(byte[] data) throws IOException {
        return new WifiCountries().with(data);
    }

    @Override
    public WifiCountries with(byte[] data) throws IOException {
        Util.logByteArray(data);

        Object msgpack = MsgPackHelper.unpackMsgPackObject(data);

        if (msgpack instanceof String) {
            String countryData = (String) msgpack;
            // Integer division drops a trailing odd character: the 5-character "USDEF" gives
            // amount 2, codes "US" and "DE", and the lone "F" is ignored.
            int amount = countryData.length() / 2;
            List<String> countryList = new ArrayList<>(amount);

            int offset = 0;
            for (int i = 0; i < amount; i++) {
                offset = i * 2;
                countryList.add(countryData.substring(offset, offset + 2));
            }
            mList = countryList;
        }
        return this;
    }

    public List<String> getCountries() {
        // With no list this returns a fresh empty list; otherwise it returns the stored list
        // itself, so a caller's changes reach mList.
        return mList != null ? mList : new ArrayList<String>();
    }

    // Convert country code to user-friendly name
    public PojoWifiCountryList getPojo() {
        List<PojoWifiCountry> list = new ArrayList<PojoWifiCountry>(mList != null ? mList.size() : 0);
        if (mList != null) {
            for (String country : mList) {
                Locale locale = new Locale("", country);
                String name = locale.getCountry();
                String displayName = locale.getDisplayName();
                // For a code the locale data has no name for, the display name comes back equal to
                // the code, so this check leaves that code out of the pojo list.
                if (name != null && !name.equals(displayName)) {
                    list.add(new PojoWifiCountry(displayName, name));
                }
            }
        }
        return new PojoWifiCountryList(list);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[").append("\n");

        for (String country : getCountries()) {
            sb.append(country).append("\n");
        }

        sb.append("]").append("\n");

        return sb.toString();
    }
}
