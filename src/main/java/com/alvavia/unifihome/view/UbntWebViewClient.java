/*
 * Turns WebView navigation callbacks into WebNavigationEvent posts on an injected MainThreadBus.
 * The constructor asks the application component for injection, so mBus is filled before any
 * callback can run. Page start, page finish and load error each post an event that carries only a
 * type. A URL whose scheme is neither http nor https is not loaded by the WebView; it is posted
 * instead as PAGE_LAUNCH_EXTERNAL together with the URL.
 */
package com.alvavia.unifihome.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.util.MainThreadBus;

import javax.inject.Inject;

import timber.log.Timber;

public class UbntWebViewClient extends WebViewClient {

    /**
     * Written by the generated members injector during construction. It is package-private so the
     * injector can set it directly.
     */
    @Inject
    MainThreadBus mBus;

    private static final String SCHEME_HTTP = "http";
    private static final String SCHEME_HTTPS = "https";

    public UbntWebViewClient() {
        UbntApplication.getInstance()
                .getUbntComponent()
                .inject(this);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        final Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();

        // handle non http schemes separately
        if (scheme != null && !scheme.isEmpty() &&
                (!scheme.toLowerCase().equals(SCHEME_HTTP) && !scheme.toLowerCase().equals(SCHEME_HTTPS))) {
            mBus.post(new WebNavigationEvent()
                    .type(WebNavigationEvent.PAGE_LAUNCH_EXTERNAL)
                    .url(url));
            // Returning true tells the WebView that this URL has been handled, so the WebView does
            // not load it.
            return true;

        }

        // no intervention - proceed as normal
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Timber.d("onPageStarted");
        // Built with the type-only constructor, so mUrl stays null for start, finish and error
        // events.
        mBus.post(new WebNavigationEvent(WebNavigationEvent.PAGE_STARTED_LOADING));

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Timber.d("onPageFinished");
        mBus.post(new WebNavigationEvent(WebNavigationEvent.PAGE_FINISHED_LOADING));
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Timber.d("onReceiveError");
        // Only the event type is posted. The error code, description and failing URL are logged
        // nowhere and are dropped.
        mBus.post(new WebNavigationEvent(WebNavigationEvent.PAGE_LOADING_ERROR));
    }

    /**
     * Lombok strips the m prefix and makes the accessors fluent. As a result, type(int) and
     * url(String) act as setters that return this, which lets the code chain them. Lombok also
     * generates equals, hashCode and toString. The four constants are the values stored in mType.
     */
    @lombok.Data
    @lombok.experimental.Accessors(fluent = true, prefix = "m")
    @lombok.NoArgsConstructor
    public static final class WebNavigationEvent {
        public static final int PAGE_STARTED_LOADING = 1;
        public static final int PAGE_FINISHED_LOADING = 2;
        public static final int PAGE_LOADING_ERROR = 3;
        public static final int PAGE_LAUNCH_EXTERNAL = 4;

        int mType;
        String mUrl;

        public WebNavigationEvent(int mType) {
            this.mType = mType;
        }

    }

}
