/*
 * Read-only view of one wireless interface's settings held as a MessagePack map. with() passes the
 * map to MsgPackBase, and each accessor looks up one key through the base class's typed getters;
 * the key is the matching WifiInterfaceConfigOption constant's getValueAsString(). Strings and
 * booleans are returned as stored. The MAC arrives as raw bytes and MsgPackHelper formats it,
 * while integer codes for encryption, operation mode and role become their option types. toString
 * calls every accessor in turn to build a labelled multi-line dump.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.option.WifiEncryption;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceConfigOption;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;
import com.alvavia.unifihome.network.msgpack.option.WifiOperationMode;

import java.util.Map;

public class WifiInterface extends MsgPackBase implements MsgPackMap {

    public static WifiInterface valueOf(Map map) {
        return new WifiInterface().with(map);
    }

    @Override
    public WifiInterface with(Map map) {
        // The cast narrows MsgPackBase's result so valueOf and other callers can chain on a
        // WifiInterface.
        return (WifiInterface) super.with(map);
    }

    public String getName() {
        return getStringValue(WifiInterfaceConfigOption.InterfaceName.getValueAsString());
    }

    public String getDevicename() {
        return getStringValue(WifiInterfaceConfigOption.DeviceName.getValueAsString());
    }

    public boolean isEnabled() {
        return getBooleanValue(WifiInterfaceConfigOption.Enabled.getValueAsString());
    }

    public String getMacAddress() {
        // The MAC is stored as a byte array, not a string, so it is read with getByteArrayValue
        // and formatted by the helper.
        return MsgPackHelper.parseMacAddress(getByteArrayValue(WifiInterfaceConfigOption.Mac.getValueAsString()));
    }

    public String getBssid() {
        return getStringValue(WifiInterfaceConfigOption.Bssid.getValueAsString());
    }

    public String getSsid() {
        return getStringValue(WifiInterfaceConfigOption.Ssid.getValueAsString());
    }

    public String getPassword() {
        return getStringValue(WifiInterfaceConfigOption.Password.getValueAsString());
    }

    public WifiEncryption getEncryption() {
        // This is WifiEncryption's own valueOf that takes the integer code, not the name-based
        // Enum.valueOf; the next two accessors work the same way with their own option types.
        return WifiEncryption.valueOf(getIntegerValue(WifiInterfaceConfigOption.Encryption.getValueAsString()));
    }

    public WifiOperationMode getOperationMode() {
        return WifiOperationMode.valueOf(getIntegerValue(WifiInterfaceConfigOption.OperationMode.getValueAsString()));
    }

    public WifiInterfaceRole getInterfaceRole() {
        return WifiInterfaceRole.valueOf(getIntegerValue(WifiInterfaceConfigOption.InterfaceRole.getValueAsString()));
    }

    public boolean isBandSteeringEnabled() {
        return getBooleanValue(WifiInterfaceConfigOption.BandSteering.getValueAsString());
    }

    public boolean isRouterSteeringEnabled() {
        return getBooleanValue(WifiInterfaceConfigOption.RouterSteering.getValueAsString());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Each label is the constant's toString(), which need not match the wire key that
        // getValueAsString() returns.
        sb.append(WifiInterfaceConfigOption.InterfaceName).append(": ").append(getName()).append("\n");
        sb.append(WifiInterfaceConfigOption.DeviceName).append(": ").append(getDevicename()).append("\n");
        sb.append(WifiInterfaceConfigOption.Enabled).append(": ").append(isEnabled()).append("\n");
        sb.append(WifiInterfaceConfigOption.Mac).append(": ").append(getMacAddress()).append("\n");
        sb.append(WifiInterfaceConfigOption.Bssid).append(": ").append(getBssid()).append("\n");
        sb.append(WifiInterfaceConfigOption.Ssid).append(": ").append(getSsid()).append("\n");
        sb.append(WifiInterfaceConfigOption.Password).append(": ").append(getPassword()).append("\n");
        sb.append(WifiInterfaceConfigOption.Encryption).append(": ").append(getEncryption()).append("\n");
        sb.append(WifiInterfaceConfigOption.OperationMode).append(": ").append(getOperationMode()).append("\n");
        sb.append(WifiInterfaceConfigOption.InterfaceRole).append(": ").append(getInterfaceRole()).append("\n");
        sb.append(WifiInterfaceConfigOption.BandSteering).append(": ").append(isBandSteeringEnabled()).append("\n");
        sb.append(WifiInterfaceConfigOption.RouterSteering).append(": ").append(isRouterSteeringEnabled()).append("\n");

        return sb.toString();
    }
}
