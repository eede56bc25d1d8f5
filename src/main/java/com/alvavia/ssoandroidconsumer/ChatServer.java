/*
 * Runs a small HTTP server on port 8080 that answers a greeting at the root, the device's MAC
 * address at /mac, and an adoption key passed as the adoptkey query parameter at /adoptkey. Each
 * handled request posts a ChatDebugOutputEvent to the default EventBus. An adoption key is then
 * sent, together with the MAC, to SSORequester, and a successful DeviceRegistrationResponse is
 * posted on the bus. The server starts listening inside the constructor.
 */
package com.alvavia.ssoandroidconsumer;

import android.content.Context;

import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.alvavia.ssoandroidconsumer.entity.broadcast.ChatDebugOutputEvent;
import com.alvavia.ssoandroidconsumer.entity.sso.response.DeviceRegistrationResponse;
import com.alvavia.ssoandroidconsumer.rtc.SSORequester;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ChatServer {
    private static final int PORT = 8080;
    private AsyncHttpServer server;

    public ChatServer(Context context) {
        server = new AsyncHttpServer();
        Timber.d("listening on " + WifiUtil.getWifiIp(context) + ":" + PORT + " ...");

        server.get("/", (request, response) -> response.send("Hello!!!"));

        server.get("/mac", (request, response) -> {
            String mac = WifiUtil.findAnyMAC();
            EventBus.getDefault().post(new ChatDebugOutputEvent("requested device MAC, sending: '" + mac + "'"));
            Timber.d("sending MAC:" + mac);
            response.send(mac);
        });

        server.get("/adoptkey", (request, response) -> {
            Timber.d("simple adoptkey GET..");
            // The key comes from the query string, so GET /adoptkey?adoptkey=abc yields "abc".
            String adoptionKeyOffer = request.getQuery().getString("adoptkey");
            EventBus.getDefault().post(new ChatDebugOutputEvent("adoption key: '" + adoptionKeyOffer + "'"));
            Timber.d("request with adoption key offer: '" + adoptionKeyOffer + "'");
            requestRegistration(adoptionKeyOffer, response);
        });

        // Server errors are only forwarded to the bus as debug text; the "" + prefix turns a null
        // message into the text "null".
        server.setErrorCallback(ex -> EventBus.getDefault().post(new ChatDebugOutputEvent("" + ex.getMessage())));

        server.listen(PORT);
    }


    private void requestRegistration(String adoptionKeyOffer, AsyncHttpServerResponse response) {
        // The client gets this acknowledgement at once, before registration runs, so the reply
        // never reflects whether registration succeeded.
        response.send("text/plain; charset=utf-8", "Thank you, your key '" + adoptionKeyOffer + "' has been requested");
        SSORequester.registerDevice(adoptionKeyOffer, WifiUtil.findAnyMAC(), new SSORequester.SSOAnswerCallback() {
            @Override
            public void onSuccess(Object answer) {
                DeviceRegistrationResponse registration = (DeviceRegistrationResponse) answer;
                EventBus.getDefault().post(registration);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void stopServer() {
    }

}
