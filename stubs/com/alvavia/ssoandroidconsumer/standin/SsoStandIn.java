// Stands in for the cloud sign-in service (account login, second factor by code or push, OAuth
// tokens of the app's client) and for the portal calls that turn an access token, or a Google or
// Facebook token that the test registered, into a portal session and its user (user/self).
// The portal also keeps the routers registered to each account (adoption keys, groups, the invite
// codes of linked routers) and relays the app's WebRTC offer to a router that is linked to the
// cloud (RouterStandIn answers it).
// Plain HTTP on 127.0.0.1 on a free port; the app is pointed at it through the system properties
// UbntUrls and SSORequester read (sign-in service under /sso/, portal under /portal/).
package com.alvavia.ssoandroidconsumer.standin;

import com.alvavia.ssoandroidconsumer.ubnt.UbntUrls;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SsoStandIn implements Closeable {

    private static final String CLIENT_AUTH = "Basic " + Base64.getEncoder()
            .encodeToString((UbntUrls.CLIENT_ID + ":").getBytes(StandardCharsets.ISO_8859_1));
    private static final long TOKEN_SECONDS = 3600;

    /** One account with at most one second factor: "sms", "email", "totp" (a code) or "push". */
    private static final class Account {
        final String user, password, email, firstName, lastName;
        String mfaType, mfaId, mfaName, code;
        Account(String user, String password, String email, String firstName, String lastName) {
            this.user = user; this.password = password; this.email = email;
            this.firstName = firstName; this.lastName = lastName;
        }
    }

    /** A pending second-factor step; push answer null while the user has not answered. */
    private static final class Challenge {
        final Account account; Boolean pushAccepted;
        Challenge(Account account) { this.account = account; }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Challenge> challenges = new ConcurrentHashMap<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private final Map<String, Account> refreshTokens = new ConcurrentHashMap<>();
    // Google and Facebook sign-in: the providers' tokens ("google:token") and the portal sessions
    private final Map<String, Account> providerTokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> portalSessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private final Gson gson = new Gson();
    private final HttpServer server;

    public SsoStandIn() throws IOException {
        random.nextBytes(signingKey);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(UbntUrls.PROPERTY_SSO_BASE, base + "/sso/");
        System.setProperty(UbntUrls.PROPERTY_PORTAL_BASE, base + "/portal/");
    }

    /** A new account; one that had the name before goes, with its devices and groups. */
    public void addAccount(String user, String password, String email, String firstName, String lastName) {
        Account old = accounts.put(user, new Account(user, password, email, firstName, lastName));
        devices.values().removeIf(device -> device.owner == old);
        groupOwners.entrySet().removeIf(group -> group.getValue() == old && groups.remove(group.getKey()) != null);
    }

    /** Gives the account a second factor; name is the phone, address or device shown for it. */
    public void addSecondFactor(String user, String type, String name) {
        Account account = accounts.get(user);
        account.mfaType = type;
        account.mfaId = newId(8);
        account.mfaName = name;
    }

    /** The last code the service sent (or the authenticator app shows) for the account. */
    public String currentCode(String user) {
        return accounts.get(user).code;
    }

    /** The user answers every push waiting for the account. */
    public void answerPush(String user, boolean accept) {
        for (Challenge challenge : challenges.values()) {
            if (challenge.account.user.equals(user)) {
                challenge.pushAccepted = accept;
            }
        }
    }

    /** Whether a push for the account waits for the user's answer. */
    public boolean pushWaiting(String user) {
        for (Challenge challenge : challenges.values()) {
            if (challenge.account.user.equals(user) && challenge.pushAccepted == null) {
                return true;
            }
        }
        return false;
    }

    /** A router registered to the account earlier; it is offline until linkRouter links it. */
    public void addDevice(String user, String mac, String platform, String name) {
        Device device = new Device(accounts.get(user), mac.replace(":", "").toUpperCase());
        device.platform = platform;
        device.name = name;
        // This is a fixed value: an unlinked router always reports being last seen one hour before
        // addDevice ran. A live portal reports the time it last heard from the router.
        device.lastSeen = System.currentTimeMillis() - 3_600_000L;
        devices.put(device.id, device);
    }

    /** The router is up and keeps its link to the cloud: it is online, and registers with adoption keys. */
    public void linkRouter(RouterStandIn router) {
        links.put(router.macString().replace(":", "").toUpperCase(), router);
        router.linkToCloud(this::owner);
    }

    /** The routers registered to the account: name -> id. */
    public Map<String, String> devices(String user) {
        Map<String, String> names = new HashMap<>();
        for (Device device : devices.values()) {
            if (device.owner == accounts.get(user)) {
                names.put(deviceJson(device).get("name").getAsString(), device.id);
            }
        }
        return names;
    }

    /** The device ids in the account's group of that name, or null. */
    public List<String> group(String user, String name) {
        for (JsonObject group : groups.values()) {
            if (groupOwners.get(group.get("id").getAsString()) == accounts.get(user) && group.get("name").getAsString().equals(name)) {
                return gson.fromJson(group.get("devices"), List.class);
            }
        }
        return null;
    }

    /** The user the portal would answer for this access token, or null if it is not valid. */
    public String userOfAccessToken(String accessToken) {
        Account account = checkAccessToken(accessToken);
        return account == null ? null : account.user;
    }

    /** Registers a token that Google or Facebook ("google", "facebook") issued for the account. */
    public void addProviderToken(String provider, String token, String user) {
        providerTokens.put(provider + ":" + token, accounts.get(user));
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty(UbntUrls.PROPERTY_SSO_BASE);
        System.clearProperty(UbntUrls.PROPERTY_PORTAL_BASE);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("POST") && path.equals("/sso/login")) {
                login(ex, gson.fromJson(body, JsonObject.class));
            } else if (method.equals("POST") && path.equals("/sso/oauth/token")) {
                token(ex, form(body));
            } else if (path.matches("/portal/(devices|iceConfig|groups)(/.*)?")) {
                portal(ex, method, path.substring("/portal/".length()).split("/"), body);
            } else if (method.equals("POST") && path.matches("/portal/deviceToken/ml(GetDeviceInfo|RequestClientAccess)")) {
                deviceToken(ex, path.endsWith("Info"), ex.getRequestHeaders().getFirst("X-DEVICETOKEN"), body);
            } else if (method.equals("GET") && path.equals("/sso/login/mfa/push/poll")) {
                pollPush(ex);
            } else if (method.equals("POST") && path.equals("/sso/login/mfa/push/send")) {
                sendPush(ex);
            } else if (method.equals("POST") && path.matches("/sso/login/mfa/[a-z_]+/[^/]+/send")) {
                resendCode(ex, path.split("/")[5]);
            } else if (method.equals("GET") && path.equals("/portal/auth/ubnt/token")) {
                authorize(ex, form(ex.getRequestURI().getRawQuery()).get("access_token"));
            } else if (method.equals("GET") && path.matches("/portal/auth/(google|facebook)/token")) {
                authorizeProvider(ex, path.split("/")[3], form(ex.getRequestURI().getRawQuery()).get("access_token"));
            } else if (method.equals("GET") && path.equals("/portal/user/self")) {
                self(ex);
            } else {
                reply(ex, 404, null, null);
            }
        } catch (RuntimeException e) {
            reply(ex, 400, null, null);
        } finally {
            ex.close();
        }
    }

    private void login(HttpExchange ex, JsonObject request) throws IOException {
        Account account = accounts.get(request.get("user").getAsString());
        if (account == null || !account.password.equals(request.get("password").getAsString())) {
            reply(ex, 403, null, null);
            return;
        }
        String token = request.has("token") ? request.get("token").getAsString() : null;
        if (account.mfaType == null || (token != null && token.equals(account.code))) {
            account.code = null;
            String session = newId(24);
            sessions.put(session, account);
            reply(ex, 200, "UBIC_AUTH=" + session + "; Path=/; HttpOnly", null);
        } else if (token != null) {
            reply(ex, 403, null, null);
        } else {
            String challenge = newId(24);
            challenges.put(challenge, new Challenge(account));
            // Only the code changes here. No SMS, email or push ever leaves this class, whereas
            // the sign-in service delivers the code or the push to the user. A test reads the code
            // with currentCode and answers a push with answerPush.
            if (!account.mfaType.equals("push")) {
                account.code = newCode();
            }
            JsonObject authenticator = new JsonObject();
            authenticator.addProperty("id", account.mfaId);
            authenticator.addProperty("type", account.mfaType);
            authenticator.addProperty(account.mfaType.equals("sms") ? "phone"
                    : account.mfaType.equals("email") ? "email" : "name", account.mfaName);
            JsonArray authenticators = new JsonArray();
            authenticators.add(authenticator);
            JsonObject user = new JsonObject();
            user.addProperty("default_mfa", account.mfaId);
            JsonObject info = new JsonObject();
            info.addProperty("required", "true");
            info.add("authenticators", authenticators);
            info.add("user", user);
            reply(ex, 499, "UBIC_2FA=" + challenge + "; Path=/; HttpOnly", info.toString());
        }
    }

    private void token(HttpExchange ex, Map<String, String> form) throws IOException {
        if (!CLIENT_AUTH.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            reply(ex, 401, null, null);
            return;
        }
        Account account;
        String refreshToken = null;
        if ("session_cookie".equals(form.get("grant_type"))) {
            String session = cookie(ex, "UBIC_AUTH");
            account = session == null ? null : sessions.get(session);
            refreshToken = newId(32);
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            account = refreshTokens.get(String.valueOf(form.get("refresh_token")));
        } else {
            reply(ex, 400, null, null);
            return;
        }
        if (account == null) {
            reply(ex, 401, null, null);
            return;
        }
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", newAccessToken(account));
        tokens.addProperty("token_type", "Bearer");
        tokens.addProperty("expires_in", TOKEN_SECONDS);
        if (refreshToken != null) {
            refreshTokens.put(refreshToken, account);
            tokens.addProperty("refresh_token", refreshToken);
        }
        reply(ex, 200, null, tokens.toString());
    }

    private void pollPush(HttpExchange ex) throws IOException {
        Challenge challenge = challenge(ex);
        if (challenge == null || Boolean.FALSE.equals(challenge.pushAccepted)) {
            reply(ex, 401, null, null);
        } else if (challenge.pushAccepted == null) {
            reply(ex, 202, null, null);
        } else {
            challenges.values().remove(challenge);
            String session = newId(24);
            sessions.put(session, challenge.account);
            reply(ex, 200, "UBIC_AUTH=" + session + "; Path=/; HttpOnly", null);
        }
    }

    private void sendPush(HttpExchange ex) throws IOException {
        Challenge challenge = challenge(ex);
        if (challenge == null) {
            reply(ex, 401, null, null);
            return;
        }
        challenges.values().remove(challenge);
        String next = newId(24);
        challenges.put(next, new Challenge(challenge.account));
        reply(ex, 200, "UBIC_2FA=" + next + "; Path=/; HttpOnly", null);
    }

    private void resendCode(HttpExchange ex, String mfaId) throws IOException {
        Challenge challenge = challenge(ex);
        if (challenge == null || !mfaId.equals(challenge.account.mfaId)) {
            reply(ex, 401, null, null);
            return;
        }
        // The new code replaces the old one and is sent nowhere; only currentCode shows it.
        challenge.account.code = newCode();
        reply(ex, 200, null, null);
    }

    // The portal's devices: routers registered to an account (by id), the adoption keys it issued
    // (each for one MAC), the routers linked to the cloud (by MAC), and the account's groups.
    private static final class Device {
        final String id = UUID.randomUUID().toString(), mac;
        final Account owner;
        String platform, name;
        long lastSeen;
        Device(Account owner, String mac) { this.owner = owner; this.mac = mac; }
    }

    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final Map<String, Device> adoptionKeys = new ConcurrentHashMap<>();
    private final Map<String, RouterStandIn> links = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> groups = new ConcurrentHashMap<>();
    private final Map<String, Account> groupOwners = new ConcurrentHashMap<>();

    private void portal(HttpExchange ex, String method, String[] path, String body) throws IOException {
        String session = cookie(ex, "PORTAL_SESSION");
        Map<String, String> user = session == null ? null : portalSessions.get(session);
        Account account = user == null ? null : accounts.get(user.get("id"));
        if (account == null) {
            reply(ex, 401, null, "{\"statusCode\":401,\"error\":\"not signed in\"}");
            return;
        }
        JsonObject request = body.isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
        Device device = path.length > 1 ? devices.get(path[1]) : null;
        if (device != null && device.owner != account) {
            device = null;
        }
        JsonObject group = path.length > 1 ? groups.get(path[1]) : null;
        if (group != null && groupOwners.get(path[1]) != account) {
            group = null;
        }
        switch (method + " " + String.join("/", path).replaceAll("^(devices|groups)/(?!adoption-key$)[^/]+", "$1/ID")) {
            case "GET devices": {
                JsonArray list = new JsonArray();
                for (Device d : devices.values()) {
                    if (d.owner == account) list.add(deviceJson(d));
                }
                reply(ex, 200, null, list.toString());
                return;
            }
            case "GET devices/ID":
                if (device != null) {
                    reply(ex, 200, null, deviceJson(device).toString());
                    return;
                }
                break;
            case "DELETE devices/ID":
                if (device != null) {
                    devices.remove(device.id);
                    reply(ex, 200, null, "{\"success\":true}");
                    return;
                }
                break;
            case "POST devices/ID/connect": { // the router linked to the cloud answers the app's offer
                RouterStandIn router = device == null ? null : links.get(device.mac);
                if (router == null || router.cloudData() == null) {
                    reply(ex, 404, null, "{\"error\":\"device offline\"}");
                    return;
                }
                try {
                    reply(ex, 200, null, gson.toJson(Map.of("answer", router.answerOffer(request.get("offer").getAsString()))));
                } catch (Exception e) {
                    reply(ex, 502, null, gson.toJson(Map.of("error", String.valueOf(e.getMessage()))));
                }
                return;
            }
            case "POST devices/adoption-key": {
                String key = newId(16);
                adoptionKeys.put(key, new Device(account, request.get("mac").getAsString().toUpperCase()));
                reply(ex, 200, null, gson.toJson(Map.of("adoptionKey", key)));
                return;
            }
            case "GET iceConfig": { // TURN REST credentials: "expiry:user", signed
                String turnUser = (System.currentTimeMillis() / 1000 + TOKEN_SECONDS) + ":" + account.user;
                JsonObject server = new JsonObject();
                JsonArray urls = new JsonArray();
                // This URL names the HTTP port of this class, where no TURN relay listens. The
                // username and credential below can be fetched but never relay any traffic, unlike
                // a working ICE configuration.
                urls.add("turn:127.0.0.1:" + this.server.getAddress().getPort() + "?transport=udp");
                server.add("urls", urls);
                server.addProperty("username", turnUser);
                server.addProperty("credential", Base64.getEncoder().encodeToString(sign(turnUser)));
                JsonArray list = new JsonArray();
                list.add(server);
                reply(ex, 200, null, list.toString());
                return;
            }
            case "GET groups": {
                JsonArray list = new JsonArray();
                groups.forEach((id, g) -> {
                    if (groupOwners.get(id) == account) list.add(g);
                });
                JsonObject answer = new JsonObject();
                answer.addProperty("success", true);
                answer.add("groups", list);
                reply(ex, 200, null, answer.toString());
                return;
            }
            case "POST groups":
                group = new JsonObject();
                group.addProperty("id", UUID.randomUUID().toString());
                group.addProperty("name", request.get("name").getAsString());
                group.addProperty("uniqueName", request.get("uniqueName").getAsString());
                group.addProperty("userId", account.user);
                group.add("devices", new JsonArray());
                groups.put(group.get("id").getAsString(), group);
                groupOwners.put(group.get("id").getAsString(), account);
                // fall through: the answer carries the group
            case "PATCH groups/ID":
                if (group != null) {
                    if (request.has("devices")) group.add("devices", request.get("devices"));
                    JsonObject answer = new JsonObject();
                    answer.addProperty("success", true);
                    answer.add("group", group);
                    reply(ex, 200, null, answer.toString());
                    return;
                }
                break;
            case "DELETE groups/ID":
                if (group != null) {
                    groups.remove(path[1]);
                    groupOwners.remove(path[1]);
                    reply(ex, 200, null, "{\"success\":true}");
                    return;
                }
                break;
        }
        reply(ex, 404, null, "{\"statusCode\":404,\"error\":\"not found\"}");
    }

    /**
     * Calls with a router's invite code as the device token: the linked router that issued it, and
     * a client id traded for it (the other party's hint goes to the router).
     */
    private void deviceToken(HttpExchange ex, boolean info, String code, String body) throws IOException {
        RouterStandIn router = null;
        for (RouterStandIn linked : links.values()) {
            if (linked.cloudData() != null && code != null && code.equals(linked.inviteCode())) router = linked;
        }
        String client = router == null || info ? null
                : router.acceptInvite(code, gson.fromJson(body, JsonObject.class).get("client_hint").getAsString());
        if (router == null || (!info && client == null)) {
            reply(ex, 404, null, "{\"success\":false,\"error\":\"wrong_code\"}");
        } else if (info) {
            Map<String, Object> answer = new HashMap<>(router.cloudDeviceInfo());
            answer.put("success", true);
            answer.put("base_platform", answer.get("platform"));
            reply(ex, 200, null, gson.toJson(answer));
        } else {
            reply(ex, 200, null, gson.toJson(Map.of("success", true, "client_id", client)));
        }
    }

    /**
     * A linked router's owner: the account it is registered to, or that issued the adoption key it
     * registers with (a key for its MAC).
     */
    private String owner(RouterStandIn router) {
        String mac = router.macString().replace(":", "").toUpperCase();
        Device device = router.adoptionKey() == null ? null : adoptionKeys.remove(router.adoptionKey());
        if (device != null && device.mac.equals(mac)) {
            devices.put(device.id, device);
        }
        for (Device registered : devices.values()) {
            if (registered.mac.equals(mac)) return registered.owner.user;
        }
        return null;
    }

    /** A device as the portal lists it; a linked router reports its own name, platform and state. */
    private JsonObject deviceJson(Device device) {
        RouterStandIn router = links.get(device.mac);
        Map<String, Object> reported = router == null ? null : router.cloudData();
        JsonObject data = new JsonObject();
        if (reported != null) {
            reported.forEach((k, v) -> data.add(k, gson.toJsonTree(v)));
        } else {
            data.addProperty("friendlyName", device.name);
            router = null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", device.id);
        json.addProperty("mac", device.mac);
        json.addProperty("type", router != null ? data.get("platform").getAsString() : device.platform);
        json.addProperty("name", data.get("friendlyName").getAsString());
        json.addProperty("isConnected", router != null);
        json.addProperty("lastSeen", router != null ? System.currentTimeMillis() : device.lastSeen);
        json.addProperty("owner", device.owner.user);
        json.addProperty("isOwnedByUser", true);
        json.add("data", data);
        return json;
    }

    private void authorize(HttpExchange ex, String accessToken) throws IOException {
        Account account = checkAccessToken(accessToken);
        if (account == null) {
            reply(ex, 401, null, "{\"statusCode\":401,\"error\":\"invalid token\"}");
            return;
        }
        portalSignIn(ex, account, "ubnt");
    }

    private void authorizeProvider(HttpExchange ex, String provider, String token) throws IOException {
        Account account = providerTokens.get(provider + ":" + token);
        if (account == null) {
            reply(ex, 401, null, "{\"statusCode\":401,\"error\":\"invalid token\"}");
            return;
        }
        portalSignIn(ex, account, provider);
    }

    /** Opens a portal session (the cookie that user/self reads) and answers with its user. */
    private void portalSignIn(HttpExchange ex, Account account, String provider) throws IOException {
        Map<String, String> user = new HashMap<>();
        user.put("id", account.user);
        user.put("username", account.user);
        user.put("email", account.email);
        user.put("firstName", account.firstName);
        user.put("lastName", account.lastName);
        user.put("provider", provider);
        String session = newId(24);
        portalSessions.put(session, user);
        reply(ex, 200, "PORTAL_SESSION=" + session + "; Path=/; HttpOnly", gson.toJson(user));
    }

    private void self(HttpExchange ex) throws IOException {
        String session = cookie(ex, "PORTAL_SESSION");
        Map<String, String> user = session == null ? null : portalSessions.get(session);
        if (user == null) {
            reply(ex, 401, null, "{\"statusCode\":401,\"error\":\"unauthorized\"}");
            return;
        }
        reply(ex, 200, null, gson.toJson(user));
    }

    private Challenge challenge(HttpExchange ex) {
        if (!CLIENT_AUTH.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            return null;
        }
        String id = cookie(ex, "UBIC_2FA");
        return id == null ? null : challenges.get(id);
    }

    /** A signed token "header.payload.signature" whose payload names the user and its expiry. */
    private String newAccessToken(Account account) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", account.user);
        payload.addProperty("exp", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        payload.addProperty("jti", newId(8));
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + b64.encodeToString(sign(unsigned));
    }

    private Account checkAccessToken(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3 || !java.security.MessageDigest.isEqual(
                Base64.getUrlDecoder().decode(parts[2]), sign(parts[0] + "." + parts[1]))) {
            return null;
        }
        JsonObject payload = gson.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]),
                StandardCharsets.UTF_8), JsonObject.class);
        if (payload.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) {
            return null;
        }
        return accounts.get(payload.get("sub").getAsString());
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String part : header.split(";")) {
                    String[] pair = part.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(name)) {
                        return pair[1];
                    }
                }
            }
        }
        return null;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static void reply(HttpExchange ex, int code, String setCookie, String json) throws IOException {
        if (setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", setCookie);
        }
        byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        if (json != null) {
            ex.getResponseHeaders().add("Content-Type", "application/json");
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private String newCode() {
        // Each code is six random digits drawn anew on every login or resend. So a "totp" factor
        // here does not follow RFC 6238, where the code comes from a shared secret and the current
        // time.
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private String newId(int bytes) {
        byte[] id = new byte[bytes];
        random.nextBytes(id);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(id);
    }
}
