/*
 * Decodes a MessagePack map from raw bytes whose string keys name MAC address roles and whose
 * values are address bytes. getRoles turns the keys into MacAddressRole values, and
 * getMacAddressByRole formats one role's bytes as text, while getRawData exposes the inherited raw
 * data.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackRaw;
import com.alvavia.unifihome.network.msgpack.option.MacAddressRole;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The MsgPack encoded mac addresses, keyed by role.
 */

public class MacAddresses extends MsgPackBase implements MsgPackByteArray, MsgPackRaw {

    public static MacAddresses valueOf(byte[] data) throws IOException {
        return new MacAddresses().with(data);
    }

    @Override
    public MacAddresses with(byte[] data) throws IOException {
        return (MacAddresses) super.with(data);
    }

    @Override
    public byte[] getRawData() {
        return super.getRawData();
    }

    public List<MacAddressRole> getRoles() {
        List<MacAddressRole> roles = new ArrayList<>();
        // If nothing has been decoded yet, this gives an empty list instead of null.
        if (mData == null) {
            return roles;
        }
        for (String key : getKeysAsStrings()) {
            roles.add(MacAddressRole.valueOfString(key));
        }
        return roles;
    }

    public String getMacAddressByRole(MacAddressRole role) {
        // The role is converted to its string key before the lookup, and the bytes are formatted
        // by MsgPackHelper.
        return MsgPackHelper.parseMacAddress(getByteArrayValue(role.getValueAsString()));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (MacAddressRole role : getRoles()) {
            builder.append(role).append(": ").append(getMacAddressByRole(role)).append("\n");
        }
        return builder.toString();
    }

}
