/*
 * Typed view over a site configuration kept as a MessagePack map inside MsgPackBase. valueOf and
 * with(byte[]) fill an instance by unpacking raw bytes, and with(Map) adopts a map that is already
 * decoded. Once filled, each accessor reads or writes one entry under a key taken from
 * SiteConfigOption, and each setter uses the same key as its getter. serializeToMsgPack and
 * getRawData hand the stored data back through the base class. SiteConfigFactory gives generic
 * MsgPack code an empty instance to fill with one of the with methods.
 */
package com.alvavia.unifihome.network.msgpack;

import com.alvavia.unifihome.network.msgpack.interf.MsgPackByteArray;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackFactory;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackMap;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackRaw;
import com.alvavia.unifihome.network.msgpack.interf.MsgPackSerializer;
import com.alvavia.unifihome.network.msgpack.option.SiteConfigOption;

import java.io.IOException;
import java.util.Map;

/* SITE CONFIG
 * MSG-PACK DICT
 */
public class SiteConfig extends MsgPackBase implements MsgPackByteArray, MsgPackMap, MsgPackRaw, MsgPackSerializer {

    // CONSTR
    public SiteConfig() {
    }

    /**
     * Builds an empty instance and fills it in one step; any IOException from unpacking the bytes
     * reaches the caller.
     */
    public static SiteConfig valueOf(byte[] pRaw) throws IOException {

        return new SiteConfig().with(pRaw);
    }

    /**
     * Overridden only to narrow the return type. The base call returns this same object, so the
     * cast lets calls chain while keeping the SiteConfig type.
     */
    @Override
    public SiteConfig with(byte[] pRaw) throws IOException {

        return (SiteConfig) super.with(pRaw);
    }

    /**
     * Map counterpart of the byte overload; it declares no IOException because nothing is unpacked
     * here.
     */
    @Override
    public SiteConfig with(Map pMap) {

        return (SiteConfig) super.with(pMap);
    }

    // PUBLIC
    @Override
    public  byte[]                  getRawData                          () {

        // Delegates unchanged to MsgPackBase; the override exists to satisfy the MsgPackByteArray
        // and MsgPackRaw interfaces.
        return super.getRawData();
    }



    public int                      getSiteId                           () {

        // The site id is read through the short accessor and widened to int on return, so the
        // value never exceeds the short range.
        return getShortValue(SiteConfigOption.SiteId.getValueAsString());
    }

    /**
     * The two steering flags can only be read here; this class offers no setters for them.
     */
    public boolean                  isBandSteeringEnabled               () {

        return getBooleanValue(SiteConfigOption.BandSteering.getValueAsString());
    }

    public boolean                  isRouterSteeringEnabled             () {

        return getBooleanValue(SiteConfigOption.RouterSteering.getValueAsString());
    }



    // WIFI
    public int                      getWifiChannel24Ghz                  () {

        // The channel, guest limit and guest duration entries are read and written as plain ints.
        // This class checks no range, so any int passed to a setter is stored as given.
        return getIntegerValue(SiteConfigOption.WifiChannel_2_4GHz.getValueAsString());
    }

    public void                     setWifiChannel24Ghz                 (int pValue) {

        setIntegerValue(SiteConfigOption.WifiChannel_2_4GHz.getValueAsString(), pValue);
    }

    public int                      getWifiChannel5Ghz                   () {

        return getIntegerValue(SiteConfigOption.WifiChannel_5GHz.getValueAsString());
    }

    public void                     setWifiChannel5Ghz                  (int pValue) {

        setIntegerValue(SiteConfigOption.WifiChannel_5GHz.getValueAsString(), pValue);
    }

    public int                      getGuestWifiClientLimit             () {

        return getIntegerValue(SiteConfigOption.GuestWiFiClientLimit.getValueAsString());
    }

    public void                     setGuestWifiClientLimit             (int pValue) {

        setIntegerValue(SiteConfigOption.GuestWiFiClientLimit.getValueAsString(), pValue);
    }

