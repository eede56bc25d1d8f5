/*
 * Event naming the port to reset; the port is fixed once constructed.
 */
package com.alvavia.unifihome.event;

public class PowerboxResetPortEvent {

    public final Integer port;

    public PowerboxResetPortEvent(Integer port) {
        this.port = port;
    }

}
