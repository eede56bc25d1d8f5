/*
 * Drives one WebRTC peer connection carrying a data channel, turning its asynchronous callbacks
 * into EventCallback calls and posts to the default EventBus, many labelled with the listener's
 * tag. Constructors build the factory and observers; pc and dc exist only after createOffer or
 * approveIncoming, and setRemoteDescriptionAnswer needs createOffer first. ChatSdpObserver applies
 * each created description locally, the nested peer observer reports ICE progress and adopts
 * channels opened remotely, and the channel observer turns state changes and messages into
 * callback calls.
 */
package com.alvavia.ssoandroidconsumer.rtc;

import com.alvavia.ssoandroidconsumer.entity.broadcast.ChatDebugOutputEvent;
import com.alvavia.ssoandroidconsumer.entity.broadcast.rtc.DataChannelEvent;
import com.alvavia.ssoandroidconsumer.entity.broadcast.rtc.DataChannelMessageEvent;
import com.alvavia.ssoandroidconsumer.entity.broadcast.rtc.DataChannelStateChangeEvent;
import com.alvavia.ssoandroidconsumer.entity.broadcast.rtc.IceCandidateEvent;
import com.alvavia.ssoandroidconsumer.entity.broadcast.rtc.IceConnectedEvent;
import com.alvavia.ssoandroidconsumer.entity.broadcast.rtc.SessionDescriptionEvent;
import com.alvavia.ssoandroidconsumer.rtc.stub.SSOListenerEventCallbackStub;
import com.alvavia.ssoandroidconsumer.util.RtcUtil;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import timber.log.Timber;

/**
 * Wraps a WebRTC peer connection with a single data channel.
 * Offering side: call createOffer(), send the created offer to the device, then pass the
 * received answer to setRemoteDescriptionAnswer(). Once ICE gathering reaches COMPLETE the
 * callback receives the full local description.
 * Answering side: pass the received offer to approveIncoming().
 */

public class SSOListener {

    /**
     * Handed to the observers and the callback, and attached to many posted events and log lines.
     */
    public final String tag;

    /**
     * One instance serves every create and set call on pc, so all description results arrive here.
     */
    public class ChatSdpObserver implements SdpObserver {

        private final String TAG = getClass().getSimpleName();
        public final String tag;

        public ChatSdpObserver(String tag) {
            this.tag = tag;
        }


        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            // Passing the same observer routes the result of this step to onSetSuccess or
            // onSetFailure below.
            pc.setLocalDescription(sdpObserver, sessionDescription);

            Timber.d("SDP created by '" + tag + "', ['" + sessionDescription.type.name() + "'] " + sessionDescription.description);

            // This description is posted before candidates are gathered; the complete one comes
            // later through onIceCompleted.
            EventBus.getDefault().post(new SessionDescriptionEvent(sessionDescription, tag));
        }

        @Override
        public void onSetSuccess() {
            // Reads dc, which every path that builds pc assigns before any description is created
            // or set.
            Timber.d("onSetSuccess() for [" + tag + "], DataChannel state: " + dc.state().name());
        }

        @Override
        public void onCreateFailure(String error) {
            mEventCallback.onSdpWrong(error);

            // Posted as a plain String, so only subscribers whose event type is String receive it.
            EventBus.getDefault().post("onCreateFailure() [" + tag + "] " + error);
            Timber.w("onCreateFailure() [" + tag + "] " + error);
        }

