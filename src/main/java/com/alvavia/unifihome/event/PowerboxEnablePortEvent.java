/*
 * Event naming the port to enable; the Integer port may be null.
 */
package com.alvavia.unifihome.event;

public class PowerboxEnablePortEvent {

    public final Integer port;

    public PowerboxEnablePortEvent(Integer port) {
        this.port = port;
    }

}
