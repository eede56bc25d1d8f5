/*
 * Contract for anything that shows an RSSI reading or an offline state.
 */
package com.alvavia.unifihome.ui.dashboard.router.view;

public interface SignalLevel {

    void setRssi(int rssi);

    void setOffline();
}