        @Override
        public void onSetFailure(String error) {
            // Covers local and remote descriptions alike, since the same observer is passed for
            // both.
            mEventCallback.onDescriptionSetFailed();

            EventBus.getDefault().post("onSetFailure() [" + tag + "] " + error);
            Timber.w("onSetFailure() [" + tag + "] " + error);
        }
    }

    /**
     * Built once in a constructor and reused for every connection and channel created later.
     */
    PeerConnection.Observer peerConnectionObserver;
    SdpObserver sdpObserver;
    DataChannel.Observer dataChannelObserver;
    private PeerConnectionFactory factory;
    /**
     * pc and dc stay null until createOffer or approveIncoming; a channel opened by the remote
     * side can later replace dc.
     */
    private PeerConnection pc;
    DataChannel dc;
    private Role mRole;
    /**
     * Starts as a stub so observers can call it unconditionally before withCallback is used.
     */
    private EventCallback mEventCallback = new SSOListenerEventCallbackStub();

    private class ChatDataChannelObserver implements DataChannel.Observer {
        public final String object_tag;

        public ChatDataChannelObserver(String object_tag) {
            this.object_tag = object_tag;
        }

        @Override
        public void onBufferedAmountChange(long l) {
            Timber.d("onBufferedAmountChange [" + object_tag + "]: " + l);
        }

        @Override
        public void onStateChange() {
            // State is read from the dc field, not from the channel that fired, so after
            // onDataChannel replaces dc it reports the newer channel.
            Timber.d("DataChannel: onStateChange for " + object_tag + " : " + dc.state().name());
            EventBus.getDefault().post("DataChannel state: " + dc.state().name());
            Timber.d("DataChannel state: " + dc.state().name());

            // Only OPEN and CLOSED reach the callback; other states are only logged and posted.
            if (dc.state() == DataChannel.State.OPEN) {
                mEventCallback.onDataChannelOpened();
            } else if (dc.state() == DataChannel.State.CLOSED) {
                mEventCallback.onDataChannelClosed();
            }

            EventBus.getDefault().post(new DataChannelStateChangeEvent(object_tag));
        }

        @Override
        public void onMessage(DataChannel.Buffer buffer) {

            // The array is sized from limit(), so the whole payload is copied when the position is
            // zero; text and binary messages are treated alike.
            byte[] bytes = new byte[buffer.data.limit()];
            buffer.data.get(bytes);

            // The callback and the bus event share this array, so changes made by the callback are
            // seen by subscribers.
            mEventCallback.onDataChannelDataArrived(bytes);

            EventBus.getDefault().post(new DataChannelMessageEvent(object_tag, bytes));
        }
    }

    /**
     * Builds the factory and this class's own observers through createObjects.
     */
    public SSOListener(String tag) {
        this.tag = tag;
        Timber.d("Created a new SSO listener '" + tag + "'");
        createObjects();
    }

    /**
     * An exception from close is printed and swallowed, so callers never see it.
     */
    public void closeDataChannel() {
        if (dc != null) {
            try {
                dc.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a listener that reports peer connection events to the given observer.
     */
    public SSOListener(String tag, RtcPeerObserver peerObserver) {

        // Here RtcPeerObserver names the nested class, which shadows the same-package top-level
        // one; this constructor skips createObjects, keeping the given observer.
        this.tag = tag;
        Timber.d("Created a new SSO listener '" + tag + "'");
        factory = new PeerConnectionFactory();
        peerConnectionObserver = peerObserver;
        sdpObserver = new ChatSdpObserver(tag);
        dataChannelObserver = new ChatDataChannelObserver(tag);
    }

    private void createObjects() {
        dc = null;
        factory = new PeerConnectionFactory();
        peerConnectionObserver = new RtcPeerObserver(tag);
        sdpObserver = new SSOListener.ChatSdpObserver(tag);
        dataChannelObserver = new SSOListener.ChatDataChannelObserver(tag);
    }

    public SSOListener withCallback(EventCallback cb) {
        // Overwrites the callback's tag with this listener's tag; a null cb throws here, leaving
        // the previous callback installed.
        cb.tag = tag;
        this.mEventCallback = cb;
        return this;
    }

    public void setRemoteDescriptionAnswer(String answer) {
        // The outcome is reported through sdpObserver's onSetSuccess or onSetFailure.
        SessionDescription sdp = new SessionDescription(SessionDescription.Type.ANSWER, answer);
        pc.setRemoteDescription(sdpObserver, sdp);
    }

    private void startOfferCreation() {
        pc = factory.createPeerConnection(
                RtcUtil.getIceServers(),
                new MediaConstraints(),
                peerConnectionObserver);

        Timber.d("Created a PeerConnection, gonna create 1. data channel ..");
        // The observer is registered before the offer is requested, so state changes during
        // negotiation are reported.
        dc = pc.createDataChannel("RTCDataChannel", new DataChannel.Init());
        dc.registerObserver(dataChannelObserver);

        // The offer returns asynchronously in ChatSdpObserver.onCreateSuccess.
        pc.createOffer(sdpObserver, new MediaConstraints());
    }

    public boolean sendString(String input) {
        return RtcUtil.sendString(dc, input);
    }

    public boolean sendBytes(byte[] input) {
        return RtcUtil.sendBytes(dc, input);
    }

    /**
     * Null until a connection is built; afterwards it may be a remotely opened channel.
     */
    public DataChannel getDc() {
        return dc;
    }

    /**
     * Answering side: the answer returns through onCreateSuccess and becomes the local
     * description.
     */
    public void approveIncoming(String offer) {
        pc = factory.createPeerConnection(
                RtcUtil.getIceServers(),
                new MediaConstraints(),
                peerConnectionObserver);

        // This channel is in addition to any the offerer opens; that one arrives through
        // onDataChannel and replaces dc.
        dc = pc.createDataChannel("RTCDataChannel", new DataChannel.Init());

        dc.registerObserver(dataChannelObserver);
        // The remote offer is set before createAnswer, since an answer is generated against the
        // remote description.
        pc.setRemoteDescription(sdpObserver, new SessionDescription(SessionDescription.Type.OFFER, offer));
        pc.createAnswer(sdpObserver, new MediaConstraints());
    }

    public void createOffer() {
        createOffer(RtcUtil.getIceServers());
    }

    /**
     * Each call builds a fresh connection and channel, overwriting pc and dc.
     */
    public void createOffer(List<PeerConnection.IceServer> iceServers) {
        pc = factory.createPeerConnection(
                iceServers,
                new MediaConstraints(),
                peerConnectionObserver);

        Timber.d("Created a PeerConnection, gonna create data channel for '" + tag + "'..");
        dc = pc.createDataChannel("RTCDataChannel", new DataChannel.Init());

        dc.registerObserver(dataChannelObserver);

        pc.createOffer(sdpObserver, new MediaConstraints());
    }

    /**
     * Records the role and returns this for chaining; asDevice does the same with DEVICE.
     */
    public SSOListener asClient() {
        mRole = Role.CLIENT;
        Timber.d("Listener '" + tag + "' set as client");
        return this;
    }

    public SSOListener asDevice() {
        mRole = Role.DEVICE;
        Timber.d("Listener '" + tag + "' set as device");
        return this;
    }

    /**
     * Unlike the top-level class of the same name, this one drives the callback and reaches pc and
     * dc through the outer instance.
     */
    public class RtcPeerObserver implements PeerConnection.Observer {

        public final String tag;

        public RtcPeerObserver(String tag) {
            this.tag = tag;
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            Timber.d("onSignalingChange: " + newState.name());

            // Posted strings carry the tag so subscribers can tell listeners apart.
            EventBus.getDefault().post(tag + " :: onSignalingChange: " + newState.name());
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
            Timber.d("onIceConnectionChange: " + newState.name());

            EventBus.getDefault().post(tag + " :: onIceConnectionChange: " + newState.name());

            // Only DISCONNECTED and FAILED reach the callback.
            if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                mEventCallback.onIceDisconnected();
            } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                mEventCallback.onIceFailed();
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            Timber.d("onIceConnectionReceivingChange: " + receiving);

            EventBus.getDefault().post("onIceConnectionReceivingChange: " + receiving);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            Timber.d("onIceGatheringChange: " + newState.name());


            if (newState == PeerConnection.IceGatheringState.COMPLETE) {

                // At COMPLETE the local description holds the gathered candidates, making it the
                // SDP to hand to the peer.
                String description = pc.getLocalDescription().description;

                Timber.d("Finally gathered the whole description: '" + description + "'");

                EventBus.getDefault().post(new ChatDebugOutputEvent("Finally gathered the whole description: '" + description + "'"));

                // The callback runs before IceConnectedEvent is posted.
                mEventCallback.onIceCompleted(pc.getLocalDescription().description);

                EventBus.getDefault().post(new IceConnectedEvent());
            }
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
            Timber.d("onIceCandidate: " + candidate.sdp);

            Timber.d("onIceCandidate('" + candidate.toString() + "'");
            pc.addIceCandidate(candidate);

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
        public void onDataChannel(final DataChannel dc) {
            Timber.d("onDataChannel: " + dc.label() + " " + tag);

            // From here on, sends and state reads use the remote channel, observed by the shared
            // channel observer.
            SSOListener.this.dc = dc;

            SSOListener.this.dc.registerObserver(dataChannelObserver);

            EventBus.getDefault().post(new DataChannelEvent(dc, tag));

            // Called after the bus event is posted.
            mEventCallback.onDataChannelArrived();
        }

        @Override
        public void onRenegotiationNeeded() {
            Timber.d("onRenegotiationNeeded");

            mEventCallback.onIceNegotiationNeeded();
        }
    }

    /**
     * Returns at once without reading its argument.
     */
    public void onDisconnected(String disconnectedObject) {
        return;
    }

    private enum Role {
        CLIENT,
        DEVICE;
    }

    /**
     * Builds a new single-server list on each call, so callers may change it.
     */
    public static List<PeerConnection.IceServer> getIceServers() {

        List<PeerConnection.IceServer> iceServers = new LinkedList<>();

        iceServers.add(new PeerConnection.IceServer("stun:stun.l.google.com:19302"));

        return iceServers;
    }

    /**
     * onDataChannelOpened, onDataChannelClosed and onDataChannelDataArrived come from the channel
     * observer, onSdpWrong and onDescriptionSetFailed from ChatSdpObserver, the rest from the
     * nested peer observer.
     */
    public static abstract class EventCallback {

        /**
         * Set by withCallback to the listener's tag.
         */
        public String tag;

        public abstract void onDataChannelArrived();

        public abstract void onDataChannelOpened();

        public abstract void onDataChannelClosed();

        public abstract void onDataChannelDataArrived(byte data[]);

        public abstract void onIceNegotiationNeeded();

        public abstract void onIceDisconnected();

        public abstract void onIceFailed();

        public abstract void onDescriptionSetFailed();

        public abstract void onSdpWrong(String error);

        public abstract void onIceCompleted(String sdpResponse);
    }
}
