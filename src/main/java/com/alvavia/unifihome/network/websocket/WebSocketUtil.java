package com.alvavia.unifihome.network.websocket;

import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.ws.WebSocketCall;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import timber.log.Timber;

/**
 * Helper class for web socket based operations.
 */

public class WebSocketUtil {

    /**
     * getRequest sends this header during the handshake to ask the server for the "uh-ws-proto"
     * subprotocol.
     */
    private static final String HEADER_WEB_SOCKET_PROTOCOL = "Sec-WebSocket-Protocol";

    /**
     * The class offers only static methods, so it is never instantiated.
     */
    private WebSocketUtil() {
    }

    /**
     * Stays null until the first getClient call; after that it holds the one client that every
     * call shares.
     */
    private static OkHttpClient sOkHttpClient;

    public enum WebSocketScheme {
        INSECURE, SECURE
    }

    /**
     * Return web socket call object with request and client
     */
    public static WebSocketCall getWebSocketCall(String host) {
        // Each call returns a new WebSocketCall built on the shared client; the call is created
        // but not started here.
        return WebSocketCall.create(getClient(), getRequest(host));
    }

    /**
     * Returns a shared client whose trust manager accepts all certificates and whose
     * hostname verifier accepts all host names.
     */
    public static OkHttpClient getClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient();

            Dispatcher dispatcher = new Dispatcher();
            // The dispatcher lets up to 16 requests to the same host run at once.
            dispatcher.setMaxRequestsPerHost(16);
            sOkHttpClient.setDispatcher(dispatcher);

            // Connect timeout of 5 seconds
            sOkHttpClient.setConnectTimeout(5L, WebSocketConfig.TIMEOUT_CONNECT_TIME_UNIT);
            // These numbers are counts of the time units defined in WebSocketConfig, so the real
            // durations depend on those constants.
            sOkHttpClient.setReadTimeout(60L, WebSocketConfig.TIMEOUT_READ_TIME_UNIT);
            sOkHttpClient.setWriteTimeout(60L, WebSocketConfig.TIMEOUT_WRITE_TIME_UNIT);

            // The socket factory is built only once, when the shared client is first created.
            sOkHttpClient.setSslSocketFactory(getUnsecureSslSocketFactory());
            sOkHttpClient.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    Timber.d("verify, we don't have a choice, have we? " + hostname);
                    return true;
                }
            });
        }
        return sOkHttpClient;
    }

    public static Request getRequest(String host) {
        return new Request.Builder()
                .url(getUrl(host))
                .addHeader(HEADER_WEB_SOCKET_PROTOCOL, "uh-ws-proto")
                .build();
    }

    /**
     * Uses the default port 9016 and the secure scheme.
     */
    public static String getUrl(String host) {
        return getUrl(host, 9016, WebSocketScheme.SECURE);
    }

    public static String getUrl(String host, int port, WebSocketScheme scheme) {
        return new StringBuilder()
                .append(scheme == WebSocketScheme.INSECURE ? "ws://" : "wss://")
                .append(host)
                .append(":")
                .append(port)
                .toString();
    }

    private static final TrustManager[] trustAllCerts = new TrustManager[]{
            new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }
            }
    };

    private static SSLSocketFactory getUnsecureSslSocketFactory() {
        try {
            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCerts, null);

            // Create an ssl socket factory with our all-trusting manager
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // A failure to get or initialize the TLS context is rethrown as an AssertionError, an
            // Error, so getClient throws instead of returning a client.
            throw new AssertionError(e);
        }
    }

}
