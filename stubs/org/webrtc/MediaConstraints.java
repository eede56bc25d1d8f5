// Stands in for libjingle's org.webrtc.MediaConstraints (old Android WebRTC API; no JVM build is
// served). Held only: this in-process stand-in negotiates data channels alone.
package org.webrtc;

/**
 * The library's mandatory and optional lists are absent here.
 */
public class MediaConstraints {
	public MediaConstraints() {
	}
}
