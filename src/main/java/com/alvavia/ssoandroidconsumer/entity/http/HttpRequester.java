/*
 * Sends asynchronous GET requests through the shared default AsyncHttpClient and turns each
 * outcome into an EventBus event. On an exception request posts GenericHttpFailureEvent; otherwise
 * announceResult maps the tag onto a LocalWSMessage.MessageType and posts the matching response
 * object. get simply delegates to request. The only state is the static client, created when the
 * class loads.
 */
package com.alvavia.ssoandroidconsumer.entity.http;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpGet;
import com.koushikdutta.async.http.AsyncHttpResponse;
import com.alvavia.ssoandroidconsumer.entity.broadcast.http.GenericHttpFailureEvent;
import com.alvavia.ssoandroidconsumer.entity.local.LocalWSMessage;
import com.alvavia.ssoandroidconsumer.entity.local.response.LocalMACResponse;
import com.alvavia.ssoandroidconsumer.entity.sso.response.AdoptionKeyResponse;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class HttpRequester {
    private static AsyncHttpClient mClient;

    static {
        mClient = AsyncHttpClient.getDefaultInstance();
    }

    public static void get(String url, String tag) {
        request(url, tag);
    }

    public static void request(String url, final String tag) {
        Timber.d("requesting: " + url.toString());
        mClient.executeString(new AsyncHttpGet(url), new AsyncHttpClient.StringCallback() {
            // Callback is invoked with any exceptions/errors, and the result, if available.
            @Override
            public void onCompleted(Exception e, AsyncHttpResponse source, String result) {
                // A non-null e means the request failed, and result is then ignored.
                if (e != null) {
                    Timber.w("exception arised: " + e.getMessage());
                    EventBus.getDefault().post(new GenericHttpFailureEvent("" + e.getMessage()));
                } else {
                    announceResult(url, result, tag);
                }
            }
        });
    }

    // The tag names the message type the result is announced as.
    private static void announceResult(String url, String result, String tag){
        Timber.d("onResponse from [" + url + "]: '" + result + "'");
        // found stays false unless the tag names a type the switch handles; for example, tag
        // "MAC_REQUEST" posts a LocalMACResponse wrapping the body text.
        boolean found = false;
        try {
            // valueOf throws for a tag that is not an exact constant name, and for a null tag; the
            // catch below absorbs that, so found stays false and the URL is logged as unknown.
            LocalWSMessage.MessageType messageType = LocalWSMessage.MessageType.valueOf(tag);
            found = true;
            switch (messageType){
                case MAC_REQUEST:
                    EventBus.getDefault().post(new LocalMACResponse(result));
                    break;
                case ADOPTION_KEY_OFFER:
                    EventBus.getDefault().post(new AdoptionKeyResponse(result));
                    break;
                // Any other valid type resets found, so its result is only logged as an unknown
                // URL.
                default:
                    found = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!found) { // if handling did not found
            Timber.w("Call to unknown url: '" + url + "', result: '" + result + "'");
        }

    }
}
