// Stands in for libjingle's org.webrtc.MediaStream (old Android WebRTC API; no JVM build is served).
// The in-process stand-in carries no media, so no stream is ever added or removed.
package org.webrtc;

public class MediaStream {
	private final String mLabel;

	MediaStream(String label) {
		mLabel = label;
	}

	public String label() {
		return mLabel;
	}

	/**
	 * The library's form also gives the audio and video track counts.
	 */
	@Override
	public String toString() {
		return "[" + mLabel + "]";
	}
}
