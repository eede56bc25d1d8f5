// Stands in for the remote-access ("Teleport") cloud API that TeleportApi calls (base URL .../api/):
// a router's invite codes are traded for client ids (mlRequestClientAccess), and a client id then
// reads its router's info (mlGetDeviceInfo) and the ICE servers (mlIceConfig). It listens on
// 127.0.0.1 only; the app is pointed at it with the system property "teleport.api.url".
package com.alvavia.unifihome.standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TeleportApiStandIn implements Closeable {

    /** A router that offers remote access, as the cloud knows it. */
    private static final class Router {
        final String mac, platform, friendlyName;
        final int protocolVersion;

        Router(String mac, String platform, String friendlyName, int protocolVersion) {
            this.mac = mac;
            this.platform = platform;
            this.friendlyName = friendlyName;
            this.protocolVersion = protocolVersion;
        }
    }

    private final ObjectMapper json = new ObjectMapper();
    private final HttpServer server;
    private final Map<String, Router> inviteCodes = new LinkedHashMap<>();  // code -> router; a code is used once
    private final Map<String, Router> clients = new LinkedHashMap<>();      // client id -> router
    private final Map<String, String> clientHints = new LinkedHashMap<>();  // client id -> the phone's hint

    public TeleportApiStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 8);
        server.createContext("/api/deviceToken/", this::handle);
    }

    public TeleportApiStandIn start() {
        server.start();
        return this;
    }

    /** The base URL the app's TeleportApi takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The router's owner creates an invite code (two capital letters, three digits). */
    public synchronized void addInviteCode(String code, String routerMac, String platform, String friendlyName, int protocolVersion) {
        inviteCodes.put(code, new Router(routerMac, platform, friendlyName, protocolVersion));
    }

    /** The phones let in so far: client id -> the hint (the phone's id) each one gave. */
    public synchronized Map<String, String> clients() {
        return new LinkedHashMap<>(clientHints);
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/api/deviceToken/".length());
        String token = exchange.getRequestHeaders().getFirst("X-DEVICETOKEN");
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        Map<String, Object> answer = new LinkedHashMap<>();
        synchronized (this) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
            } else if (token == null || token.isEmpty()) {
                status = 400;
                answer.put("success", false);
                answer.put("error", "Invalid DeviceToken, Missing or Malformed");
            } else if (call.equals("mlRequestClientAccess")) {
                Router router = inviteCodes.remove(token);
                Object hint = body.length == 0 ? null : json.readValue(body, Map.class).get("client_hint");
                if (router == null) {
                    status = 404;
                    answer.put("success", false);
                    answer.put("error", "Unknown deviceToken");
                } else {
                    String clientId = UUID.randomUUID().toString();
                    clients.put(clientId, router);
                    clientHints.put(clientId, String.valueOf(hint));
                    answer.put("success", true);
                    answer.put("client_id", clientId);
                }
            } else if (!clients.containsKey(token)) {
                status = 404;
                answer.put("success", false);
                answer.put("error", "bad_token");
            } else if (call.equals("mlGetDeviceInfo")) {
                Router router = clients.get(token);
                answer.put("success", true);
                answer.put("protocol_version", router.protocolVersion);
                answer.put("platform", router.platform);
                answer.put("friendly_name", router.friendlyName);
                answer.put("primary_mac", router.mac);
            } else if (call.equals("mlIceConfig")) {
                answer.put("success", true);
                answer.put("servers", List.of(Map.of("urls", List.of("stun:127.0.0.1:3478"))));
            } else {
                // mlClientConnect: the router's side of the WebRTC link is not played here.
                answer.put("success", false);
                answer.put("error", "device offline");
            }
        }
        byte[] out = json.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(out);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
