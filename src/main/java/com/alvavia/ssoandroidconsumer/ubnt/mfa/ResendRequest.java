package com.alvavia.ssoandroidconsumer.ubnt.mfa;

import com.alvavia.ssoandroidconsumer.ubnt.UbntUrls;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ResendRequest {

  /**
   * The token argument is not placed on the request; only the Authorization header and the body
   * are set.
   */
  public static Request build(HttpUrl url, RequestBody body, String token) {
    return new Request.Builder()
        .url(url)
        .header("Authorization", UbntUrls.HEADER_AUTH_VALUE)
        .post(body)
        .build();
  }

  public static Request build(HttpUrl url) {
    // A zero-length body lets the POST be built with no content.
    RequestBody body = RequestBody.create(null, new byte[0]);

    return build(url, body, "");
  }
}
