/*
 * Reads and writes device settings held in a MessagePack map, with decoding and storage inherited
 * from MsgPackBase. Each accessor turns a DeviceConfigOption into its key string with
 * getValueAsString and passes it to the base class's typed getter or setter, so the enum decides
 * which map key a property uses. The with overrides only narrow the return type, so calls such as
 * valueOf(bytes).getFriendlyName() chain without a cast. Role and connectivity mode are kept as
 * integers in the map and converted to and from NodeRole and MlConnectivityMode here.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackRaw;
import com.alvavia.unifihome.network.msgpack.option.DeviceConfigOption;
import com.alvavia.unifihome.network.msgpack.option.MlConnectivityMode;
import com.alvavia.unifihome.network.msgpack.option.NodeRole;

import java.io.IOException;
import java.util.Map;

public class DeviceConfig extends MsgPackBase implements MsgPackByteArray, MsgPackMap, MsgPackRaw {


    /**
     * Creates an instance and fills it from the encoded bytes through the base class; IOException
     * from decoding reaches the caller.
     */
    public static DeviceConfig valueOf(final byte[] array) throws IOException {
        return new DeviceConfig().with(array);
    }


    @Override
    public DeviceConfig with(final byte[] raw) throws IOException {
        return (DeviceConfig) super.with(raw);
    }


    @Override
    public DeviceConfig with(final Map map) {
        return (DeviceConfig) super.with(map);
    }


    @Override
    public byte[] getRawData() {
        return super.getRawData();
    }


    /**
     * Boolean settings are read under their option's key string; what a missing key yields is
     * decided by getBooleanValue in the base class.
     */
    public boolean isInitialSetupDone() {
        return getBooleanValue(DeviceConfigOption.InitialSetupDone.getValueAsString());
    }

    public boolean isFirmwareUpgradeAvailable() {
        return getBooleanValue(DeviceConfigOption.FirmwareUpgradeAvailable.getValueAsString());
    }


    /**
     * Integer settings such as the protocol version and board revision come from getIntegerValue
     * under the option's key string.
     */
    public int getProtocolVersion() {
        return getIntegerValue(DeviceConfigOption.ProtocolVersion.getValueAsString());
    }


    public String getFriendlyName() {
        return getStringValue(DeviceConfigOption.FriendlyName.getValueAsString());
    }

    public void setFriendlyName(final String value) {
        setStringValue(DeviceConfigOption.FriendlyName.getValueAsString(), value);
    }

    /**
     * Platform, unique, model, system and board names have getters only; no method here writes
     * them.
     */
    public String getPlatformName() {
        return getStringValue(DeviceConfigOption.PlatformName.getValueAsString());
    }

    public String getUniqueName() {
        return getStringValue(DeviceConfigOption.UniqueName.getValueAsString());
    }

    public String getModelName() {
        return getStringValue(DeviceConfigOption.ModelName.getValueAsString());
    }

    public String getSystemName() {
        return getStringValue(DeviceConfigOption.SystemName.getValueAsString());
    }

    public String getBoardName() {
        return getStringValue(DeviceConfigOption.BoardName.getValueAsString());
    }

    public int getBoardRevision() {
        return getIntegerValue(DeviceConfigOption.BoardRevision.getValueAsString());
    }


    public String getCountry() {
        return getStringValue(DeviceConfigOption.Country.getValueAsString());
    }

    /**
     * Country, timezone, zone name and host name each have a setter that writes under the same key
     * string its getter reads.
     */
    public void setCountry(final String value) {
        setStringValue(DeviceConfigOption.Country.getValueAsString(), value);
    }


    public String getTimezone() {
        return getStringValue(DeviceConfigOption.Timezone.getValueAsString());
    }

    public void setTimezone(final String value) {
        setStringValue(DeviceConfigOption.Timezone.getValueAsString(), value);
    }

    public String getZoneName() {
        return getStringValue(DeviceConfigOption.ZoneName.getValueAsString());
    }

    public void setZoneName(final String value) {
        setStringValue(DeviceConfigOption.ZoneName.getValueAsString(), value);
    }

    public String getHostName() {
        return getStringValue(DeviceConfigOption.HostName.getValueAsString());
    }

    public void setHostName(final String value) {
        setStringValue(DeviceConfigOption.HostName.getValueAsString(), value);
    }


    /**
     * The map holds the role as an integer, which NodeRole.valueOf(int) turns into the enum.
     */
    public NodeRole getNodeRole() {
        return NodeRole.valueOf(getIntegerValue(DeviceConfigOption.NodeRole.getValueAsString()));
    }

    /**
     * Calls role.getValue(), so a null role throws NullPointerException before anything is
     * written; the same holds for the mode in setMlConnectivityMode.
     */
    public void setNodeRole(final NodeRole role) {
        setIntegerValue(DeviceConfigOption.NodeRole.getValueAsString(), role.getValue());
    }

    public MlConnectivityMode getMlConnectivityMode() {
        return MlConnectivityMode.valueOf(getIntegerValue(DeviceConfigOption.MlConnectivityMode.getValueAsString()));
    }

    public void setMlConnectivityMode(final MlConnectivityMode mode) {
        setIntegerValue(DeviceConfigOption.MlConnectivityMode.getValueAsString(), mode.getValue());
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(DeviceConfigOption.InitialSetupDone).append(": ").append(isInitialSetupDone()).append("\n");
        builder.append(DeviceConfigOption.FirmwareUpgradeAvailable).append(": ").append(isFirmwareUpgradeAvailable()).append("\n");
        builder.append(DeviceConfigOption.ProtocolVersion).append(": ").append(getProtocolVersion()).append("\n");
        builder.append(DeviceConfigOption.FriendlyName).append(": ").append(getFriendlyName()).append("\n");
        builder.append(DeviceConfigOption.PlatformName).append(": ").append(getPlatformName()).append("\n");
        builder.append(DeviceConfigOption.UniqueName).append(": ").append(getUniqueName()).append("\n");
        builder.append(DeviceConfigOption.ModelName).append(": ").append(getModelName()).append("\n");
        builder.append(DeviceConfigOption.SystemName).append(": ").append(getSystemName()).append("\n");
        builder.append(DeviceConfigOption.BoardName).append(": ").append(getBoardName()).append("\n");
        builder.append(DeviceConfigOption.BoardRevision).append(": ").append(getBoardRevision()).append("\n");
        builder.append(DeviceConfigOption.Country).append(": ").append(getCountry()).append("\n");
        builder.append(DeviceConfigOption.Timezone).append(": ").append(getTimezone()).append("\n");
        builder.append(DeviceConfigOption.ZoneName).append(": ").append(getZoneName()).append("\n");
        builder.append(DeviceConfigOption.MlConnectivityMode).append(": ").append(getMlConnectivityMode());
        return builder.toString();
    }


}
