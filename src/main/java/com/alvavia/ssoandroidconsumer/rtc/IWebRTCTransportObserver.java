/*
 * Callback contract for stream payloads and for an answer tied to an integer device id.
 */
package com.alvavia.ssoandroidconsumer.rtc;

import java.nio.ByteBuffer;

public interface IWebRTCTransportObserver {

        void SignalStreamData(ByteBuffer payload);

        void SignalAnswerReady(int deviceId, String answer);

}
