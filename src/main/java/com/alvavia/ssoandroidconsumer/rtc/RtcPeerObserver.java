/*
 * Reports one peer connection's events: every callback is logged through Timber, and three are
 * also posted to the default EventBus, namely ICE gathering reaching COMPLETE, each new candidate,
 * and a data channel opened by the remote side. It holds no reference to the connection, so it
 * only reports and leaves any action to bus subscribers.
 */
package com.alvavia.ssoandroidconsumer.rtc;

import com.alvavia.ssoandroidconsumer.entity.broadcast.rtc.DataChannelEvent;
import com.alvavia.ssoandroidconsumer.entity.broadcast.rtc.IceCandidateEvent;
import com.alvavia.ssoandroidconsumer.entity.broadcast.rtc.IceConnectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

import timber.log.Timber;

public class RtcPeerObserver implements PeerConnection.Observer {

    /**
     * Attached to the candidate and data channel events so subscribers can tell which connection
     * they came from.
     */
    public final String tag;

    public RtcPeerObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
        Timber.d("onSignalingChange: " + newState.name());
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        Timber.d("onIceConnectionChange: " + newState.name());
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
        Timber.d("onIceConnectionReceivingChange: " + receiving);
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        Timber.d("onIceGatheringChange: " + newState.name());

        // Only the COMPLETE state is posted; the event carries no tag, so subscribers cannot tell
        // which connection finished.
        if (newState == PeerConnection.IceGatheringState.COMPLETE) {
            EventBus.getDefault().post(new IceConnectedEvent());
        }
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        Timber.d("onIceCandidate: " + candidate.sdp);

        // Each candidate is posted as soon as it is gathered, together with the tag.
        EventBus.getDefault().post(new IceCandidateEvent(candidate, tag));
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        Timber.d("onAddStream: " + mediaStream);
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        Timber.d("onRemoveStream:" + mediaStream.label());
    }

    @Override
    public void onDataChannel(final DataChannel channel) {
        Timber.d("onDataChannel: " + channel.label());

        EventBus.getDefault().post(new DataChannelEvent(channel, tag));
    }

    @Override
    public void onRenegotiationNeeded() {
        Timber.d("onRenegotiationNeeded");
    }
}
