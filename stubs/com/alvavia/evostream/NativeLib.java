// Stands in for the Java side of com.alvavia.evostream's native library "native-lib" (an Android-only
// .so doing ICE/NAT traversal). stubs/native-lib/native-lib.c builds libnative-lib.so for the JVM;
// its JNI functions for WebRtcManager's natives call the static methods here, so WebRtcManager loads
// and runs unchanged.
//
// A connection binds a UDP socket on this machine and offers it in its SDP; the SDP answer names the
// peer's attributes ("a=x-attr:<name> <value>") and candidates ("a=candidate:... <ip> <port> typ <type>").
// Each answer candidate is reported as found; the initiating side nominates with nominateCandidate,
// otherwise the first candidate is nominated for it. Observer calls come from one "native-lib" thread.
package com.alvavia.evostream;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

final class NativeLib {
	private static final ExecutorService THREAD = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "native-lib");
		thread.setDaemon(true);
		return thread;
	});
	private static final AtomicLong NEXT_ID = new AtomicLong(1);
	private static final Map<Long, Connection> CONNECTIONS = new ConcurrentHashMap<>();
	private static volatile WebRtcObserver sObserver;
	private static volatile String sDebugDir;

	/** One NAT traversal connection: its socket, its own attributes and the candidates found. */
	private static final class Connection {
		final long id;
		final boolean initiating;
		final WebRtcAttr[] attrs;
		final DatagramSocket socket;
		final String ufrag = UUID.randomUUID().toString().substring(0, 8);
		final List<Long> candidateIds = new ArrayList<>();

		Connection(long id, boolean initiating, WebRtcAttr[] attrs, DatagramSocket socket) {
			this.id = id;
			this.initiating = initiating;
			this.attrs = attrs;
			this.socket = socket;
		}
	}

	private NativeLib() {
	}

	static void init(WebRtcObserver observer) {
		sObserver = observer;
	}

	static void setDebugDir(String path) {
		sDebugDir = path;
	}

	/** The STUN servers are not needed to reach a peer on this machine. */
	static long createNatTraversalConnection(Object[] stuns, WebRtcAttr[] attrs, boolean isInitiating) {
		long id = NEXT_ID.getAndIncrement();
		THREAD.execute(() -> {
			boolean ok;
			try {
				DatagramSocket socket = new DatagramSocket(null);
				socket.setReuseAddress(true);
				socket.bind(new InetSocketAddress(0));
				CONNECTIONS.put(id, new Connection(id, isInitiating, attrs != null ? attrs : new WebRtcAttr[0], socket));
				ok = true;
			} catch (IOException e) {
				ok = false;
			}
			// The app reads this flag as "opened".
			sObserver.connectionCreated(id, ok);
		});
		return id;
	}

	static void createLocalSdp(long connectionId) {
		THREAD.execute(() -> {
			Connection connection = CONNECTIONS.get(connectionId);
			if (connection == null) {
				sObserver.localSdpGenerated(connectionId, null);
				return;
			}
			StringBuilder sdp = new StringBuilder()
					.append("v=0\r\n")
					.append("o=- ").append(connectionId).append(" 1 IN IP4 0.0.0.0\r\n")
					.append("s=-\r\n")
					.append("t=0 0\r\n")
					.append("a=ice-ufrag:").append(connection.ufrag).append("\r\n");
			for (WebRtcAttr attr : connection.attrs) {
				sdp.append("a=x-attr:").append(attr.name).append(' ').append(attr.value).append("\r\n");
			}
			int foundation = 1;
			for (InetAddress address : localAddresses()) {
				sdp.append("a=candidate:").append(foundation).append(" 1 udp ").append(2130706431 - foundation)
						.append(' ').append(address.getHostAddress()).append(' ')
						.append(connection.socket.getLocalPort()).append(" typ host\r\n");
				foundation++;
			}
			sObserver.localSdpGenerated(connectionId, sdp.toString());
		});
	}

	static void receiveSdpAnswer(long connectionId, String sdpAnswer) {
		THREAD.execute(() -> {
			Connection connection = CONNECTIONS.get(connectionId);
			if (connection == null || sdpAnswer == null) {
				return;
			}
			List<WebRtcAttr> attrs = new ArrayList<>();
			List<String[]> candidates = new ArrayList<>();
			for (String line : sdpAnswer.split("\r?\n")) {
				if (line.startsWith("a=x-attr:")) {
					String rest = line.substring("a=x-attr:".length());
					int space = rest.indexOf(' ');
					attrs.add(space < 0 ? new WebRtcAttr(rest, "") : new WebRtcAttr(rest.substring(0, space), rest.substring(space + 1)));
				} else if (line.startsWith("a=candidate:")) {
					// foundation component transport priority address port "typ" type ...
					String[] parts = line.substring("a=candidate:".length()).trim().split("\\s+");
					if (parts.length >= 8 && "udp".equalsIgnoreCase(parts[2])) {
						candidates.add(parts);
					}
				}
			}
			WebRtcAttr[] remoteAttrs = attrs.toArray(new WebRtcAttr[0]);
			int localPort = connection.socket.getLocalPort();
			for (String[] candidate : candidates) {
				long candidateId = connection.candidateIds.size() + 1;
				String remoteIp = candidate[4];
				int remotePort = Integer.parseInt(candidate[5]);
				boolean isP2P = !"relay".equalsIgnoreCase(candidate[7]);
				connection.candidateIds.add(candidateId);
				sObserver.udpCandidateFound(connectionId, candidateId, remoteAttrs, isP2P, localPort,
						localAddressFor(remoteIp), remoteIp, remotePort);
			}
			// Here the non-initiating side nominates the first candidate itself, whereas in ICE
			// only the controlling agent nominates and the controlled side waits for that
			// nomination.
			if (!connection.initiating && !connection.candidateIds.isEmpty()) {
				sObserver.udpCandidateNominated(connectionId, connection.candidateIds.get(0));
			}
		});
	}

	static void nominateCandidate(long connectionId, long candidateId) {
		THREAD.execute(() -> {
			Connection connection = CONNECTIONS.get(connectionId);
			if (connection == null) {
				return;
			}
			if (connection.candidateIds.contains(candidateId)) {
				sObserver.udpCandidateNominated(connectionId, candidateId);
			}
		});
	}

	static void closeConnection(long connectionId) {
		THREAD.execute(() -> {
			Connection connection = CONNECTIONS.remove(connectionId);
			if (connection != null) {
				connection.socket.close();
				sObserver.connectionClosed(connectionId);
			}
		});
	}

	/** IPv4 addresses of the interfaces that are up, loopback first. */
	private static List<InetAddress> localAddresses() {
		List<InetAddress> addresses = new ArrayList<>();
		try {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!networkInterface.isUp()) {
					continue;
				}
				for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
					if (address instanceof Inet4Address) {
						addresses.add(address.isLoopbackAddress() ? 0 : addresses.size(), address);
					}
				}
			}
		} catch (IOException ignored) {
		}
		if (addresses.isEmpty()) {
			addresses.add(InetAddress.getLoopbackAddress());
		}
		return addresses;
	}

	/** The local address a packet to the given remote leaves from: loopback for a loopback peer. */
	private static String localAddressFor(String remoteIp) {
		List<InetAddress> locals = localAddresses();
		try {
			if (InetAddress.getByName(remoteIp).isLoopbackAddress()) {
				return locals.get(0).getHostAddress();
			}
		} catch (IOException ignored) {
		}
		for (InetAddress address : locals) {
			if (!address.isLoopbackAddress()) {
				return address.getHostAddress();
			}
		}
		return locals.get(0).getHostAddress();
	}
}
