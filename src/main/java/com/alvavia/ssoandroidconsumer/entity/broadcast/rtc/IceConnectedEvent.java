/*
 * Field-less event whose arrival is the whole signal.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.rtc;

public class IceConnectedEvent {
}
