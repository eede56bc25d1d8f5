/*
 * Callbacks for WebRtcManager connections, identified by the same long handles. The candidateId
 * from udpCandidateFound is the value nominateCandidate takes and udpCandidateNominated reports.
 */
package com.alvavia.evostream;

public interface WebRtcObserver {
    /**
     * Called when a new connection has been initialized internally.
     */
    void connectionCreated(long connectionId, boolean ok);

    void connectionClosed(long connection);

    /**
     * Called when we have created an SDP
     */
    void localSdpGenerated(long connectionId, String sdpOffer);

    /**
     * Called when we've found a new internal candidate via ICE.
     */
    void udpCandidateFound(long connectionId, long candidateId, WebRtcAttr[] attrs, boolean isP2P, int localPort, String localIp, String remoteIp, int remotePort);
    void udpCandidateNominated(long connectionId, long candidateId);
}
