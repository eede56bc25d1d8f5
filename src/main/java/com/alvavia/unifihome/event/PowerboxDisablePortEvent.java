/*
 * Event naming the port to disable; the port is a boxed Integer and may be null.
 */
package com.alvavia.unifihome.event;

public class PowerboxDisablePortEvent {

    public final Integer port;

    public PowerboxDisablePortEvent(Integer port) {
        this.port = port;
    }

}
