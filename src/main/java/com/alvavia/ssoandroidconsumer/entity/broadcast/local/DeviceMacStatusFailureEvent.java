/*
 * Field-less event whose class alone carries the meaning when posted.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.local;

public class DeviceMacStatusFailureEvent {
}
