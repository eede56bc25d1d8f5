// Stands in for libjingle's org.webrtc.SessionDescription (old Android WebRTC API; no JVM build is
// served).
package org.webrtc;

import java.util.Locale;

public class SessionDescription {
	public enum Type {
		OFFER, PRANSWER, ANSWER;

		public String canonicalForm() {
			return name().toLowerCase(Locale.US);
		}
	}

	public final Type type;
	public final String description;

	public SessionDescription(Type type, String description) {
		this.type = type;
		this.description = description;
	}
}