    /**
     * The initial firmware update channel is read as a string and has no setter here.
     */
    public String                   getFwUpdateChannelInitial           () {

        return getStringValue(SiteConfigOption.FwUpdateChannelInitial.getValueAsString());
    }

    public String                   getGuestWifiDisableTime             () {

        // The guest Wi-Fi disable time is kept as a string rather than a number, so callers pass
        // and receive its text form unchanged.
        return getStringValue(SiteConfigOption.GuestWifiDisableTime.getValueAsString());
    }

    public void                     setGuestWifiDisableTime             (String pValue) {

        setStringValue(SiteConfigOption.GuestWifiDisableTime.getValueAsString(), pValue);
    }

    public int                      getGuestWifiDurationLimit           () {

        return getIntegerValue(SiteConfigOption.GuestWifiDurationLimit.getValueAsString());
    }

    public void                     setGuestWifiDurationLimit           (int pValue) {

        setIntegerValue(SiteConfigOption.GuestWifiDurationLimit.getValueAsString(), pValue);
    }



    public String                   getCountry                          () {

        // Country and time zone can only be read; of the zone entries, only the zone name has a
        // setter.
        return getStringValue(SiteConfigOption.Country.getValueAsString());
    }

    public String                   getTimeZone                         () {

        return getStringValue(SiteConfigOption.Timezone.getValueAsString());
    }

    public String                   getZoneName                         () {

        return getStringValue(SiteConfigOption.ZoneName.getValueAsString());
    }

    public void                     setZoneName                         (String pValue) {

        setStringValue(SiteConfigOption.ZoneName.getValueAsString(), pValue);
    }



    public boolean                  getWiFiMultipleHops                 () {

        // This getter has the get prefix but returns a boolean flag, read under the multiple-hops
        // key.
        return getBooleanValue(SiteConfigOption.WifiMultipleHops.getValueAsString());
    }



    public int                      getClockType                        () {

        // From here on, the option constant itself is passed to MsgPackBase instead of its
        // getValueAsString() text. These calls therefore use the base-class overloads that take an
        // option.
        return getIntegerValue(SiteConfigOption.ClockType);
    }

    public void                     setClockType                        (int pValue) {

        setIntegerValue(SiteConfigOption.ClockType, pValue);
    }


    public String                   getMlAdoptEmail                     () {

        return getStringValue(SiteConfigOption.MlAdoptEmail);
    }

    public void                     setMlAdoptEmail                     (String pValue) {

        setStringValue(SiteConfigOption.MlAdoptEmail, pValue);
    }


    public String                   getMlAdoptPhone                     () {

        return getStringValue(SiteConfigOption.MlAdoptPhone);
    }

    public void                     setMlAdoptPhone                     (String pValue) {

        setStringValue(SiteConfigOption.MlAdoptPhone, pValue);
    }


    public String                   getMlAdoptPin                       () {

        return getStringValue(SiteConfigOption.MlAdoptPin);
    }

    public void                     setMlAdoptPin                       (String pValue) {

        setStringValue(SiteConfigOption.MlAdoptPin, pValue);
    }


    public Boolean                  getWpsFromLcdEnabled                () {

        // The declared return type is the boxed Boolean, unlike the primitive boolean getters
        // above. The setters for this flag and for AcceptQosOverhead take a primitive boolean.
        return getBooleanValue(SiteConfigOption.WpsFromLcdEnabled);
    }

    public void                     setWpsFromLcdEnabled                (boolean pValue) {


        setBooleanValue(SiteConfigOption.WpsFromLcdEnabled, pValue);
    }

    public Boolean                  getAcceptQosOverhead                () {

        return getBooleanValue(SiteConfigOption.AcceptQosOverhead);
    }

    public void                     setAcceptQosOverhead                (boolean pValue) {


        setBooleanValue(SiteConfigOption.AcceptQosOverhead, pValue);
    }

    public String                   getWebRTCDeviceId                   () {

        return getStringValue(SiteConfigOption.WebRtcDeviceId);
    }

