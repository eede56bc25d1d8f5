/*
 * Answers every SSOListener.EventCallback event with a log line carrying the superclass's tag, so
 * an SSOListener can fire events before a real callback is attached. It keeps no state and does
 * nothing beyond logging.
 */
package com.alvavia.ssoandroidconsumer.rtc.stub;

import com.alvavia.ssoandroidconsumer.rtc.SSOListener;

import timber.log.Timber;

/**
 * The callback an SSOListener holds until withCallback() gives it a real one: it only logs the
 * events, so none is lost silently and none hits null.
 */
public class SSOListenerEventCallbackStub extends SSOListener.EventCallback {

    @Override
    public void onDataChannelArrived() {
        Timber.d("[%s] data channel arrived", tag);
    }

    @Override
    public void onDataChannelOpened() {
        Timber.d("[%s] data channel opened", tag);
    }

    @Override
    public void onDataChannelClosed() {
        Timber.d("[%s] data channel closed", tag);
    }

    @Override
    public void onDataChannelDataArrived(byte[] data) {
        // Only the byte count is logged, never the payload.
        Timber.d("[%s] %d bytes arrived", tag, data.length);
    }

    @Override
    public void onIceNegotiationNeeded() {
        Timber.d("[%s] ICE negotiation needed", tag);
    }

    @Override
    public void onIceDisconnected() {
        Timber.d("[%s] ICE disconnected", tag);
    }

    @Override
    public void onIceFailed() {
        // Failures log at warning level, while progress events log at debug level.
        Timber.w("[%s] ICE failed", tag);
    }

    @Override
    public void onDescriptionSetFailed() {
        Timber.w("[%s] description set failed", tag);
    }

    @Override
    public void onSdpWrong(String error) {
        Timber.w("[%s] SDP wrong: %s", tag, error);
    }

    @Override
    public void onIceCompleted(String sdpResponse) {
        // The SDP answer is neither logged nor kept.
        Timber.d("[%s] ICE completed", tag);
    }
}
