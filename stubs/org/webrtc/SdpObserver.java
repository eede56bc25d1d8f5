// Stands in for libjingle's org.webrtc.SdpObserver (old Android WebRTC API; no JVM build is served).
package org.webrtc;

public interface SdpObserver {
	void onCreateSuccess(SessionDescription sdp);

	void onSetSuccess();

	void onCreateFailure(String error);

	void onSetFailure(String error);
}
