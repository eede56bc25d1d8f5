// Stands in for libjingle's org.webrtc.PeerConnection (old Android WebRTC API; no JVM build is served).
// Connects two peer connections of this process: each SDP carries "a=x-inprocess-peer:<id>", and
// once both ends hold an offer and an answer the data channels each end created open on both ends.
// A remote description without a known id ends in IceConnectionState.FAILED. All observer calls
// come from one "signaling" thread, as in the native library.
package org.webrtc;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike the library class, there is no close, dispose or getRemoteDescription here, so neither
 * state ever reaches CLOSED and a joined pair stays joined.
 */
public class PeerConnection {
	static final ExecutorService SIGNALING = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "webrtc-signaling");
		thread.setDaemon(true);
		return thread;
	});
	private static final Map<String, WeakReference<PeerConnection>> REGISTRY = new ConcurrentHashMap<>();
	private static final Pattern PEER_ID = Pattern.compile("a=x-inprocess-peer:(\\S+)");

	public static class IceServer {
		public final String uri;
		public final String username;
		public final String password;

		public IceServer(String uri) {
			this(uri, "", "");
		}

		public IceServer(String uri, String username, String password) {
			this.uri = uri;
			this.username = username;
			this.password = password;
		}
	}

	public enum SignalingState {
		STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
	}

	public enum IceConnectionState {
		NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
	}

	public enum IceGatheringState {
		NEW, GATHERING, COMPLETE
	}

	public interface Observer {
		void onSignalingChange(SignalingState newState);

		void onIceConnectionChange(IceConnectionState newState);

		void onIceConnectionReceivingChange(boolean receiving);

		void onIceGatheringChange(IceGatheringState newState);

		void onIceCandidate(IceCandidate candidate);

		void onAddStream(MediaStream stream);

		void onRemoveStream(MediaStream stream);

		void onDataChannel(DataChannel dataChannel);

		void onRenegotiationNeeded();
	}

	private final String mId = UUID.randomUUID().toString();
	private final List<IceServer> mIceServers;
	private final Observer mObserver;
	private final List<DataChannel> mLocalChannels = new ArrayList<>();
	private final List<IceCandidate> mRemoteCandidates = new ArrayList<>();
	private SessionDescription mLocalDescription;
	private SessionDescription mRemoteDescription;
	private String mLocalCandidates = "";
	private SignalingState mSignalingState = SignalingState.STABLE;
	private IceConnectionState mIceConnectionState = IceConnectionState.NEW;
	private PeerConnection mPeer;

	PeerConnection(List<IceServer> iceServers, Observer observer) {
		// The servers are copied and then never read: no STUN or TURN server is contacted, whereas
		// the library gathers candidates through them.
		mIceServers = iceServers != null ? new ArrayList<>(iceServers) : new ArrayList<>();
		mObserver = observer;
		REGISTRY.put(mId, new WeakReference<>(this));
	}

	public DataChannel createDataChannel(String label, DataChannel.Init init) {
		DataChannel channel = new DataChannel(label);
		SIGNALING.execute(() -> {
			boolean first = mLocalChannels.isEmpty();
			mLocalChannels.add(channel);
			if (mPeer != null) {
				openOnPeer(channel);
			} else if (first && mLocalDescription == null) {
				mObserver.onRenegotiationNeeded();
			}
		});
		return channel;
	}

	/**
	 * constraints is ignored here, as in createAnswer; the library reads them when building the
	 * SDP.
	 */
	public void createOffer(SdpObserver observer, MediaConstraints constraints) {
		SIGNALING.execute(() -> observer.onCreateSuccess(
				new SessionDescription(SessionDescription.Type.OFFER, sdp())));
	}

	/** Needs a remote offer set first. */
	public void createAnswer(SdpObserver observer, MediaConstraints constraints) {
		SIGNALING.execute(() -> {
			if (mSignalingState != SignalingState.HAVE_REMOTE_OFFER) {
				observer.onCreateFailure("createAnswer needs a remote offer (state " + mSignalingState + ")");
				return;
			}
			observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp()));
		});
	}

	public void setLocalDescription(SdpObserver observer, SessionDescription description) {
		SIGNALING.execute(() -> {
			// Only offers and answers are accepted; any other type fails here, so
			// HAVE_LOCAL_PRANSWER and HAVE_REMOTE_PRANSWER, which the library can enter, are never
			// reached.
			if (description.type == SessionDescription.Type.OFFER && mSignalingState == SignalingState.STABLE) {
				setSignalingState(SignalingState.HAVE_LOCAL_OFFER);
			} else if (description.type == SessionDescription.Type.ANSWER
					&& mSignalingState == SignalingState.HAVE_REMOTE_OFFER) {
				setSignalingState(SignalingState.STABLE);
			} else {
				observer.onSetFailure("Cannot set local " + description.type.canonicalForm() + " in state " + mSignalingState);
				return;
			}
			mLocalDescription = description;
			observer.onSetSuccess();
			gatherCandidates();
			tryConnect();
		});
	}

	public void setRemoteDescription(SdpObserver observer, SessionDescription description) {
		SIGNALING.execute(() -> {
			if (description.type == SessionDescription.Type.OFFER && mSignalingState == SignalingState.STABLE) {
				setSignalingState(SignalingState.HAVE_REMOTE_OFFER);
			} else if (description.type == SessionDescription.Type.ANSWER
					&& mSignalingState == SignalingState.HAVE_LOCAL_OFFER) {
				setSignalingState(SignalingState.STABLE);
			} else {
				observer.onSetFailure("Cannot set remote " + description.type.canonicalForm() + " in state " + mSignalingState);
				return;
			}
			mRemoteDescription = description;
			observer.onSetSuccess();
			tryConnect();
		});
	}

	/** The local description with the candidates gathered so far, as the native library gives it. */
	public SessionDescription getLocalDescription() {
		SessionDescription local = mLocalDescription;
		return local == null ? null : new SessionDescription(local.type, local.description + mLocalCandidates);
	}

	public boolean addIceCandidate(IceCandidate candidate) {
		// Remote candidates are only stored and nothing reads them, whereas the library feeds them
		// to its ICE checks; the true result is fixed.
		SIGNALING.execute(() -> mRemoteCandidates.add(candidate));
		return true;
	}

	private String sdp() {
		return "v=0\r\n"
				+ "o=- " + Math.abs(mId.hashCode()) + " 2 IN IP4 0.0.0.0\r\n"
				+ "s=-\r\n"
				+ "t=0 0\r\n"
				+ "a=group:BUNDLE data\r\n"
				+ "a=x-inprocess-peer:" + mId + "\r\n"
				+ "m=application 9 DTLS/SCTP 5000\r\n"
				+ "c=IN IP4 0.0.0.0\r\n"
				+ "a=mid:data\r\n"
				+ "a=sctpmap:5000 webrtc-datachannel 1024\r\n";
	}

	/** One host candidate named after this connection's id (an mDNS-style name, not an address). */
	private void gatherCandidates() {
		if (!mLocalCandidates.isEmpty()) {
			return;
		}
		mObserver.onIceGatheringChange(IceGatheringState.GATHERING);
		IceCandidate candidate = new IceCandidate("data", 0,
				"candidate:1 1 udp 2122260223 " + mId + ".local 9 typ host generation 0");
		mLocalCandidates = "a=" + candidate.sdp + "\r\n";
		mObserver.onIceCandidate(candidate);
		mObserver.onIceGatheringChange(IceGatheringState.COMPLETE);
	}

	/** Once offer and answer are both in place, joins the peer named by the remote description. */
	private void tryConnect() {
		if (mPeer != null || mSignalingState != SignalingState.STABLE || mLocalDescription == null
				|| mRemoteDescription == null) {
			return;
		}
		setIceConnectionState(IceConnectionState.CHECKING);
		Matcher matcher = PEER_ID.matcher(mRemoteDescription.description);
		WeakReference<PeerConnection> ref = matcher.find() ? REGISTRY.get(matcher.group(1)) : null;
		PeerConnection peer = ref != null ? ref.get() : null;
		if (peer == null || peer == this) {
			setIceConnectionState(IceConnectionState.FAILED);
			return;
		}
		// The peer must have negotiated with this connection too; until then this end keeps checking.
		Matcher back = peer.mRemoteDescription != null ? PEER_ID.matcher(peer.mRemoteDescription.description) : null;
		if (peer.mSignalingState != SignalingState.STABLE || peer.mLocalDescription == null || back == null
				|| !back.find() || !back.group(1).equals(mId)) {
			return;
		}
		mPeer = peer;
		peer.mPeer = this;
		setIceConnectionState(IceConnectionState.CONNECTED);
		peer.setIceConnectionState(IceConnectionState.CONNECTED);
		for (DataChannel channel : new ArrayList<>(mLocalChannels)) {
			openOnPeer(channel);
		}
		for (DataChannel channel : new ArrayList<>(peer.mLocalChannels)) {
			peer.openOnPeer(channel);
		}
	}

	/** Announces a local channel to the peer, which receives the other end of it. */
	private void openOnPeer(DataChannel local) {
		DataChannel remote = new DataChannel(local.label());
		mPeer.mObserver.onDataChannel(remote);
		DataChannel.open(local, remote);
	}

	private void setSignalingState(SignalingState state) {
		mSignalingState = state;
		mObserver.onSignalingChange(state);
	}

	private void setIceConnectionState(IceConnectionState state) {
		if (mIceConnectionState == state) {
			return;
		}
		mIceConnectionState = state;
		mObserver.onIceConnectionChange(state);
		if (state == IceConnectionState.CONNECTED) {
			mObserver.onIceConnectionReceivingChange(true);
		}
	}
}
