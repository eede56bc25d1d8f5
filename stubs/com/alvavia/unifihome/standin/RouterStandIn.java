// Stands in for the home router (the device): its discovery answer on UDP 10001, and its WebSocket
// service on port 9016 (TLS, subprotocol uh-ws-proto) with the SRP-6a sign-in as "admin", libsodium
// secretstream frames after it, and the JSON/msgpack requests the app's RouterImpl sends. It runs on
// this machine only: the socket listens on 127.0.0.1, and the discovery answer goes out from 127.0.0.1,
// so the app takes 127.0.0.1 as the router's address (Version1Packet keeps the sender's address).
// A second instance can play a mesh point of the router on another loopback address (127.0.0.2).
package com.alvavia.unifihome.standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.goterl.lazysodium.LazySodiumAndroid;
import com.goterl.lazysodium.SodiumAndroid;
import com.goterl.lazysodium.interfaces.SecretStream;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.SRP6Exception;
import com.nimbusds.srp6.SRP6ServerSession;
import com.nimbusds.srp6.SRP6VerifierGenerator;
import com.nimbusds.srp6.csrpcompat.CsrpClientEvidenceRoutine;
import com.nimbusds.srp6.csrpcompat.CsrpServerEvidenceRoutine;
import com.nimbusds.srp6.csrpcompat.CsrpXRoutine;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.Value;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.x500.X500Principal;

public class RouterStandIn implements Closeable {

    public static final int WEB_SOCKET_PORT = 9016;
    public static final int DISCOVERY_PORT = 10001;
    private static final String USER = "admin";
    private static final String IFACE = "com.alvavia.UnifiHome.";
    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int ERROR_UNKNOWN = 2;

    // Device config keys (the msgpack map of GetDeviceConfig is keyed by these numbers)
    private static final int CFG_INITIAL_SETUP_DONE = 1, CFG_PROTOCOL_VERSION = 3, CFG_FRIENDLY_NAME = 4,
            CFG_PLATFORM_NAME = 5, CFG_UNIQUE_NAME = 6, CFG_MODEL_NAME = 7, CFG_COUNTRY = 11,
            CFG_TIMEZONE = 12, CFG_ZONE_NAME = 13, CFG_NODE_ROLE = 15;

    private final ObjectMapper json = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final byte[] mac = {0x02, 0x00, 0x5e, 0x10, 0x00, 0x01};
    private final long startedAt = System.currentTimeMillis();
    private final SRP6CryptoParams srpParams = SRP6CryptoParams.getInstance(2048, "SHA-256");
    private final List<Closeable> open = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    // The router's state: what the app reads, and what its set requests change.
    private final Map<Integer, Object> deviceConfig = new TreeMap<>();
    private final Map<String, Map<String, Object>> clients = new LinkedHashMap<>();
    // Site config (ClusterNode) and network config (Device), msgpack maps keyed by option number
    private final Map<Integer, Object> siteConfig = new TreeMap<>();
    private final Map<Integer, Object> networkConfig = new TreeMap<>(Map.of(1, 3, 16, 1)); // WAN DHCP, no IPv6
    // UI config (t-router-opts): 1/2 sound volumes, 3 LCD / 4 LED brightness, 5 clock type, 8/9 night start/end (minutes), 10 night mode
    private final Map<Integer, Object> uiConfig = new TreeMap<>(Map.of(1, 50, 2, 50, 3, 80, 4, 60, 5, 24, 8, 1320, 9, 420, 10, false));
    private byte[] supportInfo; // the last generated support info
    // QoS (gaming mode, t-router-opts): enabled prioritises latency over throughput
    private final Map<String, Object> qosConfig = new LinkedHashMap<>(Map.of("enabled", false, "runtime_enabled", false,
            "download_bitrate", 100000, "upload_bitrate", 20000));
    // Firmware: the running version, the one the update server offers (null: none), an upgrade running
    private String firmwareVersion = "3.7.0";
    private String firmwareOffered = "3.7.1";
    private boolean firmwareUpgrading;
    private int firmwareLastCheck;
    // The LAN: the router's address with its prefix length, and its DHCP pool (offset, length, lease seconds)
    private byte[] lanAddress = {(byte) 192, (byte) 168, 1, 1, 24};
    private final Map<Integer, Object> dhcpPool = new TreeMap<>(Map.of(3, 100, 4, 50, 5, 86400));
    private volatile String password;
    private BigInteger salt;
    private BigInteger verifier;

    // The WAN side: its cable, the DHCP lease it got, the line's speeds (kbit/s), the bytes it
    // moved, and the speed tests the router ran over it (newest first).
    private boolean wanLink = true;
    private final int lineDownKbps = 250_000, lineUpKbps = 40_000;
    private long wanRxBytes = 3_221_225_472L, wanTxBytes = 536_870_912L;
    private final List<Map<String, Object>> speedTestHistory = new ArrayList<>();
    private Map<String, Object> speedTest = new LinkedHashMap<>(Map.of("test_state", 0, "test_result", 0));
    private boolean speedTestSetsQosLimits; // the running test sets the QoS bitrates to its speeds when it ends

    // The IoT devices joined to the router: a 100 W power adapter, four outlets (1, 2 USB; 3, 4 AC),
    // a phone charging on outlet 1.
    private final Map<String, Map<String, Object>> iotDevices = new LinkedHashMap<>();

    // Remote access (Teleport): whether the router is joined to the cloud, its invite code (one at a
    // time) and the remote clients that joined with earlier codes.
    private boolean cloudAdopted;
    private Map<String, Object> invite = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> remoteClients = new LinkedHashMap<>();
    private int lastRemoteClient = 1; // the number of the newest remote client's id: ids are never reused
    {
        Map<String, Object> phone = new LinkedHashMap<>();
        phone.put("friendly_name", "Ann's phone");
        phone.put("access_mode", "Full");
        phone.put("mac", "5a:11:22:33:44:55");
        phone.put("online", false);
        phone.put("type", "Guest");
        phone.put("joined", 1_765_000_000L);
        phone.put("state", "REMOTE_OFFLINE");
        remoteClients.put("c1", phone);
    }
    {
        Map<String, Object> info = new LinkedHashMap<>(), list = new LinkedHashMap<>();
        for (int nr = 1; nr <= 4; nr++) {
            info.put(String.valueOf(nr), new LinkedHashMap<>(Map.of("aout", nr == 1 ? 1500 : 0, "vout", nr == 1 ? 5000 : 0, "power", nr == 1 ? 7 : 0)));
            list.put(String.valueOf(nr), new LinkedHashMap<>(Map.of("nr", nr, "enabled", true, "con", nr == 1, "limited", false)));
        }
        Map<String, Object> adapter = new LinkedHashMap<>();
        adapter.put("platform", "AFi-ALN-Power-100W");
        adapter.put("friendly_name", "Desk power");
        adapter.put("rssi_min", -48);
        adapter.put("led", 1);
        adapter.put("info", Map.of("board-id", "e7a1", "hw-rev", 3, "sw-rev", "1", "sw-ver", "1.2.0"));
        adapter.put("port_info", new LinkedHashMap<>(Map.of("power_budget", 100, "ports", info)));
        adapter.put("port_list", new LinkedHashMap<>(Map.of("ports", list)));
        iotDevices.put(IOT_ADAPTER_MAC, adapter);
    }

    public RouterStandIn(String adminPassword) {
        deviceConfig.put(CFG_INITIAL_SETUP_DONE, true);
        deviceConfig.put(2, false);
        deviceConfig.put(CFG_PROTOCOL_VERSION, 139);
        deviceConfig.put(CFG_FRIENDLY_NAME, "Home router");
        deviceConfig.put(CFG_PLATFORM_NAME, "AFi-R");
        deviceConfig.put(CFG_UNIQUE_NAME, macString());
        deviceConfig.put(CFG_MODEL_NAME, "AFi-R");
        deviceConfig.put(9, "AFi-R-HD"); // board name and revision (t-router-opts)
        deviceConfig.put(10, 2);
        deviceConfig.put(8, "router");
        deviceConfig.put(CFG_COUNTRY, "US");
        deviceConfig.put(CFG_TIMEZONE, "UTC0");
        deviceConfig.put(CFG_ZONE_NAME, "Etc/UTC");
        deviceConfig.put(14, "router");
        deviceConfig.put(CFG_NODE_ROLE, 1);
        addClient("3c:22:fb:00:00:01", "wireless", "laptop", "192.168.1.10");
        addClient("3c:22:fb:00:00:02", "ethernet", "desktop", "192.168.1.11");
        setPassword(adminPassword);
    }

