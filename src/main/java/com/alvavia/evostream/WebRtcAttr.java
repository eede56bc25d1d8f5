/*
 * Name and value string pairs that describe the local device and are handed to
 * WebRtcManager.createNatTraversalConnection. The static factories fix the name and either supply
 * the value or accept it from the caller.
 */
package com.alvavia.evostream;

public class WebRtcAttr {
    public final String name;
    public final String value;

    public final static String PLATFORM_ANDROID = "android";
    public final static String PLATFORM_ANDROID_TV = "android-tv";

    public final static String NAME_PLATFORM = "amplifi_platform";

    public static WebRtcAttr androidPlatform() {
        return new WebRtcAttr(NAME_PLATFORM, PLATFORM_ANDROID);
    }

    public static WebRtcAttr androidTvPlatform() {
        return new WebRtcAttr(NAME_PLATFORM, PLATFORM_ANDROID_TV);
    }

    public final static String NAME_PUBLIC_KEY = "amplifi_tunnel_pub_key";

    public static WebRtcAttr publicKey(String pubKey) {
        return new WebRtcAttr(NAME_PUBLIC_KEY, pubKey);
    }


    public final static String NAME_FRIENDLY_NAME = "amplifi_friendly_name";

    public static WebRtcAttr friendlyName(String friendlyName) {
        return new WebRtcAttr(NAME_FRIENDLY_NAME, friendlyName);
    }

    public final static String NAME_TURN_WAIT = "amplifi_turn_wait";

    /**
     * The wait is sent as a decimal string, so 1500 becomes "1500".
     */
    public static WebRtcAttr turnWait(long timeMillis) {
        return new WebRtcAttr(NAME_TURN_WAIT, Long.toString(timeMillis));
    }

    /**
     * Both fields are final, and this public constructor accepts names beyond the predefined ones.
     */
    public WebRtcAttr(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
