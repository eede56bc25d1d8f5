// Stands in for com.wireguard.android.backend.GoBackend of the served com.wireguard.android:tunnel
// aar: the app calls a forked, all-static API (applyConfigToBuilder and the wgTurnOn/wgTurnOff/
// wgGetSocketV4/V6 entry points of libwg-go.so, an Android-only library). This class replaces the
// aar's GoBackend with those members: a tunnel backend that keeps each tunnel's state (name, tun
// descriptor, settings, bound UDP socket) in this process and moves no packets.
package com.wireguard.android.backend;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;

import com.wireguard.config.Config;
import com.wireguard.config.InetNetwork;
import com.wireguard.config.Peer;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class GoBackend {
	private static final AtomicInteger NEXT_HANDLE = new AtomicInteger(0);
	private static final Map<Integer, Tunnel> TUNNELS = new ConcurrentHashMap<>();

	/** A running tunnel as wgTurnOn left it. */
	private static final class Tunnel {
		final String name;
		final int tunFd;
		final Map<String, String> settings;
		final DatagramSocket socket;

		Tunnel(String name, int tunFd, Map<String, String> settings, DatagramSocket socket) {
			this.name = name;
			this.tunFd = tunFd;
			this.settings = settings;
			this.socket = socket;
		}
	}

	private GoBackend() {
	}

	/**
	 * Adds the interface addresses, DNS servers and search domains, the peers' allowed IPs as routes,
	 * the app filters and the MTU (1280 when unset) to the builder, as WireGuard's GoBackend does
	 * before establish().
	 */
	public static VpnService.Builder applyConfigToBuilder(Config config, VpnService.Builder builder)
			throws PackageManager.NameNotFoundException {
		for (String application : config.getInterface().getExcludedApplications()) {
			builder.addDisallowedApplication(application);
		}
		for (String application : config.getInterface().getIncludedApplications()) {
			builder.addAllowedApplication(application);
		}
		for (InetNetwork address : config.getInterface().getAddresses()) {
			builder.addAddress(address.getAddress(), address.getMask());
		}
		for (InetAddress dnsServer : config.getInterface().getDnsServers()) {
			builder.addDnsServer(dnsServer);
		}
		for (String searchDomain : config.getInterface().getDnsSearchDomains()) {
			builder.addSearchDomain(searchDomain);
		}
		boolean sawDefaultRoute = false;
		for (Peer peer : config.getPeers()) {
			for (InetNetwork allowedIp : peer.getAllowedIps()) {
				if (allowedIp.getMask() == 0) {
					sawDefaultRoute = true;
				}
				builder.addRoute(allowedIp.getAddress(), allowedIp.getMask());
			}
		}
		// Without a single full tunnel, traffic outside the routes may still use other networks.
		if (!(sawDefaultRoute && config.getPeers().size() == 1)) {
			builder.allowFamily(android.system.OsConstants.AF_INET);
			builder.allowFamily(android.system.OsConstants.AF_INET6);
		}
		builder.setMtu(config.getInterface().getMtu().orElse(1280));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			builder.setMetered(false);
		}
		builder.setBlocking(true);
		return builder;
	}

	/**
	 * Starts a tunnel from its "key=value" settings (Config.toWgUserspaceString()); binds its UDP socket
	 * on listed_addr:listen_port. Returns the tunnel's handle, or -1 when the settings have no private
	 * key, the descriptor is invalid or the port cannot be bound.
	 */
	public static int wgTurnOn(String ifName, int tunFd, String settings) {
		Map<String, String> values = new LinkedHashMap<>();
		for (String line : settings.split("\n")) {
			int equals = line.indexOf('=');
			if (equals > 0) {
				// Peer keys repeat per peer; the last value is kept, which is all this backend reads.
				values.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
			}
		}
		// Only the presence of private_key is checked here; libwg-go hands the whole text to
		// wireguard-go's IpcSet and returns -1 when a value is malformed or a key is one it does
		// not know, so settings this stub takes may fail there.
		if (tunFd < 0 || !values.containsKey("private_key")) {
			return -1;
		}
		DatagramSocket socket;
		try {
			int port = values.containsKey("listen_port") ? Integer.parseInt(values.get("listen_port")) : 0;
			InetAddress address = values.containsKey("listed_addr") ? InetAddress.getByName(values.get("listed_addr")) : null;
			socket = new DatagramSocket(null);
			socket.setReuseAddress(true);
			socket.bind(address != null ? new InetSocketAddress(address, port) : new InetSocketAddress(port));
		} catch (IOException | NumberFormatException e) {
			return -1;
		}
		int handle = NEXT_HANDLE.getAndIncrement();
		TUNNELS.put(handle, new Tunnel(ifName, tunFd, values, socket));
		return handle;
	}

	/** Stops the tunnel and closes its socket; an unknown handle is ignored. */
	public static void wgTurnOff(int handle) {
		Tunnel tunnel = TUNNELS.remove(handle);
		if (tunnel != null) {
			tunnel.socket.close();
		}
	}

	/**
	 * The descriptor of the tunnel's IPv4 UDP socket, for VpnService.protect. The JVM does not expose
	 * socket descriptor numbers, so this gives -1 ("no socket"), as libwg-go does for a handle without one.
	 */
	public static int wgGetSocketV4(int handle) {
		return -1;
	}

	/** As wgGetSocketV4, for the IPv6 socket. */
	public static int wgGetSocketV6(int handle) {
		return -1;
	}
}
