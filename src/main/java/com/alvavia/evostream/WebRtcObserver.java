package com.alvavia.evostream;

public interface WebRtcObserver {
    /**
     * Called when a new connection has been initialized internally.
     */
    void connectionCreated(long connection, boolean isInitiator);

    void connectionClosed(long connection);

    /**
     * Called when we have created an SDP
     */
    void localSdpGenerated(long connectionId, String sdpOffer);

    /**
     * Called when we've found a new internal candidate via ICE.
     */
    void udpCandidateFound(long connectionId, long candidate, WebRtcAttr[] attrs, boolean isDefault, int port, String comp, String family, int priority);
    void udpCandidateNominated(long connectionId, long candidate);
}