    public void                     clearWebRTCDeviceId                 () {

        // The WebRTC entries have getters and clear methods but no setters. Each clear goes
        // through clearStringValue with the option constant.
        clearStringValue(SiteConfigOption.WebRtcDeviceId);
    }

    public String                   getWebRTCOwnerId                    () {

        return getStringValue(SiteConfigOption.WebRtcOwnerId);
    }

    public void                     clearWebRTCOwnerId                  () {

        clearStringValue(SiteConfigOption.WebRtcOwnerId);
    }

    public String                   getWebRTCAuthKey                    () {

        return getStringValue(SiteConfigOption.WebRtcAuthKey);
    }

    public void                     clearWebRTCAuthKey                  () {

        clearStringValue(SiteConfigOption.WebRtcAuthKey);
    }

    public String                   getWebRTCLicense                    () {

        return getStringValue(SiteConfigOption.WebRtcLicense);
    }

    public void                     clearWebRTCLicense                  () {

        clearStringValue(SiteConfigOption.WebRtcLicense);
    }



    public boolean                  isAcceptDfsRadarInterruptions       () {

        // The getter looks up the key by its string form, while the setter below passes the option
        // constant. Both target the same SiteConfigOption entry.
        return getBooleanValue(SiteConfigOption.AcceptDfsRadarInterruptions.getValueAsString());
    }

    public void                     setIsAcceptDfsRadarInterruptions    (boolean pValue) {

        setBooleanValue(SiteConfigOption.AcceptDfsRadarInterruptions, pValue);
    }



    // SERIALISATION
    @Override
    public byte[]                   serializeToMsgPack                  () {

        // Delegates to MsgPackBase, which produces the encoded bytes of the stored data.
        return super.serializeToMsgPack();
    }

    // ITEMS
    @Override
    public String                   toString                            () {


        // The text lists only the site id, steering, channel, guest, firmware channel and DFS
        // entries. Country, time zone, zone name, clock, adoption and WebRTC values are left out.
        StringBuilder sb = new StringBuilder();

        // Each line appends the option constant through StringBuilder.append(Object), then ": ",
        // then the value returned by the matching getter.
        sb.append(SiteConfigOption.SiteId) .append(": ") .append(getSiteId()).append("\n");
        sb.append(SiteConfigOption.BandSteering) .append(": ") .append(isBandSteeringEnabled()).append("\n");
        sb.append(SiteConfigOption.RouterSteering) .append(": ") .append(isRouterSteeringEnabled()).append("\n");
        sb.append(SiteConfigOption.WifiChannel_2_4GHz) .append(": ") .append(getWifiChannel24Ghz()).append("\n");
        sb.append(SiteConfigOption.WifiChannel_5GHz) .append(": ") .append(getWifiChannel5Ghz()).append("\n");
        sb.append(SiteConfigOption.GuestWiFiClientLimit) .append(": ") .append(getGuestWifiClientLimit()).append("\n");

        sb.append(SiteConfigOption.FwUpdateChannelInitial) .append(": ") .append(getFwUpdateChannelInitial()).append("\n");

        sb.append(SiteConfigOption.GuestWifiDisableTime) .append(": ") .append(getGuestWifiDisableTime()).append("\n");
        sb.append(SiteConfigOption.GuestWifiDurationLimit) .append(": ") .append(getGuestWifiDurationLimit()).append("\n");

        // The last entry has no trailing newline, so the text ends straight after the DFS value.
        sb.append(SiteConfigOption.AcceptDfsRadarInterruptions) .append(": ") .append(isAcceptDfsRadarInterruptions());

        return sb.toString();
    }

    // INNER
    public static class SiteConfigFactory implements MsgPackFactory<SiteConfig> {
        /**
         * Each call returns a new, empty SiteConfig, which the caller is expected to fill through
         * with.
         */
        @Override public SiteConfig factory() {

            return new SiteConfig();
        }
    }

}
