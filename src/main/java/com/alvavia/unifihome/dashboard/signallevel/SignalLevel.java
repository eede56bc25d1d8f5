/*
 * Contract for signal widgets: accept an RSSI reading, or switch to the offline display.
 */
package com.alvavia.unifihome.dashboard.signallevel;

public interface SignalLevel {

    void setRssi(int rssi);

    void setOffline();
}
