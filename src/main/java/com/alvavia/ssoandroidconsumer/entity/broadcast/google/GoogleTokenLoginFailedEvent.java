package com.alvavia.ssoandroidconsumer.entity.broadcast.google;

/**
 * Posted if we could not receive Google Token
 */
public class GoogleTokenLoginFailedEvent {
}
