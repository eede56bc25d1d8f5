// Stands in for com.wireguard.config.Interface of the served com.wireguard.android:tunnel aar, which
// lacks the forked Builder.parseListedAddr the app calls: this copy replaces the aar's class (same
// name, same behaviour for the standard keys) and adds the listed address, the local address the
// tunnel's UDP socket is bound to ("ListedAddr = ip" in wg-quick text, "listed_addr=ip" for the backend).
package com.wireguard.config;

import com.wireguard.config.BadConfigException.Location;
import com.wireguard.config.BadConfigException.Reason;
import com.wireguard.config.BadConfigException.Section;
import com.wireguard.crypto.Key;
import com.wireguard.crypto.KeyFormatException;
import com.wireguard.crypto.KeyPair;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public final class Interface {
	private static final int MAX_UDP_PORT = 65535;
	private static final int MIN_UDP_PORT = 0;

	private final Set<InetNetwork> addresses;
	private final Set<InetAddress> dnsServers;
	private final Set<String> dnsSearchDomains;
	private final Set<String> excludedApplications;
	private final Set<String> includedApplications;
	private final KeyPair keyPair;
	private final Optional<Integer> listenPort;
	private final Optional<InetAddress> listedAddr;
	private final Optional<Integer> mtu;

	private Interface(Builder builder) {
		addresses = Collections.unmodifiableSet(new LinkedHashSet<>(builder.addresses));
		dnsServers = Collections.unmodifiableSet(new LinkedHashSet<>(builder.dnsServers));
		dnsSearchDomains = Collections.unmodifiableSet(new LinkedHashSet<>(builder.dnsSearchDomains));
		excludedApplications = Collections.unmodifiableSet(new LinkedHashSet<>(builder.excludedApplications));
		includedApplications = Collections.unmodifiableSet(new LinkedHashSet<>(builder.includedApplications));
		keyPair = Objects.requireNonNull(builder.keyPair, "Interfaces must have a private key");
		listenPort = builder.listenPort;
		listedAddr = builder.listedAddr;
		mtu = builder.mtu;
	}

	/** Reads the lines of an [Interface] section. */
	public static Interface parse(Iterable<? extends CharSequence> lines) throws BadConfigException {
		Builder builder = new Builder();
		for (CharSequence line : lines) {
			Attribute attribute = Attribute.parse(line).orElseThrow(() ->
					new BadConfigException(Section.INTERFACE, Location.TOP_LEVEL, Reason.SYNTAX_ERROR, line));
			String value = attribute.getValue();
			switch (attribute.getKey().toLowerCase(Locale.ENGLISH)) {
				case "address":
					builder.parseAddresses(value);
					break;
				case "dns":
					builder.parseDnsServers(value);
					break;
				case "excludedapplications":
					Collections.addAll(builder.excludedApplications, Attribute.split(value));
					break;
				case "includedapplications":
					Collections.addAll(builder.includedApplications, Attribute.split(value));
					break;
				case "listenport":
					builder.setListenPort(parseInt(value, Location.LISTEN_PORT));
					break;
				case "listedaddr":
					builder.parseListedAddr(value);
					break;
				case "mtu":
					builder.setMtu(parseInt(value, Location.MTU));
					break;
				case "privatekey":
					try {
						builder.setKeyPair(new KeyPair(Key.fromBase64(value)));
					} catch (KeyFormatException e) {
						throw new BadConfigException(Section.INTERFACE, Location.PRIVATE_KEY, e);
					}
					break;
				default:
					throw new BadConfigException(Section.INTERFACE, Location.TOP_LEVEL, Reason.UNKNOWN_ATTRIBUTE,
							attribute.getKey());
			}
		}
		return builder.build();
	}

	private static int parseInt(String value, Location location) throws BadConfigException {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			throw new BadConfigException(Section.INTERFACE, location, value, e);
		}
	}

	public Set<InetNetwork> getAddresses() {
		return addresses;
	}

	public Set<InetAddress> getDnsServers() {
		return dnsServers;
	}

	public Set<String> getDnsSearchDomains() {
		return dnsSearchDomains;
	}

	public Set<String> getExcludedApplications() {
		return excludedApplications;
	}

	public Set<String> getIncludedApplications() {
		return includedApplications;
	}

	/**
	 * Unlike the library class, there is no getKeyPair or getListenPort here, so the key and port
	 * can be read only through the string forms.
	 */
	public Optional<Integer> getMtu() {
		return mtu;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Interface)) {
			return false;
		}
		Interface other = (Interface) obj;
		return addresses.equals(other.addresses) && dnsServers.equals(other.dnsServers)
				&& dnsSearchDomains.equals(other.dnsSearchDomains)
				&& excludedApplications.equals(other.excludedApplications)
				&& includedApplications.equals(other.includedApplications)
				&& keyPair.getPrivateKey().equals(other.keyPair.getPrivateKey())
				&& listenPort.equals(other.listenPort) && listedAddr.equals(other.listedAddr) && mtu.equals(other.mtu);
	}

	@Override
	public int hashCode() {
		return Objects.hash(addresses, dnsServers, excludedApplications, includedApplications,
				keyPair.getPublicKey(), listenPort, listedAddr, mtu);
	}

	/** "(Interface publicKey @port)", without the private key. */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("(Interface ").append(keyPair.getPublicKey().toBase64());
		listenPort.ifPresent(port -> sb.append(" @").append(port));
		return sb.append(')').toString();
	}

	public String toWgQuickString() {
		StringBuilder sb = new StringBuilder();
		if (!addresses.isEmpty()) {
			sb.append("Address = ").append(Attribute.join(addresses)).append('\n');
		}
		if (!dnsServers.isEmpty() || !dnsSearchDomains.isEmpty()) {
			List<String> dns = new ArrayList<>();
			for (InetAddress server : dnsServers) {
				dns.add(server.getHostAddress());
			}
			dns.addAll(dnsSearchDomains);
			sb.append("DNS = ").append(Attribute.join(dns)).append('\n');
		}
		if (!excludedApplications.isEmpty()) {
			sb.append("ExcludedApplications = ").append(Attribute.join(excludedApplications)).append('\n');
		}
		if (!includedApplications.isEmpty()) {
			sb.append("IncludedApplications = ").append(Attribute.join(includedApplications)).append('\n');
		}
		listenPort.ifPresent(port -> sb.append("ListenPort = ").append(port).append('\n'));
		listedAddr.ifPresent(addr -> sb.append("ListedAddr = ").append(addr.getHostAddress()).append('\n'));
		mtu.ifPresent(value -> sb.append("MTU = ").append(value).append('\n'));
		sb.append("PrivateKey = ").append(keyPair.getPrivateKey().toBase64()).append('\n');
		return sb.toString();
	}

	/** The interface part of the backend's "key=value" settings. */
	public String toWgUserspaceString() {
		StringBuilder sb = new StringBuilder();
		sb.append("private_key=").append(keyPair.getPrivateKey().toHex()).append('\n');
		listenPort.ifPresent(port -> sb.append("listen_port=").append(port).append('\n'));
		listedAddr.ifPresent(addr -> sb.append("listed_addr=").append(addr.getHostAddress()).append('\n'));
		return sb.toString();
	}

	public static final class Builder {
		private final Set<InetNetwork> addresses = new LinkedHashSet<>();
		private final Set<InetAddress> dnsServers = new LinkedHashSet<>();
		private final Set<String> dnsSearchDomains = new LinkedHashSet<>();
		private final Set<String> excludedApplications = new LinkedHashSet<>();
		private final Set<String> includedApplications = new LinkedHashSet<>();
		private KeyPair keyPair;
		private Optional<Integer> listenPort = Optional.empty();
		private Optional<InetAddress> listedAddr = Optional.empty();
		private Optional<Integer> mtu = Optional.empty();

		public Builder() {
		}

		/** Comma-separated "ip/prefix" entries. */
		public Builder parseAddresses(CharSequence addresses) throws BadConfigException {
			try {
				for (String address : Attribute.split(addresses)) {
					this.addresses.add(InetNetwork.parse(address));
				}
			} catch (ParseException e) {
				throw new BadConfigException(Section.INTERFACE, Location.ADDRESS, e);
			}
			return this;
		}

		/** Comma-separated DNS server addresses; host names among them are search domains. */
		public Builder parseDnsServers(CharSequence dnsServers) throws BadConfigException {
			for (String dnsServer : Attribute.split(dnsServers)) {
				try {
					this.dnsServers.add(InetAddresses.parse(dnsServer));
				} catch (ParseException e) {
					if (e.getParsingClass() != InetAddress.class || !InetAddresses.isHostname(dnsServer)) {
						throw new BadConfigException(Section.INTERFACE, Location.DNS, e);
					}
					dnsSearchDomains.add(dnsServer);
				}
			}
			return this;
		}

		/** 0 means no fixed port. */
		public Builder setListenPort(int listenPort) throws BadConfigException {
			if (listenPort < MIN_UDP_PORT || listenPort > MAX_UDP_PORT) {
				throw new BadConfigException(Section.INTERFACE, Location.LISTEN_PORT, Reason.INVALID_VALUE,
						String.valueOf(listenPort));
			}
			this.listenPort = listenPort == 0 ? Optional.empty() : Optional.of(listenPort);
			return this;
		}

		/** The local IP address the tunnel sends and receives on. */
		public Builder parseListedAddr(String listedAddr) throws BadConfigException {
			try {
				this.listedAddr = Optional.of(InetAddresses.parse(listedAddr));
			} catch (ParseException e) {
				throw new BadConfigException(Section.INTERFACE, Location.TOP_LEVEL, e);
			}
			return this;
		}

		/**
		 * setMtu is private here, while the library's Builder offers it publicly, so an MTU can
		 * only come from parse.
		 */
		private Builder setMtu(int mtu) throws BadConfigException {
			if (mtu < 0) {
				throw new BadConfigException(Section.INTERFACE, Location.MTU, Reason.INVALID_VALUE, String.valueOf(mtu));
			}
			this.mtu = mtu == 0 ? Optional.empty() : Optional.of(mtu);
			return this;
		}

		public Builder setKeyPair(KeyPair keyPair) {
			this.keyPair = keyPair;
			return this;
		}

		public Interface build() throws BadConfigException {
			if (keyPair == null) {
				throw new BadConfigException(Section.INTERFACE, Location.PRIVATE_KEY, Reason.MISSING_ATTRIBUTE, null);
			}
			if (!includedApplications.isEmpty() && !excludedApplications.isEmpty()) {
				throw new BadConfigException(Section.INTERFACE, Location.INCLUDED_APPLICATIONS, Reason.INVALID_KEY, null);
			}
			return new Interface(this);
		}
	}
}
