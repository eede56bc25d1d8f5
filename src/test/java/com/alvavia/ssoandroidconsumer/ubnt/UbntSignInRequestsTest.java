/*
 * Runs each sign-in request against a JDK HttpServer on a free loopback port, with the two
 * base-URL system properties pointed at its /sso/ and /portal/ paths. A test registers a Reply per
 * path and runs the request through run, which turns its callback into a result it waits for. It
 * then reads what the server received through next. In pushLoginEndsAuthorized, each step's result
 * is the input of the next request, walking the login, push poll, token and authorize calls in
 * order.
 */
package com.alvavia.ssoandroidconsumer.ubnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvavia.ssoandroidconsumer.ubnt.amplifitoken.GetAmpliFiTokensAfterPush;
import com.alvavia.ssoandroidconsumer.ubnt.amplifitoken.RefreshAmpliFiTokens;
import com.alvavia.ssoandroidconsumer.ubnt.authcookie.GetUbntAuthCookie;
import com.alvavia.ssoandroidconsumer.ubnt.authorize.AuthorizeUser;
import com.alvavia.ssoandroidconsumer.ubnt.mfa.PushPollRequest;
import com.alvavia.ssoandroidconsumer.ubnt.mfa.ResendMfaPassword;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The sign-in calls against a stand-in of the sign-in service and the portal on 127.0.0.1: what
 * each request sends, and what result each answer gives to SSORequester's chain.
 */
public class UbntSignInRequestsTest {

    /** One answer of the stand-in: status, an optional Set-Cookie, an optional body. */
    private static final class Reply {
        final int code; final String cookie; final String body;
        Reply(int code, String cookie, String body) { this.code = code; this.cookie = cookie; this.body = body; }
    }

    /** What the stand-in received. */
    private static final class Seen {
        final String method; final String uri; final Headers headers; final String body;
        Seen(HttpExchange ex, String body) { method = ex.getRequestMethod(); uri = ex.getRequestURI().toString(); headers = ex.getRequestHeaders(); this.body = body; }
    }

