// Stands in for libjingle's org.webrtc.DataChannel (old Android WebRTC API; no JVM build is served):
// one end of a channel whose messages go to the paired end of the other in-process PeerConnection.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
	/**
	 * The library's Init has fields such as ordered, maxRetransmits, protocol, negotiated and id;
	 * this one has none, so createDataChannel ignores it.
	 */
	public static class Init {
		public Init() {
		}
	}

	public static class Buffer {
		public final ByteBuffer data;
		public final boolean binary;

		public Buffer(ByteBuffer data, boolean binary) {
			this.data = data;
			this.binary = binary;
		}
	}

	public interface Observer {
		void onBufferedAmountChange(long previousAmount);

		void onStateChange();

		void onMessage(Buffer buffer);
	}

	public enum State {
		CONNECTING, OPEN, CLOSING, CLOSED
	}

	private final String mLabel;
	private volatile State mState = State.CONNECTING;
	private volatile Observer mObserver;
	private volatile DataChannel mPeer;

	DataChannel(String label) {
		mLabel = label;
	}

	public String label() {
		return mLabel;
	}

	public State state() {
		return mState;
	}

	public void registerObserver(Observer observer) {
		mObserver = observer;
	}

	/** Delivers a copy of the remaining bytes to the paired end; false unless the channel is open. */
	public boolean send(Buffer buffer) {
		DataChannel peer = mPeer;
		if (mState != State.OPEN || peer == null) {
			return false;
		}
		ByteBuffer copy = ByteBuffer.allocate(buffer.data.remaining());
		copy.put(buffer.data.duplicate());
		copy.flip();
		boolean binary = buffer.binary;
		PeerConnection.SIGNALING.execute(() -> {
			Observer observer = peer.mObserver;
			if (observer != null && peer.mState == State.OPEN) {
				observer.onMessage(new Buffer(copy, binary));
			}
		});
		return true;
	}

	/** Closes both ends. */
	public void close() {
		DataChannel peer = mPeer;
		PeerConnection.SIGNALING.execute(() -> {
			setState(State.CLOSED);
			if (peer != null) {
				peer.setState(State.CLOSED);
			}
		});
	}

	/** Pairs two ends and opens them; runs on the signaling thread. */
	static void open(DataChannel a, DataChannel b) {
		a.mPeer = b;
		b.mPeer = a;
		a.setState(State.OPEN);
		b.setState(State.OPEN);
	}

	private void setState(State state) {
		if (mState == state) {
			return;
		}
		mState = state;
		Observer observer = mObserver;
		if (observer != null) {
			observer.onStateChange();
		}
	}
}
