// Stands in for the remote-access ("Teleport") cloud API that TeleportApi calls (base URL .../api/):
// the routers it adopted (RouterStandIn) issue invite codes, which a phone trades for a client id
// (mlRequestClientAccess); a client id then reads its router's info (mlGetDeviceInfo) and the ICE
// servers (mlIceConfig), and its WebRTC offer is answered by that router (mlClientConnect). It listens
// on 127.0.0.1 only; the app is pointed at it with the system property "teleport.api.url".
package com.alvavia.unifihome.standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TeleportApiStandIn implements Closeable {

    private final ObjectMapper json = new ObjectMapper();
    private final HttpServer server;
    private final List<RouterStandIn> routers = new ArrayList<>();                // the routers adopted
    private final Map<String, RouterStandIn> clients = new LinkedHashMap<>();     // client id -> its router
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

    /** The router joins the cloud: its invite codes are taken here, and it answers its clients' offers. */
    public synchronized void adopt(RouterStandIn router) {
        router.adoptToCloud();
        routers.add(router);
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
                Object hint = body.length == 0 ? null : json.readValue(body, Map.class).get("client_hint");
                RouterStandIn router = routers.stream().filter(r -> r.acceptInvite(token, String.valueOf(hint)) != null).findFirst().orElse(null);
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
                answer.put("success", true);
                answer.putAll(clients.get(token).cloudDeviceInfo());
            } else if (call.equals("mlIceConfig")) {
                answer.put("success", true);
                answer.put("servers", List.of(Map.of("urls", List.of("stun:127.0.0.1:3478"))));
            } else if (call.equals("mlClientConnect")) {
                answer.put("success", true);
                answer.put("answer", clients.get(token).answerTunnelOffer(token));
            } else {
                status = 404;
                answer.put("success", false);
                answer.put("error", "Unknown call " + call);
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