    /**
     * The test thread writes this map and the server's handler thread reads it, hence the
     * concurrent map. Keys are paths without the query string, so the authorize call with its
     * access_token query still matches its entry.
     */
    private final Map<String, Reply> replies = new ConcurrentHashMap<>();
    /**
     * The handler adds one entry per request and the test thread blocks on it in next, so requests
     * are seen in the order they arrived.
     */
    private final BlockingQueue<Seen> seen = new LinkedBlockingQueue<>();
    private HttpServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base
        // URLs; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The body is read in full before the exchange is closed, because it cannot be read
            // afterwards.
            seen.add(new Seen(ex, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Reply r = replies.getOrDefault(ex.getRequestURI().getPath(), new Reply(404, null, null));
            if (r.cookie != null) ex.getResponseHeaders().add("Set-Cookie", r.cookie);
            byte[] body = r.body == null ? new byte[0] : r.body.getBytes(StandardCharsets.UTF_8);
            // -1 tells HttpServer there is no body, whereas a length of 0 would mean a chunked
            // body of unknown length.
            ex.sendResponseHeaders(r.code, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty(UbntUrls.PROPERTY_SSO_BASE, "http://127.0.0.1:" + port + "/sso/");
        System.setProperty(UbntUrls.PROPERTY_PORTAL_BASE, "http://127.0.0.1:" + port + "/portal/");
        client = new OkHttpClient();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // The properties are process-wide, so they are cleared to keep later tests from reaching a
        // stopped server.
        System.clearProperty(UbntUrls.PROPERTY_SSO_BASE);
        System.clearProperty(UbntUrls.PROPERTY_PORTAL_BASE);
    }

    private <T> T run(UbntRequest<T> request) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        request.execute(client, new UbntRequest.Callback<T>() {
            @Override public void onSuccess(T value) { result.complete(value); }
            @Override public void onError(Throwable ex) { result.completeExceptionally(ex); }
        });
        // If the request calls onError, get throws an ExecutionException holding that error; if no
        // callback comes within 10 seconds, it throws TimeoutException.
        return result.get(10, TimeUnit.SECONDS);
    }

    private Seen next() throws InterruptedException {
        // Returns null after 5 seconds without a request, which makes the next field access fail
        // the test.
        return seen.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void pushLoginEndsAuthorized() throws Exception {
        replies.put("/sso/login", new Reply(499, "UBIC_2FA=mfa1; Path=/",
                "{\"authenticators\":[{\"id\":\"a1\",\"type\":\"push\",\"name\":\"Pixel\"}],\"user\":{\"default_mfa\":\"a1\"}}"));
        // The 499 answer is read as a second-factor request. The test expects the cookie value
        // without its name or attributes, plus the push authenticator's type and name.
        UbntLoginResult.RequiresMfa mfa = (UbntLoginResult.RequiresMfa) run(new GetUbntAuthCookie("ann", "pw", null));
        assertEquals("mfa1", mfa.value);
        assertEquals("push", mfa.response.getCurrentMfa());
        assertEquals("Pixel", mfa.response.getName());
        Seen login = next();
        assertEquals("POST", login.method);
        assertEquals("{\"user\":\"ann\",\"password\":\"pw\"}", login.body);

        replies.put("/sso/login/mfa/push/poll", new Reply(200, "UBIC_AUTH=sess1; Path=/", null));
        UbntLoginResult.AuthCookie cookie = (UbntLoginResult.AuthCookie) run(new PushPollRequest(mfa));
        assertEquals("sess1", cookie.value);
        Seen poll = next();
        // The poll must send the second-factor cookie back along with the fixed Authorization
        // value.
        assertEquals("UBIC_2FA=mfa1", poll.headers.getFirst("Cookie"));
        assertEquals(UbntUrls.HEADER_AUTH_VALUE, poll.headers.getFirst("Authorization"));

        replies.put("/sso/oauth/token", new Reply(200, null, "{\"access_token\":\"acc\",\"refresh_token\":\"ref\"}"));
        UbntLoginResult.Tokens tokens = (UbntLoginResult.Tokens) run(new GetAmpliFiTokensAfterPush(cookie));
        assertEquals("acc", tokens.accessToken);
        assertEquals("ref", tokens.refreshToken);
        assertEquals("UBIC_AUTH=sess1", next().headers.getFirst("Cookie"));

        replies.put("/portal/auth/ubnt/token", new Reply(200, null, "{\"id\":\"u1\",\"email\":\"ann@example.org\"}"));
        UbntLoginResult.Authorized authorized = (UbntLoginResult.Authorized) run(new AuthorizeUser(tokens));
        assertEquals("ann@example.org", authorized.user.email);
        assertEquals("acc", authorized.tokens.accessToken);
        // The access token travels in the query string of the portal call.
        assertEquals("/portal/auth/ubnt/token?access_token=acc", next().uri);
    }

    @Test
    public void pollRefreshAndResendAnswers() throws Exception {
        replies.put("/sso/login/mfa/push/poll", new Reply(202, null, null));
        // 202 means the push has not been answered yet, and 401 means it was refused.
        assertTrue(run(new PushPollRequest("mfa1")) instanceof UbntLoginResult.PollAgainResult);
        replies.put("/sso/login/mfa/push/poll", new Reply(401, null, null));
        assertTrue(run(new PushPollRequest("mfa1")) instanceof UbntLoginResult.DeniedPushLogin);

        replies.put("/sso/oauth/token", new Reply(401, null, null));
        assertTrue(run(new RefreshAmpliFiTokens("old")) instanceof UbntLoginResult.InvalidCredentials);
        replies.put("/sso/oauth/token", new Reply(200, null, "{\"access_token\":\"new\"}"));
        // The refresh answer has no refresh_token, so the result keeps the one the request was
        // built with.
        UbntLoginResult.Tokens tokens = (UbntLoginResult.Tokens) run(new RefreshAmpliFiTokens("old"));
        assertEquals("new", tokens.accessToken);
        assertEquals("old", tokens.refreshToken);
        // The four requests above were never taken from the queue, so it is emptied for next to
        // return the resend request.
        seen.clear();

        replies.put("/sso/login/mfa/sms/a2/send", new Reply(200, null, null));
        assertTrue(run(new ResendMfaPassword("a2", "sms", "mfa1")) instanceof UbntLoginResult.CodeResent);
        Seen resend = next();
        assertEquals("POST", resend.method);
        assertEquals(UbntUrls.HEADER_AUTH_VALUE, resend.headers.getFirst("Authorization"));
    }
}
