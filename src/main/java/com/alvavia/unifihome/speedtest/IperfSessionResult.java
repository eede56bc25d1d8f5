/*
 * Outcome of one iperf run: an error message or a byte count in speed, successful only without an
 * error and with speed above zero.
 */
package com.alvavia.unifihome.speedtest;

public class IperfSessionResult {
    public final String error;
    public final Integer speed;

    public IperfSessionResult(String error, Integer speed) {
        this.error = error;
        this.speed = speed;
    }

    public boolean wasSuccessful() {
        return error == null && speed != null && speed > 0;
    }
}
