/*
 * Typed view over user-interface settings such as sound volumes, brightness, clock and night-mode
 * timing, held as a MessagePack map in MsgPackBase. valueOf and with(byte[]) unpack the raw bytes.
 * Each getter and setter pair then reads or writes one entry under the string form of a
 * UiConfigOption key. getPojo copies part of these values into a PojoUiConfig, and toString prints
 * all of them.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackRaw;
import com.alvavia.unifihome.network.msgpack.option.UiConfigOption;
import com.alvavia.unifihome.network.pojo.PojoUiConfig;

import java.io.IOException;

public class UiConfig extends MsgPackBase implements MsgPackByteArray, MsgPackRaw {

    // CONSTRUCTOR
    public UiConfig() {
    }

    public static UiConfig valueOf(byte[] pRawData) throws IOException {

        // A new instance is created on each call, so decoding never touches an existing UiConfig.
        UiConfig out = new UiConfig();

        return out.with(pRawData);
    }

    /**
     * Narrows the base return type so valueOf can return the filled object directly. An
     * IOException from unpacking propagates.
     */
    @Override
    public UiConfig with (byte[] pRawData) throws IOException {

        return (UiConfig) super.with(pRawData);
    }

    // ATTRIBUTES
    public int getSystemSoundVolume () {

        // The volume and brightness values are stored as plain ints. This class clamps nothing, so
        // the device-side meaning of a value is left to the caller.
        return getIntegerValue(UiConfigOption.SystemSoundVolume.getValueAsString());
    }

    public void setSystemSoundVolume (int pValue) {

        setIntegerValue(UiConfigOption.SystemSoundVolume.getValueAsString(), pValue);
    }

    public int getTapSoundVolume () {

        return getIntegerValue(UiConfigOption.TapSoundVolume.getValueAsString());
    }

    public void setTapSoundVolume (int pValue) {

        setIntegerValue(UiConfigOption.TapSoundVolume.getValueAsString(), pValue);
    }

    public int getLcdBrightness () {

        return getIntegerValue(UiConfigOption.LcdBrightness.getValueAsString());
    }

    public void setLcdBrightness (int pValue) {

        setIntegerValue(UiConfigOption.LcdBrightness.getValueAsString(), pValue);
    }

    public int getLedBrightness () {

        return getIntegerValue(UiConfigOption.LedBrightness.getValueAsString());
    }

    public void setLedBrightness (int pValue) {

        setIntegerValue(UiConfigOption.LedBrightness.getValueAsString(), pValue);
    }

    /**
     * The clock type is kept here under the UiConfigOption key. SiteConfig keeps its own clock
     * type entry under a SiteConfigOption key.
     */
    public int getClockType () {

        return getIntegerValue(UiConfigOption.ClockType.getValueAsString());
    }

    public void setClockType (int pValue) {

        setIntegerValue(UiConfigOption.ClockType.getValueAsString(), pValue);
    }

    /**
     * The timeouts are kept as raw ints; this class defines no unit or conversion for them.
     */
    public int getClockTimeout () {

        return getIntegerValue(UiConfigOption.ClockTimeout.getValueAsString());
    }

    public void setClockTimeout (int pValue) {

        setIntegerValue(UiConfigOption.ClockTimeout.getValueAsString(), pValue);
    }

    public int getOffTimeout () {

        return getIntegerValue(UiConfigOption.OffTimeout.getValueAsString());
    }

    public void setOffTimeout (int pValue) {

        setIntegerValue(UiConfigOption.OffTimeout.getValueAsString(), pValue);
    }

    public int getNightStart () {

        // Night start and night end are two independent ints. Nothing here checks that one comes
        // before the other.
        return getIntegerValue(UiConfigOption.NightStart.getValueAsString());
    }

    public void setNightStart (int pValue) {

        setIntegerValue(UiConfigOption.NightStart.getValueAsString(), pValue);
    }

    public int getNightEnd () {

        return getIntegerValue(UiConfigOption.NightEnd.getValueAsString());
    }

    public void setNightEnd (int pValue) {

        setIntegerValue(UiConfigOption.NightEnd.getValueAsString(), pValue);
    }


    public boolean getNightMode () {

        // The night mode flag is read as a boolean and written back under the same key by the
        // setter below.
        return getBooleanValue(UiConfigOption.NightMode.getValueAsString());
    }

    public void setNightMode (boolean pValue) {

        setBooleanValue(UiConfigOption.NightMode.getValueAsString(), pValue);
    }

    /* POJO */
    public PojoUiConfig getPojo () {

        // The POJO receives only the two volumes and the two brightness values. The clock, timeout
        // and night entries are not carried over, so a change to those cannot round-trip through
        // PojoUiConfig.
        return new PojoUiConfig().systemSoundVolume(getSystemSoundVolume())
                                 .tapSoundVolume   (getTapSoundVolume())
                                 .lcdBrighness     (getLcdBrightness())
                                 .ledBrightness    (getLedBrightness());
    }

    // MISC
    @Override
    public String toString () {

        // Lists all ten settings in the declared order, each as the option constant, ": " and its
        // value, one per line.
        StringBuilder sb = new StringBuilder();

        sb.append(UiConfigOption.SystemSoundVolume) .append(": ") .append(getSystemSoundVolume()).append("\n");
        sb.append(UiConfigOption.TapSoundVolume) .append(": ") .append(getTapSoundVolume()).append("\n");
        sb.append(UiConfigOption.LcdBrightness) .append(": ") .append(getLcdBrightness()).append("\n");
        sb.append(UiConfigOption.LedBrightness) .append(": ") .append(getLedBrightness()).append("\n");
        sb.append(UiConfigOption.ClockType) .append(": ") .append(getClockType()).append("\n");
        sb.append(UiConfigOption.ClockTimeout) .append(": ") .append(getClockTimeout()).append("\n");
        sb.append(UiConfigOption.OffTimeout) .append(": ") .append(getOffTimeout()).append("\n");
        sb.append(UiConfigOption.NightStart) .append(": ") .append(getNightStart()).append("\n");
        sb.append(UiConfigOption.NightEnd) .append(": ") .append(getNightEnd()).append("\n");
        // The last entry has no trailing newline.
        sb.append(UiConfigOption.NightMode) .append(": ") .append(getNightMode());

        return sb.toString();
    }

    @Override
    public  byte[]                  getRawData                          () {

        // Delegates unchanged to MsgPackBase; the override exists for the MsgPackRaw interface.
        return super.getRawData();
    }
}
