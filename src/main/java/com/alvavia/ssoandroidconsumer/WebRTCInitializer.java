/*
 * Sets up SSORequester with the context, then the global Android state of WebRTC's
 * PeerConnectionFactory.
 */
package com.alvavia.ssoandroidconsumer;

import android.content.Context;

import com.alvavia.ssoandroidconsumer.rtc.SSORequester;

import org.webrtc.PeerConnectionFactory;

public class WebRTCInitializer {
    public static void initialize(Context context) {
        SSORequester.initializeRequester(context);
        PeerConnectionFactory.initializeAndroidGlobals(context, true, false, false);
    }
}
