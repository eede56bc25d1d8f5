// Stands in for libjingle's org.webrtc.PeerConnectionFactory (old Android WebRTC API, around 2016; no
// build that loads on a JVM is served). Makes in-process peer connections (see PeerConnection).
package org.webrtc;

import android.content.Context;

import java.util.List;

public class PeerConnectionFactory {
	/** Nothing to load in-process; true as the native call returned on success. */
	public static boolean initializeAndroidGlobals(Context context, boolean initializeAudio, boolean initializeVideo,
			boolean videoCodecHwAcceleration) {
		return true;
	}

	public PeerConnectionFactory() {
	}

	public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, MediaConstraints constraints,
			PeerConnection.Observer observer) {
		// Ignores constraints, which the real libjingle factory hands to the native connection.
		return new PeerConnection(iceServers, observer);
	}
}