    /** A client joins the router's network: "wireless" or "ethernet", its host name and its address. */
    public synchronized void addClient(String clientMac, String connection, String hostName, String ip) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("connection", connection);
        c.put("description", "");
        c.put("host_name", hostName);
        c.put("ip", ip);
        c.put("lease_validity", 86400);
        c.put("wan_paused", false);
        c.put("peer", macString());
        c.put("port", connection.equals("ethernet") ? 1 : 0);
        clients.put(clientMac, c);
    }

    /** A new admin password: a new salt and SRP verifier, as the router keeps them. */
    public synchronized void setPassword(String adminPassword) {
        password = adminPassword;
        byte[] s = new byte[16];
        random.nextBytes(s);
        s[0] = (byte) (1 + (s[0] & 0x3f)); // positive, no leading zero: the same bytes on both sides
        salt = new BigInteger(1, s);
        SRP6VerifierGenerator generator = new SRP6VerifierGenerator(srpParams);
        generator.setXRoutine(new CsrpXRoutine());
        verifier = generator.generateVerifier(salt, USER, adminPassword);
    }

    public String macString() {
        StringBuilder b = new StringBuilder();
        for (byte x : mac) {
            if (b.length() > 0) b.append(':');
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }

    public synchronized String friendlyName() {
        return (String) deviceConfig.get(CFG_FRIENDLY_NAME);
    }

    /** The firmware the update server offers to this router; null when it has nothing newer. */
    public synchronized void offerFirmware(String version) {
        firmwareOffered = version;
    }

    /** The DHCP pool's option (3 offset, 4 length, 5 lease seconds). */
    public synchronized Object dhcpPool(int option) {
        return dhcpPool.get(option);
    }

    public synchronized boolean firmwareUpgrading() {
        return firmwareUpgrading;
    }

    /** This router's entry in the firmware answers: what runs, and what can be installed. */
    private Map<String, Object> firmwareNode() {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("type", "router");
        node.put("last_check_time", firmwareLastCheck);
        node.put("current", Map.of("code", firmwareOffered == null ? 5 : 4, "version", firmwareVersion, "revision", firmwareVersion));
        if (firmwareOffered != null) {
            node.put("upgrade", Map.of("code", firmwareUpgrading ? 7 : 4, "status", firmwareUpgrading ? "in_progress" : "idle",
                    "version", firmwareOffered, "revision", firmwareOffered));
        }
        return node;
    }

    /** Makes this router another model (its platform name), before start. */
    public synchronized RouterStandIn platform(String name) {
        deviceConfig.put(CFG_PLATFORM_NAME, name);
        deviceConfig.put(CFG_MODEL_NAME, name);
        return this;
    }

    public synchronized Object qosConfig(String key) {
        return qosConfig.get(key);
    }

    public synchronized byte[] supportInfo() {
        return supportInfo;
    }

    public synchronized Object uiConfig(int key) {
        return uiConfig.get(key);
    }

    public synchronized Object siteConfig(int key) {
        return siteConfig.get(key);
    }

    public synchronized Map<String, Map<String, Object>> clients() {
        return new LinkedHashMap<>(clients);
    }

    /** Starts the WebSocket service on its address (127.0.0.1) port 9016 and, for a router, the discovery answerer. */
    public RouterStandIn start() throws Exception {
        ServerSocket server = tlsContext().getServerSocketFactory()
                .createServerSocket(WEB_SOCKET_PORT, 8, address);
        open.add(server);
        thread("router-ws", () -> {
            while (!closed) {
                Socket socket = server.accept();
                open.add(socket);
                thread("router-ws-session", () -> {
                    try {
                        new Session(socket).run();
                    } catch (java.io.EOFException | java.net.SocketException gone) {
                        socket.close(); // the app closed the connection
                    }
                });
            }
        });
        if (router != null) return this; // a mesh point leaves discovery (and its port) to its router
        // The app broadcasts its probe (1,0,0,0) to 255.255.255.255:10001 from each of its own
        // non-loopback addresses; the answer goes back from 127.0.0.1 and only to this machine.
        DatagramSocket probes = new DatagramSocket(null);
        probes.setReuseAddress(true);
        try {
            probes.bind(new InetSocketAddress(InetAddress.getByAddress(new byte[]{-1, -1, -1, -1}), DISCOVERY_PORT));
        } catch (IOException e) {
            probes.close();
            System.err.println("RouterStandIn: no discovery answers, port " + DISCOVERY_PORT + ": " + e);
            return this;
        }
        DatagramSocket answers = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        open.add(probes);
        open.add(answers);
        thread("router-discovery", () -> {
            byte[] buf = new byte[64];
            while (!closed) {
                DatagramPacket probe = new DatagramPacket(buf, buf.length);
                probes.receive(probe);
                if (probe.getLength() >= 1 && buf[0] == 1
                        && NetworkInterface.getByInetAddress(probe.getAddress()) != null) {
                    byte[] answer = discoveryAnswer();
                    answers.send(new DatagramPacket(answer, answer.length, probe.getSocketAddress()));
                }
            }
        });
        return this;
    }

    /** Sends the discovery answer to a port on this machine (e.g. one that a test listens on). */
    public void announceTo(InetSocketAddress local) throws IOException {
        try (DatagramSocket s = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0))) {
            byte[] answer = discoveryAnswer();
            s.send(new DatagramPacket(answer, answer.length, local));
        }
    }

    /** Version 1 discovery answer: 1, 0, length, then records of type, length, value. */
    public synchronized byte[] discoveryAnswer() {
        ByteBuffer records = ByteBuffer.allocate(512);
        record(records, 0x01, mac);
        byte[] ipInfo = new byte[10];
        System.arraycopy(mac, 0, ipInfo, 0, 6);
        System.arraycopy(new byte[]{127, 0, 0, 1}, 0, ipInfo, 6, 4);
        record(records, 0x02, ipInfo);
        record(records, 0x03, ("AFi-R.v" + firmwareVersion).getBytes(StandardCharsets.UTF_8));
        record(records, 0x0a, ByteBuffer.allocate(4).putInt(uptime()).array());
        record(records, 0x0b, friendlyName().getBytes(StandardCharsets.UTF_8));
        record(records, 0x0c, ((String) deviceConfig.get(CFG_PLATFORM_NAME)).getBytes(StandardCharsets.UTF_8));
        record(records, 0x0e, ByteBuffer.allocate(4).putInt(3).array()); // 3: master, set up
        ByteBuffer packet = ByteBuffer.allocate(4 + records.position());
        packet.put((byte) 1).put((byte) 0).putShort((short) records.position());
        packet.put(records.array(), 0, records.position());
        return packet.array();
    }

    private static void record(ByteBuffer b, int type, byte[] value) {
        b.put((byte) type).putShort((short) value.length).put(value);
    }

    private int uptime() {
        return (int) ((System.currentTimeMillis() - startedAt) / 1000);
    }

    @Override
    public void close() {
        closed = true;
        for (Closeable c : open) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private interface Body {
        void run() throws Exception;
    }

    private void thread(String name, Body body) {
        Thread t = new Thread(() -> {
            try {
                body.run();
            } catch (Exception e) {
                if (!closed) e.printStackTrace();
            }
        }, name);
        t.setDaemon(true);
        t.start();
    }

    /** The app connects with wss:// and trusts any certificate: a fresh self-signed one. */
    private static SSLContext tlsContext() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair kp = kpg.generateKeyPair();
        @SuppressWarnings("deprecation")
        org.bouncycastle.x509.X509V3CertificateGenerator gen = new org.bouncycastle.x509.X509V3CertificateGenerator();
        X500Principal name = new X500Principal("CN=router.local");
        gen.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        gen.setIssuerDN(name);
        gen.setSubjectDN(name);
        gen.setNotBefore(new Date(System.currentTimeMillis() - 86_400_000L));
        gen.setNotAfter(new Date(System.currentTimeMillis() + 365 * 86_400_000L));
        gen.setPublicKey(kp.getPublic());
        gen.setSignatureAlgorithm("SHA256withRSA");
        X509Certificate cert = gen.generate(kp.getPrivate());
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        char[] pass = "standin".toCharArray();
        ks.setKeyEntry("router", kp.getPrivate(), pass, new X509Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** One app connection: RFC 6455 framing, SRP sign-in, then secretstream frames. */
    private class Session {
        private final Socket socket;
        private OutputStream out;
        private SRP6ServerSession srp;
        private boolean signedIn;
        private SecretStreamPeer crypto;
        private com.alvavia.ssoandroidconsumer.rtc.SSOListener channel;

        Session(Socket socket) {
            this.socket = socket;
        }

        void run() throws Exception {
            InputStream in = socket.getInputStream();
            out = socket.getOutputStream();
            if (!handshake(in)) {
                socket.close();
                return;
            }
            DataInputStream data = new DataInputStream(in);
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            int messageType = 0;
            while (!closed) {
                int b0 = data.readUnsignedByte();
                int b1 = data.readUnsignedByte();
                long len = b1 & 0x7f;
                if (len == 126) len = data.readUnsignedShort();
                else if (len == 127) len = data.readLong();
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) data.readFully(mask);
                byte[] payload = new byte[(int) len];
                data.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int opcode = b0 & 0x0f;
                if (opcode == 0x8) {          // close: answer it and end
                    send(0x8, payload);
                    socket.close();
                    return;
                } else if (opcode == 0x9) {   // ping
                    send(0xA, payload);
                    continue;
                } else if (opcode == 0xA) {
                    continue;
                }
                if (opcode != 0) messageType = opcode;
                message.write(payload);
                if ((b0 & 0x80) == 0) continue;
                byte[] whole = message.toByteArray();
                message.reset();
                if (messageType == 0x1) {
                    onRequest(new String(whole, StandardCharsets.UTF_8));
                } else if (messageType == 0x2 && whole.length > 0 && whole[0] == 1 && crypto != null) {
                    byte[] plain = crypto.decrypt(whole);
                    if (plain == null) {
                        send(0x8, new byte[]{0x03, (byte) 0xEF}); // 1007: data it cannot read
                        socket.close();
                        return;
                    }
                    onRequest(new String(plain, StandardCharsets.UTF_8));
                }
            }
        }

        private boolean handshake(InputStream in) throws Exception {
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0 || head.length() > 16384) return false;
                head.append((char) c);
            }
            String key = null;
            for (String line : head.toString().split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Key")) {
                    key = line.substring(colon + 1).trim();
                }
            }
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return false;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + WS_GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\nSec-WebSocket-Protocol: uh-ws-proto\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.flush();
            return true;
        }

        private synchronized void send(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length);
            } else {
                frame.write(127);
                frame.write(ByteBuffer.allocate(8).putLong(payload.length).array());
            }
            frame.write(payload);
            out.write(frame.toByteArray());
            out.flush();
        }

        /** Text until the key is agreed, then secretstream frames (version byte 1 first). */
        private synchronized void reply(Map<String, Object> message) throws IOException {
            byte[] text = json.writeValueAsBytes(message);
            if (channel != null) { // a data channel the cloud relayed
                channel.sendBytes(text);
            } else if (crypto != null) {
                send(0x2, crypto.encrypt(text));
            } else {
                send(0x1, text);
            }
        }

        @SuppressWarnings("unchecked")
        private void onRequest(String text) throws IOException {
            Map<String, Object> request = json.readValue(text, Map.class);
            Object seqId = request.get("seqId");
            Map<String, Object> payload = (Map<String, Object>) request.get("payload");
            String iface = String.valueOf(request.get("iface"));
            iface = iface.startsWith(IFACE) ? iface.substring(IFACE.length()) : iface;
            Map<String, Object> answer;
            try {
                switch (String.valueOf(request.get("type"))) {
                    case "getProperty":
                        answer = value(getProperty(iface, (String) request.get("property")));
                        break;
                    case "setProperty":
                        setProperty(iface, (String) request.get("property"), payload == null ? null : payload.get("value"));
                        answer = new LinkedHashMap<>();
                        break;
                    case "call":
                        answer = call(iface, (String) request.get("method"), payload == null ? Map.of() : payload);
                        break;
                    default:
                        throw new Failure(ERROR_UNKNOWN, "unknown message type");
                }
            } catch (Failure f) {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("code", f.code);
                error.put("msg", f.getMessage());
                answer = Map.of("error", error);
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("type", "response");
            response.put("seqId", seqId);
            response.put("payload", answer);
            boolean keyAgreed = srp != null && signedIn && crypto == null && caps != 0;
            reply(response);
            if (keyAgreed) {
                // The reply with HAMK went out in clear; from here on both ways are encrypted.
                // keyed as the app keys its side: the session key's bytes, padded to KEYBYTES
                crypto = new SecretStreamPeer(Arrays.copyOf(srp.getSessionKey(true).toByteArray(), SecretStream.KEYBYTES));
                String phone = clientMacAt(socket.getInetAddress().getHostAddress());
                if (phone != null) { // the router tells the app which of its clients it is
                    reply(Map.of("type", "signal", "iface", IFACE + "ClusterNode", "signal", "ClientMacDiscovered", "seqId", 0,
                            "payload", Map.of("value", Map.of("client_mac", phone))));
                }
            }
            if (signal != null) { // a change the request made is announced after its answer
                reply(Map.of("type", "signal", "iface", IFACE + signal[0], "signal", signal[1], "seqId", 0));
                signal = null;
            }
        }

        private int caps;
        private String[] signal; // interface and name of the signal the current request raises

        private Object getProperty(String iface, String property) throws Failure {
            synchronized (RouterStandIn.this) {
                switch (iface + "." + property) {
                    case "Unsecure.InitialSetupDone":
                    case "Device.InitialSetupDone":
                        return deviceConfig.get(CFG_INITIAL_SETUP_DONE);
                    case "Unsecure.ProtocolVersion":
                    case "Device.ProtocolVersion":
                        return deviceConfig.get(CFG_PROTOCOL_VERSION);
                    case "Unsecure.FriendlyName":
                    case "Device.FriendlyName":
                        return deviceConfig.get(CFG_FRIENDLY_NAME);
                    case "Unsecure.Country":
                    case "Device.Country":
                        return deviceConfig.get(CFG_COUNTRY);
                    case "Unsecure.Uptime":
                        return uptime();
                }
                requireSignedIn();
                switch (iface + "." + property) {
                    case "Device.PlatformName":
                        return deviceConfig.get(CFG_PLATFORM_NAME);
                    case "Device.ModelName":
                        return deviceConfig.get(CFG_MODEL_NAME);
                    case "Device.UniqueName":
                        return deviceConfig.get(CFG_UNIQUE_NAME);
                    case "Device.PlatformModification":
                        return 0;
                    case "Device.EthClientCount":
                        return (int) clients.values().stream().filter(c -> "ethernet".equals(c.get("connection"))).count();
                    case "ClusterNode.NodeRole":
                        return deviceConfig.get(CFG_NODE_ROLE);
                    case "ClusterNode.ExtenderRssiMin": // a mesh point's link to its router
                        return meshRssi;
                    case "Device.ActiveBand":
                        return activeBand;
                    case "Device.UserApPaused":
                        return userApPaused;
                    case "ClusterNode.WebRtcIsDeviceAdopted":
                        return cloudAdopted;
                    case "ClusterNode.EthernetBackbone":
                        return false;
                    case "Device.RegionLock":
                        return regionLock;
                    default:
                        return clientsProperty(iface, property);
                }
            }
        }

        private void setProperty(String iface, String property, Object value) throws Failure {
            requireSignedIn();
            synchronized (RouterStandIn.this) {
                switch (iface + "." + property) {
                    case "Device.FriendlyName":
                        deviceConfig.put(CFG_FRIENDLY_NAME, String.valueOf(value));
                        break;
                    case "Device.Country":
                        deviceConfig.put(CFG_COUNTRY, String.valueOf(value));
                        break;
                    case "Device.ActiveBand": // a mesh point's link: 1 2.4 GHz, 2 5 GHz
                        activeBand = ((Number) value).intValue();
                        break;
                    case "Device.UserApPaused": // a mesh point's own Wi-Fi paused
                        userApPaused = Boolean.TRUE.equals(value);
                        break;
                    default:
                        setClientsProperty(iface, property, value);
                }
            }
        }

        @SuppressWarnings("unchecked")
        private Map<String, Object> call(String iface, String method, Map<String, Object> payload)
                throws Failure, IOException {
            Object value = payload.get("value");
            if (iface.equals("Auth") && method.equals("SrpServerAuth")) {
                return value(srp((Map<String, Object>) value));
            }
            requireSignedIn();
            synchronized (RouterStandIn.this) {
                switch (iface + "." + method) {
                    case "ClusterNode.SetPeerCaps":
                        return value(new LinkedHashMap<>());
                    case "ClusterNode.SetAdoptionKeyJs":
                    case "Unsecure.SetAdoptionKeyJs":
                        setAdoptionKey((Map<String, Object>) value);
                        return value(null);
                    case "ClusterNode.GetPeerList": // the adopted mesh points: binary MAC -> [name, role, ip, uptime, flags, band]
                        return msgpack(pack(p -> {
                            p.packMapHeader(meshPoints.size());
                            for (Map.Entry<String, Map<String, Object>> m : meshPoints.entrySet()) {
                                byte[] key = new byte[6];
                                for (int i = 0; i < 6; i++) key[i] = (byte) Integer.parseInt(m.getKey().substring(3 * i, 3 * i + 2), 16);
                                p.packBinaryHeader(6).writePayload(key);
                                p.packArrayHeader(6).packString(pointName(m.getValue())).packInt(2)
                                        .packBinaryHeader(4).writePayload((byte[]) m.getValue().get("ip")).packInt(uptime())
                                        .packInt(0).packInt((Integer) m.getValue().get("band"));
                            }
                        }));
                    case "ClusterNode.IgnoreNodes": { // [binary MACs]: the router forgets these mesh points
                        Value macs = MessagePack.newDefaultUnpacker(Base64.getMimeDecoder().decode(String.valueOf(payload.get("msgpack")))).unpackValue();
                        for (Value m : macs.asArrayValue()) {
                            byte[] b = m.asBinaryValue().asByteArray();
                            String key = String.format("%02x:%02x:%02x:%02x:%02x:%02x", b[0], b[1], b[2], b[3], b[4], b[5]);
                            meshPoints.remove(key);
                            meshPointsOffline.remove(key);
                        }
                        signal = new String[]{"ClusterNode", "PeerListChanged"};
                        return msgpack(pack(p -> p.packBoolean(true)));
                    }
                    case "ClusterNode.GetRegisteredNodeListJson": {
                        Map<String, Object> node = new LinkedHashMap<>();
                        node.put("platform_name", deviceConfig.get(CFG_PLATFORM_NAME));
                        node.put("role", "Router");
                        node.put("friendly_name", deviceConfig.get(CFG_FRIENDLY_NAME));
                        node.put("platform_modification", 0);
                        Map<String, Object> nodes = new LinkedHashMap<>(Map.of(macString(), node));
                        registeredMeshPoints().forEach((m, point) -> nodes.put(m, Map.of("platform_name", point.get("platform_name"),
                                "role", "Extender", "friendly_name", pointName(point), "platform_modification", 0)));
                        return value(Map.of("nodes", nodes));
                    }
                    case "Device.GetWifiProtoClients": { // the mesh points in factory state that the router hears
                        Map<String, Object> heard = new LinkedHashMap<>();
                        meshPointsNearby.forEach((m, platform) -> heard.put(m, Map.of("platform", platform,
                                "state", "factory_reset", "rssi24", -52, "rssi5", -61)));
                        return value(heard);
                    }
                    case "Device.StartWifiProtoClientInteraction": // "setup": adopt a mesh point in factory state nearby
                        adopt((Map<String, Object>) value);
                        signal = new String[]{"ClusterNode", "PeerListChanged"};
                        return value(null); // no result: the app takes it as Void
                    case "ClusterNode.GetClientInfo":
                        return value(json.convertValue(clients, Map.class));
                    case "ClusterNode.SetWanClientPause": {
                        Map<String, Object> args = (Map<String, Object>) value;
                        Map<String, Object> client = clients.get(String.valueOf(args.get("mac")).toLowerCase());
                        if (client == null) throw new Failure(ERROR_UNKNOWN, "no client " + args.get("mac"));
                        client.put("wan_paused", Boolean.TRUE.equals(args.get("pause")));
                        return value(new LinkedHashMap<>());
                    }
                    case "ClusterNode.GetClientCustomInfo": { // the device ids the user assigned: all, or one client's
                        Map<String, Object> custom = new LinkedHashMap<>();
                        Object asked = value instanceof Map ? ((Map<String, Object>) value).get("mac") : null;
                        customDeviceIds.forEach((m, id) -> {
                            if (asked == null || m.equalsIgnoreCase(String.valueOf(asked))) custom.put(m, Map.of("fingerprint", Map.of("device_id", id)));
                        });
                        return value(custom);
                    }
                    case "ClusterNode.SetClientCustomInfo": // {mac: {"fingerprint": {"device_id": id}}}
                        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                            Object id = ((Map<String, Map<String, Object>>) e.getValue()).get("fingerprint").get("device_id");
                            if (id == null) customDeviceIds.remove(e.getKey().toLowerCase());
                            else customDeviceIds.put(e.getKey().toLowerCase(), (Integer) id);
                        }
                        return value(Map.of("changed", true));
                    case "ClusterNode.fingerprint.GetFingerprint":
                        return value(fingerprints());
                    case "Device.GetDeviceConfig":
                        return msgpack(pack(p -> {
                            p.packMapHeader(deviceConfig.size());
                            for (Map.Entry<Integer, Object> e : deviceConfig.entrySet()) {
                                p.packInt(e.getKey());
                                Object v = e.getValue();
                                if (v instanceof Boolean) p.packBoolean((Boolean) v);
                                else if (v instanceof Integer) p.packInt((Integer) v);
                                else p.packString(String.valueOf(v));
                            }
                        }));
                    case "Device.GetUsersConfig": // the one user: 1 name, 2 role (1 admin), 4 verifier, 5 salt
                        return msgpack(pack(p -> p.packMapHeader(1).packString(USER).packMapHeader(4).packInt(1).packString(USER)
                                .packInt(2).packInt(1).packInt(4).packString(verifier.toString(16)).packInt(5).packString(salt.toString(16))));
                    case "Device.SetDeviceConfig": {
                        byte[] args = Base64.getMimeDecoder().decode(String.valueOf(payload.get("msgpack")));
                        try (MessageUnpacker u = MessagePack.newDefaultUnpacker(args)) {
                            for (Map.Entry<Value, Value> e : u.unpackValue().asMapValue().entrySet()) {
                                int key = e.getKey().isIntegerValue() ? e.getKey().asIntegerValue().asInt()
                                        : Integer.parseInt(e.getKey().toString());
                                Value v = e.getValue();
                                deviceConfig.put(key, v.isBooleanValue() ? (Object) v.asBooleanValue().getBoolean()
                                        : v.isIntegerValue() ? (Object) v.asIntegerValue().asInt() : v.asStringValue().asString());
                            }
                        }
                        return msgpack(pack(p -> p.packBoolean(true)));
                    }
                    case "Device.GetSlaveList": { // the IoT devices: all, or those asked for
                        Object asked = value instanceof Map ? ((Map<String, Object>) value).get("slaves") : null;
                        Map<String, Object> slaves = new LinkedHashMap<>();
                        for (Map.Entry<String, Map<String, Object>> e : iotDevices.entrySet()) {
                            if (asked == null || ((List<?>) asked).stream().anyMatch(m -> e.getKey().equalsIgnoreCase(String.valueOf(m)))) {
                                slaves.put(e.getKey(), json.convertValue(e.getValue(), Map.class));
                            }
                        }
                        return value(slaves);
                    }
                    case "Device.ManageSlaves":
                        manageIot((Map<String, Map<String, Object>>) value);
                        signal = new String[]{"Device", "SlaveInfoChanged"};
                        return value(Map.of("changed", true));
                    case "FwUpdate.GetFwUpdateStatus":
                        return value(Map.of("status", firmwareUpgrading ? "in_progress" : "idle",
                                "nodes", Map.of(macString(), Map.of("info_result", firmwareNode()))));
                    case "FwUpdate.CheckForFwUpdate":
                        firmwareLastCheck = uptime();
                        return value(new LinkedHashMap<>());
                    case "FwUpdate.GetAvailableUpdates":
                        return value(Map.of("status", firmwareUpgrading ? "in_progress" : firmwareOffered != null ? "available" : "up_to_date",
                                "nodes", Map.of(macString(), firmwareNode())));
                    case "FwUpdate.StartClusterUpgrade":
                        if (firmwareOffered == null) throw new Failure(ERROR_UNKNOWN, "no firmware to install");
                        firmwareUpgrading = true;
                        upgrade();
                        return value(new LinkedHashMap<>());
                    case "Device.GetPerformanceInfo": // rx, tx, max rx, max tx in kbit/s
                        return msgpack(pack(p -> packConfig(p, Map.of(1, 42_000, 2, 8_000, 3, lineDownKbps, 4, lineUpKbps))));
                    case "ClusterNode.GetWifiClientCount": // no per-band counts kept
                        return msgpack(pack(p -> p.packMapHeader(0)));
                    case "Device.GetNetworkInterfaces": // the LAN interface: its address (option 4)
                        return msgpack(pack(p -> p.packMapHeader(1).packString("lan").packMapHeader(1)
                                .packInt(4).packBinaryHeader(lanAddress.length).writePayload(lanAddress)));
                    case "Device.GetDhcpPools":
                        return msgpack(pack(p -> {
                            p.packMapHeader(1).packString("lan");
                            packConfig(p, dhcpPool);
                        }));
                    case "Device.SetNetworkInterfaces":   // {"lan": {option: value}}
                    case "Device.SetDhcpPools": {
                        byte[] args = Base64.getMimeDecoder().decode(String.valueOf(payload.get("msgpack")));
                        try (MessageUnpacker u = MessagePack.newDefaultUnpacker(args)) {
                            for (Map.Entry<Value, Value> lan : u.unpackValue().asMapValue().entrySet()) {
                                if (!lan.getKey().toString().equals("lan")) throw new Failure(ERROR_UNKNOWN, "no interface " + lan.getKey());
                                for (Map.Entry<Value, Value> e : lan.getValue().asMapValue().entrySet()) {
                                    int key = e.getKey().asIntegerValue().asInt();
                                    if (method.equals("SetDhcpPools")) dhcpPool.put(key, e.getValue().asIntegerValue().asInt());
                                    else if (key == 4) lanAddress = e.getValue().asBinaryValue().asByteArray();
                                }
                            }
                        }
                        return msgpack(pack(p -> p.packBoolean(true)));
                    }
                    case "Device.GetWifiChannels": // the channels its radios may use
                        return msgpack(pack(p -> {
                            int[] channels = {1, 6, 11, 36, 40, 44, 48, 149, 153, 157, 161};
                            p.packArrayHeader(channels.length);
                            for (int c : channels) p.packInt(c);
                        }));
                    case "Device.GetWifiRadios":
                        return msgpack(wifiRadiosState());
                    case "Device.SetWifiRadios":
                        setWifiRadios(Base64.getMimeDecoder().decode(String.valueOf(payload.get("msgpack"))));
                        return msgpack(pack(p -> p.packBoolean(true)));
                    case "Device.GetWifiChannelsInfo": { // by radio name
                        Map<String, Object> info = new LinkedHashMap<>();
                        wifiRadios.forEach((name, radio) -> info.put(name, channels((Integer) radio.get(6))));
                        return value(info);
                    }
                    case "MagicLink.RtReadInviteCode":
                        return value(invite);
                    case "MagicLink.RtRevokeInviteCode":
                        invite = new LinkedHashMap<>();
                        return value(invite);
                    case "MagicLink.RtGenerateInviteCode": { // a new code: two letters, three digits
                        Map<String, Object> asked = (Map<String, Object>) value;
                        int minutes = asked.get("duration") instanceof Integer ? (Integer) asked.get("duration") : 60;
                        invite = new LinkedHashMap<>();
                        invite.put("code", "" + (char) ('A' + random.nextInt(26)) + (char) ('A' + random.nextInt(26))
                                + String.format("%03d", random.nextInt(1000)));
                        invite.put("duration", minutes);
                        invite.put("remaining", asked.getOrDefault("remaining", 1));
                        invite.put("expiration", java.time.Instant.now().getEpochSecond() + minutes * 60L);
                        invite.put("success", true);
                        return value(invite);
                    }
                    case "MagicLink.RtGetClients":
                        return value(json.convertValue(remoteClients, Map.class));
                    case "MagicLink.RtModifyClient": { // {"id", and "friendly_name" or "access_mode"}
                        Map<String, Object> changes = new LinkedHashMap<>((Map<String, Object>) value);
                        Map<String, Object> client = remoteClients.get(String.valueOf(changes.remove("id")));
                        if (client != null) client.putAll(changes);
                        return value(Map.of("success", client != null));
                    }
                    case "MagicLink.RtRemoveClient":
                        return value(Map.of("success", remoteClients.remove(String.valueOf(((Map<String, Object>) value).get("id"))) != null));
                    case "Device.InetCheck": // the internet check: the cable is the only thing that can fail here
                        return msgpack(pack(p -> p.packString(json.writeValueAsString(inetCheck()))));
                    case "Device.GetNetworkConfig":
                        return msgpack(networkConfig());
                    case "Device.HomeKit":
                        return homeKitCall((Map<String, Object>) value);
                    case "ClusterNode.WpsPushButtonActivate": // WPS pairing open for two minutes
                        wpsUntil = now() + 120_000;
                        return value(Map.of("ok", true));
                    case "ClusterNode.WpsPushButtonCancel":
                        wpsUntil = 0;
                        return value(Map.of("ok", true));
                    case "ClusterNode.WpsPushButtonStatus": {
                        long left = wpsUntil - now();
                        return value(Map.of("ok", true, "active", left > 0, "timeout", left > 0 ? (int) ((left + 999) / 1000) : 0));
                    }
                    case "Device.GetUiConfig":
                        return msgpack(pack(p -> packConfig(p, uiConfig)));
                    case "Device.SetUiConfig":
                        unpackConfig(Base64.getMimeDecoder().decode(String.valueOf(payload.get("msgpack"))), uiConfig);
                        return msgpack(pack(p -> p.packBoolean(true)));
                    case "Device.GetQosConfig":
                        return value(new LinkedHashMap<>(qosConfig));
                    case "Device.SetQosConfig": { // the fields given; the running state follows "enabled"
                        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                            if (e.getValue() != null) qosConfig.put(e.getKey(), e.getValue());
                        }
                        qosConfig.put("runtime_enabled", qosConfig.get("enabled"));
                        return value(Map.of("changed", true));
                    }
                    case "Device.GetFirmwareInfo": // 2 current version, 3 current revision
                        return msgpack(pack(p -> p.packMapHeader(2).packInt(2).packString(firmwareVersion).packInt(3).packString(firmwareVersion)));
                    case "Device.GetMacAddresses": // by role: 4 / 5 user 2.4 / 5 GHz, 10 WAN, 11 LAN; binary MACs next to the base one
                        return msgpack(pack(p -> {
                            p.packMapHeader(4);
                            for (int role : new int[]{4, 5, 10, 11}) {
                                byte[] m = mac.clone();
                                m[5] += role;
                                p.packInt(role).packBinaryHeader(6).writePayload(m);
                            }
                        }));
                    case "Device.GetWifiInterfaces": // no additional 5 GHz radio
                        return msgpack(pack(p -> p.packMapHeader(0)));
                    case "Device.GenerateSupportInfo": { // a dump of the router's state, kept until downloaded
                        supportInfo = json.writeValueAsBytes(Map.of("device", deviceConfig, "clients", clients, "ui", uiConfig));
                        return value(Map.of("file", "/tmp/support_" + macString().replace(":", "") + ".json",
                                "md5sum", okio.ByteString.of(supportInfo).md5().hex(), "size", supportInfo.length));
                    }
                    case "Device.DownloadSupportInfo": { // 256 bytes from the asked offset
                        if (supportInfo == null) throw new Failure(1, "no support info generated");
                        int from = ((Number) ((Map<String, Object>) value).get("offset")).intValue();
                        byte[] chunk = java.util.Arrays.copyOfRange(supportInfo, from, Math.min(supportInfo.length, from + 256));
                        return value(Map.of("data", Base64.getEncoder().encodeToString(chunk)));
                    }
                    case "Device.UbusCall":
                        return msgpack(ubus(Base64.getMimeDecoder().decode(String.valueOf(payload.get("msgpack")))));
                    case "Device.ResetStatistics":
                        if (((List<?>) value).contains("perf")) {
                            wanRxBytes = 0;
                            wanTxBytes = 0;
                        }
                        if (((List<?>) value).contains("speedtest")) speedTestHistory.clear();
                        return value(Map.of("changed", true));
                    case "Device.GetDhcpStaticLeases":
                    case "Device.AddDhcpStaticLeases":
                    case "Device.SetDhcpStaticLeases":
                    case "Device.DeleteDhcpStaticLeases":
                        return msgpack(staticLeaseCall(method, payload.containsKey("msgpack")
                                ? Base64.getMimeDecoder().decode(String.valueOf(payload.get("msgpack"))) : new byte[0]));
                    case "Device.GetPortForwardingConfig":
                    case "Device.AddPortForwardingRules":
                    case "Device.DeletePortForwardingRules":
                        return msgpack(portForwardingCall(method, Base64.getMimeDecoder().decode(String.valueOf(payload.get("msgpack")))));
                    case "Device.SpeedTest":
                        return value(speedTest((Map<String, Object>) value));
                    case "Device.RunIperf": { // {"timeout": seconds, "args": ["-s"]}
                        Map<String, Object> run = (Map<String, Object>) value;
                        runIperf((List<String>) run.get("args"), (Integer) run.get("timeout"));
                        return value(Map.of("ok", true));
                    }
                    default:
                        return clientsCall(iface, method, value, payload);
                }
            }
        }

        /** SRP-6a as the C csrp library does it; step 1 gets the user, step 2 gets A and M. */
        private Map<String, Object> srp(Map<String, Object> args) throws Failure {
            if (args == null) throw new Failure(1, "no arguments");
            Object a = args.containsKey("A") ? args.get("A") : args.get("a");
            Object m = args.containsKey("M") ? args.get("M") : args.get("m");
            Base64.Decoder decoder = Base64.getMimeDecoder();
            Map<String, Object> out = new LinkedHashMap<>();
            if (a == null) {
                if (!USER.equals(args.get("user"))) throw new Failure(1, "unknown user");
                caps = args.get("caps") instanceof Integer ? Math.min((Integer) args.get("caps"), 1) : 0;
                srp = new SRP6ServerSession(srpParams);
                srp.setClientEvidenceRoutine(new CsrpClientEvidenceRoutine());
                srp.setServerEvidenceRoutine(new CsrpServerEvidenceRoutine());
                signedIn = false;
                BigInteger b;
                synchronized (RouterStandIn.this) {
                    b = srp.step1(USER, salt, verifier);
                    out.put("s", Base64.getEncoder().encodeToString(unsigned(salt)));
                }
                out.put("B", Base64.getEncoder().encodeToString(unsigned(b)));
                out.put("caps", caps);
                return out;
            }
            if (srp == null || m == null) throw new Failure(1, "sign-in out of order");
            try {
                BigInteger m2 = srp.step2(new BigInteger(1, decoder.decode((String) a)),
                        new BigInteger(1, decoder.decode((String) m)));
                signedIn = true;
                out.put("HAMK", Base64.getEncoder().encodeToString(unsigned(m2)));
                return out;
            } catch (SRP6Exception e) {
                srp = null;
                throw new Failure(1, "bad credentials");
            }
        }

        private void requireSignedIn() throws Failure {
            if (!signedIn) throw new Failure(1, "not signed in");
        }
    }

    // Port forwarding rules (t-net): id -> [rule options (1 id, 2 name, 3 enabled, 4 LAN address),
    // port mappings by id (1 id, 2 protocol 6/17, 3 WAN port, 4 LAN port, 5/6 WAN/LAN range length)]
    private final Map<Integer, Value[]> portForwardings = new TreeMap<>();
    private int nextPortForwardingId = 1;

    /** Get: all rules by id; add: [[options, [mappings]], ...] gets new ids; delete: [ids]. */
    private byte[] portForwardingCall(String method, byte[] args) throws IOException, Failure {
        Value request = "GetPortForwardingConfig".equals(method) ? null : MessagePack.newDefaultUnpacker(args).unpackValue();
        if (request != null && !request.isArrayValue()) throw new Failure(1, "bad arguments");
        if ("AddPortForwardingRules".equals(method)) {
            for (Value rule : request.asArrayValue()) {
                List<Value> parts = rule.asArrayValue().list();
                int id = nextPortForwardingId++;
                Map<Value, Value> options = new LinkedHashMap<>(parts.get(0).asMapValue().map());
                options.put(org.msgpack.value.ValueFactory.newInteger(1), org.msgpack.value.ValueFactory.newInteger(id));
                Map<Value, Value> mappings = new LinkedHashMap<>();
                for (Value mapping : parts.get(1).asArrayValue()) {
                    Map<Value, Value> m = new LinkedHashMap<>(mapping.asMapValue().map());
                    Value mappingId = org.msgpack.value.ValueFactory.newInteger(mappings.size() + 1);
                    m.put(org.msgpack.value.ValueFactory.newInteger(1), mappingId);
                    mappings.put(mappingId, org.msgpack.value.ValueFactory.newMap(m));
                }
                portForwardings.put(id, new Value[]{org.msgpack.value.ValueFactory.newMap(options), org.msgpack.value.ValueFactory.newMap(mappings)});
            }
        } else if ("DeletePortForwardingRules".equals(method)) {
            for (Value id : request.asArrayValue()) {
                if (portForwardings.remove(id.asIntegerValue().asInt()) == null) throw new Failure(1, "no rule " + id);
            }
        } else {
            return pack(p -> {
                p.packMapHeader(portForwardings.size());
                for (Map.Entry<Integer, Value[]> rule : portForwardings.entrySet()) {
                    p.packInt(rule.getKey()).packArrayHeader(2).packValue(rule.getValue()[0]).packValue(rule.getValue()[1]);
                }
            });
        }
        return pack(p -> p.packBoolean(true));
    }

    // Static DHCP leases (t-net): binary MAC -> options (2 MAC, 3 address, 4 description)
    private final Map<String, Map<Value, Value>> staticLeases = new TreeMap<>();

    /** Get: all leases; add / set: {MAC: {option: value}} (add refuses a known MAC, set an unknown one); delete: [MACs]. */
    private byte[] staticLeaseCall(String method, byte[] args) throws IOException, Failure {
        if ("GetDhcpStaticLeases".equals(method)) {
            return pack(p -> {
                p.packMapHeader(staticLeases.size());
                for (Map<Value, Value> lease : staticLeases.values()) {
                    p.packValue(lease.get(org.msgpack.value.ValueFactory.newInteger(2))).packValue(org.msgpack.value.ValueFactory.newMap(lease));
                }
            });
        }
        Value request = MessagePack.newDefaultUnpacker(args).unpackValue();
        if ("DeleteDhcpStaticLeases".equals(method)) {
            for (Value leaseMac : request.asArrayValue()) {
                if (staticLeases.remove(leaseMac.toJson()) == null) throw new Failure(1, "no lease " + leaseMac);
            }
        } else {
            for (Map.Entry<Value, Value> e : request.asMapValue().entrySet()) {
                Map<Value, Value> lease = staticLeases.get(e.getKey().toJson());
                if ((lease != null) == "AddDhcpStaticLeases".equals(method)) throw new Failure(1, "lease " + e.getKey() + (lease != null ? " exists" : " unknown"));
                lease = lease != null ? lease : new LinkedHashMap<>(Map.of(org.msgpack.value.ValueFactory.newInteger(2), e.getKey()));
                lease.putAll(e.getValue().asMapValue().map());
                staticLeases.put(e.getKey().toJson(), lease);
            }
        }
        return pack(p -> p.packBoolean(true));
    }

    /** The static leases as "description: ip", by MAC. */
    public synchronized Map<String, String> staticLeases() {
        Map<String, String> out = new TreeMap<>();
        for (Map<Value, Value> lease : staticLeases.values()) {
            byte[] m = lease.get(org.msgpack.value.ValueFactory.newInteger(2)).asBinaryValue().asByteArray();
            byte[] ip = lease.get(org.msgpack.value.ValueFactory.newInteger(3)).asBinaryValue().asByteArray();
            out.put(String.format("%02x:%02x:%02x:%02x:%02x:%02x", m[0], m[1], m[2], m[3], m[4], m[5]),
                    lease.get(org.msgpack.value.ValueFactory.newInteger(4)).asStringValue().asString() + ": "
                            + (ip[0] & 0xff) + "." + (ip[1] & 0xff) + "." + (ip[2] & 0xff) + "." + (ip[3] & 0xff));
        }
        return out;
    }

    /** The port forwarding rules as "name: ip wanPort-lanPort/protocol[,...] (length)", by id. */
    public synchronized Map<Integer, String> portForwardings() {
        Map<Integer, String> out = new TreeMap<>();
        for (Map.Entry<Integer, Value[]> rule : portForwardings.entrySet()) {
            Map<Value, Value> options = rule.getValue()[0].asMapValue().map();
            byte[] ip = options.get(org.msgpack.value.ValueFactory.newInteger(4)).asBinaryValue().asByteArray();
            StringBuilder b = new StringBuilder(options.get(org.msgpack.value.ValueFactory.newInteger(2)).asStringValue().asString())
                    .append(": ").append(ip[0] & 0xff).append('.').append(ip[1] & 0xff).append('.').append(ip[2] & 0xff).append('.').append(ip[3] & 0xff);
            for (Value mapping : rule.getValue()[1].asMapValue().map().values()) {
                Map<Value, Value> m = mapping.asMapValue().map();
                b.append(' ').append(m.get(org.msgpack.value.ValueFactory.newInteger(3))).append('-').append(m.get(org.msgpack.value.ValueFactory.newInteger(4)))
                        .append('/').append(m.get(org.msgpack.value.ValueFactory.newInteger(2)).asIntegerValue().asInt() == 6 ? "tcp" : "udp")
                        .append(" (").append(m.get(org.msgpack.value.ValueFactory.newInteger(5))).append(')');
            }
            out.put(rule.getKey(), b.toString());
        }
        return out;
    }

    /** Plugs the WAN cable in or pulls it out. */
    public synchronized void setWanLink(boolean up) {
        wanLink = up;
    }

    // Mesh points in factory state within the router's reach (MAC -> platform), and those it adopted.
    private final Map<String, String> meshPointsNearby = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> meshPoints = new LinkedHashMap<>();

    /** A mesh point in factory state comes within reach of the router. */
    public synchronized void meshPointNearby(String mac, String platformName) {
        meshPointsNearby.put(mac.toLowerCase(), platformName);
    }

    /** A mesh point in factory state goes out of the router's reach. */
    public synchronized void meshPointOutOfReach(String mac) {
        meshPointsNearby.remove(mac.toLowerCase());
    }

    /** The adopted mesh points: friendly_name, platform_name, band, ip. */
    public synchronized Map<String, Map<String, Object>> meshPoints() {
        return new LinkedHashMap<>(meshPoints);
    }

    private void adopt(Map<String, Object> args) throws Failure {
        String pointMac = String.valueOf(args.get("mac")).toLowerCase();
        if (!"setup".equals(args.get("action")) || !meshPointsNearby.containsKey(pointMac)) {
            throw new Failure(ERROR_UNKNOWN, "no mesh point " + pointMac + " to set up");
        }
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("platform_name", meshPointsNearby.remove(pointMac));
        point.put("friendly_name", args.get("friendly_name"));
        point.put("band", args.get("band") == null ? 2 : Integer.parseInt(String.valueOf(args.get("band"))));
        point.put("ip", new byte[]{(byte) 192, (byte) 168, 1, (byte) (2 + meshPoints.size())});
        meshPoints.put(pointMac, point);
    }

    // Mesh points: a second stand-in playing a set-up mesh point of this router on
    // another loopback address, what the app reads from it, and the router's side of a mesh point
    // that goes offline or that the user hides.
    private InetAddress address = InetAddress.getLoopbackAddress();
    private RouterStandIn router; // the router whose mesh point this stand-in plays
    private boolean userApPaused;
    private int activeBand = 2; // the link to the router: 1 2.4 GHz, 2 5 GHz
    private final int meshRssi = -58;
    private final Map<String, Map<String, Object>> meshPointsOffline = new LinkedHashMap<>();

    /**
     * A mesh point (AFi-P) of the router, set up already, listening on another loopback address
     * (e.g. 127.0.0.2): the router lists it among its peers at that address. The app signs in to
     * a mesh point as "admin" with no password (its device carries no credentials), and srp6a's
     * own x = H(s | H(P)). Discovery stays with the router.
     */
    public RouterStandIn(RouterStandIn router, String address, String mac, String name) throws IOException {
        this("");
        this.router = router;
        this.address = InetAddress.getByName(address);
        unit(mac, name);
        platform("AFi-P");
        deviceConfig.put(CFG_NODE_ROLE, 2);
        verifier = new SRP6VerifierGenerator(srpParams).generateVerifier(salt, USER, "");
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("platform_name", "AFi-P");
        point.put("friendly_name", name);
        point.put("band", activeBand);
        point.put("ip", this.address.getAddress());
        point.put("node", this);
        synchronized (router) {
            router.meshPoints.put(macString(), point);
        }
    }

    /** The mesh point drops off the mesh: the router keeps it registered, no longer among its peers. */
    public synchronized void meshPointOffline(String mac) {
        meshPointsOffline.put(mac.toLowerCase(), meshPoints.remove(mac.toLowerCase()));
    }

    /** Whether the router has the mesh point registered, online or not. */
    public synchronized boolean registered(String mac) {
        return registeredMeshPoints().containsKey(mac.toLowerCase());
    }

    private Map<String, Map<String, Object>> registeredMeshPoints() {
        Map<String, Map<String, Object>> all = new LinkedHashMap<>(meshPoints);
        all.putAll(meshPointsOffline);
        return all;
    }

    /** A mesh point's name: its own, when a stand-in plays it (a rename there reaches the router). */
    private static String pointName(Map<String, Object> point) {
        return point.get("node") instanceof RouterStandIn ? ((RouterStandIn) point.get("node")).friendlyName()
                : (String) point.get("friendly_name");
    }

    public static final String IOT_ADAPTER_MAC = "02:00:5e:10:00:a1";

    /** Whether an outlet of an IoT device gives power. */
    @SuppressWarnings("unchecked")
    public synchronized boolean iotPortEnabled(String mac, int nr) {
        Map<String, Object> list = (Map<String, Object>) iotDevices.get(mac).get("port_list");
        return (Boolean) ((Map<String, Map<String, Object>>) list.get("ports")).get(String.valueOf(nr)).get("enabled");
    }

    /** The router joined to the remote-access cloud. */
    public synchronized void adoptToCloud() {
        cloudAdopted = true;
    }

    // Remote access through the cloud (SsoStandIn): the cloud link the router registers over with the
    // adoption key the app hands it, and the router's side of a connect the cloud relays.
    private java.util.function.Function<RouterStandIn, String> cloud;
    private String adoptionKey;

    /**
     * The router's link to the cloud, which tells it its owner (null: none) when it links and when
     * it registers there with an adoption key.
     */
    public synchronized void linkToCloud(java.util.function.Function<RouterStandIn, String> owner) {
        cloud = owner;
        learnOwner();
    }

    /** Makes this router another unit (its MAC and name), before start. */
    public synchronized RouterStandIn unit(String otherMac, String friendlyName) {
        String[] parts = otherMac.split(":");
        for (int i = 0; i < 6; i++) mac[i] = (byte) Integer.parseInt(parts[i], 16);
        deviceConfig.put(CFG_UNIQUE_NAME, macString());
        deviceConfig.put(CFG_FRIENDLY_NAME, friendlyName);
        return this;
    }

    /** The router's owner issues an invite code, for one use within an hour. */
    public synchronized void issueInviteCode(String code) {
        invite = new LinkedHashMap<>(Map.of("code", code, "duration", 60, "remaining", 1,
                "expiration", java.time.Instant.now().getEpochSecond() + 3600L, "success", true));
    }

    /** Trades the invite code for a new remote client known by the hint; null when the code is not valid. */
    public synchronized String acceptInvite(String code, String hint) {
        if (!code.equals(invite.get("code")) || ((Number) invite.get("expiration")).longValue() < java.time.Instant.now().getEpochSecond()) {
            return null;
        }
        int remaining = ((Number) invite.get("remaining")).intValue() - 1;
        if (remaining > 0) invite.put("remaining", remaining);
        else invite = new LinkedHashMap<>();
        String id = "c" + ++lastRemoteClient;
        Map<String, Object> client = new LinkedHashMap<>(Map.of("friendly_name", hint, "access_mode", "Full",
                "mac", String.format("5a:11:22:33:%02x:%02x", lastRemoteClient >> 8 & 0xff, lastRemoteClient & 0xff),
                "online", false, "type", "Router", "state", "REMOTE_OFFLINE"));
        client.put("joined", java.time.Instant.now().getEpochSecond());
        remoteClients.put(id, client);
        return id;
    }

    /** A client's entry in the access control table (name, tag, r2r_access_id, r2r_access_id_type). */
    public synchronized Map<String, Object> accessControlDevice(String clientMac) {
        return accessControlDevices.get(clientMac);
    }

    public synchronized String adoptionKey() {
        return adoptionKey;
    }

    /** What the router reports to the cloud about itself; null once it is closed (its link is down). */
    public synchronized Map<String, Object> cloudData() {
        return closed ? null : Map.of("friendlyName", friendlyName(), "platform", deviceConfig.get(CFG_PLATFORM_NAME),
                "uhProtoVer", deviceConfig.get(CFG_PROTOCOL_VERSION), "nodeRole", deviceConfig.get(CFG_NODE_ROLE),
                "bootTimestamp", startedAt / 1000);
    }

    private void setAdoptionKey(Map<String, Object> args) {
        adoptionKey = String.valueOf(args.get("adoptionKey"));
        learnOwner();
    }

    private void learnOwner() {
        String owner = cloud == null ? null : cloud.apply(this);
        if (owner != null) {
            cloudAdopted = true;
            siteConfig.put(25, owner); // WebRtcOwnerId
        }
    }

    /**
     * Answers an app's offer that the cloud relays (the cloud has signed the user in): a data
     * channel over the in-process org.webrtc stand-in, whose requests this router handles as a
     * signed-in session, answering in plain JSON.
     */
    public String answerOffer(String offer) throws Exception {
        Session session = new Session(null);
        session.signedIn = true;
        session.channel = new com.alvavia.ssoandroidconsumer.rtc.SSOListener("router " + macString()).asDevice();
        java.util.concurrent.CompletableFuture<String> answer = new java.util.concurrent.CompletableFuture<>();
        session.channel.withCallback(new com.alvavia.ssoandroidconsumer.rtc.SSOListener.EventCallback() {
            @Override public void onIceCompleted(String sdp) { answer.complete(sdp); }
            @Override public void onDataChannelDataArrived(byte[] data) {
                try {
                    session.onRequest(new String(data, StandardCharsets.UTF_8));
                } catch (IOException e) {
                    if (!closed) e.printStackTrace();
                }
            }
            @Override public void onSdpWrong(String error) { answer.completeExceptionally(new IOException(error)); }
            @Override public void onDescriptionSetFailed() { answer.completeExceptionally(new IOException("offer refused")); }
            @Override public void onDataChannelArrived() { }
            @Override public void onDataChannelOpened() { }
            @Override public void onDataChannelClosed() { }
            @Override public void onIceNegotiationNeeded() { }
            @Override public void onIceDisconnected() { }
            @Override public void onIceFailed() { }
        });
        session.channel.approveIncoming(offer);
        // Both ends open a channel: the router's own, and the app's that arrives; closing ends both.
        org.webrtc.DataChannel own = session.channel.getDc();
        open.add(own::close);
        open.add(session.channel::closeDataChannel);
        return answer.get(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The router's current invite code, or null. */
    public synchronized String inviteCode() {
        return (String) invite.get("code");
    }

    // Remote-access tunnel: the router's remote end as the remote-access API reaches it (device info, the
    // answer to a phone's offer), its WireGuard key pair, and an echo server on loopback (the tunnel moves
    // no packets here, so its candidate and echo address are that socket).
    private final com.wireguard.crypto.KeyPair tunnelKeys = new com.wireguard.crypto.KeyPair();
    private final Map<String, Integer> tunnelPeers = new LinkedHashMap<>(); // client id -> last byte of its tunnel address
    private DatagramSocket echo;

    /** What the remote-access API tells a phone about this router. */
    public synchronized Map<String, Object> cloudDeviceInfo() {
        return Map.of("protocol_version", deviceConfig.get(CFG_PROTOCOL_VERSION), "platform", deviceConfig.get(CFG_PLATFORM_NAME),
                "friendly_name", friendlyName(), "primary_mac", macString());
    }

    /** The answer to a phone's offer for the tunnel: the router's tunnel attributes and a host candidate. */
    public synchronized String answerTunnelOffer(String clientId) throws IOException {
        if (echo == null) {
            DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            echo = socket;
            open.add(socket);
            thread("router-echo", () -> {
                byte[] buf = new byte[1024];
                while (!closed) {
                    DatagramPacket message = new DatagramPacket(buf, buf.length);
                    socket.receive(message);
                    socket.send(new DatagramPacket(buf, message.getLength(), message.getSocketAddress()));
                }
            });
        }
        int peer = tunnelPeers.computeIfAbsent(clientId, id -> 2 + tunnelPeers.size());
        String[][] attrs = {{"amplifi_ipv4_addr", "10.255.0." + peer + "/32"}, {"amplifi_tunnel_pub_key", tunnelKeys.getPublicKey().toBase64()},
                {"amplifi_ipv4_dns_addr0", "10.255.0.1"}, {"amplifi_friendly_name", friendlyName()},
                {"amplifi_platform", (String) deviceConfig.get(CFG_PLATFORM_NAME)}, {"amplifi_ipv4_echo_addr", "127.0.0.1"},
                {"amplifi_ipv4_echo_port", String.valueOf(echo.getLocalPort())}};
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + uptime() + " 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (String[] attr : attrs) sdp.append("a=x-attr:").append(attr[0]).append(' ').append(attr[1]).append("\r\n");
        return sdp.append("a=candidate:1 1 udp 2130706431 127.0.0.1 ").append(echo.getLocalPort()).append(" typ host\r\n").toString();
    }

    public synchronized long wanRxBytes() {
        return wanRxBytes;
    }

    /** Carries out IoT commands ({mac: {"port": {"enable"|"disable": [ids]}}} or {mac: {"friendly_name": name}}). */
    @SuppressWarnings("unchecked")
    private void manageIot(Map<String, Map<String, Object>> commands) throws Failure {
        for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
            Map<String, Object> device = iotDevices.get(command.getKey().toLowerCase());
            if (device == null) throw new Failure(ERROR_UNKNOWN, "no IoT device " + command.getKey());
            Map<String, Object> body = command.getValue();
            if (body.containsKey("friendly_name")) device.put("friendly_name", String.valueOf(body.get("friendly_name")));
            Map<String, Object> port = (Map<String, Object>) body.get("port");
            if (port != null) {
                Map<String, Map<String, Object>> ports = (Map<String, Map<String, Object>>) ((Map<String, Object>) device.get("port_list")).get("ports");
                for (String change : List.of("enable", "disable")) {
                    for (Object id : (List<?>) port.getOrDefault(change, List.of())) {
                        Map<String, Object> p = ports.get(String.valueOf(id));
                        if (p == null) throw new Failure(ERROR_UNKNOWN, "no port " + id);
                        p.put("enabled", change.equals("enable"));
                    }
                }
            }
        }
    }

    private Map<String, Object> inetCheck() {
        Map<String, Object> check = new LinkedHashMap<>();
        check.put("inet_status", wanLink ? 3 : 1);          // green / red
        check.put("inet_reason", wanLink ? 1 : 2);          // none / no link
        check.put("ipv6_inet_status", 0);                   // IPv6 is off
        check.put("ipv6_inet_reason", 0);
        return check;
    }

    /** Network config (msgpack map keyed by option number): the saved WAN settings and the address it runs with. */
    private byte[] networkConfig() throws IOException {
        return pack(p -> packConfig(p, wanState()));
    }

    // Network, Wi-Fi radios and HomeKit (t-settings-current): the address the WAN runs with, the HomeKit
    // service, the radios with the channels their bands offer, and the region the radios are locked to.
    private final byte[] ispLease = {(byte) 198, 51, 100, 23, 24}, ispGateway = {(byte) 198, 51, 100, 1},
            ispDns = {(byte) 198, 51, 100, 53};
    private final Map<String, Object> homeKit = new LinkedHashMap<>(Map.of("administratively_enabled", true,
            "provisioned", true, "service_can_potentially_run", true, "service_can_run_now", true));
    // By name: 1 name, 2 enabled, 4 channel (-1: auto), 5 mode (4 N, 5 AC), 6 band (1: 2.4, 2: 5 GHz),
    // 7 bandwidth (2: 20, 3: 40, 4: 80 MHz), 12 widest bandwidth, 13 DFS channels supported
    private final Map<String, Map<Integer, Object>> wifiRadios = new LinkedHashMap<>(Map.of(
            "wlan0", new TreeMap<>(Map.of(1, "wlan0", 2, true, 4, 6, 5, 4, 6, 1, 7, 2, 12, 3, 13, false)),
            "wlan1", new TreeMap<>(Map.of(1, "wlan1", 2, true, 4, 36, 5, 5, 6, 2, 7, 4, 12, 4, 13, true))));
    private final String regionLock = "US";
    private long wpsUntil; // the WPS push button's pairing window ends then (wall clock ms)

    /**
     * The saved WAN settings, and while the cable is in, the address it runs with (8 address/prefix,
     * 9 gateway, 10 DNS list): the static one (type 2, options 2-4), else the lease the ISP gives.
     */
    private Map<Integer, Object> wanState() {
        Map<Integer, Object> state = new TreeMap<>(networkConfig);
        if (!wanLink) return state;
        if (Integer.valueOf(2).equals(networkConfig.get(1))) {
            for (int option = 2; option <= 4; option++) {
                if (networkConfig.containsKey(option)) state.put(option + 6, networkConfig.get(option));
            }
        } else {
            state.put(8, org.msgpack.value.ValueFactory.newBinary(ispLease));
            state.put(9, org.msgpack.value.ValueFactory.newBinary(ispGateway));
            state.put(10, org.msgpack.value.ValueFactory.newArray(org.msgpack.value.ValueFactory.newBinary(ispDns)));
        }
        return state;
    }

    /** An option of a Wi-Fi radio (4 channel, 7 bandwidth), by radio name. */
    public synchronized Object wifiRadio(String name, int option) {
        return wifiRadios.get(name).get(option);
    }

    public synchronized Object homeKit(String key) {
        return homeKit.get(key);
    }

    public synchronized boolean wpsActive() {
        return wpsUntil > now();
    }

    /** WPS started on the router itself (its touchscreen): pairing open for two minutes. */
    public synchronized void startWps() {
        wpsUntil = now() + 120_000;
    }

    /** Device.HomeKit: {"action": "get_status"}, or "manage_service" with administratively_enabled. */
    private Map<String, Object> homeKitCall(Map<String, Object> args) throws Failure {
        String action = String.valueOf(args.get("action"));
        if (action.equals("get_status")) return value(new LinkedHashMap<>(homeKit));
        if (!action.equals("manage_service") || !(args.get("administratively_enabled") instanceof Boolean)) {
            throw new Failure(1, "bad HomeKit request " + args);
        }
        boolean on = (Boolean) args.get("administratively_enabled");
        boolean changed = !Boolean.valueOf(on).equals(homeKit.put("administratively_enabled", on));
        homeKit.put("service_can_run_now", on);
        return value(Map.of("changed", changed));
    }

    /** The channels a band offers (2.4 GHz up to 40 MHz wide, 5 GHz up to 80; 52-144 need a radar check first). */
    private static List<Map<String, Object>> channels(int band) {
        List<Map<String, Object>> list = new ArrayList<>();
        int[] numbers = band == 1 ? new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}
                : new int[]{36, 40, 44, 48, 52, 56, 60, 64, 100, 104, 108, 112, 116, 120, 124, 128, 132, 136, 140, 144, 149, 153, 157, 161};
        for (int number : numbers) {
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("chan", number);
            channel.put("mhz", band == 1 ? 2407 + 5 * number : 5000 + 5 * number);
            channel.put("tx_power", band == 1 ? 2000 : number < 52 ? 1700 : 2300); // 1/100 dBm
            channel.put("width", band == 1 ? 40 : 80);
            boolean radar = number >= 52 && number <= 144;
            channel.put("radar", radar);
            if (radar) {
                channel.put("dfs_state", 0); // usable after its channel availability check
                channel.put("dfs_time", 0);
                channel.put("dfs_cac_time", 60);
            }
            list.add(channel);
        }
        return list;
    }

    /** The radios as they run: an automatic channel runs on the band's first channel without radar. */
    private byte[] wifiRadiosState() throws IOException {
        return pack(p -> {
            p.packMapHeader(wifiRadios.size());
            for (Map.Entry<String, Map<Integer, Object>> radio : wifiRadios.entrySet()) {
                Map<Integer, Object> options = new TreeMap<>(radio.getValue());
                int channel = (Integer) options.get(4);
                options.put(3, options.get(2));
                options.put(8, wifiConfig.get(18));
                options.put(9, channel != -1 ? channel : (Integer) channels((Integer) options.get(6)).get(0).get("chan"));
                options.put(14, options.get(7));
                p.packString(radio.getKey());
                packConfig(p, options);
            }
        });
    }

    /** Device.SetWifiRadios: {name: {7: bandwidth, 4: channel}}. */
    private void setWifiRadios(byte[] args) throws IOException, Failure {
        for (Map.Entry<Value, Value> radio : MessagePack.newDefaultUnpacker(args).unpackValue().asMapValue().entrySet()) {
            Map<Integer, Object> options = wifiRadios.get(radio.getKey().toString());
            if (options == null) throw new Failure(ERROR_UNKNOWN, "no radio " + radio.getKey());
            unpackConfig(pack(p -> p.packValue(radio.getValue())), options);
        }
    }

    /** A ubus call: three msgpack strings (service, method, JSON arguments); the answer is a string. */
    private byte[] ubus(byte[] request) throws IOException, Failure {
        String service, method;
        try (MessageUnpacker u = MessagePack.newDefaultUnpacker(request)) {
            service = u.unpackString();
            method = u.unpackString();
        }
        String answer;
        switch (service + " " + method) {
            case "perfd usage": {
                Map<String, Object> usage = new LinkedHashMap<>();
                usage.put("rx_bytes", wanRxBytes);
                usage.put("tx_bytes", wanTxBytes);
                usage.put("timestamp", 0);                  // counted since boot
                answer = json.writeValueAsString(usage);
                break;
            }
            case "oosp get_history":                        // the list comes wrapped in one more bracket pair
                answer = "[" + json.writeValueAsString(speedTestHistory) + "]";
                break;
            default:
                throw new Failure(ERROR_UNKNOWN, "no ubus " + service + " " + method);
        }
        return pack(p -> p.packString(answer));
    }

    /** The wall clock (java.time: not the clock Robolectric keeps for the app). */
    private static long now() {
        return java.time.Instant.now().toEpochMilli();
    }

    /**
     * The router's speed test: do_test starts it, and it runs on the clock: a second of server
     * lookup, a second of ping, three seconds of download and three of upload, each ramping up to
     * the line's speed. The finished test goes to the history, and its traffic to the WAN counters;
     * a test asked to set the QoS limits (set_qos_limits) sets the QoS bitrates to its speeds.
     */
    private Map<String, Object> speedTest(Map<String, Object> args) {
        switch (String.valueOf(args.get("action"))) {
            case "do_test":
                if ((Integer) speedTest.get("test_state") != 0) return Map.of("changed", false);
                speedTestSetsQosLimits = Boolean.TRUE.equals(args.get("set_qos_limits"));
                speedTest = new LinkedHashMap<>(Map.of("test_state", 1, "test_result", 0, "progress", 0,
                        "speed_dl", 0, "speed_ul", 0, "latency", 0, "provider", "Local"));
                speedTest.put("started", now());
                return Map.of("changed", true);
            case "get_history":
                return Map.of("entries", new ArrayList<>(speedTestHistory));
            case "clear_history":
                speedTestHistory.clear();
                return Map.of("changed", true);
            case "get_status":
                break;
            default:
                return Map.of("changed", false);
        }
        if ((Integer) speedTest.get("test_state") != 0) {
            long t = now() - (Long) speedTest.get("started");
            int state = t < 1000 ? 1 : t < 2000 ? 2 : t < 5000 ? 3 : t < 8000 ? 4 : 0;
            int progress = state == 3 || state == 4 ? (int) Math.min(100, ((t - 2000) % 3000) * 100 / 3000 + 1) : 0;
            speedTest.put("test_state", state);
            speedTest.put("progress", progress);
            if (state >= 2) speedTest.put("latency", 12);
            if (state == 3) speedTest.put("speed_dl", lineDownKbps * progress / 100);
            if (state == 4 || state == 0) speedTest.put("speed_dl", lineDownKbps);
            if (state == 4) speedTest.put("speed_ul", lineUpKbps * progress / 100);
            if (state == 0) speedTest.put("speed_ul", lineUpKbps);
            // The WAN interface's rates: the test's traffic is all the line carries here.
            speedTest.put("speed_dl_iface", speedTest.get("speed_dl"));
            speedTest.put("speed_ul_iface", speedTest.get("speed_ul"));
            if (state == 0) {
                if (speedTestSetsQosLimits) {
                    qosConfig.put("download_bitrate", speedTest.get("speed_dl"));
                    qosConfig.put("upload_bitrate", speedTest.get("speed_ul"));
                }
                speedTest.put("test_result", 1);
                speedTest.put("timestamp", now() / 1000);
                speedTest.remove("started");
                speedTestHistory.add(0, new LinkedHashMap<>(speedTest));
                wanRxBytes += lineDownKbps * 1000L / 8 * 3;
                wanTxBytes += lineUpKbps * 1000L / 8 * 3;
            }
        }
        Map<String, Object> status = new LinkedHashMap<>(speedTest);
        status.remove("started");
        return status;
    }

    // The clients' side (t-clients): Wi-Fi config (msgpack, keyed by option number), the guest
    // network's whitelist, the internet pause, the history of clients, and the scheduled access
    // control tables (JSON objects keyed by profile id, client MAC and "profileId.ruleId").
    private final Map<Integer, Object> wifiConfig = new TreeMap<>();
    private final List<String> guestWhitelist = new ArrayList<>();
    private final Map<String, Map<String, Object>> historicClients = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> profiles = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> accessControlDevices = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> accessControlRules = new LinkedHashMap<>();
    private boolean wanBlocked;
    private boolean refuseProfileDelete; // the router answers a group's delete with an error

    {
        wifiConfig.put(3, true);            // UserNetworkEnabled
        wifiConfig.put(4, true);            // GuestNetworkEnabled
        wifiConfig.put(5, "Home");          // Ssid
        wifiConfig.put(6, String.format("mesh-%06x", random.nextInt(1 << 24))); // InternalSsid
        wifiConfig.put(7, "Home guests");   // GuestSsid
        wifiConfig.put(8, "home-wifi-pass");
        wifiConfig.put(10, "guest-wifi-pass");
        wifiConfig.put(11, 4);              // Encryption: WPA2
        wifiConfig.put(13, 4);              // GuestEncryption: WPA2
        wifiConfig.put(61, false);          // IotNetworkEnabled
        wifiConfig.put(18, "US");           // Country
        wifiConfig.put(50, org.msgpack.value.ValueFactory.newArray(java.util.Collections.nCopies(5,
                org.msgpack.value.ValueFactory.newString("Home")))); // PerRadioUserSsid: common, extra 5, 2.4, 5, 5 GHz
        wifiConfig.put(51, 15);             // PerRadioUserNetworkEnabled: those four radios
        siteConfig.putIfAbsent(6, 2);       // GuestWiFiClientLimit
        siteConfig.putIfAbsent(9, 0);       // GuestWifiDurationLimit: guest network off
        // One group, "Kids", with the laptop and a school-night rule (22:00 for 8 h, Sunday to Thursday).
        Map<String, Object> kids = new LinkedHashMap<>();
        kids.put("name", "Kids");
        kids.put("enabled", true);
        kids.put("paused", false);
        kids.put("tag", 3);
        kids.put("devices", new ArrayList<>(List.of("3c:22:fb:00:00:01")));
        profiles.put("1001", kids);
        accessControlDevices.put("3c:22:fb:00:00:01", new LinkedHashMap<>(Map.of("name", "Laptop", "tag", 0)));
        Map<String, Object> bedtime = new LinkedHashMap<>();
        bedtime.put("description", "Bedtime");
        bedtime.put("enabled", true);
        bedtime.put("start_time", "22:00");
        bedtime.put("duration", "08:00");
        bedtime.put("week_days", new ArrayList<>(List.of(7, 1, 2, 3, 4))); // 1 Monday .. 7 Sunday
        accessControlRules.put("1001.2001", bedtime);
    }

    public synchronized Map<String, Map<String, Object>> profiles() {
        return json.convertValue(profiles, Map.class);
    }

    public synchronized Map<String, Map<String, Object>> accessControlRules() {
        return json.convertValue(accessControlRules, Map.class);
    }

    /** From now on the router refuses to delete groups. */
    public synchronized void refuseProfileDelete() {
        refuseProfileDelete = true;
    }

    // Clients' device ids, firmware upgrade, the phone's Wi-Fi link and its iperf server
    private final Map<String, Integer> customDeviceIds = new LinkedHashMap<>(); // client MAC -> device id the user assigned
    private static final int IPERF_PORT = 5201, PHONE_LINK_KBPS = 80_000;      // the phone's link to the router: 2.4 GHz
    private Process iperf;

    /** The device id the user assigned to a client, or null. */
    public synchronized Integer customDeviceId(String clientMac) {
        return customDeviceIds.get(clientMac);
    }

    public synchronized String firmwareVersion() {
        return firmwareVersion;
    }

    /** What the router detected of each client: its host name, and a generic model by its connection. */
    private Map<String, Object> fingerprints() {
        Map<String, Object> detected = new LinkedHashMap<>();
        clients.forEach((m, c) -> detected.put(m, Map.of("device", Map.of("host_name", c.get("host_name"),
                "model_name", "wireless".equals(c.get("connection")) ? "Wireless" : "Ethernet"))));
        return detected;
    }

    /** The client that has the given address, or null. */
    private synchronized String clientMacAt(String ip) {
        return clients.entrySet().stream().filter(c -> ip.equals(c.getValue().get("ip"))).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /** The upgrade takes two seconds; then the router runs the new firmware: it reboots, dropping every session. */
    private void upgrade() {
        thread("router-upgrade", () -> {
            Thread.sleep(2000);
            synchronized (this) {
                firmwareVersion = firmwareOffered;
                firmwareOffered = null;
                firmwareUpgrading = false;
            }
            for (Closeable c : open) {
                if (c instanceof Socket) {
                    open.remove(c);
                    c.close();
                }
            }
        });
    }

    /**
     * RunIperf: a real iperf3 server (Debian's iperf3, with the asked arguments) on a free loopback port, which
     * the app reaches on the iperf port through the phone's link at its rate; it stops after timeout seconds
     * without a new connection.
     */
    private void runIperf(List<String> args, int timeout) throws IOException {
        if (iperf != null && iperf.isAlive()) return;
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        List<String> command = new ArrayList<>(List.of("iperf3"));
        command.addAll(args);
        command.addAll(List.of("-B", "127.0.0.1", "-p", String.valueOf(port)));
        Process server = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        iperf = server;
        ServerSocket link = new ServerSocket(IPERF_PORT, 50, InetAddress.getLoopbackAddress());
        link.setSoTimeout(timeout * 1000);
        open.add(link);
        open.add(server::destroy);
        long[] busyUntil = {0}; // when the link has carried what it was given (ns)
        thread("router-iperf", () -> {
            try {
                while (!closed) {
                    Socket phone = link.accept();
                    Socket toServer = null;
                    for (int i = 0; toServer == null; i++) {
                        try {
                            toServer = new Socket(InetAddress.getLoopbackAddress(), port);
                        } catch (IOException starting) {
                            if (i == 50) throw starting;
                            Thread.sleep(20);
                        }
                    }
                    carry(phone, toServer, busyUntil);
                    carry(toServer, phone, busyUntil);
                }
            } catch (java.net.SocketTimeoutException idle) {
                // no test for timeout seconds: the router stops its server
            } finally {
                link.close();
                server.destroy();
            }
        });
    }

    /** Copies one direction of an iperf connection over the phone's link, paced to the link's rate. */
    private void carry(Socket from, Socket to, long[] busyUntil) {
        thread("router-iperf-link", () -> {
            try (from; to) {
                InputStream in = from.getInputStream();
                OutputStream out = to.getOutputStream();
                byte[] buf = new byte[16384];
                for (int n; (n = in.read(buf)) > 0; ) {
                    long due;
                    synchronized (busyUntil) {
                        busyUntil[0] = Math.max(busyUntil[0], System.nanoTime()) + n * 8_000_000L / PHONE_LINK_KBPS;
                        due = busyUntil[0];
                    }
                    long wait = due - System.nanoTime();
                    if (wait > 0) Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
                    out.write(buf, 0, n);
                }
            } catch (java.net.SocketException closedByTheOtherSide) {
                // the test is over
            }
        });
    }

    /** A client leaves the network; the router keeps it in its history of clients. */
    public synchronized void disconnect(String clientMac) {
        Map<String, Object> client = clients.remove(clientMac);
        if (client != null) {
            client.put("connection", "offline");
            historicClients.put(clientMac, client);
        }
    }

    public synchronized Object wifiConfig(int key) {
        return wifiConfig.get(key);
    }

    /** An option of the WAN settings (1 type: 3 DHCP, 5 PPPoE; 5/6 PPPoE user/password; 16 IPv6 type). */
    public synchronized Object networkConfig(int key) {
        return networkConfig.get(key);
    }

    private final Map<Integer, Object> upnpConfig = new TreeMap<>(Map.of(1, true, 2, true, 3, 5000)); // UPnP, NAT-PMP, port

    private Object clientsProperty(String iface, String property) throws Failure {
        if ((iface + "." + property).equals("Device.WanBlocked")) return wanBlocked;
        throw new Failure(ERROR_UNKNOWN, "no property " + iface + "." + property);
    }

    private void setClientsProperty(String iface, String property, Object value) throws Failure {
        if (!(iface + "." + property).equals("Device.WanBlocked")) {
            throw new Failure(ERROR_UNKNOWN, "property " + iface + "." + property + " cannot be set");
        }
        wanBlocked = Boolean.TRUE.equals(value);
    }

    /** The requests of the devices list, client details, groups and the guest network. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> clientsCall(String iface, String method, Object value, Map<String, Object> payload)
            throws Failure, IOException {
        switch (iface + "." + method) {
            case "ClusterNode.GetWifiConfig":
                return msgpack(clusterArray(wifiConfig));
            case "Device.GetWifiConfig":
                return msgpack(pack(p -> packConfig(p, wifiConfig)));
            case "ClusterNode.GetSiteConfig":
                return msgpack(clusterArray(siteConfig));
            case "Device.GetSiteConfig":
                return msgpack(pack(p -> packConfig(p, siteConfig)));
            case "ClusterNode.GetNetworkConfig":
                return msgpack(clusterArray(wanState()));
            case "ClusterNode.SetNetworkConfig": // the WAN settings, after the timestamp
                unpackConfig(Base64.getMimeDecoder().decode(String.valueOf(payload.get("msgpack"))), networkConfig);
                return msgpack(pack(p -> p.packBoolean(true)));
            case "Device.GetUpnpConfig":
                return msgpack(pack(p -> packConfig(p, upnpConfig)));
            case "Device.SetUpnpConfig":
                unpackConfig(Base64.getMimeDecoder().decode(String.valueOf(payload.get("msgpack"))), upnpConfig);
                return msgpack(pack(p -> p.packBoolean(true)));
            case "Device.SetWifiConfig": // a mesh point's own options (its link, its own SSIDs)
            case "ClusterNode.SetWifiConfig": { // the changed options, after the timestamp
                unpackConfig(Base64.getMimeDecoder().decode(String.valueOf(payload.get("msgpack"))), wifiConfig);
                return msgpack(pack(p -> p.packBoolean(true)));
            }
            case "ClusterNode.SetSiteConfig": {
                Map<Integer, Object> changes = new TreeMap<>();
                unpackConfig(Base64.getMimeDecoder().decode(String.valueOf(payload.get("msgpack"))), changes);
                siteConfig.putAll(changes);
                if (changes.containsKey(11)) deviceConfig.put(CFG_TIMEZONE, changes.get(11)); // the site's zone is every node's
                if (changes.containsKey(12)) deviceConfig.put(CFG_ZONE_NAME, changes.get(12));
                Object duration = changes.get(9);
                if (duration instanceof Integer) { // the guest network runs until now + duration, or without end (-1)
                    int seconds = (Integer) duration;
                    siteConfig.put(8, seconds > 0 ? java.time.Instant.now().plusSeconds(seconds).toString() : "");
                    if (seconds == 0) guestWhitelist.clear();
                }
                return msgpack(pack(p -> p.packBoolean(true)));
            }
            case "ClusterNode.GetGuestWifiWhitelist":
                return value(new ArrayList<>(guestWhitelist));
            case "ClusterNode.GetHistoricClientInfo":
                return value(json.convertValue(historicClients, Map.class));
            case "ClusterNode.GetEthernetPortInfo": {
                Map<String, Object> port = Map.of("link", true, "link_speed", 1000, "rx_bitrate", 800, "tx_bitrate", 300);
                return value(Map.of(macString(), Map.of("eth-1", port)));
            }
            case "ClusterNode.GetWifiClientInfo":
            case "Device.GetWifiClientInfo":
                return msgpack(wifiClientInfo());
            case "Device.GetWifiCountries":
                return msgpack(pack(p -> p.packString("USCADEGBFR")));
            case "Device.GetScheduledAccessControlProfiles":
                return value(json.convertValue(ofProfiles(profiles, value, false), Map.class));
            case "Device.GetScheduledAccessControlDevices":
                return value(json.convertValue(accessControlDevices, Map.class));
            case "Device.GetScheduledAccessControlRules":
                return value(json.convertValue(ofProfiles(accessControlRules, value, true), Map.class));
            case "Device.AddScheduledAccessControlProfiles": { // a new group starts unpaused, with no devices
                boolean changed = add(profiles, value);
                for (Map<String, Object> profile : profiles.values()) {
                    profile.putIfAbsent("paused", false);
                    profile.putIfAbsent("devices", new ArrayList<>());
                }
                return value(Map.of("changed", changed));
            }
            case "Device.AddScheduledAccessControlDevices":
                return value(Map.of("changed", add(accessControlDevices, value)));
            case "Device.AddScheduledAccessControlRules":
                return value(Map.of("changed", add(accessControlRules, value)));
            case "Device.ModifyScheduledAccessControlProfiles":
                return value(Map.of("changed", modify(profiles, value)));
            case "Device.ModifyScheduledAccessControlDevices":
                return value(Map.of("changed", modify(accessControlDevices, value)));
            case "Device.ModifyScheduledAccessControlRules":
                return value(Map.of("changed", modify(accessControlRules, value)));
            case "Device.DeleteScheduledAccessControlProfiles": {
                if (refuseProfileDelete) throw new Failure(ERROR_UNKNOWN, "group delete refused");
                boolean changed = delete(profiles, value);
                accessControlRules.keySet().removeIf(rule -> !profiles.containsKey(rule.substring(0, rule.indexOf('.'))));
                return value(Map.of("changed", changed));
            }
            case "Device.DeleteScheduledAccessControlDevices":
                return value(Map.of("changed", delete(accessControlDevices, value)));
            case "Device.DeleteScheduledAccessControlRules":
                return value(Map.of("changed", delete(accessControlRules, value)));
            default:
                throw new Failure(ERROR_UNKNOWN, "the stand-in router has no " + iface + "." + method);
        }
    }

    /** The entries a get request names, by their keys ({"keys": [ids]}) or their profiles ({"profiles": [ids]}), or all. */
    private static Map<String, Map<String, Object>> ofProfiles(Map<String, Map<String, Object>> table, Object filter,
                                                              boolean keyedByRule) {
        Object keys = filter instanceof Map ? ((Map<?, ?>) filter).get("keys") : null;
        Object ids = filter instanceof Map ? ((Map<?, ?>) filter).get("profiles") : null;
        if (!(ids instanceof List) && !(keys instanceof List)) return table;
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : table.entrySet()) {
            String profile = keyedByRule ? e.getKey().substring(0, e.getKey().indexOf('.')) : e.getKey();
            for (Object id : ids instanceof List ? (List<?>) ids : (List<?>) keys) {
                if (String.valueOf(id).equals(ids instanceof List ? profile : e.getKey())) out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    /** New entries (id -> fields); an id that exists already is refused. */
    private boolean add(Map<String, Map<String, Object>> table, Object value) throws Failure {
        if (!(value instanceof Map)) throw new Failure(1, "bad arguments");
        Map<String, Object> entries = (Map<String, Object>) value;
        for (String id : entries.keySet()) {
            if (table.containsKey(id)) throw new Failure(1, id + " exists");
        }
        for (Map.Entry<String, Object> e : entries.entrySet()) {
            table.put(e.getKey(), new LinkedHashMap<>((Map<String, Object>) e.getValue()));
        }
        return !entries.isEmpty();
    }

    /** Changed fields of existing entries (id -> fields). */
    private boolean modify(Map<String, Map<String, Object>> table, Object value) throws Failure {
        if (!(value instanceof Map)) throw new Failure(1, "bad arguments");
        boolean changed = false;
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
            Map<String, Object> entry = table.get(e.getKey());
            if (entry == null) throw new Failure(1, "no " + e.getKey());
            for (Map.Entry<String, Object> field : ((Map<String, Object>) e.getValue()).entrySet()) {
                if (field.getValue() != null && !field.getValue().equals(entry.put(field.getKey(), field.getValue()))) {
                    changed = true;
                }
            }
        }
        return changed;
    }

    /** Removes entries, named by a list of ids or by the keys of a map. */
    private boolean delete(Map<String, Map<String, Object>> table, Object value) {
        Iterable<?> ids = value instanceof Map ? ((Map<?, ?>) value).keySet() : value instanceof List ? (List<?>) value : List.of();
        boolean changed = false;
        for (Object id : ids) {
            changed |= table.remove(String.valueOf(id)) != null;
        }
        return changed;
    }

    /** The wireless clients, by node, band (1: 2.4 GHz), role (3: user network), client MAC. */
    private byte[] wifiClientInfo() throws IOException {
        List<String> wireless = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> c : clients.entrySet()) {
            if ("wireless".equals(c.getValue().get("connection"))) wireless.add(c.getKey());
        }
        return pack(p -> {
            p.packMapHeader(1).packBinaryHeader(6).writePayload(mac);
            p.packMapHeader(1).packInt(1);
            p.packMapHeader(1).packInt(3);
            p.packMapHeader(wireless.size());
            for (String client : wireless) {
                byte[] b = new byte[6];
                String[] parts = client.split(":");
                for (int i = 0; i < 6; i++) b[i] = (byte) Integer.parseInt(parts[i], 16);
                p.packBinaryHeader(6).writePayload(b);
                byte[] ip = java.net.InetAddress.getByName((String) clients.get(client).get("ip")).getAddress();
                p.packMapHeader(5).packInt(3).packInt(80).packInt(5).packInt(120_000).packInt(6).packInt(86_000)
                        .packInt(15).packBinaryHeader(ip.length).writePayload(ip).packInt(17).packString((String) clients.get(client).get("host_name"));
            }
        });
    }

    /** A config as the cluster node sends it: [distributed-config map, config map]. */
    private static byte[] clusterArray(Map<Integer, Object> config) throws IOException {
        return pack(p -> {
            p.packArrayHeader(2).packMapHeader(0);
            packConfig(p, config);
        });
    }

    private static void packConfig(MessagePacker p, Map<Integer, Object> config) throws IOException {
        p.packMapHeader(config.size());
        for (Map.Entry<Integer, Object> e : config.entrySet()) {
            p.packInt(e.getKey());
            Object v = e.getValue();
            if (v instanceof Boolean) p.packBoolean((Boolean) v);
            else if (v instanceof Integer) p.packInt((Integer) v);
            else if (v instanceof Long) p.packLong((Long) v);
            else if (v instanceof Value) p.packValue((Value) v); // binary, arrays, maps as they came
            else p.packString(String.valueOf(v));
        }
    }

    /** Reads a set request: a config map, or [timestamp map, config map]; the config map's entries go to into. */
    private static void unpackConfig(byte[] bytes, Map<Integer, Object> into) throws IOException {
        try (MessageUnpacker u = MessagePack.newDefaultUnpacker(bytes)) {
            Value root = u.unpackValue();
            if (root.isArrayValue()) {
                List<Value> parts = root.asArrayValue().list();
                if (parts.size() < 2) return;
                root = parts.get(1);
            }
            if (!root.isMapValue()) return;
            for (Map.Entry<Value, Value> e : root.asMapValue().entrySet()) {
                if (!e.getKey().isIntegerValue()) continue;
                Value v = e.getValue();
                into.put(e.getKey().asIntegerValue().asInt(), v.isBooleanValue() ? (Object) v.asBooleanValue().getBoolean()
                        : v.isIntegerValue() ? (Object) v.asIntegerValue().asInt()
                        : v.isStringValue() ? v.asStringValue().asString() : v);
            }
        }
    }

    private static byte[] unsigned(BigInteger v) {
        byte[] b = v.toByteArray();
        if (b.length > 1 && b[0] == 0) {
            byte[] t = new byte[b.length - 1];
            System.arraycopy(b, 1, t, 0, t.length);
            return t;
        }
        return b;
    }

    private static Map<String, Object> value(Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("value", v);
        return m;
    }

    private static Map<String, Object> msgpack(byte[] bytes) {
        return Map.of("msgpack", Base64.getEncoder().encodeToString(bytes));
    }

    private interface Packing {
        void pack(MessagePacker p) throws IOException;
    }

    private static byte[] pack(Packing body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(bytes);
        body.pack(packer);
        packer.close();
        return bytes.toByteArray();
    }

    private static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * libsodium secretstream (xchacha20poly1305), one stream each way: the first frame of a stream
     * carries its 24-byte header; every frame starts with the version byte 1, which is also the
     * additional data.
     */
    private static class SecretStreamPeer {
        private static final int HEADER = 24, ABYTES = 17;
        private static final byte[] VERSION = {1};
        private final SecretStream.Native sodium = new LazySodiumAndroid(new SodiumAndroid());
        private final byte[] key;
        private SecretStream.State push, pull;

        SecretStreamPeer(byte[] key) {
            this.key = key;
        }

        synchronized byte[] encrypt(byte[] plain) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(VERSION);
            if (push == null) {
                byte[] header = new byte[HEADER];
                push = new SecretStream.State();
                if (!sodium.cryptoSecretStreamInitPush(push, header, key)) throw new IOException("init push");
                frame.write(header);
            }
            byte[] cipher = new byte[plain.length + ABYTES];
            if (!sodium.cryptoSecretStreamPush(push, cipher, null, plain, plain.length, VERSION, 1, (byte) 0)) {
                throw new IOException("push");
            }
            frame.write(cipher);
            return frame.toByteArray();
        }

        synchronized byte[] decrypt(byte[] frame) {
            int offset = 1;
            if (pull == null) {
                if (frame.length < 1 + HEADER + ABYTES) return null;
                byte[] header = new byte[HEADER];
                System.arraycopy(frame, 1, header, 0, HEADER);
                pull = new SecretStream.State();
                if (!sodium.cryptoSecretStreamInitPull(pull, header, key)) return null;
                offset += HEADER;
            }
            int cipherLength = frame.length - offset;
            if (cipherLength < ABYTES) return null;
            byte[] cipher = new byte[cipherLength];
            System.arraycopy(frame, offset, cipher, 0, cipherLength);
            byte[] plain = new byte[cipherLength - ABYTES];
            byte[] tag = new byte[1];
            if (!sodium.cryptoSecretStreamPull(pull, plain, null, tag, cipher, cipherLength, VERSION, 1) || tag[0] != 0) {
                return null;
            }
            return plain;
        }
    }
}
