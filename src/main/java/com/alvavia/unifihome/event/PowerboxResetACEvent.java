/*
 * Empty event; its type alone is the message.
 */
package com.alvavia.unifihome.event;

public class PowerboxResetACEvent {

}
