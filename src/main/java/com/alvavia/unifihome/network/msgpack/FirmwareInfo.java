/*
 * Decodes a MessagePack byte array into firmware details, exposing as text a type plus the current
 * and the upgrade version and revision. valueOf creates an instance and loads the bytes through
 * the inherited with, after which each getter reads the string stored under its FirmwareInfoOption
 * key.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.option.FirmwareInfoOption;

import java.io.IOException;

/**
 * The MsgPack encoded Firmware Information.
 */

public class FirmwareInfo extends MsgPackBase implements MsgPackByteArray {

    public static FirmwareInfo valueOf(byte[] data) throws IOException {
        return new FirmwareInfo().with(data);
    }

    @Override
    public FirmwareInfo with(byte[] data) throws IOException {
        // The cast narrows the inherited return type so valueOf returns a FirmwareInfo.
        return (FirmwareInfo) super.with(data);
    }

    public String getType() {
        return getStringValue(FirmwareInfoOption.Type.getValueAsString());
    }

    public String getCurrentVersion() {
        return getStringValue(FirmwareInfoOption.CurrentVersion.getValueAsString());
    }

    public String getCurrentRevision() {
        return getStringValue(FirmwareInfoOption.CurrentRevision.getValueAsString());
    }

    public String getUpgradeVersion() {
        // Upgrade values are read the same way as the current ones; this class does not compare
        // them.
        return getStringValue(FirmwareInfoOption.UpgradeVersion.getValueAsString());
    }

    public String getUpgradeRevision() {
        return getStringValue(FirmwareInfoOption.UpgradeRevision.getValueAsString());
    }

    @Override
    public String toString() {
        // Five lines, each an option name, a colon and a value, with no trailing newline.
        StringBuilder builder = new StringBuilder();
        builder.append(FirmwareInfoOption.Type).append(": ").append(getType()).append("\n");
        builder.append(FirmwareInfoOption.CurrentVersion).append(": ").append(getCurrentVersion()).append("\n");
        builder.append(FirmwareInfoOption.CurrentRevision).append(": ").append(getCurrentRevision()).append("\n");
        builder.append(FirmwareInfoOption.UpgradeVersion).append(": ").append(getUpgradeVersion()).append("\n");
        builder.append(FirmwareInfoOption.UpgradeRevision).append(": ").append(getUpgradeRevision());
        return builder.toString();
    }

}
