/*
 * Sorts a reported RSSI in dBm into five distance bands, strongest first.
 */
package com.alvavia.unifihome.util;

/**
 * How far a mesh point is from its uplink, judged by the signal strength it reports.
 */
public class RssiHelper {

    public enum Distance {
        /** Stronger than -30 dBm: too close. */
        CLOSE,
        /** -30 to -45 dBm. */
        GREAT,
        /** -45 to -60 dBm. */
        GOOD,
        /** -60 to -70 dBm. */
        AVERAGE,
        /** Weaker than -70 dBm: too far. */
        FAR
    }

    private RssiHelper() {
    }

    public static Distance rssiToDistance(int rssi) {
        // A bound falls into the stronger band: -30 is GREAT, not CLOSE, -45 is GREAT, -46 is
        // GOOD, -70 is AVERAGE and -71 is FAR.
        if (rssi > -30) {
            return Distance.CLOSE;
        }
        if (rssi >= -45) {
            return Distance.GREAT;
        }
        if (rssi >= -60) {
            return Distance.GOOD;
        }
        if (rssi >= -70) {
            return Distance.AVERAGE;
        }
        return Distance.FAR;
    }
}
