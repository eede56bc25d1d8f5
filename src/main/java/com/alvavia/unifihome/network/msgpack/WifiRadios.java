/*
 * Decodes, through MsgPackBase, a MessagePack map of radios keyed by name, and finds radios by
 * name or by mode and band. Each lookup builds a fresh WifiRadio from the entry. Entries that are
 * missing or are empty maps count as no radio. getRadio scans keys in the order getKeysAsStrings
 * gives and stops at the first match.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackRaw;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiMode;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class WifiRadios extends MsgPackBase implements MsgPackByteArray, MsgPackRaw {

    public static WifiRadios valueOf(byte[] data) throws IOException {
        return new WifiRadios().with(data);
    }

    @Override
    public WifiRadios with(byte[] data) throws IOException {
        return (WifiRadios) super.with(data);
    }

    @Override
    public byte[] getRawData() {
        // Delegates to MsgPackBase so the inherited raw bytes are exposed through MsgPackRaw.
        return super.getRawData();
    }

    public List<String> getRadioKeys() {
        return getKeysAsStrings();
    }

    /**
     * A null mode or band matches anything: getRadio(null, band) returns the first radio on that
     * band, and getRadio(null, null) returns the first non-empty radio.
     */
    public WifiRadio getRadio(WifiMode mode, WifiBand band) {
        WifiRadio result = null;
        for (String key : getRadioKeys()) {
            WifiRadio radio = getRadioByName(key);
            // getRadioByName returns null for a missing or empty map; such radios are skipped.
            if (radio != null && (mode == null || radio.getMode() == mode) && (band == null || radio.getBand() == band)) {
                result = radio;
                break;
            }
        }
        return result;
    }

    public boolean hasRadio(WifiMode mode, WifiBand band) {
        return getRadio(mode, band) != null;
    }

    public WifiRadio getRadioByName(String name) {
        if (mData == null || name == null) {
            return null;
        }

        Object value = getMapValue(name);
        if (value != null) {
            // Assumes the entry is a map; a value of another type makes this cast throw.
            Map map = (Map) value;
            if (!map.isEmpty()) {
                return WifiRadio.valueOf(map);
            }
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        List<String> keys = getRadioKeys();

        for (String key : keys) {
            WifiRadio radio = getRadioByName(key);
            sb.append(key).append("\n");
            sb.append(radio).append("\n\n");
        }

        return sb.toString();
    }
}
