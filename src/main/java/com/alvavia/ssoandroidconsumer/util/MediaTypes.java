/*
 * Holds one shared OkHttp media type for JSON text in UTF-8.
 */
package com.alvavia.ssoandroidconsumer.util;

import okhttp3.MediaType;

public final class MediaTypes {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private MediaTypes() {
    }
}
